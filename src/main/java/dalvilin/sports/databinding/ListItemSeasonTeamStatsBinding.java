/*
 * Binds one list_item_season_team_stats row: a caption text, a Material progress bar and a stat
 * text under a LinearLayout root. Both inflate overloads end in bind, which finds the three
 * children by id in that order. bind returns a binding only if all three exist, and otherwise
 * throws a NullPointerException naming the first id it failed to find.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

import dalvilin.sports.R;

/**
 * Binds the views of layout/list_item_season_team_stats.xml by their ids.
 */
public final class ListItemSeasonTeamStatsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCaption;

    /**
     * A Material LinearProgressIndicator, so the bar's value is set through its progress API
     * rather than as text; the numeric text goes to tvTeam1Stat separately.
     */
    @NonNull
    public final LinearProgressIndicator team1StatBar;

    @NonNull
    public final TextView tvTeam1Stat;

    private ListItemSeasonTeamStatsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvCaption,
            @NonNull LinearProgressIndicator team1StatBar,
            @NonNull TextView tvTeam1Stat
    ) {
        this.rootView = rootView;
        this.tvCaption = tvCaption;
        this.team1StatBar = team1StatBar;
        this.tvTeam1Stat = tvTeam1Stat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSeasonTeamStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSeasonTeamStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own; addView does it when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_season_team_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSeasonTeamStatsBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order here is caption, bar, then stat text. With the bar absent, the message
        // names team1StatBar and tvTeam1Stat is never searched.
        missingId: {
            id = R.id.tvCaption;
            TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvCaption == null) {
                break missingId;
            }

            id = R.id.team1StatBar;
            LinearProgressIndicator team1StatBar = ViewBindings.findChildViewById(rootView, id);
            if (team1StatBar == null) {
                break missingId;
            }

            id = R.id.tvTeam1Stat;
            TextView tvTeam1Stat = ViewBindings.findChildViewById(rootView, id);
            if (tvTeam1Stat == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new ListItemSeasonTeamStatsBinding((LinearLayout) rootView, tvCaption, team1StatBar, tvTeam1Stat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
