/*
 * Shows one row per team with its season rank, logo, name, total points and pick percentage, from
 * a list that updateWith swaps in whole before telling the view to refresh. onBindViewHolder hands
 * each FWTeam to TeamViewHolder.bindTeam and attaches a click handler that reports the tapped team
 * to the listener given to setItemClickListener.
 */
package dalvilin.fanwars.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.utils.UIUtils;

public class FWTeamsSeasonTotalsAdapter extends RecyclerView.Adapter<FWTeamsSeasonTotalsAdapter.TeamViewHolder> {
    private BaseItemClickListener<FWTeam> itemClickListener;
    /**
     * Starts empty so getItemCount returns 0 before the first update; updateWith then keeps a
     * reference to the caller's list rather than a copy.
     */
    private List<FWTeam> teams;

    public FWTeamsSeasonTotalsAdapter() {
        teams = new ArrayList<>();
    }

    public void updateWith(List<FWTeam> teamsList) {
        teams = teamsList;
        notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<FWTeam> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fw_team, parent, false));
    }

    @Override
    public void onBindViewHolder(final TeamViewHolder holder, int position) {
        holder.bindTeam(teams.get(position));

        // A new listener is set on every bind, replacing the one left from the row's previous
        // team, and it reads the position at tap time so a moved row reports the team now at that
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClicked(teams.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    /**
     * Looks up the row's child views once when the layout is inflated, so bindTeam only sets their
     * contents.
     */
    static class TeamViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivRankImage;
        private TextView tvRank;
        private ImageView ivTeamLogo;
        private TextView tvTeamName;
        private TextView tvTotalPoints;
        private TextView tvPicksPercent;

        private TeamViewHolder(View itemView) {
            super(itemView);

            ivRankImage = (ImageView) itemView.findViewById(R.id.ivRankImage);
            tvRank = (TextView) itemView.findViewById(R.id.tvRank);
            ivTeamLogo = (ImageView) itemView.findViewById(R.id.ivTeamLogo);
            tvTeamName = (TextView) itemView.findViewById(R.id.tvTeamName);
            tvTotalPoints = (TextView) itemView.findViewById(R.id.tvTotalPoints);
            tvPicksPercent = (TextView) itemView.findViewById(R.id.tvPicksPercent);
        }

        private void bindTeam(FWTeam team) {
            tvTeamName.setText(team.getTeamName());

            UIUtils.displayImage(ivTeamLogo, Functions.getTeamDarkLogoURL(itemView.getContext(), team.getTeamId()));

            // Ranks 1 to 3 replace the number with a gold, silver or bronze icon and bold the
            // name; every branch sets both visibilities and the typeface because recycled rows
            // keep the state of their last team.
            if(team.getSeasonRank() == 1) {
                ivRankImage.setVisibility(View.VISIBLE);
                ivRankImage.setImageResource(R.drawable.gold_icon);
                tvTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                tvRank.setVisibility(View.GONE);
            } else if(team.getSeasonRank() == 2) {
                ivRankImage.setVisibility(View.VISIBLE);
                ivRankImage.setImageResource(R.drawable.silver_icon);
                tvTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                tvRank.setVisibility(View.GONE);
            } else if(team.getSeasonRank() == 3) {
                ivRankImage.setVisibility(View.VISIBLE);
                ivRankImage.setImageResource(R.drawable.bronze_icon);
                tvTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                tvRank.setVisibility(View.GONE);
            } else {
                ivRankImage.setVisibility(View.GONE);
                tvRank.setVisibility(View.VISIBLE);

                // Outside the top three a tie adds a "t", so a shared fourth place shows "4t" and
                // an untied one "4"; ties at ranks 1 to 3 are not marked, since those rows show
                // only the icon.
                if(team.getSeasonRankTied()) {
                    tvRank.setText(String.format(Locale.getDefault(), "%dt", team.getSeasonRank()));
                } else {
                    tvRank.setText(String.valueOf(team.getSeasonRank()));
                }

                tvTeamName.setTypeface(Typeface.DEFAULT);
            }

            // Positive totals show a plus sign in green, so 7 shows "+7"; negatives show in red
            // with their own minus sign, and zero shows "0" in dark gray.
            int totalPoints = team.getTotalPoints();
            if(totalPoints > 0) {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", team.getTotalPoints()));
            } else if(totalPoints < 0) {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                tvTotalPoints.setText(String.valueOf(team.getTotalPoints()));
            } else {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                tvTotalPoints.setText(String.valueOf(team.getTotalPoints()));
            }

            // A missing percentage shows "-"; otherwise the fraction is scaled by 100 to one
            // decimal, so 0.5 shows "50.0".
            if(team.GamePicksPct != null) {
                tvPicksPercent.setText(String.format(Locale.getDefault(),"%.1f",team.GamePicksPct * 100));
            } else {
                tvPicksPercent.setText("-");
            }
        }
    }
}
