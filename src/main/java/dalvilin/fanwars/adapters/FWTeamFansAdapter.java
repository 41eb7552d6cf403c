/*
 * Feeds a RecyclerView with rows for fans of a team, either as a flat list or as header-led
 * sections with the current user's own row first. One of the two updateWith methods replaces all
 * rows; onCreateViewHolder then picks a layout by view type, and onBindViewHolder fills only fan
 * rows through TeamFanViewHolder. Taps on a fan row go to the listener from setItemClickListener,
 * looked up by the row's position at tap time.
 */
package dalvilin.fanwars.adapters;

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
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.utils.UIUtils;

public class FWTeamFansAdapter extends BaseHeaderFooterAdapter {
    /**
     * Receives the FWUser of a tapped fan row; it is read only when a click happens, not when rows
     * are bound.
     */
    private BaseItemClickListener<FWUser> itemClickListener;

    public FWTeamFansAdapter() {
        items = new ArrayList<>();
    }

    // View type 1 is a header row, view type 0 is a fan row
    public void updateWith(List<FWUser> topTeamFans, FWUser currentUser) {
        items.clear();

        // With a current user and two fans the rows become header, user, header, fan, fan (five
        // rows); without a user they are header, fan, fan (three rows).
        if(currentUser != null) {
            items.add(new Item(1, null));
            items.add(new Item(0, currentUser));
        }

        // This header is added even when topTeamFans is null or empty, so this overload always
        // leaves at least one header row.
        items.add(new Item(1, null));

        if(topTeamFans != null && topTeamFans.size() > 0) {
            for (FWUser fan : topTeamFans) {
                items.add(new Item(0, fan));
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Unlike the other overload this adds no header, so every position binds as a fan row.
     */
    public void updateWith(List<FWUser> fans) {
        items.clear();
        for(FWUser fan : fans) {
            items.add(new Item(0, fan));
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<FWUser> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows get a plain ViewHolder over their own layout and are never bound with data
        // afterwards.
        if(viewType == 1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_fw_team_fan, parent, false));
        }

        return new TeamFanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_team_fan, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a TeamFanViewHolder for every view type
        // other than 1.
        if(getItemViewType(position) == 0) {
            TeamFanViewHolder teamFanHolder = (TeamFanViewHolder) holder;
            teamFanHolder.bindUser((FWUser)getItem(position).getContent());

            teamFanHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at tap time rather than captured at bind, so a
                    // row that has moved since binding still reports its current user; NO_POSITION
                    // means no item matches the row, so the tap is dropped.
                    if(holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClicked((FWUser)getItem(holder.getAdapterPosition()).getContent());
                    }
                }
            });
        }
    }

    private static class TeamFanViewHolder extends ViewHolder {
        private TextView tvRank;
        private ImageView ivUserImage;
        private TextView tvUserName;
        private TextView tvLocation;
        private TextView tvTotalPoints;
        private TextView tvPicksPercent;

        private TeamFanViewHolder(View itemView) {
            super(itemView);

            tvRank = (TextView) itemView.findViewById(R.id.tvRank);
            ivUserImage = (ImageView) itemView.findViewById(R.id.ivUserImage);
            tvUserName = (TextView) itemView.findViewById(R.id.tvUserName);
            tvLocation = (TextView) itemView.findViewById(R.id.tvLocation);
            tvTotalPoints = (TextView) itemView.findViewById(R.id.tvTotalPoints);
            tvPicksPercent = (TextView) itemView.findViewById(R.id.tvPicksPercent);
        }

        private void bindUser(FWUser user) {
            // A rank of 0 shows "-"; ranks of 1000 and up are shown in thousands by integer
            // division, so 1500 and 1999 both show "1k".
            if(user.getTeamRank() != 0){
                int rank = user.getTeamRank();
                if(rank >= 1000) {
                    tvRank.setText(String.format(Locale.getDefault(),"%dk", rank/1000));
                } else {
                    tvRank.setText(String.valueOf(rank));
                }
            } else {
                tvRank.setText("-");
            }

            UIUtils.displayImage(ivUserImage, user.getImageUrl(), R.drawable.blank_avatar_none);

            tvUserName.setText(user.getUserName());

            // Visibility is set in both branches because a recycled row may still carry the state
            // of the previous user.
            if(user.Location != null) {
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(user.Location);
            } else {
                tvLocation.setVisibility(View.GONE);
            }

            // Positive totals get a plus sign in green (12 shows "+12"), negatives keep their own
            // minus sign in red, and zero or a missing total use dark gray, a missing one shown as
            // "-".
            if(user.TotalPoints != null) {
                int totalPoints = user.TotalPoints;
                if(totalPoints > 0) {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", user.TotalPoints));
                } else if(totalPoints < 0) {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                    tvTotalPoints.setText(String.valueOf(user.TotalPoints));
                } else {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                    tvTotalPoints.setText(String.valueOf(user.TotalPoints));
                }
            } else {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                tvTotalPoints.setText("-");
            }

            // The fraction is scaled to a percentage with one decimal and no percent sign, so
            // 0.625 shows "62.5", using the device locale's decimal separator.
            if(user.GamePicksPct != null) {
                tvPicksPercent.setText(String.format(Locale.getDefault(),"%.1f",user.GamePicksPct * 100));
            } else {
                tvPicksPercent.setText("-");
            }
        }
    }
}
