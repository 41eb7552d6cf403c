/*
 * Turns pick-history records into one flat list of date-header rows and pick rows for a
 * RecyclerView. setData walks the input once and collects consecutive picks that share a formatted
 * UTC day. createGameGroups then appends one header Item of type 1 for each run, followed by one
 * Item of type 0 per pick, to the inherited items list. Row creation and binding choose between a
 * plain layout and an odds layout using ApplicationUtils.isOddsApp. Every tap is resolved to its
 * PickHistory at click time and sent to the single listener set through
 * setOnPickHistoryClickedListener.
 */
package dalvilin.sportslib.picks.pick;

import android.content.Context;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.model.PickHistory;
import dalvilin.sportslib.R;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.utils.ApplicationUtils;

public class PicksHistoryAdapter extends BaseHeaderFooterAdapter {

    /**
     * The click handlers call this listener without a null check, so it must be set before any row
     * can be tapped.
     */
    public interface OnPickHistoryClickedListener {
        void onGameClicked(int gameID, int leagueID);
        void onPickInfoClicked(PickHistory pickHistory);
        void onOddsClicked(PickHistory pickHistory);
    }

    private Context context;
    private OnPickHistoryClickedListener onPickHistoryClickedListener;

    /**
     * The context is stored before setData runs, because setData needs it to format each pick's
     * day label.
     */
    public PicksHistoryAdapter(Context context, List<PickHistory> picksHistory) {
        this.context = context;
        items = new ArrayList<>();
        setData(picksHistory);
    }

    /**
     * Merges only neighbouring picks, so the input should already be ordered by start date. For
     * example, picks on Mon, Mon, Tue, Mon produce three headers: Mon with two picks, Tue with one
     * and Mon with one. Nothing is notified here, so callers must refresh the view themselves
     * after a later call.
     */
    public synchronized void setData(List<PickHistory> picksHistory) {
        items.clear();

        // Picks are grouped under one header per formatted day
        String currentDate = "";
        // Holds the run of picks for currentDate. The list is reused and cleared after each flush,
        // which works because createGameGroups copies its elements into items.
        List<PickHistory> currentPicks = new ArrayList<>();
        for (PickHistory pickHistory: picksHistory) {
            // The label shows weekday, abbreviated month and day, with no year, and is computed in
            // UTC. Grouping therefore follows the UTC calendar day, not the device's local day.
            String date = DateUtils.formatDateTime(context,
                    pickHistory.getStartDate().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR
                            | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_UTC | DateUtils.FORMAT_ABBREV_MONTH);
            // When the label changes, the finished run is flushed under its own label before
            // currentDate moves on.
            if (!currentDate.equals(date)) {
                if (currentPicks.size() > 0) {
                    createGameGroups(currentPicks, currentDate);
                    currentPicks.clear();
                }
                currentDate = date;
            }
            currentPicks.add(pickHistory);
        }
        // The loop flushes only when the label changes, so the last run must be flushed here.
        if (currentPicks.size() > 0) {
            createGameGroups(currentPicks, currentDate);
            currentPicks.clear();
        }
    }

    /**
     * Each header stores the start date of the last pick in its run, which getDateBy returns for
     * header rows. A null or empty list adds nothing.
     */
    private synchronized void createGameGroups(List<PickHistory> currentPicks, String date) {
        if (currentPicks == null)
            return;
        if (currentPicks.size() > 0)
            items.add(new Item(1, new DateContent(date, currentPicks.get(currentPicks.size() - 1).
                    getStartDate())));
        for (PickHistory pickHistory: currentPicks) {
            items.add(new Item(0, pickHistory));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder casts using the same isOddsApp check, so both methods must keep the
        // same layout choice or the casts will fail.
        if (viewType == 1)
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_header_picks_history, parent, false));
        if (ApplicationUtils.isOddsApp(context)) {
            return new PickHistoryWithOddsViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_picks_history_with_odds_item, parent, false));
        }
        return new PickHistoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_picks_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Listeners are set again on every bind. Each one reads getAdapterPosition when the click
        // happens, so a recycled or moved row still reports the right pick. NO_POSITION means the
        // row is no longer tied to data, and the click is ignored.
        if (getItemViewType(position) == 1) {
            ((HeaderViewHolder)holder).bindItem(getItem(position));
        } else if (ApplicationUtils.isOddsApp(context)) {
            ((PickHistoryWithOddsViewHolder)holder).bindItem(getItem(position));
            ((PickHistoryWithOddsViewHolder)holder).btnViewInfo.setOnClickListener(v -> {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                onPickHistoryClickedListener.onPickInfoClicked((PickHistory) getItem(holder.getAdapterPosition()).getContent());
            });
            ((PickHistoryWithOddsViewHolder)holder).btnViewGame.setOnClickListener(v -> {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                PickHistory pickHistory = (PickHistory) getItem(holder.getAdapterPosition()).getContent();
                onPickHistoryClickedListener.onGameClicked(pickHistory.getGameId(), pickHistory.getLeagueId());

            });
            ((PickHistoryWithOddsViewHolder)holder).btnViewOdds.setOnClickListener(v -> {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                onPickHistoryClickedListener.onOddsClicked((PickHistory) getItem(holder.getAdapterPosition()).getContent());
            });
        } else {
            ((PickHistoryViewHolder)holder).bindItem(getItem(position));
            ((PickHistoryViewHolder)holder).btnShowPickInfo.setOnClickListener(view -> {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                PickHistory pickHistory = (PickHistory) getItem(holder.getAdapterPosition()).getContent();
                onPickHistoryClickedListener.onPickInfoClicked(pickHistory);
            });
            ((PickHistoryViewHolder)holder).itemView.setOnClickListener(view -> {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    PickHistory pickHistory = (PickHistory) getItem(holder.getAdapterPosition()).getContent();
                    onPickHistoryClickedListener.onGameClicked(pickHistory.getGameId(), pickHistory.getLeagueId());
            });
        }
    }

    /**
     * Header rows return their stored date and pick rows return their own start date, so every
     * position maps to a date.
     */
    public Date getDateBy(int position) {
        if (getItemViewType(position) == 1)
            return ((DateContent) getItem(position).getContent()).startDate;
        return ((PickHistory) getItem(position).getContent()).getStartDate();
    }

    public void clearData() {
        // The count is taken before clearing, since reading it afterwards would report zero
        // removed rows.
        int removedCount = items.size();
        items.clear();
        notifyItemRangeRemoved(0, removedCount);
    }

    public void setOnPickHistoryClickedListener(OnPickHistoryClickedListener onPickHistoryClickedListener) {
        this.onPickHistoryClickedListener = onPickHistoryClickedListener;
    }

    /**
     * Holds the formatted day label shown by a header, together with the raw date of the last pick
     * in that group.
     */
    private static class DateContent {
        String title;
        Date startDate;

        DateContent(String title, Date startDate) {
            this.title = title;
            this.startDate = startDate;
        }
    }

    private static class HeaderViewHolder extends ViewHolder {
        private TextView tvHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);

            tvHeader = itemView.findViewById(R.id.tvHeader);
        }

        void bindItem(Item item) {
            DateContent dateContent = (DateContent) item.getContent();
            tvHeader.setText(dateContent.title);
        }
    }

    private static class PickHistoryViewHolder extends ViewHolder {
        private TextView tvTeams;
        private TextView tvPickType;
        private ImageView btnShowPickInfo;

        PickHistoryViewHolder(View itemView) {
            super(itemView);

            btnShowPickInfo = itemView.findViewById(R.id.btnShowPickInfo);
            tvTeams = itemView.findViewById(R.id.tvTeams);
            tvPickType = itemView.findViewById(R.id.tvPickType);
        }

        void bindItem(Item item) {
            PickHistory pickHistory = (PickHistory) item.getContent();

            tvTeams.setText(String.format("%s @ %s", pickHistory.getAwayTeamName(), pickHistory.getHomeTeamName()));
            // Star value 3 with pick text "Over 45" becomes "3-star pick on <b>Over 45</b>", and
            // Html.fromHtml renders the pick text in bold.
            tvPickType.setText(Html.fromHtml(String.format(Locale.getDefault(), "%d-star pick on <b>%s</b>", pickHistory.getStarValue(),
                    pickHistory.getPickText())));
        }
    }

    private static class PickHistoryWithOddsViewHolder extends ViewHolder {
        private TextView tvTeams;
        private TextView tvStars;
        private TextView tvPick;
        private Button btnViewInfo;
        private Button btnViewGame;
        private Button btnViewOdds;

        PickHistoryWithOddsViewHolder(View itemView) {
            super(itemView);

            tvTeams = itemView.findViewById(R.id.tvTeams);
            tvStars = itemView.findViewById(R.id.tvStars);
            tvPick = itemView.findViewById(R.id.tvPick);
            btnViewInfo = itemView.findViewById(R.id.btnViewInfo);
            btnViewGame = itemView.findViewById(R.id.btnViewGame);
            btnViewOdds = itemView.findViewById(R.id.btnViewOdds);
        }

        void bindItem(Item item) {
            PickHistory pickHistory = (PickHistory) item.getContent();

            tvTeams.setText(String.format("%s @ %s", pickHistory.getAwayTeamName(), pickHistory.getHomeTeamName()));
            // The odds layout splits the same sentence across two views, so no HTML is used and
            // the pick text is shown plain.
            tvStars.setText(String.format(Locale.getDefault(), "%d-star pick on ", pickHistory.getStarValue()));
            tvPick.setText(pickHistory.getPickText());
        }
    }
}
