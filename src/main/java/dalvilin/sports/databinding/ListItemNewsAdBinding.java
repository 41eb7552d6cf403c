/*
 * Binds the list_item_news_ad layout, a single FrameLayout that is both the root and the
 * layoutAdContainer field. Both inflate overloads delegate to bind, which checks the root for null
 * and casts it, because there are no children to look up.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemNewsAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as getRoot(), so views added here become direct children of the row root.
   */
  @NonNull
  public final FrameLayout layoutAdContainer;

  private ListItemNewsAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutAdContainer) {
    this.rootView = rootView;
    this.layoutAdContainer = layoutAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewsAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the container is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach false keeps the FrameLayout as the returned
    // view. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_news_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewsAdBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout layoutAdContainer = (FrameLayout) rootView;

    return new ListItemNewsAdBinding((FrameLayout) rootView, layoutAdContainer);
  }
}
