/*
 * Inflates the list_item_tennis_match_stats layout and binds its three TextViews to final fields
 * next to the LinearLayout root. inflate hands the new view to bind, which finds each id in turn
 * and throws if any is missing.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binds one stat row of a tennis match: the stat's title between the two players' values.
 */
public final class ListItemTennisMatchStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlayer1;

  @NonNull
  public final TextView tvPlayer2;

  @NonNull
  public final TextView tvTitle;

  /**
   * All three views are TextViews, so a swap between the bind call and this parameter list would
   * compile and put values in the wrong column.
   */
  private ListItemTennisMatchStatsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlayer1, @NonNull TextView tvPlayer2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvPlayer1 = tvPlayer1;
    this.tvPlayer2 = tvPlayer2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTennisMatchStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTennisMatchStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent, if any, supplies layout params, and attaching is
    // done below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_tennis_match_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTennisMatchStatsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    // Order is tvPlayer1, tvPlayer2, tvTitle; a row missing tvTitle fails only after both player
    // views were found.
    missingId: {
      id = R.id.tvPlayer1;
      TextView tvPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer1 == null) {
        break missingId;
      }

      id = R.id.tvPlayer2;
      TextView tvPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemTennisMatchStatsBinding((LinearLayout) rootView, tvPlayer1, tvPlayer2,
          tvTitle);
    }
    // Reached only through a break, so id is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
