/*
 * Wraps the RelativeLayout root of the list_item_divider_blank_medium layout. The binding exposes
 * no child views and keeps only that root. Both inflate overloads delegate to bind, which checks
 * for null and casts.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemDividerBlankMediumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ListItemDividerBlankMediumBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDividerBlankMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDividerBlankMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while attach false makes inflate return the divider root. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_divider_blank_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDividerBlankMediumBinding bind(@NonNull View rootView) {
    // Needed because the cast does not reject null, so this is the only place a null root fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new ListItemDividerBlankMediumBinding((RelativeLayout) rootView);
  }
}
