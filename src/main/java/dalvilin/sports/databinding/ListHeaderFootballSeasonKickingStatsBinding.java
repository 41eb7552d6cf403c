/*
 * Holds typed references to the kicking stats header views, found by id under one root
 * LinearLayout. Five stats (FieldGoals, FieldGoalAttempts, FieldGoalLong, ExtraPoints,
 * ExtraPointAttempts) each bring a LinearLayout, a TextView and an ImageView, and one
 * HorizontalScrollView sits beside them. Callers either inflate, which builds the layout and then
 * calls bind, or call bind on a tree they already have. bind stops at the first id it cannot find
 * and throws, so a returned binding always has every field set.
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
 * Binds the views of layout/list_header_football_season_kicking_stats.xml by their ids.
 */
public final class ListHeaderFootballSeasonKickingStatsBinding implements ViewBinding {

    /**
     * Kept private and typed as LinearLayout; reached through getRoot, which fixes the root's type
     * for callers.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * R.id values are app-wide, so R.id.scrollView is the same integer in the other header
     * layouts; the lookup stays unambiguous only because it searches under this binding's own
     * root.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * First of five stat trios; the fields follow the same order as the lookups in bind.
     */
    @NonNull
    public final LinearLayout btnFieldGoals;

    @NonNull
    public final TextView tvFieldGoals;

    @NonNull
    public final ImageView sortFieldGoals;

    @NonNull
    public final LinearLayout btnFieldGoalAttempts;

    @NonNull
    public final TextView tvFieldGoalAttempts;

    @NonNull
    public final ImageView sortFieldGoalAttempts;

    @NonNull
    public final LinearLayout btnFieldGoalLong;

    @NonNull
    public final TextView tvFieldGoalLong;

    @NonNull
    public final ImageView sortFieldGoalLong;

    @NonNull
    public final LinearLayout btnExtraPoints;

    @NonNull
    public final TextView tvExtraPoints;

    @NonNull
    public final ImageView sortExtraPoints;

    @NonNull
    public final LinearLayout btnExtraPointAttempts;

    @NonNull
    public final TextView tvExtraPointAttempts;

    @NonNull
    public final ImageView sortExtraPointAttempts;

    /**
     * Only bind calls this, after every view has been found, so no argument reaches here as null.
     */
    private ListHeaderFootballSeasonKickingStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout btnFieldGoals,
            @NonNull TextView tvFieldGoals,
            @NonNull ImageView sortFieldGoals,
            @NonNull LinearLayout btnFieldGoalAttempts,
            @NonNull TextView tvFieldGoalAttempts,
            @NonNull ImageView sortFieldGoalAttempts,
            @NonNull LinearLayout btnFieldGoalLong,
            @NonNull TextView tvFieldGoalLong,
            @NonNull ImageView sortFieldGoalLong,
            @NonNull LinearLayout btnExtraPoints,
            @NonNull TextView tvExtraPoints,
            @NonNull ImageView sortExtraPoints,
            @NonNull LinearLayout btnExtraPointAttempts,
            @NonNull TextView tvExtraPointAttempts,
            @NonNull ImageView sortExtraPointAttempts
    ) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.btnFieldGoals = btnFieldGoals;
        this.tvFieldGoals = tvFieldGoals;
        this.sortFieldGoals = sortFieldGoals;
        this.btnFieldGoalAttempts = btnFieldGoalAttempts;
        this.tvFieldGoalAttempts = tvFieldGoalAttempts;
        this.sortFieldGoalAttempts = sortFieldGoalAttempts;
        this.btnFieldGoalLong = btnFieldGoalLong;
        this.tvFieldGoalLong = tvFieldGoalLong;
        this.sortFieldGoalLong = sortFieldGoalLong;
        this.btnExtraPoints = btnExtraPoints;
        this.tvExtraPoints = tvExtraPoints;
        this.sortExtraPoints = sortExtraPoints;
        this.btnExtraPointAttempts = btnExtraPointAttempts;
        this.tvExtraPointAttempts = tvExtraPointAttempts;
        this.sortExtraPointAttempts = sortExtraPointAttempts;
    }

    /**
     * The root is the same view passed into bind, not a copy or wrapper.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attach: the new tree is detached and its root
     * carries no parent-derived LayoutParams.
     */
    @NonNull
    public static ListHeaderFootballSeasonKickingStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderFootballSeasonKickingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root for that
        // container, yet returns the inflated LinearLayout itself, which bind needs as its root.
        View root = inflater.inflate(R.layout.list_header_football_season_kicking_stats, parent, false);
        // Attaching needs a non-null parent; a null parent with true throws NullPointerException
        // from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can still throw here, after the view has been added to parent.
        return bind(root);
    }

    @NonNull
    public static ListHeaderFootballSeasonKickingStatsBinding bind(@NonNull View rootView) {
        // Updated before each search, so the value left after a break names the failing view.
        int id;
        // Every failed lookup jumps past the return at the end of this block to the shared throw
        // below it.
        missingId: {
            id = R.id.scrollView;
            // ViewBindings.findChildViewById searches the root's descendants and gives null when
            // no view has this id.
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.btnFieldGoals;
            LinearLayout btnFieldGoals = ViewBindings.findChildViewById(rootView, id);
            if (btnFieldGoals == null) {
                break missingId;
            }

            id = R.id.tvFieldGoals;
            TextView tvFieldGoals = ViewBindings.findChildViewById(rootView, id);
            if (tvFieldGoals == null) {
                break missingId;
            }

            id = R.id.sortFieldGoals;
            ImageView sortFieldGoals = ViewBindings.findChildViewById(rootView, id);
            if (sortFieldGoals == null) {
                break missingId;
            }

            id = R.id.btnFieldGoalAttempts;
            LinearLayout btnFieldGoalAttempts = ViewBindings.findChildViewById(rootView, id);
            if (btnFieldGoalAttempts == null) {
                break missingId;
            }

            id = R.id.tvFieldGoalAttempts;
            TextView tvFieldGoalAttempts = ViewBindings.findChildViewById(rootView, id);
            if (tvFieldGoalAttempts == null) {
                break missingId;
            }

            id = R.id.sortFieldGoalAttempts;
            ImageView sortFieldGoalAttempts = ViewBindings.findChildViewById(rootView, id);
            if (sortFieldGoalAttempts == null) {
                break missingId;
            }

            id = R.id.btnFieldGoalLong;
            LinearLayout btnFieldGoalLong = ViewBindings.findChildViewById(rootView, id);
            if (btnFieldGoalLong == null) {
                break missingId;
            }

            id = R.id.tvFieldGoalLong;
            TextView tvFieldGoalLong = ViewBindings.findChildViewById(rootView, id);
            if (tvFieldGoalLong == null) {
                break missingId;
            }

            id = R.id.sortFieldGoalLong;
            ImageView sortFieldGoalLong = ViewBindings.findChildViewById(rootView, id);
            if (sortFieldGoalLong == null) {
                break missingId;
            }

            id = R.id.btnExtraPoints;
            LinearLayout btnExtraPoints = ViewBindings.findChildViewById(rootView, id);
            if (btnExtraPoints == null) {
                break missingId;
            }

            id = R.id.tvExtraPoints;
            TextView tvExtraPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraPoints == null) {
                break missingId;
            }

            id = R.id.sortExtraPoints;
            ImageView sortExtraPoints = ViewBindings.findChildViewById(rootView, id);
            if (sortExtraPoints == null) {
                break missingId;
            }

            // The final trio; if sortExtraPointAttempts is found, all sixteen child views are in
            // hand.
            id = R.id.btnExtraPointAttempts;
            LinearLayout btnExtraPointAttempts = ViewBindings.findChildViewById(rootView, id);
            if (btnExtraPointAttempts == null) {
                break missingId;
            }

            id = R.id.tvExtraPointAttempts;
            TextView tvExtraPointAttempts = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraPointAttempts == null) {
                break missingId;
            }

            id = R.id.sortExtraPointAttempts;
            ImageView sortExtraPointAttempts = ViewBindings.findChildViewById(rootView, id);
            if (sortExtraPointAttempts == null) {
                break missingId;
            }

            // The root is cast here, after all child lookups; a root of another class throws
            // ClassCastException instead of the missing-id error.
            return new ListHeaderFootballSeasonKickingStatsBinding((LinearLayout) rootView, scrollView, btnFieldGoals, tvFieldGoals, sortFieldGoals, btnFieldGoalAttempts, tvFieldGoalAttempts, sortFieldGoalAttempts, btnFieldGoalLong, tvFieldGoalLong, sortFieldGoalLong, btnExtraPoints, tvExtraPoints, sortExtraPoints, btnExtraPointAttempts, tvExtraPointAttempts, sortExtraPointAttempts);
        }
        // Turns the id back into its resource name, e.g. a missing btnFieldGoalLong yields a name
        // ending in id/btnFieldGoalLong.
        String missingId = rootView.getResources().getResourceName(id);
        // One failure per call: if both tvFieldGoals and sortExtraPoints are absent, only
        // tvFieldGoals is named, because it is looked up earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
