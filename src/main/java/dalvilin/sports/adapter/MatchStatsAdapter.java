/*
 * Shows a list of match statistics, one row per MatchStatsItem, with a home value, a title and an
 * away value. The adapter keeps the list it was given and reads it on every bind. Each row's look
 * is chosen from the item's stat title string. "Possession" values pass through a format string
 * resource. The two card rows swap the title text for an icon. The other known titles map to
 * localized string resources.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.MatchStatsItem;

public class MatchStatsAdapter extends RecyclerView.Adapter<MatchStatsAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied. getItemCount and onBindViewHolder read it directly, so it
     * must not be null, and later changes to it show only after the RecyclerView is told to
     * refresh.
     */
    private List<MatchStatsItem> statsItems;

    public MatchStatsAdapter(List<MatchStatsItem> statsItems) {
        this.statsItems = statsItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself. Passing
        // parent still lets the layout's own size attributes apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_match_stats, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MatchStatsItem statsItem = statsItems.get(position);
        holder.bindItem(statsItem);
    }

    @Override
    public int getItemCount() {
        return statsItems.size();
    }

    /**
     * Looks up the four row views once at creation, so bindItem only sets their contents each time
     * the holder is reused.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView homeStat;
        private TextView statTitle;
        private TextView awayStat;
        private ImageView statIcon;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            homeStat = itemView.findViewById(R.id.home_stat);
            statTitle = itemView.findViewById(R.id.stat_title);
            awayStat = itemView.findViewById(R.id.away_stat);
            statIcon = itemView.findViewById(R.id.stat_icon);
        }

        void bindItem(MatchStatsItem item) {
            // Titles are compared exactly, case included, so only the exact string "Possession"
            // gets the formatted values.
            if (item.getStatTitle().equals("Possession")) {
                // Both values go through the same format resource with the default locale, so home
                // and away are formatted the same way.
                String possessionValueFormat
                        = itemView.getContext().getString(R.string.match_stats_possession_value);
                homeStat.setText(String.format(Locale.getDefault(), possessionValueFormat, item.getHomeStat()));
                awayStat.setText(String.format(Locale.getDefault(), possessionValueFormat, item.getAwayStat()));
            } else {
                // Other stats show their raw values unchanged.
                homeStat.setText(item.getHomeStat());
                awayStat.setText(item.getAwayStat());
            }

            // Card rows show an icon in place of a localized title, and they clear statTitle,
            // so a recycled view does not keep the text from its previous row.
            if (item.getStatTitle().equals("Yellow Cards")) {
                statTitle.setText("");
                statIcon.setVisibility(View.VISIBLE);
                statIcon.setImageResource(R.drawable.ic_match_ev_yellow_card);
            } else if (item.getStatTitle().equals("Red Cards")) {
                statTitle.setText("");
                statIcon.setVisibility(View.VISIBLE);
                statIcon.setImageResource(R.drawable.ic_match_ev_red_card);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                statIcon.setVisibility(View.INVISIBLE);
                // Only the titles listed here set a localized title; the two card titles were
                // handled above.
                switch (item.getStatTitle()) {
                    case "Possession":
                        statTitle.setText(R.string.match_stats_possession);
                        break;
                    case "Shots":
                        statTitle.setText(R.string.match_stats_shots);
                        break;
                    case "On Target":
                        statTitle.setText(R.string.match_stats_on_target);
                        break;
                    case "Corner Kicks":
                        statTitle.setText(R.string.match_stats_corner_kicks);
                        break;
                    case "Fouls":
                        statTitle.setText(R.string.match_stats_fouls);
                        break;
                    case "Offsides":
                        statTitle.setText(R.string.match_stats_offsides);
                        break;
                }
            }
        }
    }
}
