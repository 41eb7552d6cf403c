/*
 * Inflates the list_item_team_injuries layout and binds eight of its child views by id, among them
 * a CustomHorizontalScrollView. inflate always goes through bind, which either returns an instance
 * with every field set or throws a NullPointerException naming the first missing id. The fields
 * are public and final, so callers reach the views directly and the set of views cannot change
 * after bind.
 */
package dalvilin.sports.databinding;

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

import dalvilin.sports.R;
import dalvilin.sports.widgets.CustomHorizontalScrollView;

/**
 * Binding for R.layout.list_item_team_injuries. The columns scroll sideways in parentScrollView,
 * which the adapter keeps in step with the other rows.
 */
public final class ListItemTeamInjuriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayerImage;

  @NonNull
  public final LinearLayout layoutInjuryDetails;

  /**
   * Found by id like the others, so it is a descendant of the root and not the root itself; the
   * root is cast to LinearLayout, not to this type.
   */
  @NonNull
  public final CustomHorizontalScrollView parentScrollView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInjuryType;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvReturns;

  @NonNull
  public final TextView tvStatus;

  private ListItemTeamInjuriesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayerImage, @NonNull LinearLayout layoutInjuryDetails,
      @NonNull CustomHorizontalScrollView parentScrollView, @NonNull TextView tvDate,
      @NonNull TextView tvInjuryType, @NonNull TextView tvPlayerName, @NonNull TextView tvReturns,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivPlayerImage = ivPlayerImage;
    this.layoutInjuryDetails = layoutInjuryDetails;
    this.parentScrollView = parentScrollView;
    this.tvDate = tvDate;
    this.tvInjuryType = tvInjuryType;
    this.tvPlayerName = tvPlayerName;
    this.tvReturns = tvReturns;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamInjuriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); without a parent the root's layout attributes from
    // the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamInjuriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the row rather than the parent; parent, if given, supplies
    // the layout params, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.list_item_team_injuries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamInjuriesBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    // A break from this block skips the return and reaches the throw below, so any one missing
    // view makes the whole bind fail.
    missingId: {
      id = R.id.ivPlayerImage;
      ImageView ivPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerImage == null) {
        break missingId;
      }

      id = R.id.layoutInjuryDetails;
      LinearLayout layoutInjuryDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutInjuryDetails == null) {
        break missingId;
      }

      id = R.id.parentScrollView;
      // findChildViewById returns its result unchecked, so a view with this id of another class
      // would fail with ClassCastException at this assignment rather than give null.
      CustomHorizontalScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInjuryType;
      TextView tvInjuryType = ViewBindings.findChildViewById(rootView, id);
      if (tvInjuryType == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvReturns;
      TextView tvReturns = ViewBindings.findChildViewById(rootView, id);
      if (tvReturns == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ListItemTeamInjuriesBinding((LinearLayout) rootView, ivPlayerImage,
          layoutInjuryDetails, parentScrollView, tvDate, tvInjuryType, tvPlayerName, tvReturns,
          tvStatus);
    }
    // Example: if tvDate is the first id not found, the message ends with the qualified resource
    // name ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
