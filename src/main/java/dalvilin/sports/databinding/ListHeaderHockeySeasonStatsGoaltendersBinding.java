/*
 * Exposes the thirty-one views found beneath the root of one inflated header: a
 * HorizontalScrollView and ten trios of LinearLayout, TextView and ImageView, named for games,
 * wins, losses, overtime losses, shutouts, goals-against average, shots against, goals against,
 * saves and save percentage. Data flows one way: inflate builds the tree, optionally attaches it
 * to a parent and passes it to bind, or a caller hands an existing root to bind directly. bind
 * walks the ids in declaration order and constructs the binding through the private constructor
 * only once every view is found. The first missing id stops the walk and is named in the thrown
 * exception. All references are final, and getRoot returns the root LinearLayout.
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
 * Binds the views of layout/list_header_hockey_season_stats_goaltenders.xml by their ids.
 */
public final class ListHeaderHockeySeasonStatsGoaltendersBinding implements ViewBinding {

    /**
     * The View passed to bind, cast to LinearLayout; it is reachable only through getRoot and is
     * the parent of the tree the other fields point into.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The first view bind looks for; if it is absent, none of the thirty other lookups runs and
     * the exception names scrollView.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * The fields from here down form ten trios, each a LinearLayout, TextView and ImageView with
     * the prefixes btn, tv and sort and one shared suffix, in the order bind finds them.
     */
    @NonNull
    public final LinearLayout btnGames;

    @NonNull
    public final TextView tvGames;

    @NonNull
    public final ImageView sortGames;

    @NonNull
    public final LinearLayout btnWins;

    @NonNull
    public final TextView tvWins;

    @NonNull
    public final ImageView sortWins;

    @NonNull
    public final LinearLayout btnLosses;

    @NonNull
    public final TextView tvLosses;

    @NonNull
    public final ImageView sortLosses;

    @NonNull
    public final LinearLayout btnOvertimeLosses;

    @NonNull
    public final TextView tvOvertimeLosses;

    @NonNull
    public final ImageView sortOvertimeLosses;

    @NonNull
    public final LinearLayout btnShutouts;

    @NonNull
    public final TextView tvShutouts;

    @NonNull
    public final ImageView sortShutouts;

    /**
     * This trio's ids differ from the goals-against trio further down only by the Avg suffix; they
     * are separate ids, and using one in place of the other compiles and binds the wrong view.
     */
    @NonNull
    public final LinearLayout btnGoalsAgainstAvg;

    @NonNull
    public final TextView tvGoalsAgainstAvg;

    @NonNull
    public final ImageView sortGoalsAgainstAvg;

    @NonNull
    public final LinearLayout btnShotsAgainst;

    @NonNull
    public final TextView tvShotsAgainst;

    @NonNull
    public final ImageView sortShotsAgainst;

    @NonNull
    public final LinearLayout btnGoalsAgainst;

    @NonNull
    public final TextView tvGoalsAgainst;

    @NonNull
    public final ImageView sortGoalsAgainst;

    @NonNull
    public final LinearLayout btnSaves;

    @NonNull
    public final TextView tvSaves;

    @NonNull
    public final ImageView sortSaves;

    @NonNull
    public final LinearLayout btnSavePct;

    @NonNull
    public final TextView tvSavePct;

    @NonNull
    public final ImageView sortSavePct;

    /**
     * Private, so bind is the only way in and its null checks always run first. Ten arguments of
     * each view type share a type, including the near-identical GoalsAgainstAvg and GoalsAgainst
     * pairs, so this order and the call at the end of bind must match position for position.
     */
    private ListHeaderHockeySeasonStatsGoaltendersBinding(
            @NonNull LinearLayout rootView,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout btnGames,
            @NonNull TextView tvGames,
            @NonNull ImageView sortGames,
            @NonNull LinearLayout btnWins,
            @NonNull TextView tvWins,
            @NonNull ImageView sortWins,
            @NonNull LinearLayout btnLosses,
            @NonNull TextView tvLosses,
            @NonNull ImageView sortLosses,
            @NonNull LinearLayout btnOvertimeLosses,
            @NonNull TextView tvOvertimeLosses,
            @NonNull ImageView sortOvertimeLosses,
            @NonNull LinearLayout btnShutouts,
            @NonNull TextView tvShutouts,
            @NonNull ImageView sortShutouts,
            @NonNull LinearLayout btnGoalsAgainstAvg,
            @NonNull TextView tvGoalsAgainstAvg,
            @NonNull ImageView sortGoalsAgainstAvg,
            @NonNull LinearLayout btnShotsAgainst,
            @NonNull TextView tvShotsAgainst,
            @NonNull ImageView sortShotsAgainst,
            @NonNull LinearLayout btnGoalsAgainst,
            @NonNull TextView tvGoalsAgainst,
            @NonNull ImageView sortGoalsAgainst,
            @NonNull LinearLayout btnSaves,
            @NonNull TextView tvSaves,
            @NonNull ImageView sortSaves,
            @NonNull LinearLayout btnSavePct,
            @NonNull TextView tvSavePct,
            @NonNull ImageView sortSavePct
    ) {
        // Plain assignments with no checks of their own; they rely on bind having rejected every
        // null beforehand.
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.btnGames = btnGames;
        this.tvGames = tvGames;
        this.sortGames = sortGames;
        this.btnWins = btnWins;
        this.tvWins = tvWins;
        this.sortWins = sortWins;
        this.btnLosses = btnLosses;
        this.tvLosses = tvLosses;
        this.sortLosses = sortLosses;
        this.btnOvertimeLosses = btnOvertimeLosses;
        this.tvOvertimeLosses = tvOvertimeLosses;
        this.sortOvertimeLosses = sortOvertimeLosses;
        this.btnShutouts = btnShutouts;
        this.tvShutouts = tvShutouts;
        this.sortShutouts = sortShutouts;
        this.btnGoalsAgainstAvg = btnGoalsAgainstAvg;
        this.tvGoalsAgainstAvg = tvGoalsAgainstAvg;
        this.sortGoalsAgainstAvg = sortGoalsAgainstAvg;
        this.btnShotsAgainst = btnShotsAgainst;
        this.tvShotsAgainst = tvShotsAgainst;
        this.sortShotsAgainst = sortShotsAgainst;
        this.btnGoalsAgainst = btnGoalsAgainst;
        this.tvGoalsAgainst = tvGoalsAgainst;
        this.sortGoalsAgainst = sortGoalsAgainst;
        this.btnSaves = btnSaves;
        this.tvSaves = tvSaves;
        this.sortSaves = sortSaves;
        this.btnSavePct = btnSavePct;
        this.tvSavePct = tvSavePct;
        this.sortSavePct = sortSavePct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the object originally passed to bind, so bindings made from the same root by
        // separate bind calls share one root and one set of views.
        return rootView;
    }

    @NonNull
    public static ListHeaderHockeySeasonStatsGoaltendersBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the new root receives no layout parameters from a container and
        // is not attached; the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderHockeySeasonStatsGoaltendersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false lets the inflater produce layout parameters of the
        // parent's kind without attaching; attaching happens below only when attachToParent is
        // true, in which case parent must not be null since addView is called on it.
        View root = inflater.inflate(R.layout.list_header_hockey_season_stats_goaltenders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every call inflates a new tree, so each returned binding refers to its own views.
        return bind(root);
    }

    @NonNull
    public static ListHeaderHockeySeasonStatsGoaltendersBinding bind(@NonNull View rootView) {
        // Carries the id of the lookup in progress out of the labelled block, so the throw below
        // can name the view that failed.
        int id;
        // A null result breaks out of this block to the throw, skipping the return and every later
        // lookup. For a layout without btnShotsAgainst: scrollView and the games, wins, losses,
        // overtime losses, shutouts and goals-against average trios give nineteen found views, the
        // twentieth lookup fails, id holds R.id.btnShotsAgainst, and the remaining eleven ids are
        // never searched.
        missingId: {
            id = R.id.scrollView;
            // The found view is cast to the declared type on assignment, so an id that sits on a
            // view of another class throws ClassCastException here rather than returning null to
            // the check.
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Only views beneath rootView are searched, so ids that other header layouts also use,
            // such as R.id.btnGames here, match only within this header's own tree.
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

            id = R.id.btnWins;
            LinearLayout btnWins = ViewBindings.findChildViewById(rootView, id);
            if (btnWins == null) {
                break missingId;
            }

            id = R.id.tvWins;
            TextView tvWins = ViewBindings.findChildViewById(rootView, id);
            if (tvWins == null) {
                break missingId;
            }

            id = R.id.sortWins;
            ImageView sortWins = ViewBindings.findChildViewById(rootView, id);
            if (sortWins == null) {
                break missingId;
            }

            id = R.id.btnLosses;
            LinearLayout btnLosses = ViewBindings.findChildViewById(rootView, id);
            if (btnLosses == null) {
                break missingId;
            }

            id = R.id.tvLosses;
            TextView tvLosses = ViewBindings.findChildViewById(rootView, id);
            if (tvLosses == null) {
                break missingId;
            }

            id = R.id.sortLosses;
            ImageView sortLosses = ViewBindings.findChildViewById(rootView, id);
            if (sortLosses == null) {
                break missingId;
            }

            id = R.id.btnOvertimeLosses;
            LinearLayout btnOvertimeLosses = ViewBindings.findChildViewById(rootView, id);
            if (btnOvertimeLosses == null) {
                break missingId;
            }

            id = R.id.tvOvertimeLosses;
            TextView tvOvertimeLosses = ViewBindings.findChildViewById(rootView, id);
            if (tvOvertimeLosses == null) {
                break missingId;
            }

            id = R.id.sortOvertimeLosses;
            ImageView sortOvertimeLosses = ViewBindings.findChildViewById(rootView, id);
            if (sortOvertimeLosses == null) {
                break missingId;
            }

            id = R.id.btnShutouts;
            LinearLayout btnShutouts = ViewBindings.findChildViewById(rootView, id);
            if (btnShutouts == null) {
                break missingId;
            }

            id = R.id.tvShutouts;
            TextView tvShutouts = ViewBindings.findChildViewById(rootView, id);
            if (tvShutouts == null) {
                break missingId;
            }

            id = R.id.sortShutouts;
            ImageView sortShutouts = ViewBindings.findChildViewById(rootView, id);
            if (sortShutouts == null) {
                break missingId;
            }

            // Looked up before the goals-against trio; with both sets present, each finds its own
            // view because their ids are distinct.
            id = R.id.btnGoalsAgainstAvg;
            LinearLayout btnGoalsAgainstAvg = ViewBindings.findChildViewById(rootView, id);
            if (btnGoalsAgainstAvg == null) {
                break missingId;
            }

            id = R.id.tvGoalsAgainstAvg;
            TextView tvGoalsAgainstAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalsAgainstAvg == null) {
                break missingId;
            }

            id = R.id.sortGoalsAgainstAvg;
            ImageView sortGoalsAgainstAvg = ViewBindings.findChildViewById(rootView, id);
            if (sortGoalsAgainstAvg == null) {
                break missingId;
            }

            id = R.id.btnShotsAgainst;
            LinearLayout btnShotsAgainst = ViewBindings.findChildViewById(rootView, id);
            if (btnShotsAgainst == null) {
                break missingId;
            }

            id = R.id.tvShotsAgainst;
            TextView tvShotsAgainst = ViewBindings.findChildViewById(rootView, id);
            if (tvShotsAgainst == null) {
                break missingId;
            }

            id = R.id.sortShotsAgainst;
            ImageView sortShotsAgainst = ViewBindings.findChildViewById(rootView, id);
            if (sortShotsAgainst == null) {
                break missingId;
            }

            id = R.id.btnGoalsAgainst;
            LinearLayout btnGoalsAgainst = ViewBindings.findChildViewById(rootView, id);
            if (btnGoalsAgainst == null) {
                break missingId;
            }

            id = R.id.tvGoalsAgainst;
            TextView tvGoalsAgainst = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalsAgainst == null) {
                break missingId;
            }

            id = R.id.sortGoalsAgainst;
            ImageView sortGoalsAgainst = ViewBindings.findChildViewById(rootView, id);
            if (sortGoalsAgainst == null) {
                break missingId;
            }

            id = R.id.btnSaves;
            LinearLayout btnSaves = ViewBindings.findChildViewById(rootView, id);
            if (btnSaves == null) {
                break missingId;
            }

            id = R.id.tvSaves;
            TextView tvSaves = ViewBindings.findChildViewById(rootView, id);
            if (tvSaves == null) {
                break missingId;
            }

            id = R.id.sortSaves;
            ImageView sortSaves = ViewBindings.findChildViewById(rootView, id);
            if (sortSaves == null) {
                break missingId;
            }

            id = R.id.btnSavePct;
            LinearLayout btnSavePct = ViewBindings.findChildViewById(rootView, id);
            if (btnSavePct == null) {
                break missingId;
            }

            id = R.id.tvSavePct;
            TextView tvSavePct = ViewBindings.findChildViewById(rootView, id);
            if (tvSavePct == null) {
                break missingId;
            }

            id = R.id.sortSavePct;
            ImageView sortSavePct = ViewBindings.findChildViewById(rootView, id);
            if (sortSavePct == null) {
                break missingId;
            }

            // Reached only after all thirty-one lookups succeeded; the cast requires the layout's
            // root element to be a LinearLayout, or ClassCastException is thrown.
            return new ListHeaderHockeySeasonStatsGoaltendersBinding((LinearLayout) rootView, scrollView, btnGames, tvGames, sortGames, btnWins, tvWins, sortWins, btnLosses, tvLosses, sortLosses, btnOvertimeLosses, tvOvertimeLosses, sortOvertimeLosses, btnShutouts, tvShutouts, sortShutouts, btnGoalsAgainstAvg, tvGoalsAgainstAvg, sortGoalsAgainstAvg, btnShotsAgainst, tvShotsAgainst, sortShotsAgainst, btnGoalsAgainst, tvGoalsAgainst, sortGoalsAgainst, btnSaves, tvSaves, sortSaves, btnSavePct, tvSavePct, sortSavePct);
        }
        // Resolves the numeric id to its full resource name, ending for example in
        // id/btnShotsAgainst, so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, when the binding is created, keeps any caller from ever receiving a
        // binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
