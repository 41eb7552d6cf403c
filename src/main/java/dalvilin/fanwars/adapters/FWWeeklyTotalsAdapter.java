/*
 * Lists one row per week with a week label, the correct-incorrect picks record and the week's
 * points, from a list that updateWith replaces in whole. Each bind passes that week's
 * FWWeeklyTotals to bindItem and attaches a click handler that reports it to the listener from
 * setItemClickListener. Because the listener is read at tap time, it may be set before or after
 * the rows are bound.
 */
package dalvilin.fanwars.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWWeeklyTotals;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class FWWeeklyTotalsAdapter extends RecyclerView.Adapter<FWWeeklyTotalsAdapter.FWUserWeekTotalViewHolder> {
    private BaseItemClickListener<FWWeeklyTotals> itemClickListener;
    private List<FWWeeklyTotals> weeklyTotals;

    public FWWeeklyTotalsAdapter() {
        weeklyTotals = new ArrayList<>();
    }

    public void updateWith(List<FWWeeklyTotals> fwWeeklyTotals) {
        weeklyTotals = fwWeeklyTotals;
        notifyDataSetChanged();
    }

    @Override
    public FWUserWeekTotalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FWUserWeekTotalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fw_user_week_total, parent, false));
    }

    @Override
    public void onBindViewHolder(FWUserWeekTotalViewHolder holder, int position) {
        FWWeeklyTotals weeklyTotal = weeklyTotals.get(position);
        holder.bindItem(weeklyTotal);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing listener or NO_POSITION, meaning the row matches no current item, ends
                // the tap without a callback; the position is read at tap time so a moved row
                // reports its current week.
                if(itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClicked(weeklyTotals.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return weeklyTotals.size();
    }

    public void setItemClickListener(BaseItemClickListener<FWWeeklyTotals> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class FWUserWeekTotalViewHolder extends RecyclerView.ViewHolder {
        private TextView tvWeek;
        private TextView tvPicksRecord;
        private TextView tvTotalPoints;

        private FWUserWeekTotalViewHolder(View itemView) {
            super(itemView);

            tvWeek = (TextView) itemView.findViewById(R.id.tvWeek);
            tvPicksRecord = (TextView) itemView.findViewById(R.id.tvPicksRecord);
            tvTotalPoints = (TextView) itemView.findViewById(R.id.tvTotalPoints);
        }

        private void bindItem(FWWeeklyTotals item) {
            int week = item.getDisplayWeek();
            // Negative weeks get "pre" before the number, which keeps its minus sign, so -2 shows
            // "pre-2"; every week above 17 shares the playoffs label, and 0 to 17 show as, for
            // example, "week 3".
            if(week < 0) {
                tvWeek.setText(String.format(Locale.getDefault(), "pre%d", item.getDisplayWeek()));
            } else if(week > 17) {
                tvWeek.setText(R.string.playoffs);
            } else {
                tvWeek.setText(String.format(Locale.getDefault(), "week %d", item.getDisplayWeek()));
            }

            StringBuilder stringBuilder = new StringBuilder();
            // The record reads correct then incorrect, so 12 right and 4 wrong gives "12-4".
            stringBuilder.append(String.format(Locale.getDefault(),"%d-%d", item.getCorrectGamePicks(), item.getIncorrectGamePicks()));

            // When a percentage exists it is appended with one decimal, so 0.75 turns "12-4" into
            // "12-4 (75.0%)"; the doubled percent sign prints a literal one.
            if(item.GamePicksPct != null) {
                stringBuilder.append(String.format(Locale.getDefault(), " (%.1f%%)", item.GamePicksPct * 100));
            }

            tvPicksRecord.setText(stringBuilder.toString());

            // Points follow their sign: positive green with a plus sign, negative red, zero dark
            // gray, and a missing total "-" in dark gray; each branch sets the colour because
            // recycled rows keep the previous week's colour.
            if(item.TotalPoints != null) {
                int totalPoints = item.TotalPoints;
                if(totalPoints > 0) {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", item.TotalPoints));
                } else if(totalPoints < 0) {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                    tvTotalPoints.setText(String.valueOf(item.TotalPoints));
                } else {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                    tvTotalPoints.setText(String.valueOf(item.TotalPoints));
                }
            } else {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                tvTotalPoints.setText("-");
            }
        }
    }
}
