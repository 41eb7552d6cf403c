/*
 * Gives callers typed fields for every view in the football game-details layout, so they need not
 * look up ids again and again. Both inflate overloads create the tree and hand it to bind, and
 * bind can also be called on a tree that is already inflated. bind resolves each required id once
 * and passes the results to the private constructor. The root is a SwipeRefreshLayout that also
 * serves as swipeLayout, and the two included sub-layouts are exposed as their own binding objects
 * rather than as plain views. All fields are final, so a binding reflects only the tree it was
 * built from and must be rebuilt if the layout is inflated again.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sports.modules.event.game.GameVideosView;
import dalvilin.sports.views.FootballFieldView;
import dalvilin.sports.views.GameDetailsAdView;
import dalvilin.sports.views.GameInfoView;
import dalvilin.sports.views.LineScoreView;

public final class FragmentFootballGameDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind makes it the same object as swipeLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FootballFieldView footballFieldView;

  @NonNull
  public final GameDetailsAdView gameDetailsAdView;

  @NonNull
  public final GameInfoView gameInfoView;

  @NonNull
  public final GameVideosView gameVideosView;

  /**
   * Binding for the included win-percentage layout, built by that binding's own bind call from the
   * view carrying this id.
   */
  @NonNull
  public final IncludeGameDetailsWinPctBinding layoutGameWinPct;

  @NonNull
  public final LinearLayout layoutInGame;

  /**
   * Binding for the included news-item layout, built the same way as layoutGameWinPct.
   */
  @NonNull
  public final IncludeGameDetailsNewsItemBinding layoutNewsItemView;

  @NonNull
  public final LinearLayout layoutStatLeaders;

  @NonNull
  public final LineScoreView lineScoreView;

  /**
   * Not found by id: bind assigns the root itself here, so listeners or refresh state set through
   * this field act on the whole layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvDownBallSpot;

  @NonNull
  public final TextView tvLastPlay;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvPassingAwayPlayer;

  @NonNull
  public final TextView tvPassingAwayStats;

  @NonNull
  public final TextView tvPassingHomePlayer;

  @NonNull
  public final TextView tvPassingHomeStats;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvReceivingAwayPlayer;

  @NonNull
  public final TextView tvReceivingAwayStats;

  @NonNull
  public final TextView tvReceivingHomePlayer;

  @NonNull
  public final TextView tvReceivingHomeStats;

  @NonNull
  public final TextView tvRushingAwayPlayer;

  @NonNull
  public final TextView tvRushingAwayStats;

  @NonNull
  public final TextView tvRushingHomePlayer;

  @NonNull
  public final TextView tvRushingHomeStats;

  @NonNull
  public final TextView tvTimeoutsAway;

  @NonNull
  public final TextView tvTimeoutsHome;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * exists; the non-null annotations on the fields rely on that.
   */
  private FragmentFootballGameDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FootballFieldView footballFieldView, @NonNull GameDetailsAdView gameDetailsAdView,
      @NonNull GameInfoView gameInfoView, @NonNull GameVideosView gameVideosView,
      @NonNull IncludeGameDetailsWinPctBinding layoutGameWinPct, @NonNull LinearLayout layoutInGame,
      @NonNull IncludeGameDetailsNewsItemBinding layoutNewsItemView,
      @NonNull LinearLayout layoutStatLeaders, @NonNull LineScoreView lineScoreView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvDownBallSpot,
      @NonNull TextView tvLastPlay, @NonNull TextView tvNotes, @NonNull TextView tvPassingAwayPlayer,
      @NonNull TextView tvPassingAwayStats, @NonNull TextView tvPassingHomePlayer,
      @NonNull TextView tvPassingHomeStats, @NonNull TextView tvPeriod,
      @NonNull TextView tvReceivingAwayPlayer, @NonNull TextView tvReceivingAwayStats,
      @NonNull TextView tvReceivingHomePlayer, @NonNull TextView tvReceivingHomeStats,
      @NonNull TextView tvRushingAwayPlayer, @NonNull TextView tvRushingAwayStats,
      @NonNull TextView tvRushingHomePlayer, @NonNull TextView tvRushingHomeStats,
      @NonNull TextView tvTimeoutsAway, @NonNull TextView tvTimeoutsHome,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.footballFieldView = footballFieldView;
    this.gameDetailsAdView = gameDetailsAdView;
    this.gameInfoView = gameInfoView;
    this.gameVideosView = gameVideosView;
    this.layoutGameWinPct = layoutGameWinPct;
    this.layoutInGame = layoutInGame;
    this.layoutNewsItemView = layoutNewsItemView;
    this.layoutStatLeaders = layoutStatLeaders;
    this.lineScoreView = lineScoreView;
    this.swipeLayout = swipeLayout;
    this.tvDownBallSpot = tvDownBallSpot;
    this.tvLastPlay = tvLastPlay;
    this.tvNotes = tvNotes;
    this.tvPassingAwayPlayer = tvPassingAwayPlayer;
    this.tvPassingAwayStats = tvPassingAwayStats;
    this.tvPassingHomePlayer = tvPassingHomePlayer;
    this.tvPassingHomeStats = tvPassingHomeStats;
    this.tvPeriod = tvPeriod;
    this.tvReceivingAwayPlayer = tvReceivingAwayPlayer;
    this.tvReceivingAwayStats = tvReceivingAwayStats;
    this.tvReceivingHomePlayer = tvReceivingHomePlayer;
    this.tvReceivingHomeStats = tvReceivingHomeStats;
    this.tvRushingAwayPlayer = tvRushingAwayPlayer;
    this.tvRushingAwayStats = tvRushingAwayStats;
    this.tvRushingHomePlayer = tvRushingHomePlayer;
    this.tvRushingHomeStats = tvRushingHomeStats;
    this.tvTimeoutsAway = tvTimeoutsAway;
    this.tvTimeoutsHome = tvTimeoutsHome;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentFootballGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false so that the inflater returns this
   * layout's own root rather than the parent. When attachToParent is true, the root is added
   * afterwards with addView. A parent passed with attachToParent false is still used by the
   * inflater to build layout params.
   */
  @NonNull
  public static FragmentFootballGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_football_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required id under rootView in a fixed order and stops at the first one that is
   * missing. For example, if both tvNotes and tvTitle are absent, tvNotes is checked first, so the
   * exception names only tvNotes. rootView must be this layout's SwipeRefreshLayout root. If it is
   * another type, the cast partway through the lookups throws ClassCastException instead of the
   * missing-id error.
   */
  @NonNull
  public static FragmentFootballGameDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup, so after a break leaves this block it still holds the id
    // that failed. Only a complete set of views reaches the return inside the block.
    missingId: {
      id = R.id.footballFieldView;
      FootballFieldView footballFieldView = ViewBindings.findChildViewById(rootView, id);
      if (footballFieldView == null) {
        break missingId;
      }

      id = R.id.gameDetailsAdView;
      GameDetailsAdView gameDetailsAdView = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsAdView == null) {
        break missingId;
      }

      id = R.id.gameInfoView;
      GameInfoView gameInfoView = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoView == null) {
        break missingId;
      }

      id = R.id.gameVideosView;
      GameVideosView gameVideosView = ViewBindings.findChildViewById(rootView, id);
      if (gameVideosView == null) {
        break missingId;
      }

      id = R.id.layoutGameWinPct;
      View layoutGameWinPct = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameWinPct == null) {
        break missingId;
      }
      // The include is bound right away. If one of its own required views is missing, that nested
      // bind throws before the remaining ids here are checked.
      IncludeGameDetailsWinPctBinding binding_layoutGameWinPct = IncludeGameDetailsWinPctBinding.bind(layoutGameWinPct);

      id = R.id.layoutInGame;
      LinearLayout layoutInGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutInGame == null) {
        break missingId;
      }

      id = R.id.layoutNewsItemView;
      View layoutNewsItemView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewsItemView == null) {
        break missingId;
      }
      // As with the win-percentage include, a failure inside this nested bind comes from there,
      // not from the missing-id report below.
      IncludeGameDetailsNewsItemBinding binding_layoutNewsItemView = IncludeGameDetailsNewsItemBinding.bind(layoutNewsItemView);

      id = R.id.layoutStatLeaders;
      LinearLayout layoutStatLeaders = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatLeaders == null) {
        break missingId;
      }

      id = R.id.lineScoreView;
      LineScoreView lineScoreView = ViewBindings.findChildViewById(rootView, id);
      if (lineScoreView == null) {
        break missingId;
      }

      // The root is itself the refresh container, so it is cast rather than searched for. This
      // step leaves id unchanged, so a later failure still reports the correct view.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvDownBallSpot;
      TextView tvDownBallSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvDownBallSpot == null) {
        break missingId;
      }

      id = R.id.tvLastPlay;
      TextView tvLastPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPlay == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvPassingAwayPlayer;
      TextView tvPassingAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPassingAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvPassingAwayStats;
      TextView tvPassingAwayStats = ViewBindings.findChildViewById(rootView, id);
      if (tvPassingAwayStats == null) {
        break missingId;
      }

      id = R.id.tvPassingHomePlayer;
      TextView tvPassingHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPassingHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvPassingHomeStats;
      TextView tvPassingHomeStats = ViewBindings.findChildViewById(rootView, id);
      if (tvPassingHomeStats == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvReceivingAwayPlayer;
      TextView tvReceivingAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvReceivingAwayStats;
      TextView tvReceivingAwayStats = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAwayStats == null) {
        break missingId;
      }

      id = R.id.tvReceivingHomePlayer;
      TextView tvReceivingHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvReceivingHomeStats;
      TextView tvReceivingHomeStats = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingHomeStats == null) {
        break missingId;
      }

      id = R.id.tvRushingAwayPlayer;
      TextView tvRushingAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvRushingAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvRushingAwayStats;
      TextView tvRushingAwayStats = ViewBindings.findChildViewById(rootView, id);
      if (tvRushingAwayStats == null) {
        break missingId;
      }

      id = R.id.tvRushingHomePlayer;
      TextView tvRushingHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvRushingHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvRushingHomeStats;
      TextView tvRushingHomeStats = ViewBindings.findChildViewById(rootView, id);
      if (tvRushingHomeStats == null) {
        break missingId;
      }

      id = R.id.tvTimeoutsAway;
      TextView tvTimeoutsAway = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutsAway == null) {
        break missingId;
      }

      id = R.id.tvTimeoutsHome;
      TextView tvTimeoutsHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutsHome == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as swipeLayout, so both fields refer to one
      // object.
      return new FragmentFootballGameDetailsBinding((SwipeRefreshLayout) rootView, footballFieldView,
          gameDetailsAdView, gameInfoView, gameVideosView, binding_layoutGameWinPct, layoutInGame,
          binding_layoutNewsItemView, layoutStatLeaders, lineScoreView, swipeLayout, tvDownBallSpot,
          tvLastPlay, tvNotes, tvPassingAwayPlayer, tvPassingAwayStats, tvPassingHomePlayer,
          tvPassingHomeStats, tvPeriod, tvReceivingAwayPlayer, tvReceivingAwayStats,
          tvReceivingHomePlayer, tvReceivingHomeStats, tvRushingAwayPlayer, tvRushingAwayStats,
          tvRushingHomePlayer, tvRushingHomeStats, tvTimeoutsAway, tvTimeoutsHome, tvTitle);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding with some
    // of the non-null fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
