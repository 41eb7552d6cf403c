/*
 * Holds typed references to every view of the basketball game details layout. With them, a screen
 * can fill the line score, trackers, player lists and per-team leader stats without repeated id
 * searches. Both inflate overloads build the tree and delegate to bind. bind resolves thirty
 * children by id in declaration order, wraps the game tracker, win percentage and news item
 * sections in nested bindings, and hands everything to the private constructor. The root
 * SwipeRefreshLayout appears twice, as the private rootView behind getRoot and as the public
 * swipeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sports.modules.event.game.GameVideosView;
import dalvilin.sports.views.GameDetailsAdView;
import dalvilin.sports.views.GameInfoView;
import dalvilin.sports.views.LineScoreView;

/**
 * Binds the basketball details tab: line score, period, win chances, game tracker, players on the
 * court, stat leaders, latest plays, recap, videos, odds and ad. The root is the
 * SwipeRefreshLayout, also bound as swipeLayout.
 */
public final class FragmentBasketballGameDetailsBinding implements ViewBinding {
  /**
   * Same object as swipeLayout; kept private and returned by getRoot with its concrete
   * SwipeRefreshLayout type.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final GameDetailsAdView gameDetailsAdView;

  @NonNull
  public final GameInfoView gameInfoView;

  @NonNull
  public final GameVideosView gameVideosView;

  @NonNull
  public final ImageView ivInGameAwayTeamLogo;

  @NonNull
  public final ImageView ivInGameHomeTeamLogo;

  /**
   * A nested binding over the included tracker section; the views inside it are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final IncludeGameDetailsGameTrackerBinding layoutGameTracker;

  /**
   * Also a nested binding, built from the included win percentage view found by bind.
   */
  @NonNull
  public final IncludeGameDetailsWinPctBinding layoutGameWinPct;

  @NonNull
  public final LinearLayout layoutLatestPlays;

  @NonNull
  public final IncludeGameDetailsNewsItemBinding layoutNewsItemView;

  @NonNull
  public final LinearLayout layoutPlayersInGame;

  @NonNull
  public final LinearLayout layoutStatLeaders;

  @NonNull
  public final LineScoreView lineScoreView;

  /**
   * bind only locates the three RecyclerViews and sets no adapter or layout manager on them; that
   * is left to the code using this binding.
   */
  @NonNull
  public final RecyclerView rvAwayPlayersInGame;

  @NonNull
  public final RecyclerView rvHomePlayersInGame;

  @NonNull
  public final RecyclerView rvLatestPlays;

  /**
   * Not found by id: bind takes it from the root, so it is the same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The twelve leader text fields pair a Player view with a Stats view for each category and side.
   * Each is a separate lookup, so a layout missing either half of a pair makes bind fail.
   */
  @NonNull
  public final TextView tvAssistsAwayPlayer;

  @NonNull
  public final TextView tvAssistsAwayStats;

  @NonNull
  public final TextView tvAssistsHomePlayer;

  @NonNull
  public final TextView tvAssistsHomeStats;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPointsAwayPlayer;

  @NonNull
  public final TextView tvPointsAwayStats;

  @NonNull
  public final TextView tvPointsHomePlayer;

  @NonNull
  public final TextView tvPointsHomeStats;

  @NonNull
  public final TextView tvReboundsAwayPlayer;

  @NonNull
  public final TextView tvReboundsAwayStats;

  @NonNull
  public final TextView tvReboundsHomePlayer;

  @NonNull
  public final TextView tvReboundsHomeStats;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all lookups succeeded. Fifteen TextView and three RecyclerView
   * arguments sit side by side, so swapping two positions would compile yet bind the wrong view.
   */
  private FragmentBasketballGameDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull GameDetailsAdView gameDetailsAdView, @NonNull GameInfoView gameInfoView,
      @NonNull GameVideosView gameVideosView, @NonNull ImageView ivInGameAwayTeamLogo,
      @NonNull ImageView ivInGameHomeTeamLogo,
      @NonNull IncludeGameDetailsGameTrackerBinding layoutGameTracker,
      @NonNull IncludeGameDetailsWinPctBinding layoutGameWinPct,
      @NonNull LinearLayout layoutLatestPlays,
      @NonNull IncludeGameDetailsNewsItemBinding layoutNewsItemView,
      @NonNull LinearLayout layoutPlayersInGame, @NonNull LinearLayout layoutStatLeaders,
      @NonNull LineScoreView lineScoreView, @NonNull RecyclerView rvAwayPlayersInGame,
      @NonNull RecyclerView rvHomePlayersInGame, @NonNull RecyclerView rvLatestPlays,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvAssistsAwayPlayer,
      @NonNull TextView tvAssistsAwayStats, @NonNull TextView tvAssistsHomePlayer,
      @NonNull TextView tvAssistsHomeStats, @NonNull TextView tvNotes, @NonNull TextView tvPeriod,
      @NonNull TextView tvPointsAwayPlayer, @NonNull TextView tvPointsAwayStats,
      @NonNull TextView tvPointsHomePlayer, @NonNull TextView tvPointsHomeStats,
      @NonNull TextView tvReboundsAwayPlayer, @NonNull TextView tvReboundsAwayStats,
      @NonNull TextView tvReboundsHomePlayer, @NonNull TextView tvReboundsHomeStats,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gameDetailsAdView = gameDetailsAdView;
    this.gameInfoView = gameInfoView;
    this.gameVideosView = gameVideosView;
    this.ivInGameAwayTeamLogo = ivInGameAwayTeamLogo;
    this.ivInGameHomeTeamLogo = ivInGameHomeTeamLogo;
    this.layoutGameTracker = layoutGameTracker;
    this.layoutGameWinPct = layoutGameWinPct;
    this.layoutLatestPlays = layoutLatestPlays;
    this.layoutNewsItemView = layoutNewsItemView;
    this.layoutPlayersInGame = layoutPlayersInGame;
    this.layoutStatLeaders = layoutStatLeaders;
    this.lineScoreView = lineScoreView;
    this.rvAwayPlayersInGame = rvAwayPlayersInGame;
    this.rvHomePlayersInGame = rvHomePlayersInGame;
    this.rvLatestPlays = rvLatestPlays;
    this.swipeLayout = swipeLayout;
    this.tvAssistsAwayPlayer = tvAssistsAwayPlayer;
    this.tvAssistsAwayStats = tvAssistsAwayStats;
    this.tvAssistsHomePlayer = tvAssistsHomePlayer;
    this.tvAssistsHomeStats = tvAssistsHomeStats;
    this.tvNotes = tvNotes;
    this.tvPeriod = tvPeriod;
    this.tvPointsAwayPlayer = tvPointsAwayPlayer;
    this.tvPointsAwayStats = tvPointsAwayStats;
    this.tvPointsHomePlayer = tvPointsHomePlayer;
    this.tvPointsHomeStats = tvPointsHomeStats;
    this.tvReboundsAwayPlayer = tvReboundsAwayPlayer;
    this.tvReboundsAwayStats = tvReboundsAwayStats;
    this.tvReboundsHomePlayer = tvReboundsHomePlayer;
    this.tvReboundsHomeStats = tvReboundsHomeStats;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketballGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketballGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields LayoutParams suited to that parent while
    // adding stays optional. attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_basketball_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasketballGameDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    // Any break leaves this block for the error path; a full run returns from inside it, so the
    // code after it runs only on failure.
    missingId: {
      id = R.id.gameDetailsAdView;
      // findChildViewById looks through the root's children and their subtrees, not the root
      // itself, and returns null when the id is absent.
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

      id = R.id.ivInGameAwayTeamLogo;
      ImageView ivInGameAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInGameAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivInGameHomeTeamLogo;
      ImageView ivInGameHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInGameHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.layoutGameTracker;
      // Fetched as a plain View since the nested binding handles the included layout's root type.
      View layoutGameTracker = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameTracker == null) {
        break missingId;
      }
      // Wrapped immediately, so anything the nested bind throws surfaces before the remaining
      // lookups run.
      IncludeGameDetailsGameTrackerBinding binding_layoutGameTracker = IncludeGameDetailsGameTrackerBinding.bind(layoutGameTracker);

      id = R.id.layoutGameWinPct;
      View layoutGameWinPct = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameWinPct == null) {
        break missingId;
      }
      // Same sequence as the tracker: find as a View, break if absent, then wrap.
      IncludeGameDetailsWinPctBinding binding_layoutGameWinPct = IncludeGameDetailsWinPctBinding.bind(layoutGameWinPct);

      id = R.id.layoutLatestPlays;
      LinearLayout layoutLatestPlays = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatestPlays == null) {
        break missingId;
      }

      id = R.id.layoutNewsItemView;
      View layoutNewsItemView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewsItemView == null) {
        break missingId;
      }
      IncludeGameDetailsNewsItemBinding binding_layoutNewsItemView = IncludeGameDetailsNewsItemBinding.bind(layoutNewsItemView);

      id = R.id.layoutPlayersInGame;
      LinearLayout layoutPlayersInGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayersInGame == null) {
        break missingId;
      }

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

      // The away, home and latest-play lists need distinct ids in the layout. With a duplicate id,
      // each lookup would return the first match found, so two fields would point at one list.
      id = R.id.rvAwayPlayersInGame;
      RecyclerView rvAwayPlayersInGame = ViewBindings.findChildViewById(rootView, id);
      if (rvAwayPlayersInGame == null) {
        break missingId;
      }

      id = R.id.rvHomePlayersInGame;
      RecyclerView rvHomePlayersInGame = ViewBindings.findChildViewById(rootView, id);
      if (rvHomePlayersInGame == null) {
        break missingId;
      }

      id = R.id.rvLatestPlays;
      RecyclerView rvLatestPlays = ViewBindings.findChildViewById(rootView, id);
      if (rvLatestPlays == null) {
        break missingId;
      }

      // Cast rather than looked up because findChildViewById never matches the root. A root of
      // another type throws ClassCastException here, only after the earlier lookups passed.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvAssistsAwayPlayer;
      TextView tvAssistsAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistsAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvAssistsAwayStats;
      TextView tvAssistsAwayStats = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistsAwayStats == null) {
        break missingId;
      }

      id = R.id.tvAssistsHomePlayer;
      TextView tvAssistsHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistsHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvAssistsHomeStats;
      TextView tvAssistsHomeStats = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistsHomeStats == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPointsAwayPlayer;
      TextView tvPointsAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvPointsAwayStats;
      TextView tvPointsAwayStats = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsAwayStats == null) {
        break missingId;
      }

      id = R.id.tvPointsHomePlayer;
      TextView tvPointsHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvPointsHomeStats;
      TextView tvPointsHomeStats = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsHomeStats == null) {
        break missingId;
      }

      id = R.id.tvReboundsAwayPlayer;
      TextView tvReboundsAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvReboundsAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvReboundsAwayStats;
      TextView tvReboundsAwayStats = ViewBindings.findChildViewById(rootView, id);
      if (tvReboundsAwayStats == null) {
        break missingId;
      }

      id = R.id.tvReboundsHomePlayer;
      TextView tvReboundsHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvReboundsHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvReboundsHomeStats;
      TextView tvReboundsHomeStats = ViewBindings.findChildViewById(rootView, id);
      if (tvReboundsHomeStats == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all thirty ids were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentBasketballGameDetailsBinding((SwipeRefreshLayout) rootView,
          gameDetailsAdView, gameInfoView, gameVideosView, ivInGameAwayTeamLogo,
          ivInGameHomeTeamLogo, binding_layoutGameTracker, binding_layoutGameWinPct,
          layoutLatestPlays, binding_layoutNewsItemView, layoutPlayersInGame, layoutStatLeaders,
          lineScoreView, rvAwayPlayersInGame, rvHomePlayersInGame, rvLatestPlays, swipeLayout,
          tvAssistsAwayPlayer, tvAssistsAwayStats, tvAssistsHomePlayer, tvAssistsHomeStats, tvNotes,
          tvPeriod, tvPointsAwayPlayer, tvPointsAwayStats, tvPointsHomePlayer, tvPointsHomeStats,
          tvReboundsAwayPlayer, tvReboundsAwayStats, tvReboundsHomePlayer, tvReboundsHomeStats,
          tvTitle);
    }
    // Example: if only tvReboundsHomeStats is absent, id holds R.id.tvReboundsHomeStats and its
    // full package:id/tvReboundsHomeStats name ends the message. When several views are absent,
    // only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps every field non-null, so callers never need null checks on this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
