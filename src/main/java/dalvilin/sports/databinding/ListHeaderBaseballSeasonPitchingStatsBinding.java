/*
 * Wraps one inflated pitching-stats header row and gives callers typed references to its views.
 * Callers either use inflate, which creates the view and passes it on to bind, or hand an existing
 * view straight to bind. bind looks up one horizontal scroll container and thirteen groups of
 * three views (a LinearLayout, a TextView and an ImageView for each statistic), and it stops at
 * the first id it cannot find. On success the private constructor stores every view in a final
 * field, so the references stay fixed for the life of the object.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binds the views of layout/list_header_baseball_season_pitching_stats.xml by their ids.
 */
public final class ListHeaderBaseballSeasonPitchingStatsBinding implements ViewBinding {

    /**
     * Root of the layout. bind casts the view it receives to LinearLayout, so a layout whose top
     * view has another type fails there with ClassCastException. It is exposed only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First id that bind checks; a layout without it fails before any statistic column is looked
     * up.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * Container for the games column. The btn, tv and sort fields share one suffix per statistic,
     * and the same trio repeats for all thirteen statistics, ending with Whip.
     */
    @NonNull
    public final LinearLayout btnGames;

    /**
     * Found by its own id in rootView's subtree rather than inside btnGames, so bind succeeds even
     * if this view is not nested in that container.
     */
    @NonNull
    public final TextView tvGames;

    /**
     * Like every field here, it is non-null once bind has returned, because bind refuses to
     * construct the object if any lookup fails.
     */
    @NonNull
    public final ImageView sortGames;

    @NonNull
    public final LinearLayout btnGamesStarted;

    @NonNull
    public final TextView tvGamesStarted;

    @NonNull
    public final ImageView sortGamesStarted;

    @NonNull
    public final LinearLayout btnWins;

    @NonNull
    public final TextView tvWins;

    @NonNull
    public final ImageView sortWins;

    @NonNull
    public final LinearLayout btnLosses;

    @NonNull
    public final TextView tvLosses;

    @NonNull
    public final ImageView sortLosses;

    @NonNull
    public final LinearLayout btnSaves;

    @NonNull
    public final TextView tvSaves;

    @NonNull
    public final ImageView sortSaves;

    @NonNull
    public final LinearLayout btnInningsPitched;

    @NonNull
    public final TextView tvInningsPitched;

    @NonNull
    public final ImageView sortInningsPitched;

    @NonNull
    public final LinearLayout btnCompleteGames;

    @NonNull
    public final TextView tvCompleteGames;

    @NonNull
    public final ImageView sortCompleteGames;

    @NonNull
    public final LinearLayout btnShutouts;

    @NonNull
    public final TextView tvShutouts;

    @NonNull
    public final ImageView sortShutouts;

    @NonNull
    public final LinearLayout btnWalks;

    @NonNull
    public final TextView tvWalks;

    @NonNull
    public final ImageView sortWalks;

    @NonNull
    public final LinearLayout btnStrikeouts;

    @NonNull
    public final TextView tvStrikeouts;

    @NonNull
    public final ImageView sortStrikeouts;

    @NonNull
    public final LinearLayout btnHomeruns;

    @NonNull
    public final TextView tvHomeruns;

    @NonNull
    public final ImageView sortHomeruns;

    /**
     * The earned run average and WHIP trios are the last two that bind checks. If both are
     * missing, the error names btnEarnedRunAvg, because the lookups stop at the first miss.
     */
    @NonNull
    public final LinearLayout btnEarnedRunAvg;

    @NonNull
    public final TextView tvEarnedRunAvg;

    @NonNull
    public final ImageView sortEarnedRunAvg;

    @NonNull
    public final LinearLayout btnWhip;

    @NonNull
    public final TextView tvWhip;

    @NonNull
    public final ImageView sortWhip;

    /**
     * Private, so bind is the only place that creates instances. The 41 arguments are passed by
     * position, so adding a view means changing the field list, this parameter list and the call
     * in bind, all in the same order.
     */
    private ListHeaderBaseballSeasonPitchingStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout btnGames,
            @NonNull TextView tvGames,
            @NonNull ImageView sortGames,
            @NonNull LinearLayout btnGamesStarted,
            @NonNull TextView tvGamesStarted,
            @NonNull ImageView sortGamesStarted,
            @NonNull LinearLayout btnWins,
            @NonNull TextView tvWins,
            @NonNull ImageView sortWins,
            @NonNull LinearLayout btnLosses,
            @NonNull TextView tvLosses,
            @NonNull ImageView sortLosses,
            @NonNull LinearLayout btnSaves,
            @NonNull TextView tvSaves,
            @NonNull ImageView sortSaves,
            @NonNull LinearLayout btnInningsPitched,
            @NonNull TextView tvInningsPitched,
            @NonNull ImageView sortInningsPitched,
            @NonNull LinearLayout btnCompleteGames,
            @NonNull TextView tvCompleteGames,
            @NonNull ImageView sortCompleteGames,
            @NonNull LinearLayout btnShutouts,
            @NonNull TextView tvShutouts,
            @NonNull ImageView sortShutouts,
            @NonNull LinearLayout btnWalks,
            @NonNull TextView tvWalks,
            @NonNull ImageView sortWalks,
            @NonNull LinearLayout btnStrikeouts,
            @NonNull TextView tvStrikeouts,
            @NonNull ImageView sortStrikeouts,
            @NonNull LinearLayout btnHomeruns,
            @NonNull TextView tvHomeruns,
            @NonNull ImageView sortHomeruns,
            @NonNull LinearLayout btnEarnedRunAvg,
            @NonNull TextView tvEarnedRunAvg,
            @NonNull ImageView sortEarnedRunAvg,
            @NonNull LinearLayout btnWhip,
            @NonNull TextView tvWhip,
            @NonNull ImageView sortWhip
    ) {
        // Plain assignments with no checks. The values are non-null only because bind tests each
        // view before it calls this constructor.
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.btnGames = btnGames;
        this.tvGames = tvGames;
        this.sortGames = sortGames;
        this.btnGamesStarted = btnGamesStarted;
        this.tvGamesStarted = tvGamesStarted;
        this.sortGamesStarted = sortGamesStarted;
        this.btnWins = btnWins;
        this.tvWins = tvWins;
        this.sortWins = sortWins;
        this.btnLosses = btnLosses;
        this.tvLosses = tvLosses;
        this.sortLosses = sortLosses;
        this.btnSaves = btnSaves;
        this.tvSaves = tvSaves;
        this.sortSaves = sortSaves;
        this.btnInningsPitched = btnInningsPitched;
        this.tvInningsPitched = tvInningsPitched;
        this.sortInningsPitched = sortInningsPitched;
        this.btnCompleteGames = btnCompleteGames;
        this.tvCompleteGames = tvCompleteGames;
        this.sortCompleteGames = sortCompleteGames;
        this.btnShutouts = btnShutouts;
        this.tvShutouts = tvShutouts;
        this.sortShutouts = sortShutouts;
        this.btnWalks = btnWalks;
        this.tvWalks = tvWalks;
        this.sortWalks = sortWalks;
        this.btnStrikeouts = btnStrikeouts;
        this.tvStrikeouts = tvStrikeouts;
        this.sortStrikeouts = sortStrikeouts;
        this.btnHomeruns = btnHomeruns;
        this.tvHomeruns = tvHomeruns;
        this.sortHomeruns = sortHomeruns;
        this.btnEarnedRunAvg = btnEarnedRunAvg;
        this.tvEarnedRunAvg = tvEarnedRunAvg;
        this.sortEarnedRunAvg = sortEarnedRunAvg;
        this.btnWhip = btnWhip;
        this.tvWhip = tvWhip;
        this.sortWhip = sortWhip;
    }

    /**
     * Returns the same LinearLayout that bind received, so callers add or inspect this exact view
     * object.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent, LayoutInflater ignores the
     * root element's layout_ attributes, so the returned root has no layout params until a parent
     * assigns them.
     */
    @NonNull
    public static ListHeaderBaseballSeasonPitchingStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderBaseballSeasonPitchingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes are turned into LayoutParams,
        // and attaching is always false here. With false, LayoutInflater returns the inflated view
        // itself, which bind needs, instead of the parent.
        View root = inflater.inflate(R.layout.list_header_baseball_season_pitching_stats, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly. The view is added before bind runs, so if bind then throws, the view is
        // already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view that holds this layout, whether it came from inflate or was inflated
     * elsewhere. The lookups run in field order and stop at the first miss, so either every field
     * is filled or no object is made.
     */
    @NonNull
    public static ListHeaderBaseballSeasonPitchingStatsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Labeled block: each break skips the remaining lookups and the return, and control lands
        // on the error code after the block.
        missingId: {
            id = R.id.scrollView;
            // findChildViewById searches rootView's descendants and returns null when no view has
            // the id. If a view has the id but a different type, the assignment throws
            // ClassCastException instead.
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Every later step repeats this pattern of setting id before the lookup, so id always
            // names the view being checked when break fires.
            id = R.id.btnGames;
            LinearLayout btnGames = ViewBindings.findChildViewById(rootView, id);
            if (btnGames == null) {
                break missingId;
            }

            id = R.id.tvGames;
            TextView tvGames = ViewBindings.findChildViewById(rootView, id);
            if (tvGames == null) {
                break missingId;
            }

            id = R.id.sortGames;
            ImageView sortGames = ViewBindings.findChildViewById(rootView, id);
            if (sortGames == null) {
                break missingId;
            }

            id = R.id.btnGamesStarted;
            LinearLayout btnGamesStarted = ViewBindings.findChildViewById(rootView, id);
            if (btnGamesStarted == null) {
                break missingId;
            }

            id = R.id.tvGamesStarted;
            TextView tvGamesStarted = ViewBindings.findChildViewById(rootView, id);
            if (tvGamesStarted == null) {
                break missingId;
            }

            id = R.id.sortGamesStarted;
            ImageView sortGamesStarted = ViewBindings.findChildViewById(rootView, id);
            if (sortGamesStarted == null) {
                break missingId;
            }

            id = R.id.btnWins;
            LinearLayout btnWins = ViewBindings.findChildViewById(rootView, id);
            if (btnWins == null) {
                break missingId;
            }

            id = R.id.tvWins;
            TextView tvWins = ViewBindings.findChildViewById(rootView, id);
            if (tvWins == null) {
                break missingId;
            }

            id = R.id.sortWins;
            ImageView sortWins = ViewBindings.findChildViewById(rootView, id);
            if (sortWins == null) {
                break missingId;
            }

            id = R.id.btnLosses;
            LinearLayout btnLosses = ViewBindings.findChildViewById(rootView, id);
            if (btnLosses == null) {
                break missingId;
            }

            id = R.id.tvLosses;
            TextView tvLosses = ViewBindings.findChildViewById(rootView, id);
            if (tvLosses == null) {
                break missingId;
            }

            id = R.id.sortLosses;
            ImageView sortLosses = ViewBindings.findChildViewById(rootView, id);
            if (sortLosses == null) {
                break missingId;
            }

            id = R.id.btnSaves;
            LinearLayout btnSaves = ViewBindings.findChildViewById(rootView, id);
            if (btnSaves == null) {
                break missingId;
            }

            id = R.id.tvSaves;
            TextView tvSaves = ViewBindings.findChildViewById(rootView, id);
            if (tvSaves == null) {
                break missingId;
            }

            id = R.id.sortSaves;
            ImageView sortSaves = ViewBindings.findChildViewById(rootView, id);
            if (sortSaves == null) {
                break missingId;
            }

            id = R.id.btnInningsPitched;
            LinearLayout btnInningsPitched = ViewBindings.findChildViewById(rootView, id);
            if (btnInningsPitched == null) {
                break missingId;
            }

            id = R.id.tvInningsPitched;
            TextView tvInningsPitched = ViewBindings.findChildViewById(rootView, id);
            if (tvInningsPitched == null) {
                break missingId;
            }

            id = R.id.sortInningsPitched;
            ImageView sortInningsPitched = ViewBindings.findChildViewById(rootView, id);
            if (sortInningsPitched == null) {
                break missingId;
            }

            id = R.id.btnCompleteGames;
            LinearLayout btnCompleteGames = ViewBindings.findChildViewById(rootView, id);
            if (btnCompleteGames == null) {
                break missingId;
            }

            id = R.id.tvCompleteGames;
            TextView tvCompleteGames = ViewBindings.findChildViewById(rootView, id);
            if (tvCompleteGames == null) {
                break missingId;
            }

            id = R.id.sortCompleteGames;
            ImageView sortCompleteGames = ViewBindings.findChildViewById(rootView, id);
            if (sortCompleteGames == null) {
                break missingId;
            }

            id = R.id.btnShutouts;
            LinearLayout btnShutouts = ViewBindings.findChildViewById(rootView, id);
            if (btnShutouts == null) {
                break missingId;
            }

            id = R.id.tvShutouts;
            TextView tvShutouts = ViewBindings.findChildViewById(rootView, id);
            if (tvShutouts == null) {
                break missingId;
            }

            id = R.id.sortShutouts;
            ImageView sortShutouts = ViewBindings.findChildViewById(rootView, id);
            if (sortShutouts == null) {
                break missingId;
            }

            id = R.id.btnWalks;
            LinearLayout btnWalks = ViewBindings.findChildViewById(rootView, id);
            if (btnWalks == null) {
                break missingId;
            }

            id = R.id.tvWalks;
            TextView tvWalks = ViewBindings.findChildViewById(rootView, id);
            if (tvWalks == null) {
                break missingId;
            }

            id = R.id.sortWalks;
            ImageView sortWalks = ViewBindings.findChildViewById(rootView, id);
            if (sortWalks == null) {
                break missingId;
            }

            id = R.id.btnStrikeouts;
            LinearLayout btnStrikeouts = ViewBindings.findChildViewById(rootView, id);
            if (btnStrikeouts == null) {
                break missingId;
            }

            id = R.id.tvStrikeouts;
            TextView tvStrikeouts = ViewBindings.findChildViewById(rootView, id);
            if (tvStrikeouts == null) {
                break missingId;
            }

            id = R.id.sortStrikeouts;
            ImageView sortStrikeouts = ViewBindings.findChildViewById(rootView, id);
            if (sortStrikeouts == null) {
                break missingId;
            }

            id = R.id.btnHomeruns;
            LinearLayout btnHomeruns = ViewBindings.findChildViewById(rootView, id);
            if (btnHomeruns == null) {
                break missingId;
            }

            id = R.id.tvHomeruns;
            TextView tvHomeruns = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeruns == null) {
                break missingId;
            }

            id = R.id.sortHomeruns;
            ImageView sortHomeruns = ViewBindings.findChildViewById(rootView, id);
            if (sortHomeruns == null) {
                break missingId;
            }

            id = R.id.btnEarnedRunAvg;
            LinearLayout btnEarnedRunAvg = ViewBindings.findChildViewById(rootView, id);
            if (btnEarnedRunAvg == null) {
                break missingId;
            }

            id = R.id.tvEarnedRunAvg;
            TextView tvEarnedRunAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvEarnedRunAvg == null) {
                break missingId;
            }

            id = R.id.sortEarnedRunAvg;
            ImageView sortEarnedRunAvg = ViewBindings.findChildViewById(rootView, id);
            if (sortEarnedRunAvg == null) {
                break missingId;
            }

            id = R.id.btnWhip;
            LinearLayout btnWhip = ViewBindings.findChildViewById(rootView, id);
            if (btnWhip == null) {
                break missingId;
            }

            id = R.id.tvWhip;
            TextView tvWhip = ViewBindings.findChildViewById(rootView, id);
            if (tvWhip == null) {
                break missingId;
            }

            // Last of the 40 lookups; control reaches the constructor call only if this one also
            // succeeds.
            id = R.id.sortWhip;
            ImageView sortWhip = ViewBindings.findChildViewById(rootView, id);
            if (sortWhip == null) {
                break missingId;
            }

            // rootView is cast only here, so a root that is not a LinearLayout fails after all
            // child lookups have passed.
            return new ListHeaderBaseballSeasonPitchingStatsBinding((LinearLayout) rootView, scrollView, btnGames, tvGames, sortGames, btnGamesStarted, tvGamesStarted, sortGamesStarted, btnWins, tvWins, sortWins, btnLosses, tvLosses, sortLosses, btnSaves, tvSaves, sortSaves, btnInningsPitched, tvInningsPitched, sortInningsPitched, btnCompleteGames, tvCompleteGames, sortCompleteGames, btnShutouts, tvShutouts, sortShutouts, btnWalks, tvWalks, sortWalks, btnStrikeouts, tvStrikeouts, sortStrikeouts, btnHomeruns, tvHomeruns, sortHomeruns, btnEarnedRunAvg, tvEarnedRunAvg, sortEarnedRunAvg, btnWhip, tvWhip, sortWhip);
        }
        // Turns the failing id into its full resource name, in the package:type/entry form that
        // Resources.getResourceName returns. For example, the name ends in id/sortWhip when only
        // the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path, so callers never receive a partly filled binding; they
        // get a NullPointerException whose message names the view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
