/*
 * Inflates or wraps the batting stats header layout and collects forty-six views under its root
 * LinearLayout: one HorizontalScrollView and fifteen stat columns. Each column is a LinearLayout,
 * TextView and ImageView trio with btn, tv and sort prefixes. The one-argument inflate delegates
 * to the three-argument one, which inflates without attaching, adds the root to the parent if
 * asked, then calls bind. bind finds each id in column order, from Games through SluggingPct, and
 * passes the results to the private constructor in that same order. If an id is not found, it
 * throws naming the first one. Fields, constructor parameters, lookups and constructor arguments
 * all follow one order.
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
 * Binds the views of layout/list_header_baseball_season_batting_stats.xml by their ids.
 */
public final class ListHeaderBaseballSeasonBattingStatsBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First in every ordering. bind looks it up before any column, so a layout missing both it and
     * some column reports scrollView.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * The Games column is the first of fifteen trios. Each trio's btn, tv and sort fields are
     * declared, passed, assigned and looked up together. A new column needs the same three-part
     * addition in all five places.
     */
    @NonNull
    public final LinearLayout btnGames;

    @NonNull
    public final TextView tvGames;

    /**
     * Held like every other view, with no drawable or sort direction set by the binding. The
     * fifteen sort ImageViews start in whatever state the layout gives them.
     */
    @NonNull
    public final ImageView sortGames;

    @NonNull
    public final LinearLayout btnAtBats;

    @NonNull
    public final TextView tvAtBats;

    @NonNull
    public final ImageView sortAtBats;

    @NonNull
    public final LinearLayout btnRuns;

    @NonNull
    public final TextView tvRuns;

    @NonNull
    public final ImageView sortRuns;

    @NonNull
    public final LinearLayout btnHits;

    @NonNull
    public final TextView tvHits;

    @NonNull
    public final ImageView sortHits;

    @NonNull
    public final LinearLayout btnDoubles;

    @NonNull
    public final TextView tvDoubles;

    @NonNull
    public final ImageView sortDoubles;

    @NonNull
    public final LinearLayout btnTriples;

    @NonNull
    public final TextView tvTriples;

    @NonNull
    public final ImageView sortTriples;

    @NonNull
    public final LinearLayout btnHomeruns;

    @NonNull
    public final TextView tvHomeruns;

    @NonNull
    public final ImageView sortHomeruns;

    @NonNull
    public final LinearLayout btnRbi;

    @NonNull
    public final TextView tvRbi;

    @NonNull
    public final ImageView sortRbi;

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
    public final LinearLayout btnStolenBases;

    @NonNull
    public final TextView tvStolenBases;

    @NonNull
    public final ImageView sortStolenBases;

    @NonNull
    public final LinearLayout btnCaughtStealing;

    @NonNull
    public final TextView tvCaughtStealing;

    @NonNull
    public final ImageView sortCaughtStealing;

    /**
     * The last three trios (BattingAvg, OnBasePct, SluggingPct) use the same three types as the
     * counting columns. The binding holds no formatting or sort state for any of them.
     */
    @NonNull
    public final LinearLayout btnBattingAvg;

    @NonNull
    public final TextView tvBattingAvg;

    @NonNull
    public final ImageView sortBattingAvg;

    @NonNull
    public final LinearLayout btnOnBasePct;

    @NonNull
    public final TextView tvOnBasePct;

    @NonNull
    public final ImageView sortOnBasePct;

    @NonNull
    public final LinearLayout btnSluggingPct;

    @NonNull
    public final TextView tvSluggingPct;

    @NonNull
    public final ImageView sortSluggingPct;

    /**
     * Forty-seven parameters: the root, scrollView and forty-five column views. There are sixteen
     * LinearLayouts, fifteen TextViews and fifteen ImageViews. Two swapped arguments of one type
     * still compile but bind the wrong views, so the call in bind must track this list exactly.
     */
    private ListHeaderBaseballSeasonBattingStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout btnGames,
            @NonNull TextView tvGames,
            @NonNull ImageView sortGames,
            @NonNull LinearLayout btnAtBats,
            @NonNull TextView tvAtBats,
            @NonNull ImageView sortAtBats,
            @NonNull LinearLayout btnRuns,
            @NonNull TextView tvRuns,
            @NonNull ImageView sortRuns,
            @NonNull LinearLayout btnHits,
            @NonNull TextView tvHits,
            @NonNull ImageView sortHits,
            @NonNull LinearLayout btnDoubles,
            @NonNull TextView tvDoubles,
            @NonNull ImageView sortDoubles,
            @NonNull LinearLayout btnTriples,
            @NonNull TextView tvTriples,
            @NonNull ImageView sortTriples,
            @NonNull LinearLayout btnHomeruns,
            @NonNull TextView tvHomeruns,
            @NonNull ImageView sortHomeruns,
            @NonNull LinearLayout btnRbi,
            @NonNull TextView tvRbi,
            @NonNull ImageView sortRbi,
            @NonNull LinearLayout btnWalks,
            @NonNull TextView tvWalks,
            @NonNull ImageView sortWalks,
            @NonNull LinearLayout btnStrikeouts,
            @NonNull TextView tvStrikeouts,
            @NonNull ImageView sortStrikeouts,
            @NonNull LinearLayout btnStolenBases,
            @NonNull TextView tvStolenBases,
            @NonNull ImageView sortStolenBases,
            @NonNull LinearLayout btnCaughtStealing,
            @NonNull TextView tvCaughtStealing,
            @NonNull ImageView sortCaughtStealing,
            @NonNull LinearLayout btnBattingAvg,
            @NonNull TextView tvBattingAvg,
            @NonNull ImageView sortBattingAvg,
            @NonNull LinearLayout btnOnBasePct,
            @NonNull TextView tvOnBasePct,
            @NonNull ImageView sortOnBasePct,
            @NonNull LinearLayout btnSluggingPct,
            @NonNull TextView tvSluggingPct,
            @NonNull ImageView sortSluggingPct
    ) {
        // Assignments only. Nothing is checked here because bind has already rejected every null
        // before calling.
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.btnGames = btnGames;
        this.tvGames = tvGames;
        this.sortGames = sortGames;
        this.btnAtBats = btnAtBats;
        this.tvAtBats = tvAtBats;
        this.sortAtBats = sortAtBats;
        this.btnRuns = btnRuns;
        this.tvRuns = tvRuns;
        this.sortRuns = sortRuns;
        this.btnHits = btnHits;
        this.tvHits = tvHits;
        this.sortHits = sortHits;
        this.btnDoubles = btnDoubles;
        this.tvDoubles = tvDoubles;
        this.sortDoubles = sortDoubles;
        this.btnTriples = btnTriples;
        this.tvTriples = tvTriples;
        this.sortTriples = sortTriples;
        this.btnHomeruns = btnHomeruns;
        this.tvHomeruns = tvHomeruns;
        this.sortHomeruns = sortHomeruns;
        this.btnRbi = btnRbi;
        this.tvRbi = tvRbi;
        this.sortRbi = sortRbi;
        this.btnWalks = btnWalks;
        this.tvWalks = tvWalks;
        this.sortWalks = sortWalks;
        this.btnStrikeouts = btnStrikeouts;
        this.tvStrikeouts = tvStrikeouts;
        this.sortStrikeouts = sortStrikeouts;
        this.btnStolenBases = btnStolenBases;
        this.tvStolenBases = tvStolenBases;
        this.sortStolenBases = sortStolenBases;
        this.btnCaughtStealing = btnCaughtStealing;
        this.tvCaughtStealing = tvCaughtStealing;
        this.sortCaughtStealing = sortCaughtStealing;
        this.btnBattingAvg = btnBattingAvg;
        this.tvBattingAvg = tvBattingAvg;
        this.sortBattingAvg = sortBattingAvg;
        this.btnOnBasePct = btnOnBasePct;
        this.tvOnBasePct = tvOnBasePct;
        this.sortOnBasePct = sortOnBasePct;
        this.btnSluggingPct = btnSluggingPct;
        this.tvSluggingPct = tvSluggingPct;
        this.sortSluggingPct = sortSluggingPct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeaderBaseballSeasonBattingStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from XML get no LayoutParams until the root
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderBaseballSeasonBattingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the inflater builds matching
        // LayoutParams for the root without adding it. The root then joins the parent at most
        // once, through addView.
        View root = inflater.inflate(R.layout.list_header_baseball_season_batting_stats, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached. A missing id therefore throws after the
        // root may already be in the parent.
        return bind(root);
    }

    @NonNull
    public static ListHeaderBaseballSeasonBattingStatsBinding bind(@NonNull View rootView) {
        // A null lookup breaks out of the labeled block with id still set to the id just searched,
        // so the code after the block knows which view is absent. Reaching the end of the block
        // means all forty-six views were found.
        int id;
        missingId: {
            // Lookup 1 of 46. Every lookup searches from rootView rather than from a column's
            // LinearLayout, so the binding requires no nesting of tv and sort views inside their
            // btn view. If an id appeared twice, the first match in child order would be bound.
            id = R.id.scrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Games trio, lookups 2 to 4. A missing btnGames is reported even if tvGames and
            // sortGames are missing too, because it is searched first.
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

            // AtBats trio, lookups 5 to 7. Reaching here means scrollView and all three Games
            // views were found.
            id = R.id.btnAtBats;
            LinearLayout btnAtBats = ViewBindings.findChildViewById(rootView, id);
            if (btnAtBats == null) {
                break missingId;
            }

            id = R.id.tvAtBats;
            TextView tvAtBats = ViewBindings.findChildViewById(rootView, id);
            if (tvAtBats == null) {
                break missingId;
            }

            id = R.id.sortAtBats;
            ImageView sortAtBats = ViewBindings.findChildViewById(rootView, id);
            if (sortAtBats == null) {
                break missingId;
            }

            // Runs trio, lookups 8 to 10. A break here leaves id naming a Runs view, and no later
            // id is searched.
            id = R.id.btnRuns;
            LinearLayout btnRuns = ViewBindings.findChildViewById(rootView, id);
            if (btnRuns == null) {
                break missingId;
            }

            id = R.id.tvRuns;
            TextView tvRuns = ViewBindings.findChildViewById(rootView, id);
            if (tvRuns == null) {
                break missingId;
            }

            id = R.id.sortRuns;
            ImageView sortRuns = ViewBindings.findChildViewById(rootView, id);
            if (sortRuns == null) {
                break missingId;
            }

            // Hits trio, lookups 11 to 13.
            id = R.id.btnHits;
            LinearLayout btnHits = ViewBindings.findChildViewById(rootView, id);
            if (btnHits == null) {
                break missingId;
            }

            id = R.id.tvHits;
            TextView tvHits = ViewBindings.findChildViewById(rootView, id);
            if (tvHits == null) {
                break missingId;
            }

            id = R.id.sortHits;
            ImageView sortHits = ViewBindings.findChildViewById(rootView, id);
            if (sortHits == null) {
                break missingId;
            }

            // Doubles trio, lookups 14 to 16. Example: if btnDoubles and sortRbi are both missing,
            // the search stops at lookup 14 and only btnDoubles is reported.
            id = R.id.btnDoubles;
            LinearLayout btnDoubles = ViewBindings.findChildViewById(rootView, id);
            if (btnDoubles == null) {
                break missingId;
            }

            id = R.id.tvDoubles;
            TextView tvDoubles = ViewBindings.findChildViewById(rootView, id);
            if (tvDoubles == null) {
                break missingId;
            }

            id = R.id.sortDoubles;
            ImageView sortDoubles = ViewBindings.findChildViewById(rootView, id);
            if (sortDoubles == null) {
                break missingId;
            }

            // Triples trio, lookups 17 to 19.
            id = R.id.btnTriples;
            LinearLayout btnTriples = ViewBindings.findChildViewById(rootView, id);
            if (btnTriples == null) {
                break missingId;
            }

            id = R.id.tvTriples;
            TextView tvTriples = ViewBindings.findChildViewById(rootView, id);
            if (tvTriples == null) {
                break missingId;
            }

            id = R.id.sortTriples;
            ImageView sortTriples = ViewBindings.findChildViewById(rootView, id);
            if (sortTriples == null) {
                break missingId;
            }

            // Homeruns trio, lookups 20 to 22. The ids follow the btn, tv, sort order within each
            // trio, as the field declarations do.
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

            // Rbi trio, lookups 23 to 25.
            id = R.id.btnRbi;
            LinearLayout btnRbi = ViewBindings.findChildViewById(rootView, id);
            if (btnRbi == null) {
                break missingId;
            }

            id = R.id.tvRbi;
            TextView tvRbi = ViewBindings.findChildViewById(rootView, id);
            if (tvRbi == null) {
                break missingId;
            }

            id = R.id.sortRbi;
            ImageView sortRbi = ViewBindings.findChildViewById(rootView, id);
            if (sortRbi == null) {
                break missingId;
            }

            // Walks trio, lookups 26 to 28. Reaching here means the first eight columns are fully
            // bound.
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

            // Strikeouts trio, lookups 29 to 31.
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

            // StolenBases trio, lookups 32 to 34.
            id = R.id.btnStolenBases;
            LinearLayout btnStolenBases = ViewBindings.findChildViewById(rootView, id);
            if (btnStolenBases == null) {
                break missingId;
            }

            id = R.id.tvStolenBases;
            TextView tvStolenBases = ViewBindings.findChildViewById(rootView, id);
            if (tvStolenBases == null) {
                break missingId;
            }

            id = R.id.sortStolenBases;
            ImageView sortStolenBases = ViewBindings.findChildViewById(rootView, id);
            if (sortStolenBases == null) {
                break missingId;
            }

            // CaughtStealing trio, lookups 35 to 37.
            id = R.id.btnCaughtStealing;
            LinearLayout btnCaughtStealing = ViewBindings.findChildViewById(rootView, id);
            if (btnCaughtStealing == null) {
                break missingId;
            }

            id = R.id.tvCaughtStealing;
            TextView tvCaughtStealing = ViewBindings.findChildViewById(rootView, id);
            if (tvCaughtStealing == null) {
                break missingId;
            }

            id = R.id.sortCaughtStealing;
            ImageView sortCaughtStealing = ViewBindings.findChildViewById(rootView, id);
            if (sortCaughtStealing == null) {
                break missingId;
            }

            // BattingAvg trio, lookups 38 to 40. It starts the rate columns, which are looked up
            // exactly like the counting ones.
            id = R.id.btnBattingAvg;
            LinearLayout btnBattingAvg = ViewBindings.findChildViewById(rootView, id);
            if (btnBattingAvg == null) {
                break missingId;
            }

            id = R.id.tvBattingAvg;
            TextView tvBattingAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingAvg == null) {
                break missingId;
            }

            id = R.id.sortBattingAvg;
            ImageView sortBattingAvg = ViewBindings.findChildViewById(rootView, id);
            if (sortBattingAvg == null) {
                break missingId;
            }

            // OnBasePct trio, lookups 41 to 43.
            id = R.id.btnOnBasePct;
            LinearLayout btnOnBasePct = ViewBindings.findChildViewById(rootView, id);
            if (btnOnBasePct == null) {
                break missingId;
            }

            id = R.id.tvOnBasePct;
            TextView tvOnBasePct = ViewBindings.findChildViewById(rootView, id);
            if (tvOnBasePct == null) {
                break missingId;
            }

            id = R.id.sortOnBasePct;
            ImageView sortOnBasePct = ViewBindings.findChildViewById(rootView, id);
            if (sortOnBasePct == null) {
                break missingId;
            }

            // SluggingPct trio, lookups 44 to 46. If only sortSluggingPct is missing, forty-five
            // lookups succeed, and the forty-sixth breaks out with id set to R.id.sortSluggingPct.
            id = R.id.btnSluggingPct;
            LinearLayout btnSluggingPct = ViewBindings.findChildViewById(rootView, id);
            if (btnSluggingPct == null) {
                break missingId;
            }

            id = R.id.tvSluggingPct;
            TextView tvSluggingPct = ViewBindings.findChildViewById(rootView, id);
            if (tvSluggingPct == null) {
                break missingId;
            }

            id = R.id.sortSluggingPct;
            ImageView sortSluggingPct = ViewBindings.findChildViewById(rootView, id);
            if (sortSluggingPct == null) {
                break missingId;
            }

            // Arguments must stay in the constructor's parameter order. The root is cast here, so
            // a top view that is not a LinearLayout fails with ClassCastException only after all
            // forty-six lookups succeed.
            return new ListHeaderBaseballSeasonBattingStatsBinding((LinearLayout) rootView, scrollView, btnGames, tvGames, sortGames, btnAtBats, tvAtBats, sortAtBats, btnRuns, tvRuns, sortRuns, btnHits, tvHits, sortHits, btnDoubles, tvDoubles, sortDoubles, btnTriples, tvTriples, sortTriples, btnHomeruns, tvHomeruns, sortHomeruns, btnRbi, tvRbi, sortRbi, btnWalks, tvWalks, sortWalks, btnStrikeouts, tvStrikeouts, sortStrikeouts, btnStolenBases, tvStolenBases, sortStolenBases, btnCaughtStealing, tvCaughtStealing, sortCaughtStealing, btnBattingAvg, tvBattingAvg, sortBattingAvg, btnOnBasePct, tvOnBasePct, sortOnBasePct, btnSluggingPct, tvSluggingPct, sortSluggingPct);
        }
        // Reached only through a break. getResourceName turns the stored id into the resource's
        // full name, so the message identifies the view rather than giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so callers of inflate and bind are not required to
        // catch a layout that lacks a view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
