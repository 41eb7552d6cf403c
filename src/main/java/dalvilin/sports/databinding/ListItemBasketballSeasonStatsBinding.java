/*
 * Wraps one inflated basketball season stats row and keeps a typed, non-null reference to each of
 * its fifteen child views, so callers reach them without repeated id lookups. Both inflate
 * overloads build the tree from list_item_basketball_season_stats and pass its root to bind, which
 * finds each child by id in a fixed order before calling the private constructor. If any id has no
 * matching view, bind throws a NullPointerException naming that id, so no partly filled binding is
 * returned.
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
 * Binds the views of layout/list_item_basketball_season_stats.xml by their ids.
 */
public final class ListItemBasketballSeasonStatsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field here, this one is final and set once by the constructor, and bind
     * ensures none is null.
     */
    @NonNull
    public final TextView tvJerseyNumber;

    @NonNull
    public final TextView tvPlayerName;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView tvGames;

    @NonNull
    public final TextView tvPlayTime;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvRebounds;

    @NonNull
    public final TextView tvAssists;

    @NonNull
    public final TextView tvBlocks;

    @NonNull
    public final TextView tvSteals;

    @NonNull
    public final TextView tvTurnovers;

    @NonNull
    public final TextView tvFieldGoalPct;

    @NonNull
    public final TextView tvThreePointerPct;

    @NonNull
    public final TextView tvFreeThrowPct;

    /**
     * Private, so instances come only from bind, which has already found every argument.
     */
    private ListItemBasketballSeasonStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvJerseyNumber,
            @NonNull TextView tvPlayerName,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView tvGames,
            @NonNull TextView tvPlayTime,
            @NonNull TextView tvPoints,
            @NonNull TextView tvRebounds,
            @NonNull TextView tvAssists,
            @NonNull TextView tvBlocks,
            @NonNull TextView tvSteals,
            @NonNull TextView tvTurnovers,
            @NonNull TextView tvFieldGoalPct,
            @NonNull TextView tvThreePointerPct,
            @NonNull TextView tvFreeThrowPct
    ) {
        this.rootView = rootView;
        this.tvJerseyNumber = tvJerseyNumber;
        this.tvPlayerName = tvPlayerName;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.tvGames = tvGames;
        this.tvPlayTime = tvPlayTime;
        this.tvPoints = tvPoints;
        this.tvRebounds = tvRebounds;
        this.tvAssists = tvAssists;
        this.tvBlocks = tvBlocks;
        this.tvSteals = tvSteals;
        this.tvTurnovers = tvTurnovers;
        this.tvFieldGoalPct = tvFieldGoalPct;
        this.tvThreePointerPct = tvThreePointerPct;
        this.tvFreeThrowPct = tvFreeThrowPct;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is neither attached nor given layout params from a container, so
     * the caller adds getRoot() to one itself.
     */
    @NonNull
    public static ListItemBasketballSeasonStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is then called on it.
     */
    @NonNull
    public static ListItemBasketballSeasonStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides the root's layout params here, and attaching is left to the next
        // step.
        View root = inflater.inflate(R.layout.list_item_basketball_season_stats, parent, false);
        // Attaching after inflating keeps root pointing at the row itself; had the inflater
        // attached it, its return value would be the parent, and bind would run on the wrong view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable directly on a row view inflated elsewhere, provided it is a LinearLayout holding
     * every id below.
     */
    @NonNull
    public static ListItemBasketballSeasonStatsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error path after it still sees the last id
        // tried.
        int id;
        // A failed lookup breaks out of this block and skips the return, so the lookup order
        // decides which id is reported when several are missing.
        missingId: {
            id = R.id.tvJerseyNumber;
            // findChildViewById searches the views under rootView and yields null when none has
            // this id.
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

            id = R.id.tvGames;
            TextView tvGames = ViewBindings.findChildViewById(rootView, id);
            if (tvGames == null) {
                break missingId;
            }

            id = R.id.tvPlayTime;
            TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayTime == null) {
                break missingId;
            }

            id = R.id.tvPoints;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tvRebounds;
            TextView tvRebounds = ViewBindings.findChildViewById(rootView, id);
            if (tvRebounds == null) {
                break missingId;
            }

            id = R.id.tvAssists;
            TextView tvAssists = ViewBindings.findChildViewById(rootView, id);
            if (tvAssists == null) {
                break missingId;
            }

            id = R.id.tvBlocks;
            TextView tvBlocks = ViewBindings.findChildViewById(rootView, id);
            if (tvBlocks == null) {
                break missingId;
            }

            id = R.id.tvSteals;
            TextView tvSteals = ViewBindings.findChildViewById(rootView, id);
            if (tvSteals == null) {
                break missingId;
            }

            id = R.id.tvTurnovers;
            TextView tvTurnovers = ViewBindings.findChildViewById(rootView, id);
            if (tvTurnovers == null) {
                break missingId;
            }

            id = R.id.tvFieldGoalPct;
            TextView tvFieldGoalPct = ViewBindings.findChildViewById(rootView, id);
            if (tvFieldGoalPct == null) {
                break missingId;
            }

            id = R.id.tvThreePointerPct;
            TextView tvThreePointerPct = ViewBindings.findChildViewById(rootView, id);
            if (tvThreePointerPct == null) {
                break missingId;
            }

            id = R.id.tvFreeThrowPct;
            TextView tvFreeThrowPct = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeThrowPct == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ListItemBasketballSeasonStatsBinding((LinearLayout) rootView, tvJerseyNumber, tvPlayerName, scrollView, contentLayout, tvGames, tvPlayTime, tvPoints, tvRebounds, tvAssists, tvBlocks, tvSteals, tvTurnovers, tvFieldGoalPct, tvThreePointerPct, tvFreeThrowPct);
        }
        // Worked case: tvJerseyNumber is found but tvPlayerName is not, so id still equals
        // R.id.tvPlayerName and the message ends with that view's full resource name, of the form
        // package:id/tvPlayerName.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding whose @NonNull fields might be null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
