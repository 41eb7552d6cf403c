/*
 * Holds typed references to the views of the list_item_pre_game_team_stats_bar layout: a
 * LinearLayout root, a RelativeLayout, two ProgressBars and five TextViews. Both inflate overloads
 * inflate the layout detached, optionally add it to the given parent, then hand the root to bind.
 * bind looks up each child by id in a fixed order and builds an instance only once all are found;
 * otherwise it throws, naming the first id it could not find. getRoot returns the root view for
 * placing in a list or container.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemPreGameTeamStatsBarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutTeam2;

  @NonNull
  public final ProgressBar progressAwayStat;

  @NonNull
  public final ProgressBar progressHomeStat;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvAwayTeamStat;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvHomeTeamStat;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every field.
   */
  private ListItemPreGameTeamStatsBarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutTeam2, @NonNull ProgressBar progressAwayStat,
      @NonNull ProgressBar progressHomeStat, @NonNull TextView tvAwayTeamName,
      @NonNull TextView tvAwayTeamStat, @NonNull TextView tvCaption,
      @NonNull TextView tvHomeTeamName, @NonNull TextView tvHomeTeamStat) {
    this.rootView = rootView;
    this.layoutTeam2 = layoutTeam2;
    this.progressAwayStat = progressAwayStat;
    this.progressHomeStat = progressHomeStat;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvAwayTeamStat = tvAwayTeamStat;
    this.tvCaption = tvCaption;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvHomeTeamStat = tvHomeTeamStat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPreGameTeamStatsBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and its layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPreGameTeamStatsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because inflating with attach true returns the parent
    // rather than the layout root; parent still supplies LayoutParams, and attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.list_item_pre_game_team_stats_bar, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPreGameTeamStatsBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below with id still set to
    // the view not found; reaching the return means all eight were found.
    missingId: {
      id = R.id.layoutTeam2;
      RelativeLayout layoutTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam2 == null) {
        break missingId;
      }

      id = R.id.progressAwayStat;
      ProgressBar progressAwayStat = ViewBindings.findChildViewById(rootView, id);
      if (progressAwayStat == null) {
        break missingId;
      }

      id = R.id.progressHomeStat;
      ProgressBar progressHomeStat = ViewBindings.findChildViewById(rootView, id);
      if (progressHomeStat == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamName;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamStat;
      TextView tvAwayTeamStat = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamStat == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamName;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamStat;
      TextView tvHomeTeamStat = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamStat == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ListItemPreGameTeamStatsBarBinding((LinearLayout) rootView, layoutTeam2,
          progressAwayStat, progressHomeStat, tvAwayTeamName, tvAwayTeamStat, tvCaption,
          tvHomeTeamName, tvHomeTeamStat);
    }
    // getResourceName turns the numeric id into its full resource name, so if tvCaption is absent
    // the message names R.id.tvCaption rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
