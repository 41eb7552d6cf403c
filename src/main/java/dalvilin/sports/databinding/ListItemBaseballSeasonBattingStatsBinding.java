/*
 * Binds one player row of the baseball season batting table: a LinearLayout root with the jersey
 * number and name, a HorizontalScrollView, a content LinearLayout and fifteen stat TextViews.
 * inflate creates the row from list_item_baseball_season_batting_stats and passes it to bind,
 * which runs nineteen id lookups in a fixed order and constructs the binding only if every one
 * succeeds. Any miss ends the lookups and raises a NullPointerException naming the first missing
 * id, so a returned binding never holds a null field.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binds the views of layout/list_item_baseball_season_batting_stats.xml by their ids.
 */
public final class ListItemBaseballSeasonBattingStatsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvJerseyNumber;

    @NonNull
    public final TextView tvPlayerName;

    /**
     * Declared as the framework HorizontalScrollView, so the view under this id must be that class
     * or a subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * A LinearLayout distinct from rootView; because the two share a type, the compiler cannot
     * catch them being swapped in the constructor call.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * First of the fifteen stat columns; the fields follow the same order as the constructor
     * parameters and the lookups in bind.
     */
    @NonNull
    public final TextView tvGames;

    @NonNull
    public final TextView tvAtBats;

    @NonNull
    public final TextView tvRuns;

    @NonNull
    public final TextView tvHits;

    @NonNull
    public final TextView tvDoubles;

    @NonNull
    public final TextView tvTriples;

    @NonNull
    public final TextView tvHomeruns;

    @NonNull
    public final TextView tvRbi;

    @NonNull
    public final TextView tvWalks;

    @NonNull
    public final TextView tvStrikeouts;

    @NonNull
    public final TextView tvStolenBases;

    @NonNull
    public final TextView tvCaughtStealing;

    @NonNull
    public final TextView tvBattingAvg;

    @NonNull
    public final TextView tvOnBasePct;

    @NonNull
    public final TextView tvSluggingPct;

    /**
     * Private and called only from bind, which passes each view after a successful lookup;
     * seventeen of the twenty parameters are TextViews, so the call in bind must list them in
     * exactly this order.
     */
    private ListItemBaseballSeasonBattingStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvJerseyNumber,
            @NonNull TextView tvPlayerName,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView tvGames,
            @NonNull TextView tvAtBats,
            @NonNull TextView tvRuns,
            @NonNull TextView tvHits,
            @NonNull TextView tvDoubles,
            @NonNull TextView tvTriples,
            @NonNull TextView tvHomeruns,
            @NonNull TextView tvRbi,
            @NonNull TextView tvWalks,
            @NonNull TextView tvStrikeouts,
            @NonNull TextView tvStolenBases,
            @NonNull TextView tvCaughtStealing,
            @NonNull TextView tvBattingAvg,
            @NonNull TextView tvOnBasePct,
            @NonNull TextView tvSluggingPct
    ) {
        this.rootView = rootView;
        this.tvJerseyNumber = tvJerseyNumber;
        this.tvPlayerName = tvPlayerName;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.tvGames = tvGames;
        this.tvAtBats = tvAtBats;
        this.tvRuns = tvRuns;
        this.tvHits = tvHits;
        this.tvDoubles = tvDoubles;
        this.tvTriples = tvTriples;
        this.tvHomeruns = tvHomeruns;
        this.tvRbi = tvRbi;
        this.tvWalks = tvWalks;
        this.tvStrikeouts = tvStrikeouts;
        this.tvStolenBases = tvStolenBases;
        this.tvCaughtStealing = tvCaughtStealing;
        this.tvBattingAvg = tvBattingAvg;
        this.tvOnBasePct = tvOnBasePct;
        this.tvSluggingPct = tvSluggingPct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBaseballSeasonBattingStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBaseballSeasonBattingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached against parent; a true attachToParent then adds the root with addView,
        // so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.list_item_baseball_season_batting_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBaseballSeasonBattingStatsBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, which is the one that failed whenever control
        // reaches the code after the block.
        int id;
        missingId: {
            id = R.id.tvJerseyNumber;
            TextView tvJerseyNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvJerseyNumber == null) {
                break missingId;
            }

            id = R.id.tvPlayerName;
            TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerName == null) {
                break missingId;
            }

            // The scroll container is resolved before the stat columns, so a layout missing both
            // it and tvGames is reported as missing scrollView.
            id = R.id.scrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // From here the fifteen stat TextViews are looked up in column order. Each step uses
            // the same pattern: set the id, find the view, break on null. A new column therefore
            // needs a field, a constructor parameter and a step here, each in the matching place.
            id = R.id.tvGames;
            TextView tvGames = ViewBindings.findChildViewById(rootView, id);
            if (tvGames == null) {
                break missingId;
            }

            id = R.id.tvAtBats;
            TextView tvAtBats = ViewBindings.findChildViewById(rootView, id);
            if (tvAtBats == null) {
                break missingId;
            }

            id = R.id.tvRuns;
            TextView tvRuns = ViewBindings.findChildViewById(rootView, id);
            if (tvRuns == null) {
                break missingId;
            }

            id = R.id.tvHits;
            TextView tvHits = ViewBindings.findChildViewById(rootView, id);
            if (tvHits == null) {
                break missingId;
            }

            id = R.id.tvDoubles;
            TextView tvDoubles = ViewBindings.findChildViewById(rootView, id);
            if (tvDoubles == null) {
                break missingId;
            }

            id = R.id.tvTriples;
            TextView tvTriples = ViewBindings.findChildViewById(rootView, id);
            if (tvTriples == null) {
                break missingId;
            }

            id = R.id.tvHomeruns;
            TextView tvHomeruns = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeruns == null) {
                break missingId;
            }

            id = R.id.tvRbi;
            TextView tvRbi = ViewBindings.findChildViewById(rootView, id);
            if (tvRbi == null) {
                break missingId;
            }

            id = R.id.tvWalks;
            TextView tvWalks = ViewBindings.findChildViewById(rootView, id);
            if (tvWalks == null) {
                break missingId;
            }

            id = R.id.tvStrikeouts;
            TextView tvStrikeouts = ViewBindings.findChildViewById(rootView, id);
            if (tvStrikeouts == null) {
                break missingId;
            }

            id = R.id.tvStolenBases;
            TextView tvStolenBases = ViewBindings.findChildViewById(rootView, id);
            if (tvStolenBases == null) {
                break missingId;
            }

            id = R.id.tvCaughtStealing;
            TextView tvCaughtStealing = ViewBindings.findChildViewById(rootView, id);
            if (tvCaughtStealing == null) {
                break missingId;
            }

            // The three rate columns, average, on-base and slugging, come last; like the counting
            // stats they are bound as plain TextViews, so any formatting of the values is left to
            // the caller.
            id = R.id.tvBattingAvg;
            TextView tvBattingAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingAvg == null) {
                break missingId;
            }

            id = R.id.tvOnBasePct;
            TextView tvOnBasePct = ViewBindings.findChildViewById(rootView, id);
            if (tvOnBasePct == null) {
                break missingId;
            }

            id = R.id.tvSluggingPct;
            TextView tvSluggingPct = ViewBindings.findChildViewById(rootView, id);
            if (tvSluggingPct == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned views; the root cast assumes the
            // layout's top element is a LinearLayout.
            return new ListItemBaseballSeasonBattingStatsBinding((LinearLayout) rootView, tvJerseyNumber, tvPlayerName, scrollView, contentLayout, tvGames, tvAtBats, tvRuns, tvHits, tvDoubles, tvTriples, tvHomeruns, tvRbi, tvWalks, tvStrikeouts, tvStolenBases, tvCaughtStealing, tvBattingAvg, tvOnBasePct, tvSluggingPct);
        }
        // getResourceName turns the failing id into its package:type/entry form, for example
        // naming tvRbi if that step broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
