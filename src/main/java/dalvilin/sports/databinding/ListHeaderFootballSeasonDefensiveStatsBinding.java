/*
 * Gives typed access to the views of the defensive stats header layout: inflate builds the view
 * tree and passes its root to bind, which looks up each required child by id and hands them all to
 * the private constructor. Each stat has a LinearLayout, a TextView and an ImageView sharing one
 * suffix (Tackles, Assists, Sacks, Interceptions, InterceptionYards, InterceptionTouchdowns), plus
 * one HorizontalScrollView. Since bind builds nothing when any lookup returns null, every public
 * field is non-null for the life of an instance. The root itself must be a LinearLayout, because
 * bind casts it.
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
 * Binds the views of layout/list_header_football_season_defensive_stats.xml by their ids.
 */
public final class ListHeaderFootballSeasonDefensiveStatsBinding implements ViewBinding {

    /**
     * The same object as the View given to bind, held as a LinearLayout after the cast and exposed
     * only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first in bind, so a layout without it fails on this id before any other id is
     * checked.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * The btn, tv and sort fields come as one trio per stat, and bind looks them up in this same
     * field order, which decides which id a failure reports.
     */
    @NonNull
    public final LinearLayout btnTackles;

    @NonNull
    public final TextView tvTackles;

    @NonNull
    public final ImageView sortTackles;

    @NonNull
    public final LinearLayout btnAssists;

    @NonNull
    public final TextView tvAssists;

    @NonNull
    public final ImageView sortAssists;

    @NonNull
    public final LinearLayout btnSacks;

    @NonNull
    public final TextView tvSacks;

    @NonNull
    public final ImageView sortSacks;

    @NonNull
    public final LinearLayout btnInterceptions;

    @NonNull
    public final TextView tvInterceptions;

    @NonNull
    public final ImageView sortInterceptions;

    @NonNull
    public final LinearLayout btnInterceptionYards;

    @NonNull
    public final TextView tvInterceptionYards;

    @NonNull
    public final ImageView sortInterceptionYards;

    @NonNull
    public final LinearLayout btnInterceptionTouchdowns;

    @NonNull
    public final TextView tvInterceptionTouchdowns;

    @NonNull
    public final ImageView sortInterceptionTouchdowns;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor itself checks nothing.
     */
    private ListHeaderFootballSeasonDefensiveStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout btnTackles,
            @NonNull TextView tvTackles,
            @NonNull ImageView sortTackles,
            @NonNull LinearLayout btnAssists,
            @NonNull TextView tvAssists,
            @NonNull ImageView sortAssists,
            @NonNull LinearLayout btnSacks,
            @NonNull TextView tvSacks,
            @NonNull ImageView sortSacks,
            @NonNull LinearLayout btnInterceptions,
            @NonNull TextView tvInterceptions,
            @NonNull ImageView sortInterceptions,
            @NonNull LinearLayout btnInterceptionYards,
            @NonNull TextView tvInterceptionYards,
            @NonNull ImageView sortInterceptionYards,
            @NonNull LinearLayout btnInterceptionTouchdowns,
            @NonNull TextView tvInterceptionTouchdowns,
            @NonNull ImageView sortInterceptionTouchdowns
    ) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.btnTackles = btnTackles;
        this.tvTackles = tvTackles;
        this.sortTackles = sortTackles;
        this.btnAssists = btnAssists;
        this.tvAssists = tvAssists;
        this.sortAssists = sortAssists;
        this.btnSacks = btnSacks;
        this.tvSacks = tvSacks;
        this.sortSacks = sortSacks;
        this.btnInterceptions = btnInterceptions;
        this.tvInterceptions = tvInterceptions;
        this.sortInterceptions = sortInterceptions;
        this.btnInterceptionYards = btnInterceptionYards;
        this.tvInterceptionYards = tvInterceptionYards;
        this.sortInterceptionYards = sortInterceptionYards;
        this.btnInterceptionTouchdowns = btnInterceptionTouchdowns;
        this.tvInterceptionTouchdowns = tvInterceptionTouchdowns;
        this.sortInterceptionTouchdowns = sortInterceptionTouchdowns;
    }

    /**
     * Meets the ViewBinding contract; every other field was found by searching under this view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's own layout_ attributes get no LayoutParams from a container and
     * the view is attached nowhere.
     */
    @NonNull
    public static ListHeaderFootballSeasonDefensiveStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderFootballSeasonDefensiveStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent still supplies LayoutParams while
        // the inflate returns the layout's own top view; with true it would return parent, and
        // bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.list_header_football_season_defensive_stats, parent, false);
        // A true attachToParent needs a non-null parent; with null, addView here throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws for a missing id, the root has already been added to parent when
        // attachToParent was true.
        return bind(root);
    }

    @NonNull
    public static ListHeaderFootballSeasonDefensiveStatsBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // A labelled block used as the single failure exit: any null lookup breaks out, skips the
        // return, and falls through to the throw.
        missingId: {
            id = R.id.scrollView;
            // The generic result type is taken from the variable, so a view with this id but
            // another class fails with ClassCastException here rather than giving null.
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.btnTackles;
            LinearLayout btnTackles = ViewBindings.findChildViewById(rootView, id);
            if (btnTackles == null) {
                break missingId;
            }

            id = R.id.tvTackles;
            TextView tvTackles = ViewBindings.findChildViewById(rootView, id);
            if (tvTackles == null) {
                break missingId;
            }

            id = R.id.sortTackles;
            ImageView sortTackles = ViewBindings.findChildViewById(rootView, id);
            if (sortTackles == null) {
                break missingId;
            }

            id = R.id.btnAssists;
            LinearLayout btnAssists = ViewBindings.findChildViewById(rootView, id);
            if (btnAssists == null) {
                break missingId;
            }

            id = R.id.tvAssists;
            TextView tvAssists = ViewBindings.findChildViewById(rootView, id);
            if (tvAssists == null) {
                break missingId;
            }

            id = R.id.sortAssists;
            ImageView sortAssists = ViewBindings.findChildViewById(rootView, id);
            if (sortAssists == null) {
                break missingId;
            }

            id = R.id.btnSacks;
            LinearLayout btnSacks = ViewBindings.findChildViewById(rootView, id);
            if (btnSacks == null) {
                break missingId;
            }

            id = R.id.tvSacks;
            TextView tvSacks = ViewBindings.findChildViewById(rootView, id);
            if (tvSacks == null) {
                break missingId;
            }

            id = R.id.sortSacks;
            ImageView sortSacks = ViewBindings.findChildViewById(rootView, id);
            if (sortSacks == null) {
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

            id = R.id.btnInterceptionYards;
            LinearLayout btnInterceptionYards = ViewBindings.findChildViewById(rootView, id);
            if (btnInterceptionYards == null) {
                break missingId;
            }

            id = R.id.tvInterceptionYards;
            TextView tvInterceptionYards = ViewBindings.findChildViewById(rootView, id);
            if (tvInterceptionYards == null) {
                break missingId;
            }

            id = R.id.sortInterceptionYards;
            ImageView sortInterceptionYards = ViewBindings.findChildViewById(rootView, id);
            if (sortInterceptionYards == null) {
                break missingId;
            }

            id = R.id.btnInterceptionTouchdowns;
            LinearLayout btnInterceptionTouchdowns = ViewBindings.findChildViewById(rootView, id);
            if (btnInterceptionTouchdowns == null) {
                break missingId;
            }

            id = R.id.tvInterceptionTouchdowns;
            TextView tvInterceptionTouchdowns = ViewBindings.findChildViewById(rootView, id);
            if (tvInterceptionTouchdowns == null) {
                break missingId;
            }

            // Last lookup; once it passes, every constructor argument is known to be non-null.
            id = R.id.sortInterceptionTouchdowns;
            ImageView sortInterceptionTouchdowns = ViewBindings.findChildViewById(rootView, id);
            if (sortInterceptionTouchdowns == null) {
                break missingId;
            }

            // Reached only if all nineteen lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout, and that error does not get the missing-id message.
            return new ListHeaderFootballSeasonDefensiveStatsBinding((LinearLayout) rootView, scrollView, btnTackles, tvTackles, sortTackles, btnAssists, tvAssists, sortAssists, btnSacks, tvSacks, sortSacks, btnInterceptions, tvInterceptions, sortInterceptions, btnInterceptionYards, tvInterceptionYards, sortInterceptionYards, btnInterceptionTouchdowns, tvInterceptionTouchdowns, sortInterceptionTouchdowns);
        }
        // getResourceName turns the numeric id into its package:type/name form, so a missing
        // tvSacks gives a message ending in id/tvSacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported: a layout lacking both sortSacks
        // and tvInterceptions names only sortSacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
