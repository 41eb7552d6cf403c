/*
 * Binds one player row of the baseball season pitching table: jersey number and name labels, a
 * HorizontalScrollView, a content LinearLayout and thirteen stat TextViews, all under a
 * LinearLayout root. It has the same shape as the batting row's binding but its own stat columns.
 * inflate builds the row from list_item_baseball_season_pitching_stats and calls bind, which
 * performs seventeen lookups in order and returns a binding only if each one finds its view. The
 * first failed lookup ends the process with a NullPointerException carrying that id's name.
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
 * Binds the views of layout/list_item_baseball_season_pitching_stats.xml by their ids.
 */
public final class ListItemBaseballSeasonPitchingStatsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvJerseyNumber;

    @NonNull
    public final TextView tvPlayerName;

    /**
     * Must be a HorizontalScrollView or a subclass; another view class under this id makes the
     * assignment in bind fail with ClassCastException.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Start of the thirteen stat columns, in the same order as the constructor parameters and the
     * lookups in bind.
     */
    @NonNull
    public final TextView tvGames;

    @NonNull
    public final TextView tvGamesStarted;

    @NonNull
    public final TextView tvWins;

    @NonNull
    public final TextView tvLosses;

    @NonNull
    public final TextView tvSaves;

    @NonNull
    public final TextView tvInningsPitched;

    @NonNull
    public final TextView tvCompleteGames;

    @NonNull
    public final TextView tvShutouts;

    @NonNull
    public final TextView tvWalks;

    @NonNull
    public final TextView tvStrikeouts;

    @NonNull
    public final TextView tvHomeruns;

    @NonNull
    public final TextView tvEarnedRunAvg;

    @NonNull
    public final TextView tvWhip;

    /**
     * Called only by bind; fifteen of its eighteen parameters are TextViews, so argument order is
     * the only thing that ties each view to its field.
     */
    private ListItemBaseballSeasonPitchingStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvJerseyNumber,
            @NonNull TextView tvPlayerName,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView tvGames,
            @NonNull TextView tvGamesStarted,
            @NonNull TextView tvWins,
            @NonNull TextView tvLosses,
            @NonNull TextView tvSaves,
            @NonNull TextView tvInningsPitched,
            @NonNull TextView tvCompleteGames,
            @NonNull TextView tvShutouts,
            @NonNull TextView tvWalks,
            @NonNull TextView tvStrikeouts,
            @NonNull TextView tvHomeruns,
            @NonNull TextView tvEarnedRunAvg,
            @NonNull TextView tvWhip
    ) {
        this.rootView = rootView;
        this.tvJerseyNumber = tvJerseyNumber;
        this.tvPlayerName = tvPlayerName;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.tvGames = tvGames;
        this.tvGamesStarted = tvGamesStarted;
        this.tvWins = tvWins;
        this.tvLosses = tvLosses;
        this.tvSaves = tvSaves;
        this.tvInningsPitched = tvInningsPitched;
        this.tvCompleteGames = tvCompleteGames;
        this.tvShutouts = tvShutouts;
        this.tvWalks = tvWalks;
        this.tvStrikeouts = tvStrikeouts;
        this.tvHomeruns = tvHomeruns;
        this.tvEarnedRunAvg = tvEarnedRunAvg;
        this.tvWhip = tvWhip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBaseballSeasonPitchingStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBaseballSeasonPitchingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the row is attached afterwards, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_baseball_season_pitching_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBaseballSeasonPitchingStatsBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the failure path below reads the id of the step that broke
        // out.
        int id;
        missingId: {
            // Lookups run jersey number, name, scroll view, content layout, then the stat columns;
            // the first absent view in this order is the one reported.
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

            id = R.id.tvGames;
            TextView tvGames = ViewBindings.findChildViewById(rootView, id);
            if (tvGames == null) {
                break missingId;
            }

            id = R.id.tvGamesStarted;
            TextView tvGamesStarted = ViewBindings.findChildViewById(rootView, id);
            if (tvGamesStarted == null) {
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

            id = R.id.tvSaves;
            TextView tvSaves = ViewBindings.findChildViewById(rootView, id);
            if (tvSaves == null) {
                break missingId;
            }

            // Innings pitched is bound as a TextView like the counts around it, so any formatting
            // of partial innings is done by whoever sets its text.
            id = R.id.tvInningsPitched;
            TextView tvInningsPitched = ViewBindings.findChildViewById(rootView, id);
            if (tvInningsPitched == null) {
                break missingId;
            }

            id = R.id.tvCompleteGames;
            TextView tvCompleteGames = ViewBindings.findChildViewById(rootView, id);
            if (tvCompleteGames == null) {
                break missingId;
            }

            id = R.id.tvShutouts;
            TextView tvShutouts = ViewBindings.findChildViewById(rootView, id);
            if (tvShutouts == null) {
                break missingId;
            }

            // tvWalks, tvStrikeouts and tvHomeruns use the same R.id constants as the batting
            // row's fields of those names, resolved here within this row's own root.
            id = R.id.tvWalks;
            TextView tvWalks = ViewBindings.findChildViewById(rootView, id);
            if (tvWalks == null) {
                break missingId;
            }

            id = R.id.tvStrikeouts;
            TextView tvStrikeouts = ViewBindings.findChildViewById(rootView, id);
            if (tvStrikeouts == null) {
                break missingId;
            }

            id = R.id.tvHomeruns;
            TextView tvHomeruns = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeruns == null) {
                break missingId;
            }

            // The two rate columns, earned run average and WHIP, are the last lookups; a missing
            // tvWhip is only detected after all sixteen earlier views were found.
            id = R.id.tvEarnedRunAvg;
            TextView tvEarnedRunAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvEarnedRunAvg == null) {
                break missingId;
            }

            id = R.id.tvWhip;
            TextView tvWhip = ViewBindings.findChildViewById(rootView, id);
            if (tvWhip == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeeded, so no field of the new binding
            // is null; the root is cast to LinearLayout.
            return new ListItemBaseballSeasonPitchingStatsBinding((LinearLayout) rootView, tvJerseyNumber, tvPlayerName, scrollView, contentLayout, tvGames, tvGamesStarted, tvWins, tvLosses, tvSaves, tvInningsPitched, tvCompleteGames, tvShutouts, tvWalks, tvStrikeouts, tvHomeruns, tvEarnedRunAvg, tvWhip);
        }
        // Example: with tvSaves absent, id still holds R.id.tvSaves from its step, and the message
        // carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly bound row.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
