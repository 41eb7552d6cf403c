/*
 * Wraps the inflated list_item_hockey_season_stats_skaters layout so a row's nineteen child views
 * are reachable as typed fields. These are seventeen text views, a HorizontalScrollView and a
 * LinearLayout. Both inflate overloads create the tree and pass it to bind. bind finds each child
 * by id in one fixed order and constructs the binding only when every lookup succeeds; otherwise
 * it throws NullPointerException naming the first missing id. Callers fill the text views; the
 * binding itself sets no text and holds nothing but the final view references.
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
 * Binds the views of layout/list_item_hockey_season_stats_skaters.xml by their ids.
 */
public final class ListItemHockeySeasonStatsSkatersBinding implements ViewBinding {

    /**
     * Root of the inflated layout; getRoot returns it, and bind casts the incoming view to
     * LinearLayout before storing it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * R.id.tvJerseyNumber is the same id the goaltender binding looks up. A missing-view message
     * names only the id, so the stack trace shows which layout lacked it.
     */
    @NonNull
    public final TextView tvJerseyNumber;

    @NonNull
    public final TextView tvPlayerName;

    /**
     * Kept as a field so callers can work with the scrolling container itself, not only the views
     * it may contain.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The fifteen stat views from tvGames through tvFaceoffPct are plain targets for text set by
     * callers.
     */
    @NonNull
    public final TextView tvGames;

    @NonNull
    public final TextView tvGoals;

    @NonNull
    public final TextView tvAssists;

    /**
     * A separate view; nothing here computes points from tvGoals and tvAssists.
     */
    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvShotsOnGoal;

    @NonNull
    public final TextView tvPlusMinus;

    @NonNull
    public final TextView tvPowerPlayGoals;

    @NonNull
    public final TextView tvPowerPlayAssists;

    @NonNull
    public final TextView tvShortHandedGoals;

    @NonNull
    public final TextView tvShortHandedAssists;

    @NonNull
    public final TextView tvPenaltyMinutes;

    @NonNull
    public final TextView tvHits;

    @NonNull
    public final TextView tvFaceoffsWon;

    @NonNull
    public final TextView tvFaceoffsLost;

    /**
     * Only a view. No percentage is derived here from tvFaceoffsWon and tvFaceoffsLost.
     */
    @NonNull
    public final TextView tvFaceoffPct;

    /**
     * Private, so instances only come from bind with every field non-null. Seventeen parameters
     * share the type TextView, so the argument order in bind's return must match this list
     * exactly; a swap would compile and show, say, hits under penalty minutes.
     */
    private ListItemHockeySeasonStatsSkatersBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvJerseyNumber,
            @NonNull TextView tvPlayerName,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView tvGames,
            @NonNull TextView tvGoals,
            @NonNull TextView tvAssists,
            @NonNull TextView tvPoints,
            @NonNull TextView tvShotsOnGoal,
            @NonNull TextView tvPlusMinus,
            @NonNull TextView tvPowerPlayGoals,
            @NonNull TextView tvPowerPlayAssists,
            @NonNull TextView tvShortHandedGoals,
            @NonNull TextView tvShortHandedAssists,
            @NonNull TextView tvPenaltyMinutes,
            @NonNull TextView tvHits,
            @NonNull TextView tvFaceoffsWon,
            @NonNull TextView tvFaceoffsLost,
            @NonNull TextView tvFaceoffPct
    ) {
        this.rootView = rootView;
        this.tvJerseyNumber = tvJerseyNumber;
        this.tvPlayerName = tvPlayerName;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.tvGames = tvGames;
        this.tvGoals = tvGoals;
        this.tvAssists = tvAssists;
        this.tvPoints = tvPoints;
        this.tvShotsOnGoal = tvShotsOnGoal;
        this.tvPlusMinus = tvPlusMinus;
        this.tvPowerPlayGoals = tvPowerPlayGoals;
        this.tvPowerPlayAssists = tvPowerPlayAssists;
        this.tvShortHandedGoals = tvShortHandedGoals;
        this.tvShortHandedAssists = tvShortHandedAssists;
        this.tvPenaltyMinutes = tvPenaltyMinutes;
        this.tvHits = tvHits;
        this.tvFaceoffsWon = tvFaceoffsWon;
        this.tvFaceoffsLost = tvFaceoffsLost;
        this.tvFaceoffPct = tvFaceoffPct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, nothing is attached and the root's layout_ attributes have no parent to form
     * layout params from.
     */
    @NonNull
    public static ListItemHockeySeasonStatsSkatersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemHockeySeasonStatsSkatersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false and attaching is done by hand. attachToParent true therefore needs
        // a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.list_item_hockey_season_stats_skaters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHockeySeasonStatsSkatersBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it still identifies the view that was not
        // found.
        int id;
        // Labeled block: each failed lookup breaks out, skipping construction and falling through
        // to the throw after the block.
        missingId: {
            // Lookups run top to bottom. With both tvHits and tvFaceoffPct absent, the message
            // names tvHits, since the first break stops the rest.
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

            // The generic lookup is cast to HorizontalScrollView on assignment. A view with this
            // id of another type throws ClassCastException, not the missing-view
            // NullPointerException.
            id = R.id.scrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Same type rule: R.id.contentLayout must resolve to a LinearLayout.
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

            id = R.id.tvGoals;
            TextView tvGoals = ViewBindings.findChildViewById(rootView, id);
            if (tvGoals == null) {
                break missingId;
            }

            id = R.id.tvAssists;
            TextView tvAssists = ViewBindings.findChildViewById(rootView, id);
            if (tvAssists == null) {
                break missingId;
            }

            id = R.id.tvPoints;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tvShotsOnGoal;
            TextView tvShotsOnGoal = ViewBindings.findChildViewById(rootView, id);
            if (tvShotsOnGoal == null) {
                break missingId;
            }

            id = R.id.tvPlusMinus;
            TextView tvPlusMinus = ViewBindings.findChildViewById(rootView, id);
            if (tvPlusMinus == null) {
                break missingId;
            }

            id = R.id.tvPowerPlayGoals;
            TextView tvPowerPlayGoals = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerPlayGoals == null) {
                break missingId;
            }

            id = R.id.tvPowerPlayAssists;
            TextView tvPowerPlayAssists = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerPlayAssists == null) {
                break missingId;
            }

            id = R.id.tvShortHandedGoals;
            TextView tvShortHandedGoals = ViewBindings.findChildViewById(rootView, id);
            if (tvShortHandedGoals == null) {
                break missingId;
            }

            id = R.id.tvShortHandedAssists;
            TextView tvShortHandedAssists = ViewBindings.findChildViewById(rootView, id);
            if (tvShortHandedAssists == null) {
                break missingId;
            }

            id = R.id.tvPenaltyMinutes;
            TextView tvPenaltyMinutes = ViewBindings.findChildViewById(rootView, id);
            if (tvPenaltyMinutes == null) {
                break missingId;
            }

            id = R.id.tvHits;
            TextView tvHits = ViewBindings.findChildViewById(rootView, id);
            if (tvHits == null) {
                break missingId;
            }

            id = R.id.tvFaceoffsWon;
            TextView tvFaceoffsWon = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceoffsWon == null) {
                break missingId;
            }

            id = R.id.tvFaceoffsLost;
            TextView tvFaceoffsLost = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceoffsLost == null) {
                break missingId;
            }

            id = R.id.tvFaceoffPct;
            TextView tvFaceoffPct = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceoffPct == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed. The root cast still throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ListItemHockeySeasonStatsSkatersBinding((LinearLayout) rootView, tvJerseyNumber, tvPlayerName, scrollView, contentLayout, tvGames, tvGoals, tvAssists, tvPoints, tvShotsOnGoal, tvPlusMinus, tvPowerPlayGoals, tvPowerPlayAssists, tvShortHandedGoals, tvShortHandedAssists, tvPenaltyMinutes, tvHits, tvFaceoffsWon, tvFaceoffsLost, tvFaceoffPct);
        }
        // getResourceName turns the int id into its package:type/name string for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
