/*
 * Maps the inflated fragment_game_details_baseball layout onto final, typed view references, so
 * callers reach each widget without calling findViewById themselves. Callers use one of the two
 * inflate methods, or call bind on a view they inflated on their own; both paths end in bind. bind
 * searches under the root for every required id in a fixed order and passes the results, in the
 * same order, to the private constructor. A binding exists only after every lookup has succeeded,
 * so no public field is ever null, and getRoot hands back the NestedScrollView at the top of the
 * layout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sports.views.BaseballDetailsRunnersView;
import dalvilin.sports.views.BaseballPitchesView;

/**
 * Binds the older combined baseball details layout: line score cells, bases and count, pitches,
 * batter, pitcher, next batters, decision pitchers, last play and the base-runner popup.
 */
public final class FragmentGameDetailsBaseballBinding implements ViewBinding {
  /**
   * The layout's top view, which is the same object bind received, cast to NestedScrollView; it
   * stays private and is reached only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and is set once by the constructor from a lookup in bind. To add or
   * remove a view, change three places together: the field, its lookup in bind, and its
   * constructor parameter in the matching position.
   */
  @NonNull
  public final LinearLayout baseRunnerDetailsView;

  @NonNull
  public final LinearLayout bsoRunnersLayout;

  /**
   * Found by R.id.innings_layout. Fields whose ids use snake_case drop the underscores and
   * capitalise the next letter, so the Java name differs from the id written in the layout XML.
   */
  @NonNull
  public final LinearLayout inningsLayout;

  @NonNull
  public final ImageView ivBaseRunner;

  @NonNull
  public final ImageView ivBatterImage;

  @NonNull
  public final ImageView ivLeftBat;

  @NonNull
  public final ImageView ivLosingPitcherImage;

  @NonNull
  public final ImageView ivPitcherImage;

  @NonNull
  public final ImageView ivRightBat;

  @NonNull
  public final ImageView ivSavePitcherImage;

  @NonNull
  public final ImageView ivWinningPitcherImage;

  /**
   * This FrameLayout and the LinearLayout baseRunnerDetailsView have separate ids and separate
   * lookups. If the layout gave either id to a view of the other class, bind would fail with a
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final FrameLayout layoutBaseRunnerDetailsView;

  @NonNull
  public final LinearLayout layoutBatterPitcherView;

  @NonNull
  public final LinearLayout layoutBatterView;

  @NonNull
  public final FrameLayout layoutGameDetails;

  @NonNull
  public final LinearLayout layoutLastPlay;

  @NonNull
  public final LinearLayout layoutLosingPitcher;

  @NonNull
  public final LinearLayout layoutPitcherView;

  @NonNull
  public final LinearLayout layoutPitchersContainer;

  @NonNull
  public final LinearLayout layoutSavePitcher;

  @NonNull
  public final LinearLayout layoutWinningPitcher;

  /**
   * Typed as the app's own view class rather than as View, so callers can use that class's methods
   * without a cast; the binding only holds the reference and does no setup of its own.
   */
  @NonNull
  public final BaseballPitchesView pitchesView;

  @NonNull
  public final BaseballDetailsRunnersView runnersView;

  /**
   * Bound with no adapter or layout manager, since bind only finds views. A RecyclerView shows no
   * items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView rvPitches;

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
  public final TextView tvLosingPitcher;

  @NonNull
  public final TextView tvNextBatter1Name;

  @NonNull
  public final TextView tvNextBatter1Stat;

  @NonNull
  public final TextView tvNextBatter2Name;

  @NonNull
  public final TextView tvNextBatter2Stat;

  @NonNull
  public final TextView tvOuts;

  @NonNull
  public final TextView tvPitcherName;

  @NonNull
  public final TextView tvPitcherStat;

  @NonNull
  public final TextView tvSavePitcher;

  @NonNull
  public final TextView tvStrikes;

  @NonNull
  public final TextView tvWinningPitcher;

  /**
   * The txt_ fields all come from snake_case ids such as R.id.txt_score_home; the camelCase name
   * here is only the Java side.
   */
  @NonNull
  public final TextView txtAwayTeam;

  @NonNull
  public final TextView txtErrorsAway;

  @NonNull
  public final TextView txtErrorsHome;

  @NonNull
  public final TextView txtGameTime;

  @NonNull
  public final TextView txtHitsAway;

  @NonNull
  public final TextView txtHitsHome;

  @NonNull
  public final TextView txtHomeTeam;

  @NonNull
  public final TextView txtScoreAway;

  @NonNull
  public final TextView txtScoreHome;

  /**
   * Private, so bind is the only way to build an instance. It checks nothing and relies on bind
   * having found every view. Many neighbouring parameters share a type, for example the run of
   * TextViews, so an argument passed in the wrong position still compiles but lands in the wrong
   * field.
   */
  private FragmentGameDetailsBaseballBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout baseRunnerDetailsView, @NonNull LinearLayout bsoRunnersLayout,
      @NonNull LinearLayout inningsLayout, @NonNull ImageView ivBaseRunner,
      @NonNull ImageView ivBatterImage, @NonNull ImageView ivLeftBat,
      @NonNull ImageView ivLosingPitcherImage, @NonNull ImageView ivPitcherImage,
      @NonNull ImageView ivRightBat, @NonNull ImageView ivSavePitcherImage,
      @NonNull ImageView ivWinningPitcherImage, @NonNull FrameLayout layoutBaseRunnerDetailsView,
      @NonNull LinearLayout layoutBatterPitcherView, @NonNull LinearLayout layoutBatterView,
      @NonNull FrameLayout layoutGameDetails, @NonNull LinearLayout layoutLastPlay,
      @NonNull LinearLayout layoutLosingPitcher, @NonNull LinearLayout layoutPitcherView,
      @NonNull LinearLayout layoutPitchersContainer, @NonNull LinearLayout layoutSavePitcher,
      @NonNull LinearLayout layoutWinningPitcher, @NonNull BaseballPitchesView pitchesView,
      @NonNull BaseballDetailsRunnersView runnersView, @NonNull RecyclerView rvPitches,
      @NonNull TextView tvBalls, @NonNull TextView tvBaseRunnerName,
      @NonNull TextView tvBaseRunnerStat, @NonNull TextView tvBatterHand,
      @NonNull TextView tvBatterName, @NonNull TextView tvBatterStat, @NonNull TextView tvLastPlay,
      @NonNull TextView tvLosingPitcher, @NonNull TextView tvNextBatter1Name,
      @NonNull TextView tvNextBatter1Stat, @NonNull TextView tvNextBatter2Name,
      @NonNull TextView tvNextBatter2Stat, @NonNull TextView tvOuts,
      @NonNull TextView tvPitcherName, @NonNull TextView tvPitcherStat,
      @NonNull TextView tvSavePitcher, @NonNull TextView tvStrikes,
      @NonNull TextView tvWinningPitcher, @NonNull TextView txtAwayTeam,
      @NonNull TextView txtErrorsAway, @NonNull TextView txtErrorsHome,
      @NonNull TextView txtGameTime, @NonNull TextView txtHitsAway, @NonNull TextView txtHitsHome,
      @NonNull TextView txtHomeTeam, @NonNull TextView txtScoreAway,
      @NonNull TextView txtScoreHome) {
    this.rootView = rootView;
    this.baseRunnerDetailsView = baseRunnerDetailsView;
    this.bsoRunnersLayout = bsoRunnersLayout;
    this.inningsLayout = inningsLayout;
    this.ivBaseRunner = ivBaseRunner;
    this.ivBatterImage = ivBatterImage;
    this.ivLeftBat = ivLeftBat;
    this.ivLosingPitcherImage = ivLosingPitcherImage;
    this.ivPitcherImage = ivPitcherImage;
    this.ivRightBat = ivRightBat;
    this.ivSavePitcherImage = ivSavePitcherImage;
    this.ivWinningPitcherImage = ivWinningPitcherImage;
    this.layoutBaseRunnerDetailsView = layoutBaseRunnerDetailsView;
    this.layoutBatterPitcherView = layoutBatterPitcherView;
    this.layoutBatterView = layoutBatterView;
    this.layoutGameDetails = layoutGameDetails;
    this.layoutLastPlay = layoutLastPlay;
    this.layoutLosingPitcher = layoutLosingPitcher;
    this.layoutPitcherView = layoutPitcherView;
    this.layoutPitchersContainer = layoutPitchersContainer;
    this.layoutSavePitcher = layoutSavePitcher;
    this.layoutWinningPitcher = layoutWinningPitcher;
    this.pitchesView = pitchesView;
    this.runnersView = runnersView;
    this.rvPitches = rvPitches;
    this.tvBalls = tvBalls;
    this.tvBaseRunnerName = tvBaseRunnerName;
    this.tvBaseRunnerStat = tvBaseRunnerStat;
    this.tvBatterHand = tvBatterHand;
    this.tvBatterName = tvBatterName;
    this.tvBatterStat = tvBatterStat;
    this.tvLastPlay = tvLastPlay;
    this.tvLosingPitcher = tvLosingPitcher;
    this.tvNextBatter1Name = tvNextBatter1Name;
    this.tvNextBatter1Stat = tvNextBatter1Stat;
    this.tvNextBatter2Name = tvNextBatter2Name;
    this.tvNextBatter2Stat = tvNextBatter2Stat;
    this.tvOuts = tvOuts;
    this.tvPitcherName = tvPitcherName;
    this.tvPitcherStat = tvPitcherStat;
    this.tvSavePitcher = tvSavePitcher;
    this.tvStrikes = tvStrikes;
    this.tvWinningPitcher = tvWinningPitcher;
    this.txtAwayTeam = txtAwayTeam;
    this.txtErrorsAway = txtErrorsAway;
    this.txtErrorsHome = txtErrorsHome;
    this.txtGameTime = txtGameTime;
    this.txtHitsAway = txtHitsAway;
    this.txtHitsHome = txtHitsHome;
    this.txtHomeTeam = txtHomeTeam;
    this.txtScoreAway = txtScoreAway;
    this.txtScoreHome = txtScoreHome;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailsBaseballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailsBaseballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. That way parent still supplies
    // layout params, and the call returns the layout's own root rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_game_details_baseball, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a lookup then fails, the inflated root is already a child of
    // parent when the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailsBaseballBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return. Control therefore
    // reaches the code after the block only with id holding the id that was not found.
    missingId: {
      // The order of these lookups decides which id the exception names. If, for example, both
      // innings_layout and ivBaseRunner are absent, only innings_layout is reported, because it is
      // checked first.
      id = R.id.baseRunnerDetailsView;
      LinearLayout baseRunnerDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (baseRunnerDetailsView == null) {
        break missingId;
      }

      id = R.id.bsoRunnersLayout;
      LinearLayout bsoRunnersLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsoRunnersLayout == null) {
        break missingId;
      }

      // The id is innings_layout while the local and the field are inningsLayout; only the R.id
      // name must match the XML.
      id = R.id.innings_layout;
      LinearLayout inningsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inningsLayout == null) {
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

      id = R.id.ivLosingPitcherImage;
      ImageView ivLosingPitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLosingPitcherImage == null) {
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

      id = R.id.ivSavePitcherImage;
      ImageView ivSavePitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSavePitcherImage == null) {
        break missingId;
      }

      id = R.id.ivWinningPitcherImage;
      ImageView ivWinningPitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWinningPitcherImage == null) {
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

      id = R.id.layoutLastPlay;
      LinearLayout layoutLastPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastPlay == null) {
        break missingId;
      }

      id = R.id.layoutLosingPitcher;
      LinearLayout layoutLosingPitcher = ViewBindings.findChildViewById(rootView, id);
      if (layoutLosingPitcher == null) {
        break missingId;
      }

      id = R.id.layoutPitcherView;
      LinearLayout layoutPitcherView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPitcherView == null) {
        break missingId;
      }

      id = R.id.layoutPitchersContainer;
      LinearLayout layoutPitchersContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPitchersContainer == null) {
        break missingId;
      }

      id = R.id.layoutSavePitcher;
      LinearLayout layoutSavePitcher = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavePitcher == null) {
        break missingId;
      }

      id = R.id.layoutWinningPitcher;
      LinearLayout layoutWinningPitcher = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinningPitcher == null) {
        break missingId;
      }

      // The generic lookup is cast to BaseballPitchesView at this assignment. A view with this id
      // must be that class or a subclass, otherwise bind throws a ClassCastException instead of
      // reporting a missing id.
      id = R.id.pitchesView;
      BaseballPitchesView pitchesView = ViewBindings.findChildViewById(rootView, id);
      if (pitchesView == null) {
        break missingId;
      }

      // Same rule as pitchesView: the view with R.id.runnersView must be a
      // BaseballDetailsRunnersView, or the assignment throws a ClassCastException.
      id = R.id.runnersView;
      BaseballDetailsRunnersView runnersView = ViewBindings.findChildViewById(rootView, id);
      if (runnersView == null) {
        break missingId;
      }

      // Only the reference is taken here; setting the adapter and layout manager is left to
      // whoever holds the binding.
      id = R.id.rvPitches;
      RecyclerView rvPitches = ViewBindings.findChildViewById(rootView, id);
      if (rvPitches == null) {
        break missingId;
      }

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

      id = R.id.tvLosingPitcher;
      TextView tvLosingPitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvLosingPitcher == null) {
        break missingId;
      }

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

      id = R.id.tvOuts;
      TextView tvOuts = ViewBindings.findChildViewById(rootView, id);
      if (tvOuts == null) {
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

      id = R.id.tvSavePitcher;
      TextView tvSavePitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePitcher == null) {
        break missingId;
      }

      id = R.id.tvStrikes;
      TextView tvStrikes = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikes == null) {
        break missingId;
      }

      id = R.id.tvWinningPitcher;
      TextView tvWinningPitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningPitcher == null) {
        break missingId;
      }

      // From here on every id is snake_case (txt_...), while the locals and fields use camelCase.
      id = R.id.txt_away_team;
      TextView txtAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (txtAwayTeam == null) {
        break missingId;
      }

      id = R.id.txt_errors_away;
      TextView txtErrorsAway = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorsAway == null) {
        break missingId;
      }

      id = R.id.txt_errors_home;
      TextView txtErrorsHome = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorsHome == null) {
        break missingId;
      }

      id = R.id.txt_game_time;
      TextView txtGameTime = ViewBindings.findChildViewById(rootView, id);
      if (txtGameTime == null) {
        break missingId;
      }

      id = R.id.txt_hits_away;
      TextView txtHitsAway = ViewBindings.findChildViewById(rootView, id);
      if (txtHitsAway == null) {
        break missingId;
      }

      id = R.id.txt_hits_home;
      TextView txtHitsHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHitsHome == null) {
        break missingId;
      }

      id = R.id.txt_home_team;
      TextView txtHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeTeam == null) {
        break missingId;
      }

      id = R.id.txt_score_away;
      TextView txtScoreAway = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreAway == null) {
        break missingId;
      }

      id = R.id.txt_score_home;
      TextView txtScoreHome = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreHome == null) {
        break missingId;
      }

      // Every local is non-null at this point. The cast requires the layout's root element to be a
      // NestedScrollView, and it is checked only after all child lookups have passed. The
      // arguments must follow the constructor's parameter order exactly.
      return new FragmentGameDetailsBaseballBinding((NestedScrollView) rootView,
          baseRunnerDetailsView, bsoRunnersLayout, inningsLayout, ivBaseRunner, ivBatterImage,
          ivLeftBat, ivLosingPitcherImage, ivPitcherImage, ivRightBat, ivSavePitcherImage,
          ivWinningPitcherImage, layoutBaseRunnerDetailsView, layoutBatterPitcherView,
          layoutBatterView, layoutGameDetails, layoutLastPlay, layoutLosingPitcher,
          layoutPitcherView, layoutPitchersContainer, layoutSavePitcher, layoutWinningPitcher,
          pitchesView, runnersView, rvPitches, tvBalls, tvBaseRunnerName, tvBaseRunnerStat,
          tvBatterHand, tvBatterName, tvBatterStat, tvLastPlay, tvLosingPitcher, tvNextBatter1Name,
          tvNextBatter1Stat, tvNextBatter2Name, tvNextBatter2Stat, tvOuts, tvPitcherName,
          tvPitcherStat, tvSavePitcher, tvStrikes, tvWinningPitcher, txtAwayTeam, txtErrorsAway,
          txtErrorsHome, txtGameTime, txtHitsAway, txtHitsHome, txtHomeTeam, txtScoreAway,
          txtScoreHome);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. A
    // missing R.id.tvOuts, for example, is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore surfaces as a NullPointerException, and the
    // message names the id the layout XML must define.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
