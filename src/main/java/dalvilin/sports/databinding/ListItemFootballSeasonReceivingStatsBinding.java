/*
 * Wraps one inflated football receiving season stats row with typed references to its ten required
 * child views. The inflate overloads build the tree from list_item_football_season_receiving_stats
 * and hand the root to bind, which finds each child by id in a fixed order and only then calls the
 * private constructor. A missing child ends the lookups and produces a NullPointerException that
 * names its resource, so callers never receive a binding with a null field.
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
 * Binds the views of layout/list_item_football_season_receiving_stats.xml by their ids.
 */
public final class ListItemFootballSeasonReceivingStatsBinding implements ViewBinding {

    /**
     * Exposed only through getRoot; it is the object bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvJerseyNumber;

    @NonNull
    public final TextView tvPlayerName;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView tvReceptions;

    /**
     * tvYards is also an id in the passing row, but lookups are confined to this row's root, so
     * the two never mix.
     */
    @NonNull
    public final TextView tvYards;

    @NonNull
    public final TextView tvAverage;

    @NonNull
    public final TextView tvTouchdowns;

    @NonNull
    public final TextView tvLongPlay;

    @NonNull
    public final TextView tvFumbles;

    /**
     * Private, with bind as its sole caller, which has checked every argument for null.
     */
    private ListItemFootballSeasonReceivingStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvJerseyNumber,
            @NonNull TextView tvPlayerName,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView tvReceptions,
            @NonNull TextView tvYards,
            @NonNull TextView tvAverage,
            @NonNull TextView tvTouchdowns,
            @NonNull TextView tvLongPlay,
            @NonNull TextView tvFumbles
    ) {
        this.rootView = rootView;
        this.tvJerseyNumber = tvJerseyNumber;
        this.tvPlayerName = tvPlayerName;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.tvReceptions = tvReceptions;
        this.tvYards = tvYards;
        this.tvAverage = tvAverage;
        this.tvTouchdowns = tvTouchdowns;
        this.tvLongPlay = tvLongPlay;
        this.tvFumbles = tvFumbles;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached row with no parent, so add getRoot() to a container to display it.
     */
    @NonNull
    public static ListItemFootballSeasonReceivingStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is then invoked on it.
     */
    @NonNull
    public static ListItemFootballSeasonReceivingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row root, not the parent, which is what
        // bind must scan.
        View root = inflater.inflate(R.layout.list_item_football_season_receiving_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemFootballSeasonReceivingStatsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still names the view that failed.
        int id;
        // Any break jumps past the return to the error path, and the return is the only normal
        // exit.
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

            // The six receiving columns are looked up after the shared views, in the order they
            // are passed to the constructor.
            id = R.id.tvReceptions;
            TextView tvReceptions = ViewBindings.findChildViewById(rootView, id);
            if (tvReceptions == null) {
                break missingId;
            }

            id = R.id.tvYards;
            TextView tvYards = ViewBindings.findChildViewById(rootView, id);
            if (tvYards == null) {
                break missingId;
            }

            id = R.id.tvAverage;
            TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
            if (tvAverage == null) {
                break missingId;
            }

            id = R.id.tvTouchdowns;
            TextView tvTouchdowns = ViewBindings.findChildViewById(rootView, id);
            if (tvTouchdowns == null) {
                break missingId;
            }

            id = R.id.tvLongPlay;
            TextView tvLongPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvLongPlay == null) {
                break missingId;
            }

            id = R.id.tvFumbles;
            TextView tvFumbles = ViewBindings.findChildViewById(rootView, id);
            if (tvFumbles == null) {
                break missingId;
            }

            // All ten views were found; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new ListItemFootballSeasonReceivingStatsBinding((LinearLayout) rootView, tvJerseyNumber, tvPlayerName, scrollView, contentLayout, tvReceptions, tvYards, tvAverage, tvTouchdowns, tvLongPlay, tvFumbles);
        }
        // Example: with tvAverage absent, the lookups stop after tvYards, id equals
        // R.id.tvAverage, and the message ends with a name of the form package:id/tvAverage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
