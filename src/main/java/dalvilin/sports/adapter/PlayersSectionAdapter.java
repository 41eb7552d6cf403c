/*
 * Lists players in rows that show "Last, First", the team abbreviation and the position, and marks
 * players whose ID is in a separate selected-ID list. The host replaces the players with
 * updateWith and the selected IDs with setPlayerIDArray, and each call refreshes every row.
 * Selection styling depends on the fromScreen value given at construction, which picks the colour
 * pair, and on whether the dark theme is active. A row click passes the Player at the row's
 * current position to the item click listener.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class PlayersSectionAdapter extends RecyclerView.Adapter<PlayersSectionAdapter.PlayerViewHolder> {
    private List<Player> players;
    /**
     * Chooses the selection colours in setSelected: 2 gives the blue pair and 3 gives the red
     * pair. Any other value leaves both colours at -1.
     */
    private int fromScreen;
    /**
     * IDs of the selected players. It starts empty, so no row is checked before setPlayerIDArray
     * is called.
     */
    private List<Integer> playerIDArray;
    private BaseItemClickListener<Player> itemClickListener;

    public PlayersSectionAdapter(int fromScreen) {
        players = new ArrayList<>();
        this.fromScreen = fromScreen;
        playerIDArray = new ArrayList<>();
    }

    @NonNull
    @Override
    public PlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_player_favorite, parent, false);

        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerViewHolder holder, int position) {
        Player player = players.get(position);
        holder.bindItem(player);
        // Selection is applied again on every bind because the same views are reused for different
        // players.
        holder.setSelected(playerIDArray.contains(player.getPlayerId()), fromScreen);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not taken from the bind, so a row that has
                // moved still reports its current player. NO_POSITION means the row is being
                // removed or the data is pending. The listener must be set before any click,
                // because it is called without a null check.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClicked(players.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    public void setPlayerIDArray(List<Integer> playerIDArray) {
        this.playerIDArray = playerIDArray;
        notifyDataSetChanged();
    }

    /**
     * Keeps the passed list itself, so a later clear() empties the same list the caller holds.
     */
    public void updateWith(List<Player> players) {
        this.players = players;
        notifyDataSetChanged();
    }

    /**
     * Clears in place, so the list must be mutable; a fixed-size or unmodifiable list passed to
     * updateWith would make this throw.
     */
    public void clear() {
        this.players.clear();
        notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<Player> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class PlayerViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivChecked;
        private TextView tvPlayerName;
        private TextView tvTeamName;
        private TextView tvPlayerPosition;

        PlayerViewHolder(@NonNull View itemView) {
            super(itemView);
            ivChecked = itemView.findViewById(R.id.ivChecked);
            tvPlayerName = itemView.findViewById(R.id.tvPlayerName);
            tvTeamName = itemView.findViewById(R.id.tvTeamName);
            tvPlayerPosition = itemView.findViewById(R.id.tvPlayerPosition);
        }

        void bindItem(Player player) {
            // No locale is passed, so the default locale applies, and a null name part prints as
            // "null".
            tvPlayerName.setText(String.format("%s, %s", player.getLastName(), player.getFirstName()));
            // With no team the text is cleared, so a recycled view does not keep the old
            // abbreviation.
            if (player.getTeam() != null) {
                tvTeamName.setText(player.getTeam().TeamAbbrev);
            } else {
                tvTeamName.setText("");
            }
            tvPlayerPosition.setText(player.getPosition());
        }

        void setSelected(boolean selected, int fromScreen) {
            Context c = itemView.getContext();
            // -1 stays as the colour when fromScreen is neither 2 nor 3.
            int lightColor = -1;
            int darkColor = -1;
            if (fromScreen == 2) {
                lightColor = ContextCompat.getColor(c, R.color.blue_text_light);
                darkColor = ContextCompat.getColor(c, R.color.blue_text_dark);
            } else if (fromScreen == 3) {
                lightColor = ContextCompat.getColor(c, R.color.red_light);
                darkColor = ContextCompat.getColor(c, R.color.red_dark);
            }
            // A selected row tints both the check icon and the name, using the dark colour when
            // SportsUIUtils.isMaterialDarkTheme is true and the light colour otherwise.
            if (selected) {
                ivChecked.setVisibility(View.VISIBLE);
                if (SportsUIUtils.isMaterialDarkTheme(c)) {
                    ivChecked.setColorFilter(darkColor);
                    tvPlayerName.setTextColor(darkColor);
                } else {
                    ivChecked.setColorFilter(lightColor);
                    tvPlayerName.setTextColor(lightColor);
                }
            } else {
                // An unselected row undoes both tints: the filter is removed and the name returns
                // to the colour resolved from the primaryTextColor attribute. This way a reused
                // row that was selected shows no leftover colour.
                ivChecked.setVisibility(View.INVISIBLE);
                ivChecked.setColorFilter(null);
                tvPlayerName.setTextColor(ContextCompat.getColor(c,
                        SportsUIUtils.getResourceByAttribute(c, R.attr.primaryTextColor)));
            }
        }
    }
}
