/*
 * Binds the views of the fragment_game_details_pre layout to typed, final fields so callers can
 * reach them without doing their own ID lookups. Control enters through inflate, which builds the
 * view tree from the layout resource, or through bind when a tree already exists. Both paths end
 * in bind, which resolves every view field in a fixed order and passes the results to the private
 * constructor. The fields are final and the class has no setters, so a binding never points at a
 * different tree. If any required view cannot be found, construction stops with a
 * NullPointerException that names that view's ID.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import dalvilin.sports.R;
import dalvilin.sports.views.GameDetailsAdView;

/**
 * Implements ViewBinding through getRoot. The constructor is private and only bind calls it, so
 * every instance comes from bind.
 */
public final class FragmentGameDetailsPreBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and read through getRoot. bind casts its argument to
   * NestedScrollView, so a layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is non-null once a binding exists, because bind throws before the
   * constructor call if any lookup yields null. Each field's declared type is the type its lookup
   * result is cast to.
   */
  @NonNull
  public final MaterialButton btnBuyTickets;

  /**
   * Declared as plain Button, unlike the MaterialButton fields next to it, so MaterialButton-only
   * methods need a cast.
   */
  @NonNull
  public final Button btnLineMoves;

  @NonNull
  public final MaterialButton btnLineup;

  /**
   * Declared as a TextView despite the btn prefix, so only TextView methods are available. A click
   * listener can still be set, since every View accepts one.
   */
  @NonNull
  public final TextView btnPlaceBet;

  @NonNull
  public final MaterialButton btnPlayoffs;

  /**
   * Also a TextView despite its prefix, as is btnToutPicks below.
   */
  @NonNull
  public final TextView btnSoccerLineHistory;

  @NonNull
  public final TextView btnToutPicks;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Plain View references, here and for dividerRight. Only View-level methods such as visibility
   * and layout parameters apply without a cast.
   */
  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  /**
   * Custom view class from the app's views package. bind requires it to be present under its ID,
   * like every other field.
   */
  @NonNull
  public final GameDetailsAdView gameDetailsAdView;

  @NonNull
  public final ImageView ivAwayPitcherImage;

  @NonNull
  public final ImageView ivAwayTeamOdds;

  @NonNull
  public final ImageView ivHomePitcherImage;

  @NonNull
  public final ImageView ivHomeTeamOdds;

  @NonNull
  public final ImageView ivInsideEdgeLogo;

  @NonNull
  public final ImageView ivTeam1Logo;

  @NonNull
  public final ImageView ivTeam2Logo;

  @NonNull
  public final ImageView ivUserPickAwayTeamCheck;

  @NonNull
  public final ImageView ivUserPickHomeTeamCheck;

  @NonNull
  public final ImageView ivWeatherDetails;

  /**
   * Typed as MaterialCardView, so card-specific methods are available on this container directly.
   */
  @NonNull
  public final MaterialCardView layoutAwayPitcherImage;

  @NonNull
  public final LinearLayout layoutAwayTeamProgress;

  /**
   * Typed as ConstraintLayout, so ConstraintLayout-specific calls need no cast.
   */
  @NonNull
  public final ConstraintLayout layoutFanIQView;

  @NonNull
  public final LinearLayout layoutFanWarsTeams;

  @NonNull
  public final MaterialCardView layoutHomePitcherImage;

  @NonNull
  public final LinearLayout layoutHomeTeamProgress;

  @NonNull
  public final LinearLayout layoutInsideEdgeReasonsTeams;

  @NonNull
  public final LinearLayout layoutOdds;

  @NonNull
  public final LinearLayout layoutOverUnder;

  @NonNull
  public final LinearLayout layoutSoccerOdds;

  @NonNull
  public final LinearLayout layoutStartingPitchers;

  @NonNull
  public final LinearLayout layoutUserPickAwayTeam;

  @NonNull
  public final LinearLayout layoutUserPickHomeTeam;

  @NonNull
  public final LinearLayout layoutUserPicks;

  @NonNull
  public final LinearLayout layoutVenueTV;

  @NonNull
  public final ConstraintLayout layoutWeatherDetails;

  /**
   * Declared as plain View, as is progressHomeTeamRank. Any size or weight change has to go
   * through View and its layout parameters.
   */
  @NonNull
  public final View progressAwayTeamRank;

  @NonNull
  public final View progressHomeTeamRank;

  /**
   * Only the RecyclerView reference is held here. This class sets no adapter, and a RecyclerView
   * shows no items until a caller supplies one.
   */
  @NonNull
  public final RecyclerView rvSeasonTeamStats;

  @NonNull
  public final TextView tvAwayPitcherName;

  @NonNull
  public final TextView tvAwayPitcherStat;

  @NonNull
  public final TextView tvAwayPitcherTeam;

  @NonNull
  public final TextView tvAwayTeamOdds;

  @NonNull
  public final TextView tvAwayTeamRank;

  @NonNull
  public final TextView tvDrawCaption;

  @NonNull
  public final TextView tvDrawOdds;

  @NonNull
  public final TextView tvFanIQViewTitle;

  @NonNull
  public final TextView tvHomePitcherName;

  @NonNull
  public final TextView tvHomePitcherStat;

  @NonNull
  public final TextView tvHomePitcherTeam;

  @NonNull
  public final TextView tvHomeTeamOdds;

  @NonNull
  public final TextView tvHomeTeamRank;

  @NonNull
  public final TextView tvInsideEdgeReasonsTeam1Count;

  @NonNull
  public final TextView tvInsideEdgeReasonsTeam1Name;

  @NonNull
  public final TextView tvInsideEdgeReasonsTeam2Count;

  @NonNull
  public final TextView tvInsideEdgeReasonsTeam2Name;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOverUnder;

  @NonNull
  public final TextView tvPlayoffStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTV;

  @NonNull
  public final TextView tvTeam1Name;

  @NonNull
  public final TextView tvTeam1Record;

  @NonNull
  public final TextView tvTeam2Name;

  @NonNull
  public final TextView tvTeam2Record;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleReasonsToLike;

  @NonNull
  public final TextView tvUserPickAwayTeamName;

  @NonNull
  public final TextView tvUserPickHomeTeamName;

  @NonNull
  public final TextView tvVenue;

  @NonNull
  public final TextView tvVersus;

  @NonNull
  public final TextView tvWeatherDetails;

  /**
   * Private so that only bind can create a binding, after each reference has been checked. It
   * stores the arguments as given and performs no checks of its own. The parameter order must
   * match both the field list and the argument order in bind's final call. Many parameters share a
   * type, so a swapped pair would still compile but would bind the wrong views.
   */
  private FragmentGameDetailsPreBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnBuyTickets, @NonNull Button btnLineMoves,
      @NonNull MaterialButton btnLineup, @NonNull TextView btnPlaceBet,
      @NonNull MaterialButton btnPlayoffs, @NonNull TextView btnSoccerLineHistory,
      @NonNull TextView btnToutPicks, @NonNull LinearLayout buttonsLayout,
      @NonNull View dividerLeft, @NonNull View dividerRight,
      @NonNull GameDetailsAdView gameDetailsAdView, @NonNull ImageView ivAwayPitcherImage,
      @NonNull ImageView ivAwayTeamOdds, @NonNull ImageView ivHomePitcherImage,
      @NonNull ImageView ivHomeTeamOdds, @NonNull ImageView ivInsideEdgeLogo,
      @NonNull ImageView ivTeam1Logo, @NonNull ImageView ivTeam2Logo,
      @NonNull ImageView ivUserPickAwayTeamCheck, @NonNull ImageView ivUserPickHomeTeamCheck,
      @NonNull ImageView ivWeatherDetails, @NonNull MaterialCardView layoutAwayPitcherImage,
      @NonNull LinearLayout layoutAwayTeamProgress, @NonNull ConstraintLayout layoutFanIQView,
      @NonNull LinearLayout layoutFanWarsTeams, @NonNull MaterialCardView layoutHomePitcherImage,
      @NonNull LinearLayout layoutHomeTeamProgress,
      @NonNull LinearLayout layoutInsideEdgeReasonsTeams, @NonNull LinearLayout layoutOdds,
      @NonNull LinearLayout layoutOverUnder, @NonNull LinearLayout layoutSoccerOdds,
      @NonNull LinearLayout layoutStartingPitchers, @NonNull LinearLayout layoutUserPickAwayTeam,
      @NonNull LinearLayout layoutUserPickHomeTeam, @NonNull LinearLayout layoutUserPicks,
      @NonNull LinearLayout layoutVenueTV, @NonNull ConstraintLayout layoutWeatherDetails,
      @NonNull View progressAwayTeamRank, @NonNull View progressHomeTeamRank,
      @NonNull RecyclerView rvSeasonTeamStats, @NonNull TextView tvAwayPitcherName,
      @NonNull TextView tvAwayPitcherStat, @NonNull TextView tvAwayPitcherTeam,
      @NonNull TextView tvAwayTeamOdds, @NonNull TextView tvAwayTeamRank,
      @NonNull TextView tvDrawCaption, @NonNull TextView tvDrawOdds,
      @NonNull TextView tvFanIQViewTitle, @NonNull TextView tvHomePitcherName,
      @NonNull TextView tvHomePitcherStat, @NonNull TextView tvHomePitcherTeam,
      @NonNull TextView tvHomeTeamOdds, @NonNull TextView tvHomeTeamRank,
      @NonNull TextView tvInsideEdgeReasonsTeam1Count,
      @NonNull TextView tvInsideEdgeReasonsTeam1Name,
      @NonNull TextView tvInsideEdgeReasonsTeam2Count,
      @NonNull TextView tvInsideEdgeReasonsTeam2Name, @NonNull TextView tvLine,
      @NonNull TextView tvLocation, @NonNull TextView tvOverUnder,
      @NonNull TextView tvPlayoffStatus, @NonNull TextView tvStatus, @NonNull TextView tvTV,
      @NonNull TextView tvTeam1Name, @NonNull TextView tvTeam1Record, @NonNull TextView tvTeam2Name,
      @NonNull TextView tvTeam2Record, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleReasonsToLike, @NonNull TextView tvUserPickAwayTeamName,
      @NonNull TextView tvUserPickHomeTeamName, @NonNull TextView tvVenue,
      @NonNull TextView tvVersus, @NonNull TextView tvWeatherDetails) {
    // Assignments only; no view is read or configured during construction.
    this.rootView = rootView;
    this.btnBuyTickets = btnBuyTickets;
    this.btnLineMoves = btnLineMoves;
    this.btnLineup = btnLineup;
    this.btnPlaceBet = btnPlaceBet;
    this.btnPlayoffs = btnPlayoffs;
    this.btnSoccerLineHistory = btnSoccerLineHistory;
    this.btnToutPicks = btnToutPicks;
    this.buttonsLayout = buttonsLayout;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.gameDetailsAdView = gameDetailsAdView;
    this.ivAwayPitcherImage = ivAwayPitcherImage;
    this.ivAwayTeamOdds = ivAwayTeamOdds;
    this.ivHomePitcherImage = ivHomePitcherImage;
    this.ivHomeTeamOdds = ivHomeTeamOdds;
    this.ivInsideEdgeLogo = ivInsideEdgeLogo;
    this.ivTeam1Logo = ivTeam1Logo;
    this.ivTeam2Logo = ivTeam2Logo;
    this.ivUserPickAwayTeamCheck = ivUserPickAwayTeamCheck;
    this.ivUserPickHomeTeamCheck = ivUserPickHomeTeamCheck;
    this.ivWeatherDetails = ivWeatherDetails;
    this.layoutAwayPitcherImage = layoutAwayPitcherImage;
    this.layoutAwayTeamProgress = layoutAwayTeamProgress;
    this.layoutFanIQView = layoutFanIQView;
    this.layoutFanWarsTeams = layoutFanWarsTeams;
    this.layoutHomePitcherImage = layoutHomePitcherImage;
    this.layoutHomeTeamProgress = layoutHomeTeamProgress;
    this.layoutInsideEdgeReasonsTeams = layoutInsideEdgeReasonsTeams;
    this.layoutOdds = layoutOdds;
    this.layoutOverUnder = layoutOverUnder;
    this.layoutSoccerOdds = layoutSoccerOdds;
    this.layoutStartingPitchers = layoutStartingPitchers;
    this.layoutUserPickAwayTeam = layoutUserPickAwayTeam;
    this.layoutUserPickHomeTeam = layoutUserPickHomeTeam;
    this.layoutUserPicks = layoutUserPicks;
    this.layoutVenueTV = layoutVenueTV;
    this.layoutWeatherDetails = layoutWeatherDetails;
    this.progressAwayTeamRank = progressAwayTeamRank;
    this.progressHomeTeamRank = progressHomeTeamRank;
    this.rvSeasonTeamStats = rvSeasonTeamStats;
    this.tvAwayPitcherName = tvAwayPitcherName;
    this.tvAwayPitcherStat = tvAwayPitcherStat;
    this.tvAwayPitcherTeam = tvAwayPitcherTeam;
    this.tvAwayTeamOdds = tvAwayTeamOdds;
    this.tvAwayTeamRank = tvAwayTeamRank;
    this.tvDrawCaption = tvDrawCaption;
    this.tvDrawOdds = tvDrawOdds;
    this.tvFanIQViewTitle = tvFanIQViewTitle;
    this.tvHomePitcherName = tvHomePitcherName;
    this.tvHomePitcherStat = tvHomePitcherStat;
    this.tvHomePitcherTeam = tvHomePitcherTeam;
    this.tvHomeTeamOdds = tvHomeTeamOdds;
    this.tvHomeTeamRank = tvHomeTeamRank;
    this.tvInsideEdgeReasonsTeam1Count = tvInsideEdgeReasonsTeam1Count;
    this.tvInsideEdgeReasonsTeam1Name = tvInsideEdgeReasonsTeam1Name;
    this.tvInsideEdgeReasonsTeam2Count = tvInsideEdgeReasonsTeam2Count;
    this.tvInsideEdgeReasonsTeam2Name = tvInsideEdgeReasonsTeam2Name;
    this.tvLine = tvLine;
    this.tvLocation = tvLocation;
    this.tvOverUnder = tvOverUnder;
    this.tvPlayoffStatus = tvPlayoffStatus;
    this.tvStatus = tvStatus;
    this.tvTV = tvTV;
    this.tvTeam1Name = tvTeam1Name;
    this.tvTeam1Record = tvTeam1Record;
    this.tvTeam2Name = tvTeam2Name;
    this.tvTeam2Record = tvTeam2Record;
    this.tvTitle = tvTitle;
    this.tvTitleReasonsToLike = tvTitleReasonsToLike;
    this.tvUserPickAwayTeamName = tvUserPickAwayTeamName;
    this.tvUserPickHomeTeamName = tvUserPickHomeTeamName;
    this.tvVenue = tvVenue;
    this.tvVersus = tvVersus;
    this.tvWeatherDetails = tvWeatherDetails;
  }

  /**
   * Returns the same object that bind received as rootView. A caller that inflated without
   * attaching has to add this view to a container itself.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment. With a null parent, the root element's
   * parent-dependent layout attributes are not turned into layout parameters until the view is
   * added somewhere.
   */
  @NonNull
  public static FragmentGameDetailsPreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with parent null and attachToParent false, so the
    // addView branch is never taken.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_game_details_pre and binds it. A given parent supplies layout parameters for
   * the root. When attachToParent is true, parent must be non-null, because addView is then called
   * on it.
   */
  @NonNull
  public static FragmentGameDetailsPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. LayoutInflater.inflate returns the parent rather
    // than the inflated view when attachToRoot is true. Passing false keeps root pointing at the
    // layout's own top view, which is what bind and its cast expect.
    View root = inflater.inflate(R.layout.fragment_game_details_pre, parent, false);
    // Attachment is done by hand afterwards; addView with a single argument appends the root as
    // the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required ID, bind throws here and no binding is returned. With
    // attachToParent true, the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Resolves every view field from an existing tree, searched beneath rootView. Lookups run in
   * field order and stop at the first miss. On success all references reach the constructor; on a
   * miss none do and the method throws. rootView must itself be a NestedScrollView, because the
   * final call casts it.
   */
  @NonNull
  public static FragmentGameDetailsPreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    // A labeled block used as a structured early exit. A break jumps straight past the constructor
    // call to the lines after the block, with id still holding the ID of the view that was not
    // found.
    missingId: {
      id = R.id.btnBuyTickets;
      // findChildViewById returns null when no view with this ID is found. The declared type is
      // enforced by a cast at this assignment, so a view of an unrelated class makes this line
      // throw ClassCastException rather than returning null.
      MaterialButton btnBuyTickets = ViewBindings.findChildViewById(rootView, id);
      // A null here ends the whole bind, so no partially filled binding is ever built.
      if (btnBuyTickets == null) {
        break missingId;
      }

      // Worked case: if btnBuyTickets is found but btnLineMoves is not, the last value given to id
      // before the break is R.id.btnLineMoves. That is the name reported, and no later lookup
      // runs.
      id = R.id.btnLineMoves;
      Button btnLineMoves = ViewBindings.findChildViewById(rootView, id);
      if (btnLineMoves == null) {
        break missingId;
      }

      id = R.id.btnLineup;
      MaterialButton btnLineup = ViewBindings.findChildViewById(rootView, id);
      if (btnLineup == null) {
        break missingId;
      }

      id = R.id.btnPlaceBet;
      // Looked up as TextView to match its field. The view under this ID may be any TextView
      // subclass, since the cast accepts subclasses.
      TextView btnPlaceBet = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceBet == null) {
        break missingId;
      }

      id = R.id.btnPlayoffs;
      MaterialButton btnPlayoffs = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayoffs == null) {
        break missingId;
      }

      id = R.id.btnSoccerLineHistory;
      TextView btnSoccerLineHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnSoccerLineHistory == null) {
        break missingId;
      }

      id = R.id.btnToutPicks;
      TextView btnToutPicks = ViewBindings.findChildViewById(rootView, id);
      if (btnToutPicks == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.dividerLeft;
      // Any view passes a cast to View, so for this ID only presence is checked, not its class.
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.dividerRight;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.gameDetailsAdView;
      // The assignment casts to GameDetailsAdView, so the layout must use that class or a subclass
      // under this ID.
      GameDetailsAdView gameDetailsAdView = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsAdView == null) {
        break missingId;
      }

      id = R.id.ivAwayPitcherImage;
      ImageView ivAwayPitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayPitcherImage == null) {
        break missingId;
      }

      id = R.id.ivAwayTeamOdds;
      ImageView ivAwayTeamOdds = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamOdds == null) {
        break missingId;
      }

      id = R.id.ivHomePitcherImage;
      ImageView ivHomePitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHomePitcherImage == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamOdds;
      ImageView ivHomeTeamOdds = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamOdds == null) {
        break missingId;
      }

      id = R.id.ivInsideEdgeLogo;
      ImageView ivInsideEdgeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInsideEdgeLogo == null) {
        break missingId;
      }

      id = R.id.ivTeam1Logo;
      ImageView ivTeam1Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam1Logo == null) {
        break missingId;
      }

      id = R.id.ivTeam2Logo;
      ImageView ivTeam2Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam2Logo == null) {
        break missingId;
      }

      id = R.id.ivUserPickAwayTeamCheck;
      ImageView ivUserPickAwayTeamCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPickAwayTeamCheck == null) {
        break missingId;
      }

      id = R.id.ivUserPickHomeTeamCheck;
      ImageView ivUserPickHomeTeamCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPickHomeTeamCheck == null) {
        break missingId;
      }

      id = R.id.ivWeatherDetails;
      ImageView ivWeatherDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherDetails == null) {
        break missingId;
      }

      id = R.id.layoutAwayPitcherImage;
      // The cast to MaterialCardView rejects a plain card or frame of another class under this ID.
      MaterialCardView layoutAwayPitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAwayPitcherImage == null) {
        break missingId;
      }

      id = R.id.layoutAwayTeamProgress;
      LinearLayout layoutAwayTeamProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAwayTeamProgress == null) {
        break missingId;
      }

      id = R.id.layoutFanIQView;
      // The cast accepts a ConstraintLayout or a subclass but rejects a different layout class,
      // such as a LinearLayout, under this ID.
      ConstraintLayout layoutFanIQView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFanIQView == null) {
        break missingId;
      }

      id = R.id.layoutFanWarsTeams;
      LinearLayout layoutFanWarsTeams = ViewBindings.findChildViewById(rootView, id);
      if (layoutFanWarsTeams == null) {
        break missingId;
      }

      id = R.id.layoutHomePitcherImage;
      MaterialCardView layoutHomePitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomePitcherImage == null) {
        break missingId;
      }

      id = R.id.layoutHomeTeamProgress;
      LinearLayout layoutHomeTeamProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTeamProgress == null) {
        break missingId;
      }

      id = R.id.layoutInsideEdgeReasonsTeams;
      LinearLayout layoutInsideEdgeReasonsTeams = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsideEdgeReasonsTeams == null) {
        break missingId;
      }

      id = R.id.layoutOdds;
      LinearLayout layoutOdds = ViewBindings.findChildViewById(rootView, id);
      if (layoutOdds == null) {
        break missingId;
      }

      id = R.id.layoutOverUnder;
      LinearLayout layoutOverUnder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverUnder == null) {
        break missingId;
      }

      id = R.id.layoutSoccerOdds;
      LinearLayout layoutSoccerOdds = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoccerOdds == null) {
        break missingId;
      }

      id = R.id.layoutStartingPitchers;
      LinearLayout layoutStartingPitchers = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartingPitchers == null) {
        break missingId;
      }

      id = R.id.layoutUserPickAwayTeam;
      LinearLayout layoutUserPickAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPickAwayTeam == null) {
        break missingId;
      }

      id = R.id.layoutUserPickHomeTeam;
      LinearLayout layoutUserPickHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPickHomeTeam == null) {
        break missingId;
      }

      id = R.id.layoutUserPicks;
      LinearLayout layoutUserPicks = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPicks == null) {
        break missingId;
      }

      id = R.id.layoutVenueTV;
      LinearLayout layoutVenueTV = ViewBindings.findChildViewById(rootView, id);
      if (layoutVenueTV == null) {
        break missingId;
      }

      id = R.id.layoutWeatherDetails;
      ConstraintLayout layoutWeatherDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeatherDetails == null) {
        break missingId;
      }

      id = R.id.progressAwayTeamRank;
      // As with the dividers, the plain View type makes this a presence check only.
      View progressAwayTeamRank = ViewBindings.findChildViewById(rootView, id);
      if (progressAwayTeamRank == null) {
        break missingId;
      }

      id = R.id.progressHomeTeamRank;
      View progressHomeTeamRank = ViewBindings.findChildViewById(rootView, id);
      if (progressHomeTeamRank == null) {
        break missingId;
      }

      id = R.id.rvSeasonTeamStats;
      // The cast requires a RecyclerView or a subclass under this ID; the list's contents are not
      // inspected here.
      RecyclerView rvSeasonTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (rvSeasonTeamStats == null) {
        break missingId;
      }

      id = R.id.tvAwayPitcherName;
      TextView tvAwayPitcherName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayPitcherName == null) {
        break missingId;
      }

      id = R.id.tvAwayPitcherStat;
      TextView tvAwayPitcherStat = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayPitcherStat == null) {
        break missingId;
      }

      id = R.id.tvAwayPitcherTeam;
      TextView tvAwayPitcherTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayPitcherTeam == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamOdds;
      TextView tvAwayTeamOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamOdds == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamRank;
      TextView tvAwayTeamRank = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamRank == null) {
        break missingId;
      }

      id = R.id.tvDrawCaption;
      TextView tvDrawCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawCaption == null) {
        break missingId;
      }

      id = R.id.tvDrawOdds;
      TextView tvDrawOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawOdds == null) {
        break missingId;
      }

      id = R.id.tvFanIQViewTitle;
      TextView tvFanIQViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFanIQViewTitle == null) {
        break missingId;
      }

      id = R.id.tvHomePitcherName;
      TextView tvHomePitcherName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePitcherName == null) {
        break missingId;
      }

      id = R.id.tvHomePitcherStat;
      TextView tvHomePitcherStat = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePitcherStat == null) {
        break missingId;
      }

      id = R.id.tvHomePitcherTeam;
      TextView tvHomePitcherTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePitcherTeam == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamOdds;
      TextView tvHomeTeamOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamOdds == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamRank;
      TextView tvHomeTeamRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamRank == null) {
        break missingId;
      }

      id = R.id.tvInsideEdgeReasonsTeam1Count;
      TextView tvInsideEdgeReasonsTeam1Count = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideEdgeReasonsTeam1Count == null) {
        break missingId;
      }

      id = R.id.tvInsideEdgeReasonsTeam1Name;
      TextView tvInsideEdgeReasonsTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideEdgeReasonsTeam1Name == null) {
        break missingId;
      }

      id = R.id.tvInsideEdgeReasonsTeam2Count;
      TextView tvInsideEdgeReasonsTeam2Count = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideEdgeReasonsTeam2Count == null) {
        break missingId;
      }

      id = R.id.tvInsideEdgeReasonsTeam2Name;
      TextView tvInsideEdgeReasonsTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideEdgeReasonsTeam2Name == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvOverUnder;
      TextView tvOverUnder = ViewBindings.findChildViewById(rootView, id);
      if (tvOverUnder == null) {
        break missingId;
      }

      id = R.id.tvPlayoffStatus;
      TextView tvPlayoffStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayoffStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTV;
      TextView tvTV = ViewBindings.findChildViewById(rootView, id);
      if (tvTV == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleReasonsToLike;
      TextView tvTitleReasonsToLike = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReasonsToLike == null) {
        break missingId;
      }

      id = R.id.tvUserPickAwayTeamName;
      TextView tvUserPickAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPickAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tvUserPickHomeTeamName;
      TextView tvUserPickHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPickHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = R.id.tvVersus;
      TextView tvVersus = ViewBindings.findChildViewById(rootView, id);
      if (tvVersus == null) {
        break missingId;
      }

      id = R.id.tvWeatherDetails;
      TextView tvWeatherDetails = ViewBindings.findChildViewById(rootView, id);
      // Last lookup. Passing this check is what lets control fall through to the constructor call.
      if (tvWeatherDetails == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView is the only type check on
      // the root itself. The arguments must line up one for one with the constructor's parameters.
      return new FragmentGameDetailsPreBinding((NestedScrollView) rootView, btnBuyTickets,
          btnLineMoves, btnLineup, btnPlaceBet, btnPlayoffs, btnSoccerLineHistory, btnToutPicks,
          buttonsLayout, dividerLeft, dividerRight, gameDetailsAdView, ivAwayPitcherImage,
          ivAwayTeamOdds, ivHomePitcherImage, ivHomeTeamOdds, ivInsideEdgeLogo, ivTeam1Logo,
          ivTeam2Logo, ivUserPickAwayTeamCheck, ivUserPickHomeTeamCheck, ivWeatherDetails,
          layoutAwayPitcherImage, layoutAwayTeamProgress, layoutFanIQView, layoutFanWarsTeams,
          layoutHomePitcherImage, layoutHomeTeamProgress, layoutInsideEdgeReasonsTeams, layoutOdds,
          layoutOverUnder, layoutSoccerOdds, layoutStartingPitchers, layoutUserPickAwayTeam,
          layoutUserPickHomeTeam, layoutUserPicks, layoutVenueTV, layoutWeatherDetails,
          progressAwayTeamRank, progressHomeTeamRank, rvSeasonTeamStats, tvAwayPitcherName,
          tvAwayPitcherStat, tvAwayPitcherTeam, tvAwayTeamOdds, tvAwayTeamRank, tvDrawCaption,
          tvDrawOdds, tvFanIQViewTitle, tvHomePitcherName, tvHomePitcherStat, tvHomePitcherTeam,
          tvHomeTeamOdds, tvHomeTeamRank, tvInsideEdgeReasonsTeam1Count,
          tvInsideEdgeReasonsTeam1Name, tvInsideEdgeReasonsTeam2Count,
          tvInsideEdgeReasonsTeam2Name, tvLine, tvLocation, tvOverUnder, tvPlayoffStatus, tvStatus,
          tvTV, tvTeam1Name, tvTeam1Record, tvTeam2Name, tvTeam2Record, tvTitle,
          tvTitleReasonsToLike, tvUserPickAwayTeamName, tvUserPickHomeTeamName, tvVenue, tvVersus,
          tvWeatherDetails);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a package:type/entry
    // string, so the message names the view rather than an integer; with btnLineMoves missing, it
    // ends in :id/btnLineMoves. getResourceName itself throws Resources.NotFoundException if the
    // ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and out of both inflate overloads to whichever
    // caller started the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
