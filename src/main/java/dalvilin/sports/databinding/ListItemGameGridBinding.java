/*
 * Holds typed references to the views of the game grid cell. inflate creates
 * R.layout.list_item_game_grid and hands its root to bind. bind looks up 23 child views by id in a
 * fixed order and passes them with the LinearLayout root to the private constructor. A missing
 * view, or a view of another class, stops binding with an exception. The fields are final and set
 * once, so each instance stays tied to one inflated cell and keeps no other state.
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
import dalvilin.sports.views.BaseballDetailsRunnersView;

/**
 * Binding for R.layout.list_item_game_grid, the grid cell of one game: both teams with logo,
 * indicator, name, record and score, then the status, odds and baseball rows.
 */
public final class ListItemGameGridBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Has the same id name and type as the field in ListItemGameBinding, so in both layouts this
   * view must be a BaseballDetailsRunnersView or a subclass.
   */
  @NonNull
  public final BaseballDetailsRunnersView baseRunnerDetailsView;

  /**
   * ivTeam1Indicator and tvTeam1Indicator are two views with two ids, one an ImageView and one a
   * TextView; team 2 has the same pair.
   */
  @NonNull
  public final ImageView ivTeam1Indicator;

  @NonNull
  public final ImageView ivTeam1Logo;

  @NonNull
  public final ImageView ivTeam2Indicator;

  @NonNull
  public final ImageView ivTeam2Logo;

  /**
   * One of two LinearLayouts besides the root, alongside layoutBaseballPitchers; the binding keeps
   * only references to them.
   */
  @NonNull
  public final LinearLayout layoutBaseballInGame;

  @NonNull
  public final LinearLayout layoutBaseballPitchers;

  @NonNull
  public final TextView tvAggregateScore;

  @NonNull
  public final TextView tvBaseballBatter;

  @NonNull
  public final TextView tvBaseballCount;

  @NonNull
  public final TextView tvBaseballPitcher1;

  @NonNull
  public final TextView tvBaseballPitcher2;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvOdds;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeam1Indicator;

  @NonNull
  public final TextView tvTeam1Name;

  @NonNull
  public final TextView tvTeam1Record;

  @NonNull
  public final TextView tvTeam1Score;

  @NonNull
  public final TextView tvTeam2Indicator;

  @NonNull
  public final TextView tvTeam2Name;

  @NonNull
  public final TextView tvTeam2Record;

  @NonNull
  public final TextView tvTeam2Score;

  /**
   * Takes the root plus 23 views in order. Sixteen of them are TextViews, so swapping two of those
   * still compiles and points fields at the wrong views. Only bind calls this.
   */
  private ListItemGameGridBinding(@NonNull LinearLayout rootView,
      @NonNull BaseballDetailsRunnersView baseRunnerDetailsView,
      @NonNull ImageView ivTeam1Indicator, @NonNull ImageView ivTeam1Logo,
      @NonNull ImageView ivTeam2Indicator, @NonNull ImageView ivTeam2Logo,
      @NonNull LinearLayout layoutBaseballInGame, @NonNull LinearLayout layoutBaseballPitchers,
      @NonNull TextView tvAggregateScore, @NonNull TextView tvBaseballBatter,
      @NonNull TextView tvBaseballCount, @NonNull TextView tvBaseballPitcher1,
      @NonNull TextView tvBaseballPitcher2, @NonNull TextView tvDetails, @NonNull TextView tvOdds,
      @NonNull TextView tvStatus, @NonNull TextView tvTeam1Indicator, @NonNull TextView tvTeam1Name,
      @NonNull TextView tvTeam1Record, @NonNull TextView tvTeam1Score,
      @NonNull TextView tvTeam2Indicator, @NonNull TextView tvTeam2Name,
      @NonNull TextView tvTeam2Record, @NonNull TextView tvTeam2Score) {
    this.rootView = rootView;
    this.baseRunnerDetailsView = baseRunnerDetailsView;
    this.ivTeam1Indicator = ivTeam1Indicator;
    this.ivTeam1Logo = ivTeam1Logo;
    this.ivTeam2Indicator = ivTeam2Indicator;
    this.ivTeam2Logo = ivTeam2Logo;
    this.layoutBaseballInGame = layoutBaseballInGame;
    this.layoutBaseballPitchers = layoutBaseballPitchers;
    this.tvAggregateScore = tvAggregateScore;
    this.tvBaseballBatter = tvBaseballBatter;
    this.tvBaseballCount = tvBaseballCount;
    this.tvBaseballPitcher1 = tvBaseballPitcher1;
    this.tvBaseballPitcher2 = tvBaseballPitcher2;
    this.tvDetails = tvDetails;
    this.tvOdds = tvOdds;
    this.tvStatus = tvStatus;
    this.tvTeam1Indicator = tvTeam1Indicator;
    this.tvTeam1Name = tvTeam1Name;
    this.tvTeam1Record = tvTeam1Record;
    this.tvTeam1Score = tvTeam1Score;
    this.tvTeam2Indicator = tvTeam2Indicator;
    this.tvTeam2Name = tvTeam2Name;
    this.tvTeam2Record = tvTeam2Record;
    this.tvTeam2Score = tvTeam2Score;
  }

  /**
   * Returns the LinearLayout that bind was given, declared narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGameGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGameGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can build layout params for the root; false leaves
    // attaching to the lines below.
    View root = inflater.inflate(R.layout.list_item_game_grid, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGameGridBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    // Every id here matches its field name exactly, so the name in the exception can be searched
    // as the field. Lookups go in field order; with tvOdds and tvTeam2Score both absent, the
    // message names tvOdds, the fourteenth lookup.
    missingId: {
      id = R.id.baseRunnerDetailsView;
      // The declared type is the cast, so a view with this id of another class throws
      // ClassCastException instead of the missing-view message.
      BaseballDetailsRunnersView baseRunnerDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (baseRunnerDetailsView == null) {
        break missingId;
      }

      // The ImageView half of the team 1 indicator pair. Its TextView twin is looked up later
      // under tvTeam1Indicator, so the layout needs both ids.
      id = R.id.ivTeam1Indicator;
      ImageView ivTeam1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam1Indicator == null) {
        break missingId;
      }

      id = R.id.ivTeam1Logo;
      ImageView ivTeam1Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam1Logo == null) {
        break missingId;
      }

      id = R.id.ivTeam2Indicator;
      ImageView ivTeam2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam2Indicator == null) {
        break missingId;
      }

      id = R.id.ivTeam2Logo;
      ImageView ivTeam2Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam2Logo == null) {
        break missingId;
      }

      id = R.id.layoutBaseballInGame;
      LinearLayout layoutBaseballInGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseballInGame == null) {
        break missingId;
      }

      id = R.id.layoutBaseballPitchers;
      LinearLayout layoutBaseballPitchers = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseballPitchers == null) {
        break missingId;
      }

      id = R.id.tvAggregateScore;
      TextView tvAggregateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAggregateScore == null) {
        break missingId;
      }

      id = R.id.tvBaseballBatter;
      TextView tvBaseballBatter = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballBatter == null) {
        break missingId;
      }

      id = R.id.tvBaseballCount;
      TextView tvBaseballCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballCount == null) {
        break missingId;
      }

      id = R.id.tvBaseballPitcher1;
      TextView tvBaseballPitcher1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballPitcher1 == null) {
        break missingId;
      }

      id = R.id.tvBaseballPitcher2;
      TextView tvBaseballPitcher2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballPitcher2 == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvOdds;
      TextView tvOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvOdds == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The TextView half of the pair whose ImageView was found under ivTeam1Indicator; a missing
      // one of these is reported on its own.
      id = R.id.tvTeam1Indicator;
      TextView tvTeam1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Indicator == null) {
        break missingId;
      }

      id = R.id.tvTeam1Name;
      TextView tvTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Name == null) {
        break missingId;
      }

      id = R.id.tvTeam1Record;
      TextView tvTeam1Record = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Record == null) {
        break missingId;
      }

      id = R.id.tvTeam1Score;
      TextView tvTeam1Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Score == null) {
        break missingId;
      }

      id = R.id.tvTeam2Indicator;
      TextView tvTeam2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Indicator == null) {
        break missingId;
      }

      id = R.id.tvTeam2Name;
      TextView tvTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Name == null) {
        break missingId;
      }

      id = R.id.tvTeam2Record;
      TextView tvTeam2Record = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Record == null) {
        break missingId;
      }

      id = R.id.tvTeam2Score;
      TextView tvTeam2Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Score == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The cast then throws ClassCastException if the
      // root is not a LinearLayout.
      return new ListItemGameGridBinding((LinearLayout) rootView, baseRunnerDetailsView,
          ivTeam1Indicator, ivTeam1Logo, ivTeam2Indicator, ivTeam2Logo, layoutBaseballInGame,
          layoutBaseballPitchers, tvAggregateScore, tvBaseballBatter, tvBaseballCount,
          tvBaseballPitcher1, tvBaseballPitcher2, tvDetails, tvOdds, tvStatus, tvTeam1Indicator,
          tvTeam1Name, tvTeam1Record, tvTeam1Score, tvTeam2Indicator, tvTeam2Name, tvTeam2Record,
          tvTeam2Score);
    }
    // getResourceName yields package:type/entry, so the message reads like Missing required view
    // with ID: package:id/tvOdds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
