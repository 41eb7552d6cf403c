/*
 * Shows a leaderboard of either teams or users below a single header row, inside a header/footer
 * base adapter whose items list it rebuilds. updateWithTeams or updateWithUsers fills items with a
 * type-1 header Item followed by one Item per entry. onCreateViewHolder picks a layout by that
 * type, and onBindViewHolder fills team or user rows and wires taps to the matching click
 * listener. Points are shown signed and colored by sign, and the game-picks fraction is shown as a
 * percentage with one decimal.
 */
package dalvilin.fanwars.adapters;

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
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.utils.UIUtils;

public class FWLeadersAdapter extends BaseHeaderFooterAdapter {
    /**
     * Item types for team and user rows. The header uses type 1, which onCreateViewHolder tests
     * for directly.
     */
    private static final int VIEW_TYPE_TEAM = 8;
    private static final int VIEW_TYPE_USER = 15;
    /**
     * Receive the tapped row's team or user. These are called without a null check, so the
     * matching setter must run before rows of that kind can be tapped.
     */
    private BaseItemClickListener<FWTeam> teamClickListener;
    private BaseItemClickListener<FWUser> userClickListener;

    public FWLeadersAdapter() {
        this.items = new ArrayList<>();
    }

    /**
     * Rebuilds items as the header followed by one team row per element, in list order. Position 0
     * is always the header, and an empty list shows only the header.
     */
    public void updateWithTeams(List<FWTeam> teams) {
        // Clear the list first.
        this.items.clear();

        // Add the header
        this.items.add(new Item(1, null));

        // Add the new items based on the team list
        for (FWTeam team : teams) {
            this.items.add(new Item(VIEW_TYPE_TEAM, team));
        }

        // Update the list and call for the recyclerview to redraw
        notifyDataSetChanged();
    }

    /**
     * Same layout as updateWithTeams but with user rows. Each update replaces the previous
     * contents, so team and user rows never appear together.
     */
    public void updateWithUsers(List<FWUser> users) {
        // Clear the list first.
        this.items.clear();

        // Add the header
        this.items.add(new Item(1, null));

        // Add the new items based on the user list
        for (FWUser user : users) {
            this.items.add(new Item(VIEW_TYPE_USER, user));
        }

        // Update the list and call for the recyclerview to redraw
        notifyDataSetChanged();
    }

    /**
     * Unlike the two update methods, this leaves items empty with no header, so nothing is shown.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setTeamClickListener(BaseItemClickListener<FWTeam> teamClickListener) {
        this.teamClickListener = teamClickListener;
    }

    public void setUserClickListener(BaseItemClickListener<FWUser> userClickListener) {
        this.userClickListener = userClickListener;
    }

    /**
     * Any viewType other than 1 or VIEW_TYPE_TEAM falls through to the user layout.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Initialize the correct ViewHolder based on the passed in viewType
        if (viewType == 1) { // header
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_leaderboard, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        } else if (viewType == VIEW_TYPE_TEAM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fw_leader_team, parent, false);
            TeamLeaderViewHolder viewHolder = new TeamLeaderViewHolder(view);
            return viewHolder;
        } else { // VIEW_TYPE_USER
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_leader_user, parent, false);
            UserLeaderViewHolder viewHolder = new UserLeaderViewHolder(view);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Only team and user rows are bound. Any other type, such as the header, keeps its
        // inflated layout and gets no click listener.
        if (getItemViewType(position) == VIEW_TYPE_TEAM) {
            // Bind the item to the holder
            TeamLeaderViewHolder teamHolder = (TeamLeaderViewHolder) holder;
            teamHolder.bindTeamLeader(((FWTeam) getItem(position).getContent()));

            // Set the onClickListener for the individual item
            teamHolder.itemView.setOnClickListener(v -> {
                // The item is looked up again at tap time from the current adapter position. Taps
                // are skipped while the row has no position, for example during removal.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    teamClickListener.onItemClicked(((FWTeam) getItem(holder.getAdapterPosition()).getContent()));
                }
            });

        } else if (getItemViewType(position) == VIEW_TYPE_USER) {
            // Bind the item to the holder
            UserLeaderViewHolder userHolder = (UserLeaderViewHolder) holder;
            userHolder.bindUserLeader(((FWUser) getItem(position).getContent()));

            // Set the onClickListener for the individual item
            userHolder.itemView.setOnClickListener(v -> {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Same tap handling as team rows, passing the user content to
                    // userClickListener.
                    userClickListener.onItemClicked(((FWUser) getItem(holder.getAdapterPosition()).getContent()));
                }
            });
        }
    }

    private static class TeamLeaderViewHolder extends ViewHolder {
        private final ImageView ivTeamLogo;
        private final TextView tvTeamName;
        private final TextView tvTotalPoints;
        private final TextView tvPicksPercent;

        private TeamLeaderViewHolder(View itemView) {
            super(itemView);

            ivTeamLogo = itemView.findViewById(R.id.ivTeamLogo);
            tvTeamName = itemView.findViewById(R.id.tvTeamName);
            tvTotalPoints = itemView.findViewById(R.id.tvTotalPoints);
            tvPicksPercent = itemView.findViewById(R.id.tvPicksPercent);
        }

        /**
         * Fills a team row with the team's dark logo, name, signed point total and picks
         * percentage.
         */
        private void bindTeamLeader(FWTeam team) {
            String teamLogoUrl = Functions.getTeamDarkLogoURL(itemView.getContext(), team.getTeamId());
            UIUtils.displayImage(ivTeamLogo, teamLogoUrl);

            tvTeamName.setText(team.getTeamName());

            int totalPoints = team.getTotalPoints();
            // Each branch sets both color and text so recycled holders do not keep a stale color.
            // For example, 12 shows "+12" in green, -4 shows "-4" in red (the minus comes from
            // String.valueOf), and 0 shows "0" in dark gray.
            if (totalPoints > 0) {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", team.getTotalPoints()));
            } else if (totalPoints < 0) {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                tvTotalPoints.setText(String.valueOf(team.getTotalPoints()));
            } else {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                tvTotalPoints.setText(String.valueOf(team.getTotalPoints()));
            }

            if (team.GamePicksPct != null) {
                // GamePicksPct is a fraction scaled by 100 to one decimal, so 0.625 shows "62.5".
                // The default locale may use a comma as the decimal separator.
                tvPicksPercent.setText(String.format(Locale.getDefault(), "%.1f", team.GamePicksPct.doubleValue() * 100.0));
            } else {
                tvPicksPercent.setText("-");
            }
        }
    }

    private static class UserLeaderViewHolder extends ViewHolder {
        private final ImageView ivUserImage;
        private final TextView tvUserName;
        private final TextView tvTeamName;
        private final TextView tvTotalPoints;
        private final TextView tvPicksPercent;

        private UserLeaderViewHolder(View itemView) {
            super(itemView);

            ivUserImage = itemView.findViewById(R.id.ivUserImage);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvTeamName = itemView.findViewById(R.id.tvTeamName);
            tvTotalPoints = itemView.findViewById(R.id.tvTotalPoints);
            tvPicksPercent = itemView.findViewById(R.id.tvPicksPercent);
        }

        /**
         * Fills a user row with avatar, name, team nickname, point total and picks percentage.
         */
        private void bindUserLeader(FWUser user) {
            // If there is an image then use it, otherwise show the blank avatar
            UIUtils.displayImage(ivUserImage, user.getImageUrl(), R.drawable.blank_avatar_none);

            tvUserName.setText(user.getUserName());

            // If the user has a team show the name, otherwise clear it
            if (user.getTeam() != null) {
                tvTeamName.setText(user.getTeam().getNickname());
            } else {
                tvTeamName.setText(null);
            }

            // TotalPoints may be null here, unlike the team row's int total. Null shows "-" in
            // dark gray; otherwise it follows the same sign, color and text rules as team rows.
            if (user.TotalPoints != null) {
                int totalPoints = user.TotalPoints;
                if (totalPoints > 0) {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", user.TotalPoints));
                } else if (totalPoints < 0) {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                    tvTotalPoints.setText(String.valueOf(totalPoints));
                } else {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                    tvTotalPoints.setText(String.valueOf(totalPoints));
                }
            } else {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                tvTotalPoints.setText("-");
            }

            // Same fraction-to-percent display as team rows, with "-" when no value exists.
            if (user.GamePicksPct != null) {
                tvPicksPercent.setText(String.format(Locale.getDefault(), "%.1f", user.GamePicksPct.doubleValue() * 100.0));
            } else {
                tvPicksPercent.setText("-");
            }
        }
    }
}
