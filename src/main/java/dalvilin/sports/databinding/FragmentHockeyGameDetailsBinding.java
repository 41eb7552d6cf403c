/*
 * Binds the inflated hockey game-details layout to typed fields, so callers reach each child view
 * without their own lookups. Either inflate overload builds the view tree from the layout resource
 * and hands its root to bind. bind looks up every required child by id in a fixed order, wraps
 * three included sub-layouts in their own binding classes, and passes everything to the private
 * constructor. The object holds only final references, so it stays valid as long as that view tree
 * does. If any required view is absent, bind stops at the first missing id and throws rather than
 * return a partly filled binding.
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
 * A view data helper class that will be used to interact with the view layout
 * without the need to use findViewById function.
 */
public final class FragmentHockeyGameDetailsBinding implements ViewBinding {

    /**
     * Root of the bound tree, returned by getRoot. bind passes the same cast root for swipeLayout,
     * so both fields refer to one object.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final GameDetailsAdView gameDetailsAdView;

    @NonNull
    public final GameInfoView gameInfoView;

    @NonNull
    public final GameVideosView gameVideosView;

    /**
     * ivStar1 to ivStar3, with the layoutStar and tvStar name and stats fields further down, form
     * parallel sets numbered 1 to 3. bind looks up each member by its own id, so a renamed id in
     * the layout makes only that one lookup fail.
     */
    @NonNull
    public final ImageView ivStar1;

    @NonNull
    public final ImageView ivStar2;

    @NonNull
    public final ImageView ivStar3;

    @NonNull
    public final LinearLayout layoutGameStars;

    /**
     * Unlike the plain view fields, this field and the next two hold nested bindings. Each is
     * built by calling the included layout's own bind on the view found under this id, so their
     * children are one more field access away.
     */
    @NonNull
    public final IncludeGameDetailsGameTrackerBinding layoutGameTracker;

    @NonNull
    public final IncludeGameDetailsWinPctBinding layoutGameWinPct;

    @NonNull
    public final IncludeGameDetailsNewsItemBinding layoutNewsItemView;

    @NonNull
    public final LinearLayout layoutPenalties;

    @NonNull
    public final LinearLayout layoutScoringPlays;

    @NonNull
    public final LinearLayout layoutShootouts;

    @NonNull
    public final LinearLayout layoutStar1;

    @NonNull
    public final LinearLayout layoutStar2;

    @NonNull
    public final LinearLayout layoutStar3;

    @NonNull
    public final LineScoreView lineScoreView;

    /**
     * Each RecyclerView is only located here; nothing in this class sets an adapter or layout
     * manager on it.
     */
    @NonNull
    public final RecyclerView rvPenalties;

    @NonNull
    public final RecyclerView rvScoringPlays;

    @NonNull
    public final RecyclerView rvShootouts;

    /**
     * Not searched for by id: bind fills it by casting the root, so it is the root view itself.
     */
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final TextView tvNoPenalties;

    @NonNull
    public final TextView tvNoScoringPlays;

    @NonNull
    public final TextView tvNotes;

    @NonNull
    public final TextView tvPeriod;

    @NonNull
    public final TextView tvStar1Name;

    @NonNull
    public final TextView tvStar1Stats;

    @NonNull
    public final TextView tvStar2Name;

    @NonNull
    public final TextView tvStar2Stats;

    @NonNull
    public final TextView tvStar3Name;

    @NonNull
    public final TextView tvStar3Stats;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, after every argument has been found; the
     * constructor just stores references and checks nothing.
     */
    private FragmentHockeyGameDetailsBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull GameDetailsAdView gameDetailsAdView,
            @NonNull GameInfoView gameInfoView,
            @NonNull GameVideosView gameVideosView,
            @NonNull ImageView ivStar1,
            @NonNull ImageView ivStar2,
            @NonNull ImageView ivStar3,
            @NonNull LinearLayout layoutGameStars,
            @NonNull IncludeGameDetailsGameTrackerBinding layoutGameTracker,
            @NonNull IncludeGameDetailsWinPctBinding layoutGameWinPct,
            @NonNull IncludeGameDetailsNewsItemBinding layoutNewsItemView,
            @NonNull LinearLayout layoutPenalties,
            @NonNull LinearLayout layoutScoringPlays,
            @NonNull LinearLayout layoutShootouts,
            @NonNull LinearLayout layoutStar1,
            @NonNull LinearLayout layoutStar2,
            @NonNull LinearLayout layoutStar3,
            @NonNull LineScoreView lineScoreView,
            @NonNull RecyclerView rvPenalties,
            @NonNull RecyclerView rvScoringPlays,
            @NonNull RecyclerView rvShootouts,
            @NonNull SwipeRefreshLayout swipeLayout,
            @NonNull TextView tvNoPenalties,
            @NonNull TextView tvNoScoringPlays,
            @NonNull TextView tvNotes,
            @NonNull TextView tvPeriod,
            @NonNull TextView tvStar1Name,
            @NonNull TextView tvStar1Stats,
            @NonNull TextView tvStar2Name,
            @NonNull TextView tvStar2Stats,
            @NonNull TextView tvStar3Name,
            @NonNull TextView tvStar3Stats,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.gameDetailsAdView = gameDetailsAdView;
        this.gameInfoView = gameInfoView;
        this.gameVideosView = gameVideosView;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.layoutGameStars = layoutGameStars;
        this.layoutGameTracker = layoutGameTracker;
        this.layoutGameWinPct = layoutGameWinPct;
        this.layoutNewsItemView = layoutNewsItemView;
        this.layoutPenalties = layoutPenalties;
        this.layoutScoringPlays = layoutScoringPlays;
        this.layoutShootouts = layoutShootouts;
        this.layoutStar1 = layoutStar1;
        this.layoutStar2 = layoutStar2;
        this.layoutStar3 = layoutStar3;
        this.lineScoreView = lineScoreView;
        this.rvPenalties = rvPenalties;
        this.rvScoringPlays = rvScoringPlays;
        this.rvShootouts = rvShootouts;
        this.swipeLayout = swipeLayout;
        this.tvNoPenalties = tvNoPenalties;
        this.tvNoScoringPlays = tvNoScoringPlays;
        this.tvNotes = tvNotes;
        this.tvPeriod = tvPeriod;
        this.tvStar1Name = tvStar1Name;
        this.tvStar1Stats = tvStar1Stats;
        this.tvStar2Name = tvStar2Name;
        this.tvStar2Stats = tvStar2Stats;
        this.tvStar3Name = tvStar3Name;
        this.tvStar3Stats = tvStar3Stats;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers get the refresh API
     * without a cast.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHockeyGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes have no container to build
        // layout params from; use the three-argument form when the future parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHockeyGameDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from parent without
        // attaching. The returned value is then always the inflated root rather than parent, which
        // is what bind must receive.
        View root = inflater.inflate(R.layout.fragment_hockey_game_details, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHockeyGameDetailsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still names the first view that was not
        // found.
        int id;
        // Labeled block: a failed lookup breaks out to the error path below, and full success
        // returns from inside, so the throw runs only on failure.
        missingId: {
            id = R.id.gameDetailsAdView;
            // findChildViewById searches the descendants of rootView. The cast expects the view
            // with this id to be a GameDetailsAdView; a view of another class there raises
            // ClassCastException, not the missing-id error.
            GameDetailsAdView gameDetailsAdView = (GameDetailsAdView) ViewBindings.findChildViewById(rootView, id);
            if (gameDetailsAdView == null) {
                break missingId;
            }

            id = R.id.gameInfoView;
            GameInfoView gameInfoView = (GameInfoView) ViewBindings.findChildViewById(rootView, id);
            if (gameInfoView == null) {
                break missingId;
            }

            id = R.id.gameVideosView;
            GameVideosView gameVideosView = (GameVideosView) ViewBindings.findChildViewById(rootView, id);
            if (gameVideosView == null) {
                break missingId;
            }

            id = R.id.ivStar1;
            ImageView ivStar1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStar1 == null) {
                break missingId;
            }

            id = R.id.ivStar2;
            ImageView ivStar2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStar2 == null) {
                break missingId;
            }

            id = R.id.ivStar3;
            ImageView ivStar3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStar3 == null) {
                break missingId;
            }

            id = R.id.layoutGameStars;
            LinearLayout layoutGameStars = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutGameStars == null) {
                break missingId;
            }

            id = R.id.layoutGameTracker;
            // The included layout's root is fetched as a plain View. The nested bind after the
            // null check resolves its children and may throw its own missing-view error for ids
            // inside the include.
            View viewlayoutGameTracker = ViewBindings.findChildViewById(rootView, id);
            if (viewlayoutGameTracker == null) {
                break missingId;
            }
            IncludeGameDetailsGameTrackerBinding layoutGameTracker = IncludeGameDetailsGameTrackerBinding.bind(viewlayoutGameTracker);

            id = R.id.layoutGameWinPct;
            View viewlayoutGameWinPct = ViewBindings.findChildViewById(rootView, id);
            if (viewlayoutGameWinPct == null) {
                break missingId;
            }
            IncludeGameDetailsWinPctBinding layoutGameWinPct = IncludeGameDetailsWinPctBinding.bind(viewlayoutGameWinPct);

            id = R.id.layoutNewsItemView;
            View viewlayoutNewsItemView = ViewBindings.findChildViewById(rootView, id);
            if (viewlayoutNewsItemView == null) {
                break missingId;
            }
            IncludeGameDetailsNewsItemBinding layoutNewsItemView = IncludeGameDetailsNewsItemBinding.bind(viewlayoutNewsItemView);

            id = R.id.layoutPenalties;
            LinearLayout layoutPenalties = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPenalties == null) {
                break missingId;
            }

            id = R.id.layoutScoringPlays;
            LinearLayout layoutScoringPlays = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutScoringPlays == null) {
                break missingId;
            }

            id = R.id.layoutShootouts;
            LinearLayout layoutShootouts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutShootouts == null) {
                break missingId;
            }

            id = R.id.layoutStar1;
            LinearLayout layoutStar1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutStar1 == null) {
                break missingId;
            }

            id = R.id.layoutStar2;
            LinearLayout layoutStar2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutStar2 == null) {
                break missingId;
            }

            id = R.id.layoutStar3;
            LinearLayout layoutStar3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutStar3 == null) {
                break missingId;
            }

            id = R.id.lineScoreView;
            LineScoreView lineScoreView = (LineScoreView) ViewBindings.findChildViewById(rootView, id);
            if (lineScoreView == null) {
                break missingId;
            }

            id = R.id.rvPenalties;
            RecyclerView rvPenalties = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPenalties == null) {
                break missingId;
            }

            id = R.id.rvScoringPlays;
            RecyclerView rvScoringPlays = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvScoringPlays == null) {
                break missingId;
            }

            id = R.id.rvShootouts;
            RecyclerView rvShootouts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvShootouts == null) {
                break missingId;
            }

            // No lookup or null check here, because the root is itself the SwipeRefreshLayout. A
            // root of any other type fails this cast with ClassCastException.
            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tvNoPenalties;
            TextView tvNoPenalties = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoPenalties == null) {
                break missingId;
            }

            id = R.id.tvNoScoringPlays;
            TextView tvNoScoringPlays = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoScoringPlays == null) {
                break missingId;
            }

            id = R.id.tvNotes;
            TextView tvNotes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNotes == null) {
                break missingId;
            }

            id = R.id.tvPeriod;
            TextView tvPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPeriod == null) {
                break missingId;
            }

            id = R.id.tvStar1Name;
            TextView tvStar1Name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStar1Name == null) {
                break missingId;
            }

            id = R.id.tvStar1Stats;
            TextView tvStar1Stats = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStar1Stats == null) {
                break missingId;
            }

            id = R.id.tvStar2Name;
            TextView tvStar2Name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStar2Name == null) {
                break missingId;
            }

            id = R.id.tvStar2Stats;
            TextView tvStar2Stats = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStar2Stats == null) {
                break missingId;
            }

            id = R.id.tvStar3Name;
            TextView tvStar3Name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStar3Name == null) {
                break missingId;
            }

            id = R.id.tvStar3Stats;
            TextView tvStar3Stats = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStar3Stats == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. Arguments must follow the
            // constructor's parameter order exactly: many neighbours share a type, so a swapped
            // pair would still compile and bind the wrong views.
            return new FragmentHockeyGameDetailsBinding((SwipeRefreshLayout) rootView, gameDetailsAdView,
                    gameInfoView, gameVideosView, ivStar1, ivStar2, ivStar3, layoutGameStars,
                    layoutGameTracker, layoutGameWinPct, layoutNewsItemView, layoutPenalties,
                    layoutScoringPlays, layoutShootouts, layoutStar1, layoutStar2, layoutStar3,
                    lineScoreView, rvPenalties, rvScoringPlays, rvShootouts, swipeLayout,
                    tvNoPenalties, tvNoScoringPlays, tvNotes, tvPeriod, tvStar1Name, tvStar1Stats,
                    tvStar2Name, tvStar2Stats, tvStar3Name, tvStar3Stats, tvTitle);
        }
        // Resolves the recorded numeric id back to its resource name, so the message says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind and inflate never get a binding
        // with unfilled fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
