/*
 * Inflates the list_item_team_schedule layout and binds five of its child views, a logo ImageView
 * and four TextViews, as public final fields. Callers either inflate a new row or pass an existing
 * view to bind; both paths look up the same ids in the same order and produce a binding only when
 * none is missing.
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

/**
 * Binding for R.layout.list_item_team_schedule: one game of a team's schedule with its day or week,
 * the opponent and the result or start time.
 */
public final class ListItemTeamScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOpponent;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvVS;

  /**
   * Private, so every instance comes from bind with all five views found.
   */
  private ListItemTeamScheduleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeamLogo,
      @NonNull TextView tvDate, @NonNull TextView tvOpponent, @NonNull TextView tvResult,
      @NonNull TextView tvVS) {
    this.rootView = rootView;
    this.ivTeamLogo = ivTeamLogo;
    this.tvDate = tvDate;
    this.tvOpponent = tvOpponent;
    this.tvResult = tvResult;
    this.tvVS = tvVS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the row; parent, when non-null,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_team_schedule, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamScheduleBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    // A break jumps past the return to the throw; the statement after the block is reachable only
    // that way.
    missingId: {
      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOpponent;
      TextView tvOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponent == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvVS;
      TextView tvVS = ViewBindings.findChildViewById(rootView, id);
      if (tvVS == null) {
        break missingId;
      }

      // ivTeamLogo comes first and the four TextViews follow in constructor order; swapping two
      // TextViews would compile but bind the wrong views.
      return new ListItemTeamScheduleBinding((LinearLayout) rootView, ivTeamLogo, tvDate,
          tvOpponent, tvResult, tvVS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
