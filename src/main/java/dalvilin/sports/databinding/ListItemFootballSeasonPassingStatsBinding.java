/*
 * Wraps one inflated football passing season stats row with typed references to its eleven
 * required child views. The inflate overloads create the view tree from
 * list_item_football_season_passing_stats and pass it to bind, which resolves each id below the
 * root in a fixed order. The private constructor runs only after every lookup has succeeded; if a
 * lookup fails, a NullPointerException with the missing id's resource name is thrown instead.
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
 * Binds the views of layout/list_item_football_season_passing_stats.xml by their ids.
 */
public final class ListItemFootballSeasonPassingStatsBinding implements ViewBinding {

    /**
     * Backs getRoot; it is the view passed to bind, cast to LinearLayout.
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
    public final TextView tvCompletions;

    @NonNull
    public final TextView tvAttempts;

    @NonNull
    public final TextView tvYards;

    @NonNull
    public final TextView tvTouchdowns;

    /**
     * Found under R.id.tvInterceptions, the same id name the defensive row binds, but each binding
     * searches only within its own row root.
     */
    @NonNull
    public final TextView tvInterceptions;

    @NonNull
    public final TextView tvLongPlay;

    @NonNull
    public final TextView tvRating;

    /**
     * Private, and only bind calls it, after confirming every view exists.
     */
    private ListItemFootballSeasonPassingStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvJerseyNumber,
            @NonNull TextView tvPlayerName,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView tvCompletions,
            @NonNull TextView tvAttempts,
            @NonNull TextView tvYards,
            @NonNull TextView tvTouchdowns,
            @NonNull TextView tvInterceptions,
            @NonNull TextView tvLongPlay,
            @NonNull TextView tvRating
    ) {
        this.rootView = rootView;
        this.tvJerseyNumber = tvJerseyNumber;
        this.tvPlayerName = tvPlayerName;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.tvCompletions = tvCompletions;
        this.tvAttempts = tvAttempts;
        this.tvYards = tvYards;
        this.tvTouchdowns = tvTouchdowns;
        this.tvInterceptions = tvInterceptions;
        this.tvLongPlay = tvLongPlay;
        this.tvRating = tvRating;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a row that has no parent and is not attached, so the caller must add getRoot() to a
     * container.
     */
    @NonNull
    public static ListItemFootballSeasonPassingStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is called.
     */
    @NonNull
    public static ListItemFootballSeasonPassingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps root as the row itself instead of the parent, which
        // bind depends on.
        View root = inflater.inflate(R.layout.list_item_football_season_passing_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemFootballSeasonPassingStatsBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so on failure it names the view that was not found.
        int id;
        // The labeled block serves as an early exit: any break skips the return and reaches the
        // throw.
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

            // The seven passing columns are looked up after the four shared views, and when
            // several are missing, the earliest in this order is the one reported.
            id = R.id.tvCompletions;
            TextView tvCompletions = ViewBindings.findChildViewById(rootView, id);
            if (tvCompletions == null) {
                break missingId;
            }

            id = R.id.tvAttempts;
            TextView tvAttempts = ViewBindings.findChildViewById(rootView, id);
            if (tvAttempts == null) {
                break missingId;
            }

            id = R.id.tvYards;
            TextView tvYards = ViewBindings.findChildViewById(rootView, id);
            if (tvYards == null) {
                break missingId;
            }

            id = R.id.tvTouchdowns;
            TextView tvTouchdowns = ViewBindings.findChildViewById(rootView, id);
            if (tvTouchdowns == null) {
                break missingId;
            }

            id = R.id.tvInterceptions;
            TextView tvInterceptions = ViewBindings.findChildViewById(rootView, id);
            if (tvInterceptions == null) {
                break missingId;
            }

            id = R.id.tvLongPlay;
            TextView tvLongPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvLongPlay == null) {
                break missingId;
            }

            id = R.id.tvRating;
            TextView tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; a root that is not a LinearLayout
            // makes the cast throw ClassCastException.
            return new ListItemFootballSeasonPassingStatsBinding((LinearLayout) rootView, tvJerseyNumber, tvPlayerName, scrollView, contentLayout, tvCompletions, tvAttempts, tvYards, tvTouchdowns, tvInterceptions, tvLongPlay, tvRating);
        }
        // Example: a layout lacking tvRating passes ten lookups, leaves id at R.id.tvRating, and
        // the message ends with a name of the form package:id/tvRating.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
