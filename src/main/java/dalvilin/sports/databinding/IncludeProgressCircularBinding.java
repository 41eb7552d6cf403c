/*
 * Binds a layout made of a single ProgressBar, which serves as both the root and the
 * progressCircular field. Inflation delegates to bind, which only checks and casts the root, since
 * there are no children to look up.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class IncludeProgressCircularBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * Same object as getRoot() returns, because the layout has no separate child for it.
   */
  @NonNull
  public final ProgressBar progressCircular;

  private IncludeProgressCircularBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProgressCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProgressCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from the parent and
    // still return the ProgressBar. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_progress_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProgressCircularBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root from being
    // stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ProgressBar.
    ProgressBar progressCircular = (ProgressBar) rootView;

    return new IncludeProgressCircularBinding((ProgressBar) rootView, progressCircular);
  }
}
