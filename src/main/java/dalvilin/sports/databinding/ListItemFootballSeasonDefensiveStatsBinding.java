/*
 * Wraps one inflated football defensive season stats row, holding a typed reference to each of its
 * ten required child views. The inflate overloads create the tree from
 * list_item_football_season_defensive_stats and delegate to bind, which looks up every child in a
 * fixed order and constructs the binding only after all are found. A missing child stops the
 * lookup at once and raises a NullPointerException carrying that child's resource name.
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
 * Binds the views of layout/list_item_football_season_defensive_stats.xml by their ids.
 */
public final class ListItemFootballSeasonDefensiveStatsBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the exact view handed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvJerseyNumber;

    @NonNull
    public final TextView tvPlayerName;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView tvTackles;

    @NonNull
    public final TextView tvAssists;

    @NonNull
    public final TextView tvSacks;

    @NonNull
    public final TextView tvInterceptions;

    @NonNull
    public final TextView tvInterceptionYards;

    @NonNull
    public final TextView tvInterceptionTouchdowns;

    /**
     * Private, and bind is the only caller; it passes views it has already null-checked, so the
     * public fields are never null.
     */
    private ListItemFootballSeasonDefensiveStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvJerseyNumber,
            @NonNull TextView tvPlayerName,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView tvTackles,
            @NonNull TextView tvAssists,
            @NonNull TextView tvSacks,
            @NonNull TextView tvInterceptions,
            @NonNull TextView tvInterceptionYards,
            @NonNull TextView tvInterceptionTouchdowns
    ) {
        this.rootView = rootView;
        this.tvJerseyNumber = tvJerseyNumber;
        this.tvPlayerName = tvPlayerName;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.tvTackles = tvTackles;
        this.tvAssists = tvAssists;
        this.tvSacks = tvSacks;
        this.tvInterceptions = tvInterceptions;
        this.tvInterceptionYards = tvInterceptionYards;
        this.tvInterceptionTouchdowns = tvInterceptionTouchdowns;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without a parent, so the caller must place getRoot() in a container
     * before it is shown.
     */
    @NonNull
    public static ListItemFootballSeasonDefensiveStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent whenever attachToParent is true, because parent.addView runs in
     * that case.
     */
    @NonNull
    public static ListItemFootballSeasonDefensiveStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row root, which bind needs, while the
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.list_item_football_season_defensive_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemFootballSeasonDefensiveStatsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds exactly the id that failed.
        int id;
        // Each failed lookup breaks to the code after this block, and the block cannot fall off
        // its end because it ends with a return.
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

            // Lookups for the stat columns follow the four shared row views, and if several ids
            // are missing, only the earliest in this order is reported.
            id = R.id.tvTackles;
            TextView tvTackles = ViewBindings.findChildViewById(rootView, id);
            if (tvTackles == null) {
                break missingId;
            }

            id = R.id.tvAssists;
            TextView tvAssists = ViewBindings.findChildViewById(rootView, id);
            if (tvAssists == null) {
                break missingId;
            }

            id = R.id.tvSacks;
            TextView tvSacks = ViewBindings.findChildViewById(rootView, id);
            if (tvSacks == null) {
                break missingId;
            }

            id = R.id.tvInterceptions;
            TextView tvInterceptions = ViewBindings.findChildViewById(rootView, id);
            if (tvInterceptions == null) {
                break missingId;
            }

            id = R.id.tvInterceptionYards;
            TextView tvInterceptionYards = ViewBindings.findChildViewById(rootView, id);
            if (tvInterceptionYards == null) {
                break missingId;
            }

            id = R.id.tvInterceptionTouchdowns;
            TextView tvInterceptionTouchdowns = ViewBindings.findChildViewById(rootView, id);
            if (tvInterceptionTouchdowns == null) {
                break missingId;
            }

            // Every lookup succeeded here; the root is cast to LinearLayout, which throws
            // ClassCastException for any other root type.
            return new ListItemFootballSeasonDefensiveStatsBinding((LinearLayout) rootView, tvJerseyNumber, tvPlayerName, scrollView, contentLayout, tvTackles, tvAssists, tvSacks, tvInterceptions, tvInterceptionYards, tvInterceptionTouchdowns);
        }
        // Example: if only tvSacks is absent, the first six lookups pass, id is R.id.tvSacks, and
        // the message reads Missing required view with ID: followed by a name of the form
        // package:id/tvSacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
