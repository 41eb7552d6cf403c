/*
 * Exposes the single title TextView of the season team stats list header, plus its LinearLayout
 * root, as final fields. Callers inflate through either overload or bind an existing view; in
 * every case the title must exist, or construction stops with an exception naming the id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binds the views of layout/list_header_season_team_stats.xml by their ids.
 */
public final class ListHeaderSeasonTeamStatsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private ListHeaderSeasonTeamStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeaderSeasonTeamStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderSeasonTeamStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_header_season_team_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeaderSeasonTeamStatsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so that, after the code breaks out of the labelled block,
        // the failure path can name the view that was not found.
        int id;
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached when the lookup succeeded; the cast assumes the layout's root is a
            // LinearLayout.
            return new ListHeaderSeasonTeamStatsBinding((LinearLayout) rootView, tvTitle);
        }
        // Converts the numeric id into its resource name for a readable message, for example
        // naming tvTitle rather than printing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
