/*
 * Wraps the list_header_hockey_season_stats_skaters layout: a LinearLayout root holding a
 * HorizontalScrollView and fifteen groups of LinearLayout, TextView and ImageView, each exposed as
 * a final field. Callers either inflate the layout through one of the two inflate methods or pass
 * an existing root view to bind. Both paths end in bind, which looks up all 46 child views by id
 * in a fixed order and hands them to the private constructor. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id, so a binding that is returned has every field
 * set.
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
 * Binds the views of layout/list_header_hockey_season_stats_skaters.xml by their ids.
 */
public final class ListHeaderHockeySeasonStatsSkatersBinding implements ViewBinding {

    /**
     * Root of the layout, kept private and reachable only through getRoot. Its type is
     * LinearLayout because bind casts the view it is given to that type before calling the
     * constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First view that bind looks up, so a layout without scrollView fails before any other lookup
     * runs.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * From here on the fields come in fifteen triples, one per statistic: a LinearLayout named
     * btn..., a TextView named tv... and an ImageView named sort..., each found under the id of
     * the same name. The triples appear in the same order here, in the constructor parameters and
     * in the lookups in bind.
     */
    @NonNull
    public final LinearLayout btnGames;

    /**
     * TextView of the Games triple, found under R.id.tvGames; like every tv field it is guaranteed
     * non-null once a binding exists.
     */
    @NonNull
    public final TextView tvGames;

    /**
     * ImageView of the Games triple; each sort field is looked up right after the matching tv
     * field in bind.
     */
    @NonNull
    public final ImageView sortGames;

    @NonNull
    public final LinearLayout btnGoals;

    @NonNull
    public final TextView tvGoals;

    @NonNull
    public final ImageView sortGoals;

    @NonNull
    public final LinearLayout btnAssists;

    @NonNull
    public final TextView tvAssists;

    @NonNull
    public final ImageView sortAssists;

    @NonNull
    public final LinearLayout btnPoints;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final ImageView sortPoints;

    @NonNull
    public final LinearLayout btnShotsOnGoal;

    @NonNull
    public final TextView tvShotsOnGoal;

    @NonNull
    public final ImageView sortShotsOnGoal;

    @NonNull
    public final LinearLayout btnPlusMinus;

    @NonNull
    public final TextView tvPlusMinus;

    @NonNull
    public final ImageView sortPlusMinus;

    @NonNull
    public final LinearLayout btnPowerPlayGoals;

    @NonNull
    public final TextView tvPowerPlayGoals;

    @NonNull
    public final ImageView sortPowerPlayGoals;

    @NonNull
    public final LinearLayout btnPowerPlayAssists;

    @NonNull
    public final TextView tvPowerPlayAssists;

    @NonNull
    public final ImageView sortPowerPlayAssists;

    @NonNull
    public final LinearLayout btnShortHandedGoals;

    @NonNull
    public final TextView tvShortHandedGoals;

    @NonNull
    public final ImageView sortShortHandedGoals;

    @NonNull
    public final LinearLayout btnShortHandedAssists;

    @NonNull
    public final TextView tvShortHandedAssists;

    @NonNull
    public final ImageView sortShortHandedAssists;

    @NonNull
    public final LinearLayout btnPenaltyMinutes;

    @NonNull
    public final TextView tvPenaltyMinutes;

    @NonNull
    public final ImageView sortPenaltyMinutes;

    @NonNull
    public final LinearLayout btnHits;

    @NonNull
    public final TextView tvHits;

    @NonNull
    public final ImageView sortHits;

    @NonNull
    public final LinearLayout btnFaceoffsWon;

    @NonNull
    public final TextView tvFaceoffsWon;

    @NonNull
    public final ImageView sortFaceoffsWon;

    @NonNull
    public final LinearLayout btnFaceoffsLost;

    @NonNull
    public final TextView tvFaceoffsLost;

    @NonNull
    public final ImageView sortFaceoffsLost;

    @NonNull
    public final LinearLayout btnFaceoffPct;

    @NonNull
    public final TextView tvFaceoffPct;

    /**
     * Last of the 46 looked-up views. Its id is the final one bind checks, so a layout missing
     * only sortFaceoffPct still fails, but only after 45 successful lookups.
     */
    @NonNull
    public final ImageView sortFaceoffPct;

    /**
     * Private, so bind is the only way to create a binding, and it receives views that bind has
     * already found to be non-null; the constructor does no checks of its own. The parameter order
     * must stay identical to the argument list in bind: many parameters share a type, so swapping
     * two of them would still compile but would put a view in the wrong field.
     */
    private ListHeaderHockeySeasonStatsSkatersBinding(
            @NonNull LinearLayout rootView,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout btnGames,
            @NonNull TextView tvGames,
            @NonNull ImageView sortGames,
            @NonNull LinearLayout btnGoals,
            @NonNull TextView tvGoals,
            @NonNull ImageView sortGoals,
            @NonNull LinearLayout btnAssists,
            @NonNull TextView tvAssists,
            @NonNull ImageView sortAssists,
            @NonNull LinearLayout btnPoints,
            @NonNull TextView tvPoints,
            @NonNull ImageView sortPoints,
            @NonNull LinearLayout btnShotsOnGoal,
            @NonNull TextView tvShotsOnGoal,
            @NonNull ImageView sortShotsOnGoal,
            @NonNull LinearLayout btnPlusMinus,
            @NonNull TextView tvPlusMinus,
            @NonNull ImageView sortPlusMinus,
            @NonNull LinearLayout btnPowerPlayGoals,
            @NonNull TextView tvPowerPlayGoals,
            @NonNull ImageView sortPowerPlayGoals,
            @NonNull LinearLayout btnPowerPlayAssists,
            @NonNull TextView tvPowerPlayAssists,
            @NonNull ImageView sortPowerPlayAssists,
            @NonNull LinearLayout btnShortHandedGoals,
            @NonNull TextView tvShortHandedGoals,
            @NonNull ImageView sortShortHandedGoals,
            @NonNull LinearLayout btnShortHandedAssists,
            @NonNull TextView tvShortHandedAssists,
            @NonNull ImageView sortShortHandedAssists,
            @NonNull LinearLayout btnPenaltyMinutes,
            @NonNull TextView tvPenaltyMinutes,
            @NonNull ImageView sortPenaltyMinutes,
            @NonNull LinearLayout btnHits,
            @NonNull TextView tvHits,
            @NonNull ImageView sortHits,
            @NonNull LinearLayout btnFaceoffsWon,
            @NonNull TextView tvFaceoffsWon,
            @NonNull ImageView sortFaceoffsWon,
            @NonNull LinearLayout btnFaceoffsLost,
            @NonNull TextView tvFaceoffsLost,
            @NonNull ImageView sortFaceoffsLost,
            @NonNull LinearLayout btnFaceoffPct,
            @NonNull TextView tvFaceoffPct,
            @NonNull ImageView sortFaceoffPct
    ) {
        // Each reference is stored as given. Since every field is final, a binding keeps pointing
        // at the same view objects for its whole lifetime.
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.btnGames = btnGames;
        this.tvGames = tvGames;
        this.sortGames = sortGames;
        this.btnGoals = btnGoals;
        this.tvGoals = tvGoals;
        this.sortGoals = sortGoals;
        this.btnAssists = btnAssists;
        this.tvAssists = tvAssists;
        this.sortAssists = sortAssists;
        this.btnPoints = btnPoints;
        this.tvPoints = tvPoints;
        this.sortPoints = sortPoints;
        this.btnShotsOnGoal = btnShotsOnGoal;
        this.tvShotsOnGoal = tvShotsOnGoal;
        this.sortShotsOnGoal = sortShotsOnGoal;
        this.btnPlusMinus = btnPlusMinus;
        this.tvPlusMinus = tvPlusMinus;
        this.sortPlusMinus = sortPlusMinus;
        this.btnPowerPlayGoals = btnPowerPlayGoals;
        this.tvPowerPlayGoals = tvPowerPlayGoals;
        this.sortPowerPlayGoals = sortPowerPlayGoals;
        this.btnPowerPlayAssists = btnPowerPlayAssists;
        this.tvPowerPlayAssists = tvPowerPlayAssists;
        this.sortPowerPlayAssists = sortPowerPlayAssists;
        this.btnShortHandedGoals = btnShortHandedGoals;
        this.tvShortHandedGoals = tvShortHandedGoals;
        this.sortShortHandedGoals = sortShortHandedGoals;
        this.btnShortHandedAssists = btnShortHandedAssists;
        this.tvShortHandedAssists = tvShortHandedAssists;
        this.sortShortHandedAssists = sortShortHandedAssists;
        this.btnPenaltyMinutes = btnPenaltyMinutes;
        this.tvPenaltyMinutes = tvPenaltyMinutes;
        this.sortPenaltyMinutes = sortPenaltyMinutes;
        this.btnHits = btnHits;
        this.tvHits = tvHits;
        this.sortHits = sortHits;
        this.btnFaceoffsWon = btnFaceoffsWon;
        this.tvFaceoffsWon = tvFaceoffsWon;
        this.sortFaceoffsWon = sortFaceoffsWon;
        this.btnFaceoffsLost = btnFaceoffsLost;
        this.tvFaceoffsLost = tvFaceoffsLost;
        this.sortFaceoffsLost = sortFaceoffsLost;
        this.btnFaceoffPct = btnFaceoffPct;
        this.tvFaceoffPct = tvFaceoffPct;
        this.sortFaceoffPct = sortFaceoffPct;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower return type LinearLayout, so callers get
     * the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. LayoutInflater then has no parent to resolve
     * the root's XML layout params against, and the caller must add getRoot() to a view hierarchy
     * itself.
     */
    @NonNull
    public static ListHeaderHockeySeasonStatsSkatersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it. With attachToParent false, parent may be null and is only used during
     * inflation.
     */
    @NonNull
    public static ListHeaderHockeySeasonStatsSkatersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when a parent is given. The parent then only
        // supplies layout params, and attaching is done separately below. This keeps root equal to
        // the inflated layout itself; LayoutInflater.inflate returns the parent instead when it
        // attaches.
        View root = inflater.inflate(R.layout.list_header_hockey_season_stats_skaters, parent, false);
        if (attachToParent) {
            // Adds root as the last child of parent, carrying the layout params created during
            // inflation.
            parent.addView(root);
        }
        // Both inflate overloads end here, so the id checks in bind also apply to freshly inflated
        // layouts.
        return bind(root);
    }

    /**
     * Accepts any view, but the view must be a LinearLayout whose subtree contains every id below.
     * A root that contains all the ids but is some other ViewGroup gets through every lookup and
     * then fails with ClassCastException at the cast in the return statement.
     */
    @NonNull
    public static ListHeaderHockeySeasonStatsSkatersBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. It is declared outside the labeled block so the
        // code after the block can still read it and report which id was missing.
        int id;
        // Labeled block used as a single failure exit. Every null check breaks out of it, skipping
        // the return, and control falls through to the exception below. Reaching the end of the
        // block means all 46 views were found.
        missingId: {
            // Setting id before each lookup makes the error name the right view: at a break, id
            // holds the id of the lookup that just returned null.
            id = R.id.scrollView;
            // ViewBindings.findChildViewById searches the children of rootView and their subtrees,
            // not rootView itself. It returns null when rootView is not a ViewGroup or when no
            // descendant carries the id.
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            // Checks run one at a time in declaration order, so only the first missing id is
            // reported even when several are absent.
            if (scrollView == null) {
                break missingId;
            }

            // Games triple. Every later triple repeats the same three steps for the btn, tv and
            // sort ids, each with its own null check.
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
            // The lookup is generic, so the type is checked only when the result is assigned. If a
            // view with id sortGames exists but is not an ImageView, the assignment throws
            // ClassCastException instead of leading to the missing-id error.
            ImageView sortGames = ViewBindings.findChildViewById(rootView, id);
            if (sortGames == null) {
                break missingId;
            }

            id = R.id.btnGoals;
            LinearLayout btnGoals = ViewBindings.findChildViewById(rootView, id);
            if (btnGoals == null) {
                break missingId;
            }

            id = R.id.tvGoals;
            TextView tvGoals = ViewBindings.findChildViewById(rootView, id);
            if (tvGoals == null) {
                break missingId;
            }

            id = R.id.sortGoals;
            ImageView sortGoals = ViewBindings.findChildViewById(rootView, id);
            if (sortGoals == null) {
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

            id = R.id.btnShotsOnGoal;
            LinearLayout btnShotsOnGoal = ViewBindings.findChildViewById(rootView, id);
            if (btnShotsOnGoal == null) {
                break missingId;
            }

            id = R.id.tvShotsOnGoal;
            TextView tvShotsOnGoal = ViewBindings.findChildViewById(rootView, id);
            if (tvShotsOnGoal == null) {
                break missingId;
            }

            id = R.id.sortShotsOnGoal;
            ImageView sortShotsOnGoal = ViewBindings.findChildViewById(rootView, id);
            if (sortShotsOnGoal == null) {
                break missingId;
            }

            // Order matters only for reporting. If both btnPlusMinus and btnHits are missing, the
            // error names btnPlusMinus because its check runs first.
            id = R.id.btnPlusMinus;
            LinearLayout btnPlusMinus = ViewBindings.findChildViewById(rootView, id);
            if (btnPlusMinus == null) {
                break missingId;
            }

            id = R.id.tvPlusMinus;
            TextView tvPlusMinus = ViewBindings.findChildViewById(rootView, id);
            if (tvPlusMinus == null) {
                break missingId;
            }

            id = R.id.sortPlusMinus;
            ImageView sortPlusMinus = ViewBindings.findChildViewById(rootView, id);
            if (sortPlusMinus == null) {
                break missingId;
            }

            id = R.id.btnPowerPlayGoals;
            LinearLayout btnPowerPlayGoals = ViewBindings.findChildViewById(rootView, id);
            if (btnPowerPlayGoals == null) {
                break missingId;
            }

            id = R.id.tvPowerPlayGoals;
            TextView tvPowerPlayGoals = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerPlayGoals == null) {
                break missingId;
            }

            id = R.id.sortPowerPlayGoals;
            ImageView sortPowerPlayGoals = ViewBindings.findChildViewById(rootView, id);
            if (sortPowerPlayGoals == null) {
                break missingId;
            }

            id = R.id.btnPowerPlayAssists;
            LinearLayout btnPowerPlayAssists = ViewBindings.findChildViewById(rootView, id);
            if (btnPowerPlayAssists == null) {
                break missingId;
            }

            id = R.id.tvPowerPlayAssists;
            TextView tvPowerPlayAssists = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerPlayAssists == null) {
                break missingId;
            }

            id = R.id.sortPowerPlayAssists;
            ImageView sortPowerPlayAssists = ViewBindings.findChildViewById(rootView, id);
            if (sortPowerPlayAssists == null) {
                break missingId;
            }

            id = R.id.btnShortHandedGoals;
            LinearLayout btnShortHandedGoals = ViewBindings.findChildViewById(rootView, id);
            if (btnShortHandedGoals == null) {
                break missingId;
            }

            id = R.id.tvShortHandedGoals;
            TextView tvShortHandedGoals = ViewBindings.findChildViewById(rootView, id);
            if (tvShortHandedGoals == null) {
                break missingId;
            }

            id = R.id.sortShortHandedGoals;
            ImageView sortShortHandedGoals = ViewBindings.findChildViewById(rootView, id);
            if (sortShortHandedGoals == null) {
                break missingId;
            }

            id = R.id.btnShortHandedAssists;
            LinearLayout btnShortHandedAssists = ViewBindings.findChildViewById(rootView, id);
            if (btnShortHandedAssists == null) {
                break missingId;
            }

            id = R.id.tvShortHandedAssists;
            TextView tvShortHandedAssists = ViewBindings.findChildViewById(rootView, id);
            if (tvShortHandedAssists == null) {
                break missingId;
            }

            id = R.id.sortShortHandedAssists;
            ImageView sortShortHandedAssists = ViewBindings.findChildViewById(rootView, id);
            if (sortShortHandedAssists == null) {
                break missingId;
            }

            id = R.id.btnPenaltyMinutes;
            LinearLayout btnPenaltyMinutes = ViewBindings.findChildViewById(rootView, id);
            if (btnPenaltyMinutes == null) {
                break missingId;
            }

            id = R.id.tvPenaltyMinutes;
            TextView tvPenaltyMinutes = ViewBindings.findChildViewById(rootView, id);
            if (tvPenaltyMinutes == null) {
                break missingId;
            }

            id = R.id.sortPenaltyMinutes;
            ImageView sortPenaltyMinutes = ViewBindings.findChildViewById(rootView, id);
            if (sortPenaltyMinutes == null) {
                break missingId;
            }

            // Hits triple. A view found under R.id.btnHits that is some ViewGroup other than
            // LinearLayout fails at this assignment rather than at a null check.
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

            id = R.id.btnFaceoffsWon;
            LinearLayout btnFaceoffsWon = ViewBindings.findChildViewById(rootView, id);
            if (btnFaceoffsWon == null) {
                break missingId;
            }

            id = R.id.tvFaceoffsWon;
            TextView tvFaceoffsWon = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceoffsWon == null) {
                break missingId;
            }

            id = R.id.sortFaceoffsWon;
            ImageView sortFaceoffsWon = ViewBindings.findChildViewById(rootView, id);
            if (sortFaceoffsWon == null) {
                break missingId;
            }

            id = R.id.btnFaceoffsLost;
            LinearLayout btnFaceoffsLost = ViewBindings.findChildViewById(rootView, id);
            if (btnFaceoffsLost == null) {
                break missingId;
            }

            id = R.id.tvFaceoffsLost;
            TextView tvFaceoffsLost = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceoffsLost == null) {
                break missingId;
            }

            id = R.id.sortFaceoffsLost;
            ImageView sortFaceoffsLost = ViewBindings.findChildViewById(rootView, id);
            if (sortFaceoffsLost == null) {
                break missingId;
            }

            id = R.id.btnFaceoffPct;
            LinearLayout btnFaceoffPct = ViewBindings.findChildViewById(rootView, id);
            if (btnFaceoffPct == null) {
                break missingId;
            }

            id = R.id.tvFaceoffPct;
            TextView tvFaceoffPct = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceoffPct == null) {
                break missingId;
            }

            // Last check in the block. Passing it means every id above resolved to a view of the
            // declared type.
            id = R.id.sortFaceoffPct;
            ImageView sortFaceoffPct = ViewBindings.findChildViewById(rootView, id);
            if (sortFaceoffPct == null) {
                break missingId;
            }

            // Reached only after all 46 checks pass. The arguments must follow the constructor's
            // parameter order exactly, starting with the cast root and then scrollView and the
            // fifteen triples.
            return new ListHeaderHockeySeasonStatsSkatersBinding((LinearLayout) rootView, scrollView, btnGames, tvGames, sortGames, btnGoals, tvGoals, sortGoals, btnAssists, tvAssists, sortAssists, btnPoints, tvPoints, sortPoints, btnShotsOnGoal, tvShotsOnGoal, sortShotsOnGoal, btnPlusMinus, tvPlusMinus, sortPlusMinus, btnPowerPlayGoals, tvPowerPlayGoals, sortPowerPlayGoals, btnPowerPlayAssists, tvPowerPlayAssists, sortPowerPlayAssists, btnShortHandedGoals, tvShortHandedGoals, sortShortHandedGoals, btnShortHandedAssists, tvShortHandedAssists, sortShortHandedAssists, btnPenaltyMinutes, tvPenaltyMinutes, sortPenaltyMinutes, btnHits, tvHits, sortHits, btnFaceoffsWon, tvFaceoffsWon, sortFaceoffsWon, btnFaceoffsLost, tvFaceoffsLost, sortFaceoffsLost, btnFaceoffPct, tvFaceoffPct, sortFaceoffPct);
        }
        // Reached only by a break, so id is the first id that was not found. Example: if every
        // view except tvHits is present, the block breaks at the tvHits check with id set to
        // R.id.tvHits, and getResourceName returns the full name in package:type/entry form,
        // ending in id/tvHits.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly bound object. The
        // message is the fixed prefix followed by the resource name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
