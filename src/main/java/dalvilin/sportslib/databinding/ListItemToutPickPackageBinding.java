/*
 * Wraps list_item_tout_pick_package: finds its four package buttons, the active-picks button, the
 * info icon and two text views once, and exposes them as final fields. PackageViewHolder then sets
 * their text and visibility directly. Both inflate methods pass through bind, which looks the
 * views up in a fixed order and throws on the first one that is absent, so a binding never holds a
 * null view.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dalvilin.sportslib.R;

/**
 * Holds typed references to every view in list_item_tout_pick_package. The root is a LinearLayout.
 */
public final class ListItemToutPickPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * PackageViewHolder pairs the four package buttons with durations of 1, 1, 7 and 30 days.
   */
  @NonNull
  public final MaterialButton btnSevenDayPackage;

  @NonNull
  public final MaterialButton btnThirtyDayPackage;

  @NonNull
  public final MaterialButton btnTodayPackage;

  @NonNull
  public final MaterialButton btnTomorrowPackage;

  @NonNull
  public final MaterialButton btnViewActivePicks;

  @NonNull
  public final ImageView ivPackageInfo;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvPromoText;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ListItemToutPickPackageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSevenDayPackage, @NonNull MaterialButton btnThirtyDayPackage,
      @NonNull MaterialButton btnTodayPackage, @NonNull MaterialButton btnTomorrowPackage,
      @NonNull MaterialButton btnViewActivePicks, @NonNull ImageView ivPackageInfo,
      @NonNull TextView tvLeagueName, @NonNull TextView tvPromoText) {
    this.rootView = rootView;
    this.btnSevenDayPackage = btnSevenDayPackage;
    this.btnThirtyDayPackage = btnThirtyDayPackage;
    this.btnTodayPackage = btnTodayPackage;
    this.btnTomorrowPackage = btnTomorrowPackage;
    this.btnViewActivePicks = btnViewActivePicks;
    this.ivPackageInfo = ivPackageInfo;
    this.tvLeagueName = tvLeagueName;
    this.tvPromoText = tvPromoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemToutPickPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemToutPickPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens afterwards, so bind gets the
    // row's own root.
    View root = inflater.inflate(R.layout.list_item_tout_pick_package, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemToutPickPackageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the missing view, and the
    // views after it are never looked up.
    missingId: {
      // The check order decides which id is reported when several are missing. If btnTodayPackage
      // and tvPromoText are both absent, the error names btnTodayPackage, because it is checked
      // third and tvPromoText last.
      id = R.id.btnSevenDayPackage;
      // Searches the views under rootView for the id and returns null when there is none, which
      // takes the break.
      MaterialButton btnSevenDayPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnSevenDayPackage == null) {
        break missingId;
      }

      id = R.id.btnThirtyDayPackage;
      MaterialButton btnThirtyDayPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnThirtyDayPackage == null) {
        break missingId;
      }

      id = R.id.btnTodayPackage;
      MaterialButton btnTodayPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnTodayPackage == null) {
        break missingId;
      }

      id = R.id.btnTomorrowPackage;
      MaterialButton btnTomorrowPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnTomorrowPackage == null) {
        break missingId;
      }

      id = R.id.btnViewActivePicks;
      MaterialButton btnViewActivePicks = ViewBindings.findChildViewById(rootView, id);
      if (btnViewActivePicks == null) {
        break missingId;
      }

      id = R.id.ivPackageInfo;
      ImageView ivPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageInfo == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvPromoText;
      TextView tvPromoText = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ListItemToutPickPackageBinding((LinearLayout) rootView, btnSevenDayPackage,
          btnThirtyDayPackage, btnTodayPackage, btnTomorrowPackage, btnViewActivePicks,
          ivPackageInfo, tvLeagueName, tvPromoText);
    }
    // getResourceName returns the full name in the form package:type/entry, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
