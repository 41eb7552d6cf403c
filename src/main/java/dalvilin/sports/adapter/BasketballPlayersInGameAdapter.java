/*
 * Shows exactly five player rows, each with jersey number, short name, points and personal fouls.
 * Rows past the end of the supplied list show dashes and ignore clicks. The list given to the
 * constructor is kept as-is and read on every bind and click, so changes made to it show up on the
 * next bind.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.BasketballStats;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class BasketballPlayersInGameAdapter extends RecyclerView.Adapter<BasketballPlayersInGameAdapter.PlayerViewHolder> {
    private BaseItemClickListener<BasketballStats> itemClickListener;

    private List<BasketballStats> players;

    public BasketballPlayersInGameAdapter(List<BasketballStats> players) {
        this.players = players;
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_basketball_player_in_game, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {
        // This covers fewer than five players. Extra slots are bound with null and have their
        // click listener cleared.
        if (players.size() > position) {
            // Every path sets the click listener, either to a handler or to null, so a recycled
            // row never keeps a previous player's handler.
            holder.bindItem(players.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so the handler uses the row's current
                    // index.
                    itemClickListener.onItemClicked(players.get(holder.getAdapterPosition()));
                }
            });
        } else {
            holder.bindItem(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    public void setItemClickListener(BaseItemClickListener<BasketballStats> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Fixed at five whatever the list holds. With more than five players only the first five
        // appear, and with fewer the rest become placeholder rows.
        return 5;
    }

    static class PlayerViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPlayerJerseyNumber;
        private TextView tvPlayerName;
        private TextView tvPlayerPoints;
        private TextView tvPlayerPersonalFouls;

        private PlayerViewHolder(View view) {
            super(view);

            tvPlayerJerseyNumber = (TextView)view.findViewById(R.id.tvPlayerJerseyNumber);
            tvPlayerName = (TextView)view.findViewById(R.id.tvPlayerName);
            tvPlayerPoints = (TextView)view.findViewById(R.id.tvPlayerPoints);
            tvPlayerPersonalFouls = (TextView)view.findViewById(R.id.tvPlayerPersonalFouls);
        }

        /**
         * Each view is set in both branches so a recycled row never shows the previous player's
         * values. Null clears points and fouls to empty text.
         */
        private void bindItem(BasketballStats player) {
            if (player != null) {
                // Locale.US keeps the digits plain ASCII in any device locale, e.g. JerseyNumber
                // 23 shows "#23".
                tvPlayerJerseyNumber.setText(String.format(Locale.US, "#%d", player.JerseyNumber));
                tvPlayerName.setText(player.getShortName());
                tvPlayerPoints.setText(String.valueOf(player.Points));
                tvPlayerPersonalFouls.setText(String.valueOf(player.PersonalFouls));
            } else {
                tvPlayerJerseyNumber.setText("-");
                tvPlayerName.setText("-");
                tvPlayerPoints.setText("");
                tvPlayerPersonalFouls.setText("");
            }
        }
    }
}
