/*
 * Gives typed access to the views of the game list cell. inflate creates R.layout.list_item_game
 * and passes its root to bind. bind looks up 43 child views by id, two of them of the custom
 * classes BaseballDetailsRunnersView and FootballFieldView, and hands them with the LinearLayout
 * root to the private constructor. Every one of those views must be present in the layout at once,
 * or bind throws a NullPointerException naming the first absent id. The fields are public and
 * final, so callers work on the views directly, and the binding holds no other state.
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
import dalvilin.sports.views.FootballFieldView;

/**
 * Binding for R.layout.list_item_game, the list cell of one game. The adapter looks most views up
 * by ID itself and uses this binding for the Inside Edge button, the alert icon, the odds and
 * football rows and the runners view.
 */
public final class ListItemGameBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BaseballDetailsRunnersView, so the view with id baseRunnerDetailsView must be that
   * class or a subclass. Any other class throws ClassCastException in bind rather than the
   * missing-view error.
   */
  @NonNull
  public final BaseballDetailsRunnersView baseRunnerDetailsView;

  /**
   * Looked up under the id bso_layout. Several ids in this class are snake_case while their fields
   * are camelCase, so search the layout by the id spelling, not the field name.
   */
  @NonNull
  public final LinearLayout bsoLayout;

  /**
   * Typed ImageView, so the view with id btnInsideEdge must be an ImageView or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final ImageView btnInsideEdge;

  /**
   * Follows the same type rule as baseRunnerDetailsView, for the class FootballFieldView.
   */
  @NonNull
  public final FootballFieldView footballFieldView;

  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  /**
   * Looked up under iv_baseball_bat_away; the home field below uses iv_baseball_bat_home.
   */
  @NonNull
  public final ImageView ivBaseballBatAway;

  @NonNull
  public final ImageView ivBaseballBatHome;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final ImageView ivPossessionAway;

  @NonNull
  public final ImageView ivPossessionHome;

  @NonNull
  public final LinearLayout layoutFootballPostDetails;

  @NonNull
  public final LinearLayout layoutOdds;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvAwayTeamScore;

  @NonNull
  public final TextView tvAwayYards;

  /**
   * Found under tv_balls; tvOuts and tvStrikes likewise come from tv_outs and tv_strikes.
   */
  @NonNull
  public final TextView tvBalls;

  @NonNull
  public final TextView tvBaseballPreAway;

  @NonNull
  public final TextView tvBaseballPreHome;

  @NonNull
  public final TextView tvDownBallSpot;

  /**
   * All nine tvExtraDetail fields come from ids beginning with tv_extra_detail_, for example
   * tvExtraDetailHalftimeLineCaption from tv_extra_detail_halftime_line_caption.
   */
  @NonNull
  public final TextView tvExtraDetailBottom;

  @NonNull
  public final TextView tvExtraDetailBottomCaption;

  @NonNull
  public final TextView tvExtraDetailHalftimeLineCaption;

  /**
   * Separate from tvOverUnder further down: the two fields use the distinct ids
   * tv_extra_detail_over_under and tvOverUnder.
   */
  @NonNull
  public final TextView tvExtraDetailOverUnder;

  @NonNull
  public final TextView tvExtraDetailOverUnderCaption;

  @NonNull
  public final TextView tvExtraDetailSub;

  @NonNull
  public final TextView tvExtraDetailSubCaption;

  @NonNull
  public final TextView tvExtraDetailTop;

  @NonNull
  public final TextView tvExtraDetailTopCaption;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvHomeTeamScore;

  @NonNull
  public final TextView tvHomeYards;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvOuts;

  @NonNull
  public final TextView tvOverUnder;

  @NonNull
  public final TextView tvOverUnderCaption;

  @NonNull
  public final TextView tvPlayoffStatus;

  /**
   * Uses the camelCase id tvStatus, while tvStatusAway and tvStatusHome come from tv_status_away
   * and tv_status_home.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusAway;

  @NonNull
  public final TextView tvStatusHome;

  @NonNull
  public final TextView tvStrikes;

  /**
   * ListItemGameGridBinding also looks up R.id.tvTeam1Record. R.id names are shared across
   * layouts, so renaming this id affects both bindings.
   */
  @NonNull
  public final TextView tvTeam1Record;

  @NonNull
  public final TextView tvTeam2Record;

  /**
   * Takes the root plus 43 views in a fixed order. Thirty of them are TextViews and eight are
   * ImageViews, so swapping two arguments of the same type still compiles and binds a field to the
   * wrong view. Only bind calls this.
   */
  private ListItemGameBinding(@NonNull LinearLayout rootView,
      @NonNull BaseballDetailsRunnersView baseRunnerDetailsView, @NonNull LinearLayout bsoLayout,
      @NonNull ImageView btnInsideEdge, @NonNull FootballFieldView footballFieldView,
      @NonNull ImageView ivAlertIcon, @NonNull ImageView ivAwayTeamLogo,
      @NonNull ImageView ivBaseballBatAway, @NonNull ImageView ivBaseballBatHome,
      @NonNull ImageView ivHomeTeamLogo, @NonNull ImageView ivPossessionAway,
      @NonNull ImageView ivPossessionHome, @NonNull LinearLayout layoutFootballPostDetails,
      @NonNull LinearLayout layoutOdds, @NonNull TextView tvAwayTeamName,
      @NonNull TextView tvAwayTeamScore, @NonNull TextView tvAwayYards, @NonNull TextView tvBalls,
      @NonNull TextView tvBaseballPreAway, @NonNull TextView tvBaseballPreHome,
      @NonNull TextView tvDownBallSpot, @NonNull TextView tvExtraDetailBottom,
      @NonNull TextView tvExtraDetailBottomCaption,
      @NonNull TextView tvExtraDetailHalftimeLineCaption, @NonNull TextView tvExtraDetailOverUnder,
      @NonNull TextView tvExtraDetailOverUnderCaption, @NonNull TextView tvExtraDetailSub,
      @NonNull TextView tvExtraDetailSubCaption, @NonNull TextView tvExtraDetailTop,
      @NonNull TextView tvExtraDetailTopCaption, @NonNull TextView tvHomeTeamName,
      @NonNull TextView tvHomeTeamScore, @NonNull TextView tvHomeYards, @NonNull TextView tvLine,
      @NonNull TextView tvOuts, @NonNull TextView tvOverUnder, @NonNull TextView tvOverUnderCaption,
      @NonNull TextView tvPlayoffStatus, @NonNull TextView tvStatus, @NonNull TextView tvStatusAway,
      @NonNull TextView tvStatusHome, @NonNull TextView tvStrikes, @NonNull TextView tvTeam1Record,
      @NonNull TextView tvTeam2Record) {
    this.rootView = rootView;
    this.baseRunnerDetailsView = baseRunnerDetailsView;
    this.bsoLayout = bsoLayout;
    this.btnInsideEdge = btnInsideEdge;
    this.footballFieldView = footballFieldView;
    this.ivAlertIcon = ivAlertIcon;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivBaseballBatAway = ivBaseballBatAway;
    this.ivBaseballBatHome = ivBaseballBatHome;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.ivPossessionAway = ivPossessionAway;
    this.ivPossessionHome = ivPossessionHome;
    this.layoutFootballPostDetails = layoutFootballPostDetails;
    this.layoutOdds = layoutOdds;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvAwayTeamScore = tvAwayTeamScore;
    this.tvAwayYards = tvAwayYards;
    this.tvBalls = tvBalls;
    this.tvBaseballPreAway = tvBaseballPreAway;
    this.tvBaseballPreHome = tvBaseballPreHome;
    this.tvDownBallSpot = tvDownBallSpot;
    this.tvExtraDetailBottom = tvExtraDetailBottom;
    this.tvExtraDetailBottomCaption = tvExtraDetailBottomCaption;
    this.tvExtraDetailHalftimeLineCaption = tvExtraDetailHalftimeLineCaption;
    this.tvExtraDetailOverUnder = tvExtraDetailOverUnder;
    this.tvExtraDetailOverUnderCaption = tvExtraDetailOverUnderCaption;
    this.tvExtraDetailSub = tvExtraDetailSub;
    this.tvExtraDetailSubCaption = tvExtraDetailSubCaption;
    this.tvExtraDetailTop = tvExtraDetailTop;
    this.tvExtraDetailTopCaption = tvExtraDetailTopCaption;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvHomeTeamScore = tvHomeTeamScore;
    this.tvHomeYards = tvHomeYards;
    this.tvLine = tvLine;
    this.tvOuts = tvOuts;
    this.tvOverUnder = tvOverUnder;
    this.tvOverUnderCaption = tvOverUnderCaption;
    this.tvPlayoffStatus = tvPlayoffStatus;
    this.tvStatus = tvStatus;
    this.tvStatusAway = tvStatusAway;
    this.tvStatusHome = tvStatusHome;
    this.tvStrikes = tvStrikes;
    this.tvTeam1Record = tvTeam1Record;
    this.tvTeam2Record = tvTeam2Record;
  }

  /**
   * Returns the same LinearLayout that bind was given, declared narrower than the View that
   * ViewBinding promises.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from its layout_
    // attributes, while false keeps the root detached; any add happens just below.
    View root = inflater.inflate(R.layout.list_item_game, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGameBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    // Lookups run in field order, so when several views are absent the exception names the
    // earliest one, for example tv_balls before tv_outs. Adding that view back may then only
    // expose the next missing one.
    missingId: {
      id = R.id.baseRunnerDetailsView;
      // findChildViewById is generic, so the declared type acts as the cast. A view with this id
      // but of another class fails with ClassCastException, not with the missing-view message.
      BaseballDetailsRunnersView baseRunnerDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (baseRunnerDetailsView == null) {
        break missingId;
      }

      // The id constant is bso_layout, although the local and the field are named bsoLayout.
      id = R.id.bso_layout;
      LinearLayout bsoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsoLayout == null) {
        break missingId;
      }

      id = R.id.btnInsideEdge;
      ImageView btnInsideEdge = ViewBindings.findChildViewById(rootView, id);
      if (btnInsideEdge == null) {
        break missingId;
      }

      id = R.id.footballFieldView;
      FootballFieldView footballFieldView = ViewBindings.findChildViewById(rootView, id);
      if (footballFieldView == null) {
        break missingId;
      }

      id = R.id.ivAlertIcon;
      ImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      id = R.id.ivAwayTeamLogo;
      ImageView ivAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.iv_baseball_bat_away;
      ImageView ivBaseballBatAway = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseballBatAway == null) {
        break missingId;
      }

      id = R.id.iv_baseball_bat_home;
      ImageView ivBaseballBatHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseballBatHome == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamLogo;
      ImageView ivHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivPossessionAway;
      ImageView ivPossessionAway = ViewBindings.findChildViewById(rootView, id);
      if (ivPossessionAway == null) {
        break missingId;
      }

      id = R.id.ivPossessionHome;
      ImageView ivPossessionHome = ViewBindings.findChildViewById(rootView, id);
      if (ivPossessionHome == null) {
        break missingId;
      }

      id = R.id.layoutFootballPostDetails;
      LinearLayout layoutFootballPostDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootballPostDetails == null) {
        break missingId;
      }

      id = R.id.layoutOdds;
      LinearLayout layoutOdds = ViewBindings.findChildViewById(rootView, id);
      if (layoutOdds == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamName;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamScore;
      TextView tvAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.tvAwayYards;
      TextView tvAwayYards = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayYards == null) {
        break missingId;
      }

      // From here the id spelling alternates between snake_case (tv_balls) and camelCase
      // (tvBaseballPreAway); each lookup uses whatever spelling the layout has.
      id = R.id.tv_balls;
      TextView tvBalls = ViewBindings.findChildViewById(rootView, id);
      if (tvBalls == null) {
        break missingId;
      }

      id = R.id.tvBaseballPreAway;
      TextView tvBaseballPreAway = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballPreAway == null) {
        break missingId;
      }

      id = R.id.tvBaseballPreHome;
      TextView tvBaseballPreHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballPreHome == null) {
        break missingId;
      }

      id = R.id.tvDownBallSpot;
      TextView tvDownBallSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvDownBallSpot == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_bottom;
      TextView tvExtraDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailBottom == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_bottom_caption;
      TextView tvExtraDetailBottomCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailBottomCaption == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_halftime_line_caption;
      TextView tvExtraDetailHalftimeLineCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailHalftimeLineCaption == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_over_under;
      TextView tvExtraDetailOverUnder = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailOverUnder == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_over_under_caption;
      TextView tvExtraDetailOverUnderCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailOverUnderCaption == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_sub;
      TextView tvExtraDetailSub = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailSub == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_sub_caption;
      TextView tvExtraDetailSubCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailSubCaption == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_top;
      TextView tvExtraDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailTop == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_top_caption;
      TextView tvExtraDetailTopCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailTopCaption == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamName;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamScore;
      TextView tvHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.tvHomeYards;
      TextView tvHomeYards = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeYards == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_outs;
      TextView tvOuts = ViewBindings.findChildViewById(rootView, id);
      if (tvOuts == null) {
        break missingId;
      }

      id = R.id.tvOverUnder;
      TextView tvOverUnder = ViewBindings.findChildViewById(rootView, id);
      if (tvOverUnder == null) {
        break missingId;
      }

      id = R.id.tvOverUnderCaption;
      TextView tvOverUnderCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvOverUnderCaption == null) {
        break missingId;
      }

      id = R.id.tvPlayoffStatus;
      TextView tvPlayoffStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayoffStatus == null) {
        break missingId;
      }

      // ListItemGameGridBinding uses the same id name tvStatus, and R.id gives both layouts the
      // same constant.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_away;
      TextView tvStatusAway = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAway == null) {
        break missingId;
      }

      id = R.id.tv_status_home;
      TextView tvStatusHome = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHome == null) {
        break missingId;
      }

      id = R.id.tv_strikes;
      TextView tvStrikes = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikes == null) {
        break missingId;
      }

      id = R.id.tvTeam1Record;
      TextView tvTeam1Record = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Record == null) {
        break missingId;
      }

      id = R.id.tvTeam2Record;
      TextView tvTeam2Record = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Record == null) {
        break missingId;
      }

      // The cast makes the root's class a second requirement. A root that is not a LinearLayout
      // throws ClassCastException after all 43 lookups have succeeded.
      return new ListItemGameBinding((LinearLayout) rootView, baseRunnerDetailsView, bsoLayout,
          btnInsideEdge, footballFieldView, ivAlertIcon, ivAwayTeamLogo, ivBaseballBatAway,
          ivBaseballBatHome, ivHomeTeamLogo, ivPossessionAway, ivPossessionHome,
          layoutFootballPostDetails, layoutOdds, tvAwayTeamName, tvAwayTeamScore, tvAwayYards,
          tvBalls, tvBaseballPreAway, tvBaseballPreHome, tvDownBallSpot, tvExtraDetailBottom,
          tvExtraDetailBottomCaption, tvExtraDetailHalftimeLineCaption, tvExtraDetailOverUnder,
          tvExtraDetailOverUnderCaption, tvExtraDetailSub, tvExtraDetailSubCaption,
          tvExtraDetailTop, tvExtraDetailTopCaption, tvHomeTeamName, tvHomeTeamScore, tvHomeYards,
          tvLine, tvOuts, tvOverUnder, tvOverUnderCaption, tvPlayoffStatus, tvStatus, tvStatusAway,
          tvStatusHome, tvStrikes, tvTeam1Record, tvTeam2Record);
    }
    // getResourceName gives package:type/entry, so a failure reads like Missing required view with
    // ID: package:id/tvLine.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so it surfaces from whichever inflate call or direct bind call created the
    // cell.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
