/*
 * Binds the list_item_drivesindex layout, which is a single TextView. That one view is exposed
 * both as getRoot() and as text1. Both inflate overloads delegate to bind, which null-checks and
 * casts the root, since there are no children to find.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemDrivesindexBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root, so text set here is the whole row's content.
   */
  @NonNull
  public final TextView text1;

  private ListItemDrivesindexBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDrivesindexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the TextView comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDrivesindexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and attach false keeps the TextView as the returned view.
    // A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_drivesindex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDrivesindexBinding bind(@NonNull View rootView) {
    // A null root would pass both casts, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView text1 = (TextView) rootView;

    return new ListItemDrivesindexBinding((TextView) rootView, text1);
  }
}
