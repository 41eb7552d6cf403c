/*
 * Wraps one inflated football kicking season stats row with typed references to its nine required
 * child views. Callers get an instance either from an inflate overload, which builds the tree from
 * list_item_football_season_kicking_stats, or from bind on an existing row view, and both paths
 * end in the same id lookups. bind returns a binding only when every id resolves; otherwise it
 * throws a NullPointerException naming the first id that did not.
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
 * Binds the views of layout/list_item_football_season_kicking_stats.xml by their ids.
 */
public final class ListItemFootballSeasonKickingStatsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * All public view fields are final, set once, and guaranteed non-null by bind.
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
    public final TextView tvFieldGoals;

    @NonNull
    public final TextView tvFieldGoalAttempts;

    @NonNull
    public final TextView tvFieldGoalLong;

    @NonNull
    public final TextView tvExtraPoints;

    @NonNull
    public final TextView tvExtraPointAttempts;

    /**
     * Only stores its arguments; bind has verified each of them beforehand.
     */
    private ListItemFootballSeasonKickingStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvJerseyNumber,
            @NonNull TextView tvPlayerName,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView tvFieldGoals,
            @NonNull TextView tvFieldGoalAttempts,
            @NonNull TextView tvFieldGoalLong,
            @NonNull TextView tvExtraPoints,
            @NonNull TextView tvExtraPointAttempts
    ) {
        this.rootView = rootView;
        this.tvJerseyNumber = tvJerseyNumber;
        this.tvPlayerName = tvPlayerName;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.tvFieldGoals = tvFieldGoals;
        this.tvFieldGoalAttempts = tvFieldGoalAttempts;
        this.tvFieldGoalLong = tvFieldGoalLong;
        this.tvExtraPoints = tvExtraPoints;
        this.tvExtraPointAttempts = tvExtraPointAttempts;
    }

    /**
     * Gives back the root cast to LinearLayout, the same object for the life of the binding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached row, with no parent and no attaching.
     */
    @NonNull
    public static ListItemFootballSeasonKickingStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, as addView is called on it.
     */
    @NonNull
    public static ListItemFootballSeasonKickingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the row root rather than the
        // parent, and bind must receive the row root.
        View root = inflater.inflate(R.layout.list_item_football_season_kicking_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemFootballSeasonKickingStatsBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the failure path can name the id that was being sought.
        int id;
        // break missingId leaves this block early, skipping the return and landing on the throw
        // below.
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

            // The five kicking columns are checked after the shared jersey, name, scroll and
            // content views.
            id = R.id.tvFieldGoals;
            TextView tvFieldGoals = ViewBindings.findChildViewById(rootView, id);
            if (tvFieldGoals == null) {
                break missingId;
            }

            id = R.id.tvFieldGoalAttempts;
            TextView tvFieldGoalAttempts = ViewBindings.findChildViewById(rootView, id);
            if (tvFieldGoalAttempts == null) {
                break missingId;
            }

            id = R.id.tvFieldGoalLong;
            TextView tvFieldGoalLong = ViewBindings.findChildViewById(rootView, id);
            if (tvFieldGoalLong == null) {
                break missingId;
            }

            id = R.id.tvExtraPoints;
            TextView tvExtraPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraPoints == null) {
                break missingId;
            }

            id = R.id.tvExtraPointAttempts;
            TextView tvExtraPointAttempts = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraPointAttempts == null) {
                break missingId;
            }

            // All nine views exist; the cast of rootView requires the layout root to be a
            // LinearLayout, else ClassCastException.
            return new ListItemFootballSeasonKickingStatsBinding((LinearLayout) rootView, tvJerseyNumber, tvPlayerName, scrollView, contentLayout, tvFieldGoals, tvFieldGoalAttempts, tvFieldGoalLong, tvExtraPoints, tvExtraPointAttempts);
        }
        // Example: with tvFieldGoalLong missing, lookups stop there, id equals
        // R.id.tvFieldGoalLong, and getResourceName turns it into a name of the form
        // package:id/tvFieldGoalLong for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
