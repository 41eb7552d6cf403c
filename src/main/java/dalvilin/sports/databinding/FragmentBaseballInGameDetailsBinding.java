/*
 * Gives typed, final access to every view of the in-game baseball details tab under a
 * SwipeRefreshLayout root. inflate builds the tree from R.layout.fragment_baseball_in_game_details
 * and passes its root to bind. bind searches by id, in alphabetical order of the field names, for
 * each plain and custom view. It takes swipeLayout directly from the root, and it hands the view
 * with id layoutGameWinPct to IncludeGameDetailsWinPctBinding.bind, keeping the nested binding
 * that call returns. Only when every search succeeds does bind call the private constructor, so
 * each field of a built instance is non-null. The first missing id ends the process with a
 * NullPointerException that names it.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sports.views.BaseballDetailsRunnersView;
import dalvilin.sports.views.BaseballPitchesView;
import dalvilin.sports.views.GameDetailsAdView;
import dalvilin.sports.views.GameInfoView;
import dalvilin.sports.views.LineScoreView;

/**
 * Binds the baseball details tab of a game in progress: line score, bases and count, pitches,
 * batter, pitcher and next batters, the base-runner popup, win chances, last play, odds and ad.
 * The root is the SwipeRefreshLayout, also bound as swipeLayout.
 */
public final class FragmentBaseballInGameDetailsBinding implements ViewBinding {
  /**
   * The same object as swipeLayout; both come from the view given to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A LinearLayout with its own id, separate from layoutBaseRunnerDetailsView, which is a
   * FrameLayout; each one is searched for on its own.
   */
  @NonNull
  public final LinearLayout baseRunnerDetailsView;

  /**
   * These fields use custom view types from dalvilin.sports.views; bind only checks that the view
   * with each id can be cast to the type, and it configures nothing.
   */
  @NonNull
  public final GameDetailsAdView gameDetailsAdView;

  @NonNull
  public final GameInfoView gameInfoView;

  @NonNull
  public final ImageView ivBaseRunner;

  @NonNull
  public final ImageView ivBatterImage;

  @NonNull
  public final ImageView ivLeftBat;

  @NonNull
  public final ImageView ivPitcherImage;

  @NonNull
  public final ImageView ivRightBat;

  /**
   * The FrameLayout found by its own id; bind does not relate it to baseRunnerDetailsView.
   */
  @NonNull
  public final FrameLayout layoutBaseRunnerDetailsView;

  @NonNull
  public final LinearLayout layoutBatterPitcherView;

  @NonNull
  public final LinearLayout layoutBatterView;

  @NonNull
  public final FrameLayout layoutGameDetails;

  /**
   * Not a View but the binding that IncludeGameDetailsWinPctBinding.bind built from the view with
   * the layoutGameWinPct id; reach that view's children through this object.
   */
  @NonNull
  public final IncludeGameDetailsWinPctBinding layoutGameWinPct;

  @NonNull
  public final LinearLayout layoutLastPlay;

  @NonNull
  public final LinearLayout layoutPitcherView;

  /**
   * Custom view types; a view with the matching id but of another class fails the cast at the
   * assignment in bind.
   */
  @NonNull
  public final LineScoreView lineScoreView;

  @NonNull
  public final BaseballPitchesView pitchesView;

  @NonNull
  public final BaseballDetailsRunnersView runnersView;

  /**
   * A RecyclerView distinct from pitchesView; each has its own id and its own lookup.
   */
  @NonNull
  public final RecyclerView rvPitches;

  /**
   * Never searched for: bind casts the root to fill it, so no id check covers it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The text fields from tvBalls to tvTitle are searched for after the root cast for swipeLayout,
   * in alphabetical order.
   */
  @NonNull
  public final TextView tvBalls;

  @NonNull
  public final TextView tvBaseRunnerName;

  @NonNull
  public final TextView tvBaseRunnerStat;

  @NonNull
  public final TextView tvBatterHand;

  @NonNull
  public final TextView tvBatterName;

  @NonNull
  public final TextView tvBatterStat;

  @NonNull
  public final TextView tvLastPlay;

  @NonNull
  public final TextView tvNextBatter1Name;

  @NonNull
  public final TextView tvNextBatter1Stat;

  @NonNull
  public final TextView tvNextBatter2Name;

  @NonNull
  public final TextView tvNextBatter2Stat;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvOuts;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPitcherName;

  @NonNull
  public final TextView tvPitcherStat;

  @NonNull
  public final TextView tvStrikes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes the nested win-percentage binding in place of
   * a raw view.
   */
  private FragmentBaseballInGameDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout baseRunnerDetailsView, @NonNull GameDetailsAdView gameDetailsAdView,
      @NonNull GameInfoView gameInfoView, @NonNull ImageView ivBaseRunner,
      @NonNull ImageView ivBatterImage, @NonNull ImageView ivLeftBat,
      @NonNull ImageView ivPitcherImage, @NonNull ImageView ivRightBat,
      @NonNull FrameLayout layoutBaseRunnerDetailsView,
      @NonNull LinearLayout layoutBatterPitcherView, @NonNull LinearLayout layoutBatterView,
      @NonNull FrameLayout layoutGameDetails,
      @NonNull IncludeGameDetailsWinPctBinding layoutGameWinPct,
      @NonNull LinearLayout layoutLastPlay, @NonNull LinearLayout layoutPitcherView,
      @NonNull LineScoreView lineScoreView, @NonNull BaseballPitchesView pitchesView,
      @NonNull BaseballDetailsRunnersView runnersView, @NonNull RecyclerView rvPitches,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvBalls,
      @NonNull TextView tvBaseRunnerName, @NonNull TextView tvBaseRunnerStat,
      @NonNull TextView tvBatterHand, @NonNull TextView tvBatterName,
      @NonNull TextView tvBatterStat, @NonNull TextView tvLastPlay,
      @NonNull TextView tvNextBatter1Name, @NonNull TextView tvNextBatter1Stat,
      @NonNull TextView tvNextBatter2Name, @NonNull TextView tvNextBatter2Stat,
      @NonNull TextView tvNotes, @NonNull TextView tvOuts, @NonNull TextView tvPeriod,
      @NonNull TextView tvPitcherName, @NonNull TextView tvPitcherStat, @NonNull TextView tvStrikes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseRunnerDetailsView = baseRunnerDetailsView;
    this.gameDetailsAdView = gameDetailsAdView;
    this.gameInfoView = gameInfoView;
    this.ivBaseRunner = ivBaseRunner;
    this.ivBatterImage = ivBatterImage;
    this.ivLeftBat = ivLeftBat;
    this.ivPitcherImage = ivPitcherImage;
    this.ivRightBat = ivRightBat;
    this.layoutBaseRunnerDetailsView = layoutBaseRunnerDetailsView;
    this.layoutBatterPitcherView = layoutBatterPitcherView;
    this.layoutBatterView = layoutBatterView;
    this.layoutGameDetails = layoutGameDetails;
    this.layoutGameWinPct = layoutGameWinPct;
    this.layoutLastPlay = layoutLastPlay;
    this.layoutPitcherView = layoutPitcherView;
    this.lineScoreView = lineScoreView;
    this.pitchesView = pitchesView;
    this.runnersView = runnersView;
    this.rvPitches = rvPitches;
    this.swipeLayout = swipeLayout;
    this.tvBalls = tvBalls;
    this.tvBaseRunnerName = tvBaseRunnerName;
    this.tvBaseRunnerStat = tvBaseRunnerStat;
    this.tvBatterHand = tvBatterHand;
    this.tvBatterName = tvBatterName;
    this.tvBatterStat = tvBatterStat;
    this.tvLastPlay = tvLastPlay;
    this.tvNextBatter1Name = tvNextBatter1Name;
    this.tvNextBatter1Stat = tvNextBatter1Stat;
    this.tvNextBatter2Name = tvNextBatter2Name;
    this.tvNextBatter2Stat = tvNextBatter2Stat;
    this.tvNotes = tvNotes;
    this.tvOuts = tvOuts;
    this.tvPeriod = tvPeriod;
    this.tvPitcherName = tvPitcherName;
    this.tvPitcherStat = tvPitcherStat;
    this.tvStrikes = tvStrikes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseballInGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseballInGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the addView below does any attaching, and a true attachToParent with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_baseball_in_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseballInGameDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      // The lookups start here; id keeps the value of the current lookup until the next
      // assignment.
      id = R.id.baseRunnerDetailsView;
      LinearLayout baseRunnerDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (baseRunnerDetailsView == null) {
        break missingId;
      }

      id = R.id.gameDetailsAdView;
      // The generic result is cast to GameDetailsAdView on assignment; a different view class
      // under this id throws ClassCastException.
      GameDetailsAdView gameDetailsAdView = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsAdView == null) {
        break missingId;
      }

      id = R.id.gameInfoView;
      GameInfoView gameInfoView = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoView == null) {
        break missingId;
      }

      id = R.id.ivBaseRunner;
      ImageView ivBaseRunner = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseRunner == null) {
        break missingId;
      }

      id = R.id.ivBatterImage;
      ImageView ivBatterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBatterImage == null) {
        break missingId;
      }

      id = R.id.ivLeftBat;
      ImageView ivLeftBat = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBat == null) {
        break missingId;
      }

      id = R.id.ivPitcherImage;
      ImageView ivPitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPitcherImage == null) {
        break missingId;
      }

      id = R.id.ivRightBat;
      ImageView ivRightBat = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBat == null) {
        break missingId;
      }

      id = R.id.layoutBaseRunnerDetailsView;
      FrameLayout layoutBaseRunnerDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseRunnerDetailsView == null) {
        break missingId;
      }

      id = R.id.layoutBatterPitcherView;
      LinearLayout layoutBatterPitcherView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatterPitcherView == null) {
        break missingId;
      }

      id = R.id.layoutBatterView;
      LinearLayout layoutBatterView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatterView == null) {
        break missingId;
      }

      id = R.id.layoutGameDetails;
      FrameLayout layoutGameDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameDetails == null) {
        break missingId;
      }

      id = R.id.layoutGameWinPct;
      // Typed as View because it is only handed on; its own children are found by the nested
      // binding, not here.
      View layoutGameWinPct = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameWinPct == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever IncludeGameDetailsWinPctBinding.bind throws
      // on this subtree comes out before any view after layoutLastPlay is checked.
      IncludeGameDetailsWinPctBinding binding_layoutGameWinPct = IncludeGameDetailsWinPctBinding.bind(layoutGameWinPct);

      id = R.id.layoutLastPlay;
      LinearLayout layoutLastPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastPlay == null) {
        break missingId;
      }

      id = R.id.layoutPitcherView;
      LinearLayout layoutPitcherView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPitcherView == null) {
        break missingId;
      }

      id = R.id.lineScoreView;
      LineScoreView lineScoreView = ViewBindings.findChildViewById(rootView, id);
      if (lineScoreView == null) {
        break missingId;
      }

      id = R.id.pitchesView;
      BaseballPitchesView pitchesView = ViewBindings.findChildViewById(rootView, id);
      if (pitchesView == null) {
        break missingId;
      }

      id = R.id.runnersView;
      BaseballDetailsRunnersView runnersView = ViewBindings.findChildViewById(rootView, id);
      if (runnersView == null) {
        break missingId;
      }

      id = R.id.rvPitches;
      RecyclerView rvPitches = ViewBindings.findChildViewById(rootView, id);
      if (rvPitches == null) {
        break missingId;
      }

      // id is not updated here; a root that is not a SwipeRefreshLayout throws ClassCastException
      // at this cast, not the missing-view error, and that happens before tvBalls is searched.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvBalls;
      TextView tvBalls = ViewBindings.findChildViewById(rootView, id);
      if (tvBalls == null) {
        break missingId;
      }

      id = R.id.tvBaseRunnerName;
      TextView tvBaseRunnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseRunnerName == null) {
        break missingId;
      }

      id = R.id.tvBaseRunnerStat;
      TextView tvBaseRunnerStat = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseRunnerStat == null) {
        break missingId;
      }

      // tvBatterHand is a separate TextView from tvBatterName and tvBatterStat, so all three ids
      // must exist.
      id = R.id.tvBatterHand;
      TextView tvBatterHand = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterHand == null) {
        break missingId;
      }

      id = R.id.tvBatterName;
      TextView tvBatterName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterName == null) {
        break missingId;
      }

      id = R.id.tvBatterStat;
      TextView tvBatterStat = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterStat == null) {
        break missingId;
      }

      id = R.id.tvLastPlay;
      TextView tvLastPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPlay == null) {
        break missingId;
      }

      // The two upcoming-batter slots are fixed fields, with a name and a stat view for each; each
      // of the four is searched for separately.
      id = R.id.tvNextBatter1Name;
      TextView tvNextBatter1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBatter1Name == null) {
        break missingId;
      }

      id = R.id.tvNextBatter1Stat;
      TextView tvNextBatter1Stat = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBatter1Stat == null) {
        break missingId;
      }

      id = R.id.tvNextBatter2Name;
      TextView tvNextBatter2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBatter2Name == null) {
        break missingId;
      }

      id = R.id.tvNextBatter2Stat;
      TextView tvNextBatter2Stat = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBatter2Stat == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvOuts;
      TextView tvOuts = ViewBindings.findChildViewById(rootView, id);
      if (tvOuts == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPitcherName;
      TextView tvPitcherName = ViewBindings.findChildViewById(rootView, id);
      if (tvPitcherName == null) {
        break missingId;
      }

      id = R.id.tvPitcherStat;
      TextView tvPitcherStat = ViewBindings.findChildViewById(rootView, id);
      if (tvPitcherStat == null) {
        break missingId;
      }

      // tvStrikes, like tvBalls and tvOuts, is a plain TextView here, apart from pitchesView and
      // runnersView.
      id = R.id.tvStrikes;
      TextView tvStrikes = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast once for the root, and swipeLayout holds that same object, so getRoot()
      // and swipeLayout are identical.
      return new FragmentBaseballInGameDetailsBinding((SwipeRefreshLayout) rootView,
          baseRunnerDetailsView, gameDetailsAdView, gameInfoView, ivBaseRunner, ivBatterImage,
          ivLeftBat, ivPitcherImage, ivRightBat, layoutBaseRunnerDetailsView,
          layoutBatterPitcherView, layoutBatterView, layoutGameDetails, binding_layoutGameWinPct,
          layoutLastPlay, layoutPitcherView, lineScoreView, pitchesView, runnersView, rvPitches,
          swipeLayout, tvBalls, tvBaseRunnerName, tvBaseRunnerStat, tvBatterHand, tvBatterName,
          tvBatterStat, tvLastPlay, tvNextBatter1Name, tvNextBatter1Stat, tvNextBatter2Name,
          tvNextBatter2Stat, tvNotes, tvOuts, tvPeriod, tvPitcherName, tvPitcherStat, tvStrikes,
          tvTitle);
    }
    // For example, if every view is found up to tvPitcherName but tvPitcherStat is absent, id
    // holds the tvPitcherStat id, the message ends in "id/tvPitcherStat", and tvStrikes and
    // tvTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
