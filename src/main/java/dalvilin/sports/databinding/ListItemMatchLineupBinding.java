/*
 * Gives typed access to the two text views of one list_item_match_lineup row. Inflating goes
 * through bind, which looks up the away view and then the home view by id. It then either returns
 * a binding holding both with the LinearLayout root, or throws naming the absent id.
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
 * Binds one row of the lineups list: a home player and an away player side by side.
 */
public final class ListItemMatchLineupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAwayPlayer;

  @NonNull
  public final TextView tvHomePlayer;

  private ListItemMatchLineupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAwayPlayer,
      @NonNull TextView tvHomePlayer) {
    this.rootView = rootView;
    this.tvAwayPlayer = tvAwayPlayer;
    this.tvHomePlayer = tvHomePlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMatchLineupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one attach path for both cases.
    // The parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.list_item_match_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchLineupBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.tvAwayPlayer;
      TextView tvAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvHomePlayer;
      TextView tvHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePlayer == null) {
        break missingId;
      }

      return new ListItemMatchLineupBinding((LinearLayout) rootView, tvAwayPlayer, tvHomePlayer);
    }
    // getResourceName turns the numeric id into its readable form, package:id/entry, so an absent
    // tvHomePlayer yields a message ending in id/tvHomePlayer rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
