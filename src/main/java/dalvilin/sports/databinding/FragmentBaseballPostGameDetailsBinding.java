/*
 * Wraps one inflated baseball post-game details layout as a holder of direct references to its
 * views, so callers read fields instead of repeating id searches. Both inflate overloads create
 * the view tree and pass its root to bind. bind can also be called on a tree inflated elsewhere:
 * it resolves each required child in declaration order and builds the holder through the private
 * constructor. The included news item gets its own nested binding, and the root SwipeRefreshLayout
 * is stored twice, as rootView and swipeLayout; every field is final and set once.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sports.modules.event.game.GameVideosView;
import dalvilin.sports.views.GameDetailsAdView;
import dalvilin.sports.views.GameInfoView;
import dalvilin.sports.views.LineScoreView;

/**
 * Binds the baseball details tab of a final game: line score, period, the winning, losing and
 * saving pitchers, recap, videos, odds and ad. The root is the SwipeRefreshLayout, also bound as
 * swipeLayout.
 */
public final class FragmentBaseballPostGameDetailsBinding implements ViewBinding {
  /**
   * Same object as swipeLayout; it stays private and is reached through getRoot, which returns the
   * concrete SwipeRefreshLayout type.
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
  public final ImageView ivLosingPitcherImage;

  @NonNull
  public final ImageView ivSavePitcherImage;

  @NonNull
  public final ImageView ivWinningPitcherImage;

  @NonNull
  public final LinearLayout layoutLosingPitcher;

  /**
   * A nested binding over the included news item rather than a view; that item's own child views
   * are reached through this object.
   */
  @NonNull
  public final IncludeGameDetailsNewsItemBinding layoutNewsItemView;

  @NonNull
  public final LinearLayout layoutPitchersContainer;

  @NonNull
  public final LinearLayout layoutSavePitcher;

  @NonNull
  public final LinearLayout layoutWinningPitcher;

  @NonNull
  public final LineScoreView lineScoreView;

  /**
   * Not found by id: bind takes it from the root itself, so it is the very object getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvLosingPitcher;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvSavePitcher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWinningPitcher;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null. Several
   * arguments share a type, so a swapped position would still compile but wire the wrong view.
   */
  private FragmentBaseballPostGameDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull GameDetailsAdView gameDetailsAdView, @NonNull GameInfoView gameInfoView,
      @NonNull GameVideosView gameVideosView, @NonNull ImageView ivLosingPitcherImage,
      @NonNull ImageView ivSavePitcherImage, @NonNull ImageView ivWinningPitcherImage,
      @NonNull LinearLayout layoutLosingPitcher,
      @NonNull IncludeGameDetailsNewsItemBinding layoutNewsItemView,
      @NonNull LinearLayout layoutPitchersContainer, @NonNull LinearLayout layoutSavePitcher,
      @NonNull LinearLayout layoutWinningPitcher, @NonNull LineScoreView lineScoreView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvLosingPitcher,
      @NonNull TextView tvNotes, @NonNull TextView tvPeriod, @NonNull TextView tvSavePitcher,
      @NonNull TextView tvTitle, @NonNull TextView tvWinningPitcher) {
    this.rootView = rootView;
    this.gameDetailsAdView = gameDetailsAdView;
    this.gameInfoView = gameInfoView;
    this.gameVideosView = gameVideosView;
    this.ivLosingPitcherImage = ivLosingPitcherImage;
    this.ivSavePitcherImage = ivSavePitcherImage;
    this.ivWinningPitcherImage = ivWinningPitcherImage;
    this.layoutLosingPitcher = layoutLosingPitcher;
    this.layoutNewsItemView = layoutNewsItemView;
    this.layoutPitchersContainer = layoutPitchersContainer;
    this.layoutSavePitcher = layoutSavePitcher;
    this.layoutWinningPitcher = layoutWinningPitcher;
    this.lineScoreView = lineScoreView;
    this.swipeLayout = swipeLayout;
    this.tvLosingPitcher = tvLosingPitcher;
    this.tvNotes = tvNotes;
    this.tvPeriod = tvPeriod;
    this.tvSavePitcher = tvSavePitcher;
    this.tvTitle = tvTitle;
    this.tvWinningPitcher = tvWinningPitcher;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseballPostGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseballPostGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get LayoutParams built for that parent
    // while adding it stays optional. attachToParent true with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_baseball_post_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseballPostGameDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; a complete
    // run returns from inside it, so code after the block runs only after a break.
    missingId: {
      id = R.id.gameDetailsAdView;
      // findChildViewById searches the root's children and their subtrees, never the root itself,
      // and returns null when no view carries the id.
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

      id = R.id.ivLosingPitcherImage;
      ImageView ivLosingPitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLosingPitcherImage == null) {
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

      id = R.id.layoutLosingPitcher;
      LinearLayout layoutLosingPitcher = ViewBindings.findChildViewById(rootView, id);
      if (layoutLosingPitcher == null) {
        break missingId;
      }

      id = R.id.layoutNewsItemView;
      // Fetched as a plain View because the nested binding, not this class, deals with the
      // included layout's own root type.
      View layoutNewsItemView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewsItemView == null) {
        break missingId;
      }
      // Wrapped right away, so anything thrown by the nested bind surfaces here, before the
      // lookups below run.
      IncludeGameDetailsNewsItemBinding binding_layoutNewsItemView = IncludeGameDetailsNewsItemBinding.bind(layoutNewsItemView);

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

      id = R.id.lineScoreView;
      LineScoreView lineScoreView = ViewBindings.findChildViewById(rootView, id);
      if (lineScoreView == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById never matches the root. A root of
      // another type throws ClassCastException here instead of the missing-view error, and only
      // after all earlier lookups passed.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvLosingPitcher;
      TextView tvLosingPitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvLosingPitcher == null) {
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

      id = R.id.tvSavePitcher;
      TextView tvSavePitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePitcher == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWinningPitcher;
      TextView tvWinningPitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningPitcher == null) {
        break missingId;
      }

      return new FragmentBaseballPostGameDetailsBinding((SwipeRefreshLayout) rootView,
          gameDetailsAdView, gameInfoView, gameVideosView, ivLosingPitcherImage, ivSavePitcherImage,
          ivWinningPitcherImage, layoutLosingPitcher, binding_layoutNewsItemView,
          layoutPitchersContainer, layoutSavePitcher, layoutWinningPitcher, lineScoreView,
          swipeLayout, tvLosingPitcher, tvNotes, tvPeriod, tvSavePitcher, tvTitle,
          tvWinningPitcher);
    }
    // Example: if only tvNotes is absent, id holds R.id.tvNotes and the message ends with its full
    // name in package:id/tvNotes form. When several views are absent, only the first in lookup
    // order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no binding with a null field can exist, which keeps
    // the NonNull annotations true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
