/*
 * Wraps the inflated list_item_hockey_season_stats_goaltenders layout so a row's fourteen child
 * views are reachable as typed fields. These are twelve text views, a HorizontalScrollView and a
 * LinearLayout. The inflate overloads create the tree and pass it to bind. bind resolves every
 * child by id in one fixed order and constructs the binding only when all are found. Otherwise it
 * throws NullPointerException naming the first missing id. The class only locates views; it sets
 * no text and keeps no state beyond the final fields.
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
 * Binds the views of layout/list_item_hockey_season_stats_goaltenders.xml by their ids.
 */
public final class ListItemHockeySeasonStatsGoaltendersBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot; bind casts the passed view to LinearLayout
     * before storing it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvJerseyNumber;

    @NonNull
    public final TextView tvPlayerName;

    /**
     * Kept as a field so callers can reach the scrolling container itself, not just the text views
     * it may contain.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The ten stat views from tvGames through tvSavePct only receive text from callers. Nothing
     * here derives one from another, such as tvSavePct from tvSaves and tvShotsAgainst.
     */
    @NonNull
    public final TextView tvGames;

    @NonNull
    public final TextView tvWins;

    @NonNull
    public final TextView tvLosses;

    @NonNull
    public final TextView tvOvertimeLosses;

    @NonNull
    public final TextView tvShutouts;

    @NonNull
    public final TextView tvGoalsAgainstAvg;

    @NonNull
    public final TextView tvShotsAgainst;

    @NonNull
    public final TextView tvGoalsAgainst;

    @NonNull
    public final TextView tvSaves;

    @NonNull
    public final TextView tvSavePct;

    /**
     * Private, so every instance comes from bind with all fields non-null. Twelve parameters share
     * the type TextView, so a swapped argument in bind's return statement would still compile and
     * put stats in the wrong views.
     */
    private ListItemHockeySeasonStatsGoaltendersBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvJerseyNumber,
            @NonNull TextView tvPlayerName,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView tvGames,
            @NonNull TextView tvWins,
            @NonNull TextView tvLosses,
            @NonNull TextView tvOvertimeLosses,
            @NonNull TextView tvShutouts,
            @NonNull TextView tvGoalsAgainstAvg,
            @NonNull TextView tvShotsAgainst,
            @NonNull TextView tvGoalsAgainst,
            @NonNull TextView tvSaves,
            @NonNull TextView tvSavePct
    ) {
        this.rootView = rootView;
        this.tvJerseyNumber = tvJerseyNumber;
        this.tvPlayerName = tvPlayerName;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.tvGames = tvGames;
        this.tvWins = tvWins;
        this.tvLosses = tvLosses;
        this.tvOvertimeLosses = tvOvertimeLosses;
        this.tvShutouts = tvShutouts;
        this.tvGoalsAgainstAvg = tvGoalsAgainstAvg;
        this.tvShotsAgainst = tvShotsAgainst;
        this.tvGoalsAgainst = tvGoalsAgainst;
        this.tvSaves = tvSaves;
        this.tvSavePct = tvSavePct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, nothing is attached and the root's layout_ attributes get no parent to build
     * layout params from.
     */
    @NonNull
    public static ListItemHockeySeasonStatsGoaltendersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemHockeySeasonStatsGoaltendersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false and the view is added by hand, so attachToParent true requires a
        // non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.list_item_hockey_season_stats_goaltenders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHockeySeasonStatsGoaltendersBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still names the view that was
        // not found.
        int id;
        // Labeled block: any failed lookup breaks out of it, skipping the constructor and falling
        // through to the throw below.
        missingId: {
            // Order matters only for the error. If tvJerseyNumber and tvSaves were both absent,
            // the message names tvJerseyNumber, because the first break stops all later lookups.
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

            // The generic lookup result is cast to the local's declared type on assignment. A view
            // with R.id.scrollView that is not a HorizontalScrollView throws ClassCastException,
            // not the missing-view exception.
            id = R.id.scrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Same rule as above: R.id.contentLayout must be a LinearLayout or the assignment
            // fails with ClassCastException.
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

            id = R.id.tvWins;
            TextView tvWins = ViewBindings.findChildViewById(rootView, id);
            if (tvWins == null) {
                break missingId;
            }

            id = R.id.tvLosses;
            TextView tvLosses = ViewBindings.findChildViewById(rootView, id);
            if (tvLosses == null) {
                break missingId;
            }

            id = R.id.tvOvertimeLosses;
            TextView tvOvertimeLosses = ViewBindings.findChildViewById(rootView, id);
            if (tvOvertimeLosses == null) {
                break missingId;
            }

            id = R.id.tvShutouts;
            TextView tvShutouts = ViewBindings.findChildViewById(rootView, id);
            if (tvShutouts == null) {
                break missingId;
            }

            id = R.id.tvGoalsAgainstAvg;
            TextView tvGoalsAgainstAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalsAgainstAvg == null) {
                break missingId;
            }

            id = R.id.tvShotsAgainst;
            TextView tvShotsAgainst = ViewBindings.findChildViewById(rootView, id);
            if (tvShotsAgainst == null) {
                break missingId;
            }

            id = R.id.tvGoalsAgainst;
            TextView tvGoalsAgainst = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalsAgainst == null) {
                break missingId;
            }

            id = R.id.tvSaves;
            TextView tvSaves = ViewBindings.findChildViewById(rootView, id);
            if (tvSaves == null) {
                break missingId;
            }

            id = R.id.tvSavePct;
            TextView tvSavePct = ViewBindings.findChildViewById(rootView, id);
            if (tvSavePct == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed. The root cast still throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ListItemHockeySeasonStatsGoaltendersBinding((LinearLayout) rootView, tvJerseyNumber, tvPlayerName, scrollView, contentLayout, tvGames, tvWins, tvLosses, tvOvertimeLosses, tvShutouts, tvGoalsAgainstAvg, tvShotsAgainst, tvGoalsAgainst, tvSaves, tvSavePct);
        }
        // getResourceName converts the int id into its package:type/name string so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
