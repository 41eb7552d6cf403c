/*
 * Binds the passing stats header layout to typed fields, through the same inflate, bind and
 * private-constructor chain as the other header bindings. Seven stats (Completions, Attempts,
 * Yards, Touchdowns, Interceptions, LongPlay, Rating) each have a LinearLayout, a TextView and an
 * ImageView, plus a shared HorizontalScrollView, giving twenty-two child views under a
 * LinearLayout root. bind searches for each id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. A binding that is returned therefore holds a
 * non-null view in every field, and each one stays fixed for its lifetime.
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
 * Binds the views of layout/list_header_football_season_passing_stats.xml by their ids.
 */
public final class ListHeaderFootballSeasonPassingStatsBinding implements ViewBinding {

    /**
     * The view bind was given, after its cast to LinearLayout; getRoot is its only accessor.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same resource id as the scrollView in the other header bindings; the search is scoped to
     * this root, so it cannot return another layout's view.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * Trios start here; the field, constructor parameter and lookup orders all match, so adding a
     * stat means adding it in all three places.
     */
    @NonNull
    public final LinearLayout btnCompletions;

    @NonNull
    public final TextView tvCompletions;

    @NonNull
    public final ImageView sortCompletions;

    @NonNull
    public final LinearLayout btnAttempts;

    @NonNull
    public final TextView tvAttempts;

    @NonNull
    public final ImageView sortAttempts;

    @NonNull
    public final LinearLayout btnYards;

    @NonNull
    public final TextView tvYards;

    @NonNull
    public final ImageView sortYards;

    @NonNull
    public final LinearLayout btnTouchdowns;

    @NonNull
    public final TextView tvTouchdowns;

    @NonNull
    public final ImageView sortTouchdowns;

    /**
     * R.id.btnInterceptions, tvInterceptions and sortInterceptions are the same integers the
     * defensive header binding uses; each binding searches only its own tree, so the shared names
     * do not collide.
     */
    @NonNull
    public final LinearLayout btnInterceptions;

    @NonNull
    public final TextView tvInterceptions;

    @NonNull
    public final ImageView sortInterceptions;

    @NonNull
    public final LinearLayout btnLongPlay;

    @NonNull
    public final TextView tvLongPlay;

    @NonNull
    public final ImageView sortLongPlay;

    @NonNull
    public final LinearLayout btnRating;

    @NonNull
    public final TextView tvRating;

    @NonNull
    public final ImageView sortRating;

    /**
     * Reachable only from bind, which passes twenty-three views already checked for null.
     */
    private ListHeaderFootballSeasonPassingStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout btnCompletions,
            @NonNull TextView tvCompletions,
            @NonNull ImageView sortCompletions,
            @NonNull LinearLayout btnAttempts,
            @NonNull TextView tvAttempts,
            @NonNull ImageView sortAttempts,
            @NonNull LinearLayout btnYards,
            @NonNull TextView tvYards,
            @NonNull ImageView sortYards,
            @NonNull LinearLayout btnTouchdowns,
            @NonNull TextView tvTouchdowns,
            @NonNull ImageView sortTouchdowns,
            @NonNull LinearLayout btnInterceptions,
            @NonNull TextView tvInterceptions,
            @NonNull ImageView sortInterceptions,
            @NonNull LinearLayout btnLongPlay,
            @NonNull TextView tvLongPlay,
            @NonNull ImageView sortLongPlay,
            @NonNull LinearLayout btnRating,
            @NonNull TextView tvRating,
            @NonNull ImageView sortRating
    ) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.btnCompletions = btnCompletions;
        this.tvCompletions = tvCompletions;
        this.sortCompletions = sortCompletions;
        this.btnAttempts = btnAttempts;
        this.tvAttempts = tvAttempts;
        this.sortAttempts = sortAttempts;
        this.btnYards = btnYards;
        this.tvYards = tvYards;
        this.sortYards = sortYards;
        this.btnTouchdowns = btnTouchdowns;
        this.tvTouchdowns = tvTouchdowns;
        this.sortTouchdowns = sortTouchdowns;
        this.btnInterceptions = btnInterceptions;
        this.tvInterceptions = tvInterceptions;
        this.sortInterceptions = sortInterceptions;
        this.btnLongPlay = btnLongPlay;
        this.tvLongPlay = tvLongPlay;
        this.sortLongPlay = sortLongPlay;
        this.btnRating = btnRating;
        this.tvRating = tvRating;
        this.sortRating = sortRating;
    }

    /**
     * Returns the root view; all twenty-two child fields lie somewhere beneath it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, leaving the caller to place the returned root.
     */
    @NonNull
    public static ListHeaderFootballSeasonPassingStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderFootballSeasonPassingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's top view, not parent, while
        // parent still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.list_header_football_season_passing_stats, parent, false);
        // A null parent with attachToParent true fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing id throws from bind after the root may already be in parent.
        return bind(root);
    }

    @NonNull
    public static ListHeaderFootballSeasonPassingStatsBinding bind(@NonNull View rootView) {
        // Always holds the id of the latest lookup, which is what the error message reports after
        // a break.
        int id;
        // Labelled block used as one shared failure exit: a break from any of the twenty-two
        // checks skips the return and reaches the throw.
        missingId: {
            id = R.id.scrollView;
            // The variable's declared type fixes the generic result, so a view with this id but
            // another class throws ClassCastException rather than returning null.
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.btnCompletions;
            LinearLayout btnCompletions = ViewBindings.findChildViewById(rootView, id);
            if (btnCompletions == null) {
                break missingId;
            }

            id = R.id.tvCompletions;
            TextView tvCompletions = ViewBindings.findChildViewById(rootView, id);
            if (tvCompletions == null) {
                break missingId;
            }

            id = R.id.sortCompletions;
            ImageView sortCompletions = ViewBindings.findChildViewById(rootView, id);
            if (sortCompletions == null) {
                break missingId;
            }

            id = R.id.btnAttempts;
            LinearLayout btnAttempts = ViewBindings.findChildViewById(rootView, id);
            if (btnAttempts == null) {
                break missingId;
            }

            id = R.id.tvAttempts;
            TextView tvAttempts = ViewBindings.findChildViewById(rootView, id);
            if (tvAttempts == null) {
                break missingId;
            }

            id = R.id.sortAttempts;
            ImageView sortAttempts = ViewBindings.findChildViewById(rootView, id);
            if (sortAttempts == null) {
                break missingId;
            }

            id = R.id.btnYards;
            LinearLayout btnYards = ViewBindings.findChildViewById(rootView, id);
            if (btnYards == null) {
                break missingId;
            }

            id = R.id.tvYards;
            TextView tvYards = ViewBindings.findChildViewById(rootView, id);
            if (tvYards == null) {
                break missingId;
            }

            id = R.id.sortYards;
            ImageView sortYards = ViewBindings.findChildViewById(rootView, id);
            if (sortYards == null) {
                break missingId;
            }

            id = R.id.btnTouchdowns;
            LinearLayout btnTouchdowns = ViewBindings.findChildViewById(rootView, id);
            if (btnTouchdowns == null) {
                break missingId;
            }

            id = R.id.tvTouchdowns;
            TextView tvTouchdowns = ViewBindings.findChildViewById(rootView, id);
            if (tvTouchdowns == null) {
                break missingId;
            }

            id = R.id.sortTouchdowns;
            ImageView sortTouchdowns = ViewBindings.findChildViewById(rootView, id);
            if (sortTouchdowns == null) {
                break missingId;
            }

            id = R.id.btnInterceptions;
            LinearLayout btnInterceptions = ViewBindings.findChildViewById(rootView, id);
            if (btnInterceptions == null) {
                break missingId;
            }

            id = R.id.tvInterceptions;
            TextView tvInterceptions = ViewBindings.findChildViewById(rootView, id);
            if (tvInterceptions == null) {
                break missingId;
            }

            id = R.id.sortInterceptions;
            ImageView sortInterceptions = ViewBindings.findChildViewById(rootView, id);
            if (sortInterceptions == null) {
                break missingId;
            }

            id = R.id.btnLongPlay;
            LinearLayout btnLongPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnLongPlay == null) {
                break missingId;
            }

            id = R.id.tvLongPlay;
            TextView tvLongPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvLongPlay == null) {
                break missingId;
            }

            // Lookups run in declaration order, so a layout lacking both tvYards and sortLongPlay
            // reports tvYards, which comes earlier.
            id = R.id.sortLongPlay;
            ImageView sortLongPlay = ViewBindings.findChildViewById(rootView, id);
            if (sortLongPlay == null) {
                break missingId;
            }

            id = R.id.btnRating;
            LinearLayout btnRating = ViewBindings.findChildViewById(rootView, id);
            if (btnRating == null) {
                break missingId;
            }

            id = R.id.tvRating;
            TextView tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) {
                break missingId;
            }

            // Last check; passing it means every field the constructor needs is non-null.
            id = R.id.sortRating;
            ImageView sortRating = ViewBindings.findChildViewById(rootView, id);
            if (sortRating == null) {
                break missingId;
            }

            // Runs only after every lookup succeeds; a root that is not a LinearLayout throws
            // ClassCastException here, bypassing the missing-id message.
            return new ListHeaderFootballSeasonPassingStatsBinding((LinearLayout) rootView, scrollView, btnCompletions, tvCompletions, sortCompletions, btnAttempts, tvAttempts, sortAttempts, btnYards, tvYards, sortYards, btnTouchdowns, tvTouchdowns, sortTouchdowns, btnInterceptions, tvInterceptions, sortInterceptions, btnLongPlay, tvLongPlay, sortLongPlay, btnRating, tvRating, sortRating);
        }
        // Converts the failing id to its full resource name, e.g. a missing tvRating gives a name
        // ending in id/tvRating.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries only the first missing id found; later missing views
        // are never searched for on this call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
