/*
 * Holds typed references to the views of one basketball season-stats header row. inflate creates
 * the layout, optionally adds it to a parent, and then calls bind; bind can also be called
 * directly on a view inflated elsewhere. bind checks a scroll container and eleven statistic
 * trios, each made of a container, a label and an image. It either returns a fully populated
 * object or throws, naming the first id it did not find. All fields are final and set once by the
 * private constructor.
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
 * Binds the views of layout/list_header_basketball_season_stats.xml by their ids.
 */
public final class ListHeaderBasketballSeasonStatsBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout when the object is built. A root of any other
     * type throws ClassCastException, and only after all 34 child lookups have succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Checked before any statistic trio, so a layout missing it reports scrollView even if other
     * ids are also absent.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * First statistic container. Each of the eleven statistics, from Games to FreeThrowPct, has
     * matching btn, tv and sort fields with the same suffix.
     */
    @NonNull
    public final LinearLayout btnGames;

    /**
     * Looked up in the whole subtree of the root, not inside btnGames, so the lookup does not
     * depend on how the layout nests these views.
     */
    @NonNull
    public final TextView tvGames;

    /**
     * Non-null after construction, as is every field; bind never builds an instance with a missing
     * view.
     */
    @NonNull
    public final ImageView sortGames;

    @NonNull
    public final LinearLayout btnPlayTime;

    @NonNull
    public final TextView tvPlayTime;

    @NonNull
    public final ImageView sortPlayTime;

    @NonNull
    public final LinearLayout btnPoints;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final ImageView sortPoints;

    @NonNull
    public final LinearLayout btnRebounds;

    @NonNull
    public final TextView tvRebounds;

    @NonNull
    public final ImageView sortRebounds;

    @NonNull
    public final LinearLayout btnAssists;

    @NonNull
    public final TextView tvAssists;

    @NonNull
    public final ImageView sortAssists;

    @NonNull
    public final LinearLayout btnBlocks;

    @NonNull
    public final TextView tvBlocks;

    @NonNull
    public final ImageView sortBlocks;

    @NonNull
    public final LinearLayout btnSteals;

    @NonNull
    public final TextView tvSteals;

    @NonNull
    public final ImageView sortSteals;

    @NonNull
    public final LinearLayout btnTurnovers;

    @NonNull
    public final TextView tvTurnovers;

    @NonNull
    public final ImageView sortTurnovers;

    /**
     * The three percentage trios come last in bind's lookup order. If the FieldGoalPct views and a
     * later one are both missing, the error names btnFieldGoalPct.
     */
    @NonNull
    public final LinearLayout btnFieldGoalPct;

    @NonNull
    public final TextView tvFieldGoalPct;

    @NonNull
    public final ImageView sortFieldGoalPct;

    @NonNull
    public final LinearLayout btnThreePointerPct;

    @NonNull
    public final TextView tvThreePointerPct;

    @NonNull
    public final ImageView sortThreePointerPct;

    @NonNull
    public final LinearLayout btnFreeThrowPct;

    @NonNull
    public final TextView tvFreeThrowPct;

    @NonNull
    public final ImageView sortFreeThrowPct;

    /**
     * Reachable only from bind, which passes 35 views by position. Any new view needs a matching
     * field, parameter and argument in the same order in all three places.
     */
    private ListHeaderBasketballSeasonStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout btnGames,
            @NonNull TextView tvGames,
            @NonNull ImageView sortGames,
            @NonNull LinearLayout btnPlayTime,
            @NonNull TextView tvPlayTime,
            @NonNull ImageView sortPlayTime,
            @NonNull LinearLayout btnPoints,
            @NonNull TextView tvPoints,
            @NonNull ImageView sortPoints,
            @NonNull LinearLayout btnRebounds,
            @NonNull TextView tvRebounds,
            @NonNull ImageView sortRebounds,
            @NonNull LinearLayout btnAssists,
            @NonNull TextView tvAssists,
            @NonNull ImageView sortAssists,
            @NonNull LinearLayout btnBlocks,
            @NonNull TextView tvBlocks,
            @NonNull ImageView sortBlocks,
            @NonNull LinearLayout btnSteals,
            @NonNull TextView tvSteals,
            @NonNull ImageView sortSteals,
            @NonNull LinearLayout btnTurnovers,
            @NonNull TextView tvTurnovers,
            @NonNull ImageView sortTurnovers,
            @NonNull LinearLayout btnFieldGoalPct,
            @NonNull TextView tvFieldGoalPct,
            @NonNull ImageView sortFieldGoalPct,
            @NonNull LinearLayout btnThreePointerPct,
            @NonNull TextView tvThreePointerPct,
            @NonNull ImageView sortThreePointerPct,
            @NonNull LinearLayout btnFreeThrowPct,
            @NonNull TextView tvFreeThrowPct,
            @NonNull ImageView sortFreeThrowPct
    ) {
        // Stores each argument unchecked; the non-null guarantee comes from the null tests in
        // bind.
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.btnGames = btnGames;
        this.tvGames = tvGames;
        this.sortGames = sortGames;
        this.btnPlayTime = btnPlayTime;
        this.tvPlayTime = tvPlayTime;
        this.sortPlayTime = sortPlayTime;
        this.btnPoints = btnPoints;
        this.tvPoints = tvPoints;
        this.sortPoints = sortPoints;
        this.btnRebounds = btnRebounds;
        this.tvRebounds = tvRebounds;
        this.sortRebounds = sortRebounds;
        this.btnAssists = btnAssists;
        this.tvAssists = tvAssists;
        this.sortAssists = sortAssists;
        this.btnBlocks = btnBlocks;
        this.tvBlocks = tvBlocks;
        this.sortBlocks = sortBlocks;
        this.btnSteals = btnSteals;
        this.tvSteals = tvSteals;
        this.sortSteals = sortSteals;
        this.btnTurnovers = btnTurnovers;
        this.tvTurnovers = tvTurnovers;
        this.sortTurnovers = sortTurnovers;
        this.btnFieldGoalPct = btnFieldGoalPct;
        this.tvFieldGoalPct = tvFieldGoalPct;
        this.sortFieldGoalPct = sortFieldGoalPct;
        this.btnThreePointerPct = btnThreePointerPct;
        this.tvThreePointerPct = tvThreePointerPct;
        this.sortThreePointerPct = sortThreePointerPct;
        this.btnFreeThrowPct = btnFreeThrowPct;
        this.tvFreeThrowPct = tvFreeThrowPct;
        this.sortFreeThrowPct = sortFreeThrowPct;
    }

    /**
     * Gives callers the same LinearLayout that bind received, for example to return it as a list
     * header or an activity content view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that uses no parent. Without a parent, the inflater drops the root element's
     * layout_ attributes, so the caller's container later supplies the layout params.
     */
    @NonNull
    public static ListHeaderBasketballSeasonStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it without a
     * check.
     */
    @NonNull
    public static ListHeaderBasketballSeasonStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here, so inflate returns the new view instead of the parent,
        // which bind needs as its root. The parent still lets the inflater build LayoutParams from
        // the root's layout_ attributes.
        View root = inflater.inflate(R.layout.list_header_basketball_season_stats, parent, false);
        // Adding happens before bind, so a bind failure leaves the new view already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs 34 lookups in field order and stops at the first view that is absent. Both inflate
     * overloads end here, so every instance passes through these checks.
     */
    @NonNull
    public static ListHeaderBasketballSeasonStatsBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that, after a break, the code that builds the error
        // message still sees the last id it tried.
        int id;
        // Each break below jumps past the return to the error code after the block.
        missingId: {
            id = R.id.scrollView;
            // Returns null when no descendant has the id. A view with the id but another type
            // throws ClassCastException when the result is assigned.
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The same three steps (set id, look up, break on null) repeat for every remaining
            // view, so the error always reports the first failure.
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

            id = R.id.btnPlayTime;
            LinearLayout btnPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayTime == null) {
                break missingId;
            }

            id = R.id.tvPlayTime;
            TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayTime == null) {
                break missingId;
            }

            id = R.id.sortPlayTime;
            ImageView sortPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (sortPlayTime == null) {
                break missingId;
            }

            id = R.id.btnPoints;
            LinearLayout btnPoints = ViewBindings.findChildViewById(rootView, id);
            if (btnPoints == null) {
                break missingId;
            }

            id = R.id.tvPoints;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.sortPoints;
            ImageView sortPoints = ViewBindings.findChildViewById(rootView, id);
            if (sortPoints == null) {
                break missingId;
            }

            id = R.id.btnRebounds;
            LinearLayout btnRebounds = ViewBindings.findChildViewById(rootView, id);
            if (btnRebounds == null) {
                break missingId;
            }

            id = R.id.tvRebounds;
            TextView tvRebounds = ViewBindings.findChildViewById(rootView, id);
            if (tvRebounds == null) {
                break missingId;
            }

            id = R.id.sortRebounds;
            ImageView sortRebounds = ViewBindings.findChildViewById(rootView, id);
            if (sortRebounds == null) {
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

            id = R.id.btnBlocks;
            LinearLayout btnBlocks = ViewBindings.findChildViewById(rootView, id);
            if (btnBlocks == null) {
                break missingId;
            }

            id = R.id.tvBlocks;
            TextView tvBlocks = ViewBindings.findChildViewById(rootView, id);
            if (tvBlocks == null) {
                break missingId;
            }

            id = R.id.sortBlocks;
            ImageView sortBlocks = ViewBindings.findChildViewById(rootView, id);
            if (sortBlocks == null) {
                break missingId;
            }

            id = R.id.btnSteals;
            LinearLayout btnSteals = ViewBindings.findChildViewById(rootView, id);
            if (btnSteals == null) {
                break missingId;
            }

            id = R.id.tvSteals;
            TextView tvSteals = ViewBindings.findChildViewById(rootView, id);
            if (tvSteals == null) {
                break missingId;
            }

            id = R.id.sortSteals;
            ImageView sortSteals = ViewBindings.findChildViewById(rootView, id);
            if (sortSteals == null) {
                break missingId;
            }

            id = R.id.btnTurnovers;
            LinearLayout btnTurnovers = ViewBindings.findChildViewById(rootView, id);
            if (btnTurnovers == null) {
                break missingId;
            }

            id = R.id.tvTurnovers;
            TextView tvTurnovers = ViewBindings.findChildViewById(rootView, id);
            if (tvTurnovers == null) {
                break missingId;
            }

            id = R.id.sortTurnovers;
            ImageView sortTurnovers = ViewBindings.findChildViewById(rootView, id);
            if (sortTurnovers == null) {
                break missingId;
            }

            id = R.id.btnFieldGoalPct;
            LinearLayout btnFieldGoalPct = ViewBindings.findChildViewById(rootView, id);
            if (btnFieldGoalPct == null) {
                break missingId;
            }

            id = R.id.tvFieldGoalPct;
            TextView tvFieldGoalPct = ViewBindings.findChildViewById(rootView, id);
            if (tvFieldGoalPct == null) {
                break missingId;
            }

            id = R.id.sortFieldGoalPct;
            ImageView sortFieldGoalPct = ViewBindings.findChildViewById(rootView, id);
            if (sortFieldGoalPct == null) {
                break missingId;
            }

            id = R.id.btnThreePointerPct;
            LinearLayout btnThreePointerPct = ViewBindings.findChildViewById(rootView, id);
            if (btnThreePointerPct == null) {
                break missingId;
            }

            id = R.id.tvThreePointerPct;
            TextView tvThreePointerPct = ViewBindings.findChildViewById(rootView, id);
            if (tvThreePointerPct == null) {
                break missingId;
            }

            id = R.id.sortThreePointerPct;
            ImageView sortThreePointerPct = ViewBindings.findChildViewById(rootView, id);
            if (sortThreePointerPct == null) {
                break missingId;
            }

            id = R.id.btnFreeThrowPct;
            LinearLayout btnFreeThrowPct = ViewBindings.findChildViewById(rootView, id);
            if (btnFreeThrowPct == null) {
                break missingId;
            }

            id = R.id.tvFreeThrowPct;
            TextView tvFreeThrowPct = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeThrowPct == null) {
                break missingId;
            }

            // Final lookup; if only sortFreeThrowPct is absent, the error message ends in
            // id/sortFreeThrowPct.
            id = R.id.sortFreeThrowPct;
            ImageView sortFreeThrowPct = ViewBindings.findChildViewById(rootView, id);
            if (sortFreeThrowPct == null) {
                break missingId;
            }

            // Reached only when all 34 child views were found; rootView is cast here.
            return new ListHeaderBasketballSeasonStatsBinding((LinearLayout) rootView, scrollView, btnGames, tvGames, sortGames, btnPlayTime, tvPlayTime, sortPlayTime, btnPoints, tvPoints, sortPoints, btnRebounds, tvRebounds, sortRebounds, btnAssists, tvAssists, sortAssists, btnBlocks, tvBlocks, sortBlocks, btnSteals, tvSteals, sortSteals, btnTurnovers, tvTurnovers, sortTurnovers, btnFieldGoalPct, tvFieldGoalPct, sortFieldGoalPct, btnThreePointerPct, tvThreePointerPct, sortThreePointerPct, btnFreeThrowPct, tvFreeThrowPct, sortFreeThrowPct);
        }
        // Resources.getResourceName expands the numeric id into the package:type/entry form, so
        // the message names the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException. No binding object exists on this path, so callers cannot
        // receive one with missing fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
