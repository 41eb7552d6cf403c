/*
 * Lists a baseball game's box score in two sections: a batting header with batter rows, then a
 * pitching header with pitcher rows, and each section falls back to a single no-stats row when its
 * list is empty. Header, batter and pitcher rows each hold a horizontal scroll view, and the
 * adapter keeps one shared scroll offset for all of them. A user scroll is reported to the scroll
 * listener and stored, and every bind or attach of such a row scrolls it to the stored offset. The
 * isBindingScrollView flag marks these programmatic scrolls so they are not reported back. Taps on
 * batter and pitcher rows pass that row's stats to the click listener.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.widgets.CustomHorizontalScrollView;
import dalvilin.sportsdata.model.BaseballGameStats;
import dalvilin.sportslib.common.interfaces.OnItemScrollListener;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class BaseballGameStatsAdapter extends BaseHeaderFooterAdapter {
    /**
     * View type codes stored on each Item; onCreateViewHolder maps any code it does not list to a
     * pitcher row.
     */
    private static final int VIEW_TYPE_HEADER_BATTING = 1;
    private static final int VIEW_TYPE_HEADER_PITCHING = 2;
    private static final int VIEW_TYPE_CONTENT_BATTING = 3;
    private static final int VIEW_TYPE_CONTENT_PITCHING = 4;
    private static final int VIEW_TYPE_CONTENT_NO_STATS = 5;
    /**
     * Must be set before a batter or pitcher row is tapped, because the click handlers call it
     * without a null check.
     */
    private BaseItemClickListener<BaseballGameStats.Stats> itemClickListener;
    private OnItemScrollListener itemScrollListener;

    /**
     * Horizontal offset in pixels, shared by every scrollable row. It changes only when a user
     * scroll is reported while a scroll listener is set.
     */
    private int scrollOffset = 0;
    /**
     * True only while the adapter itself calls setScrollX, so onScrollChanged can tell those calls
     * apart from user scrolls.
     */
    private boolean isBindingScrollView;

    public BaseballGameStatsAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public BaseHeaderFooterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both headers use BaseViewHolder so they scroll with the stat rows; the no-stats row uses
        // the plain ViewHolder and has no scroll view.
        if (viewType == VIEW_TYPE_HEADER_BATTING) {
            BaseViewHolder viewHolder = new BaseViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_stats_baseball_batting, parent, false));
            return viewHolder;

        } else if (viewType == VIEW_TYPE_HEADER_PITCHING) {
            BaseViewHolder viewHolder = new BaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_stats_baseball_pitching, parent, false));
            return viewHolder;

        } else if (viewType == VIEW_TYPE_CONTENT_BATTING) {
            BaseViewHolder viewHolder = new BatterViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_stats_baseball_batting, parent, false));
            return viewHolder;

        } else if (viewType == VIEW_TYPE_CONTENT_NO_STATS) {
            ViewHolder viewHolder = new ViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_stats_no_stats, parent, false));
            return viewHolder;

        } else {    // View Type CONTENT PITCHING
            BaseViewHolder viewHolder = new PitcherViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_stats_baseball_pitching, parent, false));
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof BatterViewHolder) {
            ((BatterViewHolder) holder).bindItem(getItem(position));
            // The position is read when the row is tapped, because the row may have moved since
            // binding; NO_POSITION means the holder no longer maps to an item, so the tap is
            // dropped.
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    Item item = getItem(holder.getAdapterPosition());
                    itemClickListener.onItemClicked((BaseballGameStats.Stats)item.getContent());
                }
            });

        } else if (holder instanceof PitcherViewHolder){
            ((PitcherViewHolder) holder).bindItem(getItem(position));
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    Item item = getItem(holder.getAdapterPosition());
                    itemClickListener.onItemClicked((BaseballGameStats.Stats)item.getContent());
                }
            });
        }

        if (holder instanceof BaseViewHolder) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            // The listener is set again on every bind and looks up the holder's current position
            // when it fires, so a recycled holder reports its new row.
            baseViewHolder.horizontalScrollView.setOnScrollChangedListener(scrollX -> {
                onScrollChanged(holder.getAdapterPosition(), scrollX);
            });
            // The flag wraps setScrollX so that any scroll callback this triggers is ignored
            // rather than reported and stored again.
            isBindingScrollView = true;
            baseViewHolder.horizontalScrollView.setScrollX(scrollOffset);
            isBindingScrollView = false;
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (holder instanceof BaseViewHolder) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            // Reapplies the shared offset when the row is attached, deferred through post to run
            // later on the UI thread; the flag again suppresses the resulting callback.
            baseViewHolder.horizontalScrollView.post(() -> {
                isBindingScrollView = true;
                baseViewHolder.horizontalScrollView.setScrollX(scrollOffset);
                isBindingScrollView = false;
            });
        }
    }

    /**
     * Ignores scrolls made by the adapter itself. With no listener set, user scrolls are neither
     * reported nor stored, so rows bound later keep the old offset.
     */
    private void onScrollChanged(int position, int scrollOffset) {
        if (!isBindingScrollView && itemScrollListener != null) {
            itemScrollListener.onItemScroll(position, scrollOffset);
            this.scrollOffset = scrollOffset;
        }
    }

    public void setScrollListener(OnItemScrollListener onItemScrollListener) {
        this.itemScrollListener = onItemScrollListener;
    }

    /**
     * Rebuilds the whole list. For example, two batters and no pitchers give: batting header,
     * batter, batter, pitching header, no-stats row. Both lists must be non-null, since each is
     * iterated.
     */
    public void updateWith(List<BaseballGameStats.Stats> batters, List<BaseballGameStats.Stats> pitchers) {
        items.clear();

        items.add(new Item(VIEW_TYPE_HEADER_BATTING, null));
        for (BaseballGameStats.Stats batter : batters) {
            items.add(new Item(VIEW_TYPE_CONTENT_BATTING, batter));
        }

        if (batters.isEmpty()) {
            items.add(new Item(VIEW_TYPE_CONTENT_NO_STATS, null));
        }

        items.add(new Item(VIEW_TYPE_HEADER_PITCHING, null));
        for (BaseballGameStats.Stats pitcher : pitchers) {
            items.add(new Item(VIEW_TYPE_CONTENT_PITCHING, pitcher));
        }

        if (pitchers.isEmpty()) {
            items.add(new Item(VIEW_TYPE_CONTENT_NO_STATS, null));
        }

        // Full refresh, because either section can change size.
        notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<BaseballGameStats.Stats> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Base for headers and stat rows; each of their layouts needs a view with the
     * horizontalScrollView id, because onBindViewHolder uses that view without a null check.
     */
    public static class BaseViewHolder extends BaseHeaderFooterAdapter.ViewHolder {
        public CustomHorizontalScrollView horizontalScrollView;

        BaseViewHolder(View itemView) {
            super(itemView);

            horizontalScrollView = itemView.findViewById(R.id.horizontalScrollView);
        }
    }

    private static class BatterViewHolder extends BaseViewHolder {
        private final TextView txtPlayerName;
        private final TextView tvAtBats;
        private final TextView tvRuns;
        private final TextView tvHits;
        private final TextView tvRBIs;
        private final TextView tvWalks;
        private final TextView tvStrikeouts;
        private final TextView tvBattingAvg;
        private final TextView tvDoubles;
        private final TextView tvTriples;
        private final TextView tvHomeruns;
        private final TextView tvTotalBases;
        private final TextView tvStolenBases;
        private final DecimalFormat formatter;

        BatterViewHolder(View itemView) {
            super(itemView);

            // One formatter per holder, reused across binds, with its pattern applied right before
            // it is used.
            formatter = new DecimalFormat();

            txtPlayerName = itemView.findViewById(R.id.txt_player);
            tvAtBats = itemView.findViewById(R.id.tvAtBats);
            tvRuns = itemView.findViewById(R.id.tvRuns);
            tvHits = itemView.findViewById(R.id.tvHits);
            tvRBIs = itemView.findViewById(R.id.tvRBIs);
            tvWalks = itemView.findViewById(R.id.tvWalks);
            tvStrikeouts = itemView.findViewById(R.id.tvStrikeouts);
            tvBattingAvg = itemView.findViewById(R.id.tvBattingAvg);
            tvDoubles = itemView.findViewById(R.id.tvDoubles);
            tvTriples = itemView.findViewById(R.id.tvTriples);
            tvHomeruns = itemView.findViewById(R.id.tvHomeruns);
            tvTotalBases = itemView.findViewById(R.id.tvTotalBases);
            tvStolenBases = itemView.findViewById(R.id.tvStolenBases);
        }

        void bindItem(Item statsItem) {
            BaseballGameStats.Stats stats = (BaseballGameStats.Stats)statsItem.getContent();

            String name;
            // Non-starters get a leading tab, which indents them. For example, first name "Alex",
            // last name "Ray" and position "CF" give "A. Ray, CF", and an empty first name gives
            // ". Ray, CF".
            if (stats.Started) {
                name = String.format("%s. %s, %s", (stats.FirstName.isEmpty() ? "" : stats.FirstName.charAt(0)), stats.LastName, stats.Position);
            } else {
                name = String.format("\t%s. %s, %s", (stats.FirstName.isEmpty() ? "" : stats.FirstName.charAt(0)), stats.LastName, stats.Position);
            }
            txtPlayerName.setText(name);

            tvAtBats.setText(String.valueOf(stats.AtBats));
            tvRuns.setText(String.valueOf(stats.Runs));
            tvHits.setText(String.valueOf(stats.Hits));
            tvRBIs.setText(String.valueOf(stats.RBIs));
            tvWalks.setText(String.valueOf(stats.Walks));
            tvStrikeouts.setText(String.valueOf(stats.Strikeouts));

            // The average uses three decimals with the leading zero removed: 0.25 formats as
            // "0.250" and shows ".250", while 1.0 stays "1.000". The default locale's separator is
            // used, and a null average shows a dash.
            if (stats.BattingAvg != null) {
                formatter.applyPattern("#0.000");
                String battingAvg = formatter.format(stats.BattingAvg);
                if (battingAvg.startsWith("0")) {
                    battingAvg = battingAvg.replaceFirst("0", "");
                }
                tvBattingAvg.setText(battingAvg);
            } else {
                tvBattingAvg.setText("-");
            }

            tvDoubles.setText(String.valueOf(stats.Doubles));
            tvTriples.setText(String.valueOf(stats.Triples));
            tvHomeruns.setText(String.valueOf(stats.Homeruns));
            tvTotalBases.setText(String.valueOf(stats.TotalBases));
            tvStolenBases.setText(String.valueOf(stats.StolenBases));
        }
    }

    private static class PitcherViewHolder extends BaseViewHolder {
        private final TextView txtPlayerName;
        private final TextView txtIp;
        private final TextView txtHp;
        private final TextView txtRp;
        private final TextView txtEr;
        private final TextView txtBbp;
        private final TextView txtKp;
        private final TextView txtHrp;
        private final TextView txtPc;
        private final TextView txtEra;
        private final TextView tvWhip;
        private final DecimalFormat formatter;

        PitcherViewHolder(View itemView) {
            super(itemView);

            formatter = new DecimalFormat();

            txtPlayerName = itemView.findViewById(R.id.txt_player);
            txtIp = itemView.findViewById(R.id.txt_ip);
            txtHp = itemView.findViewById(R.id.txt_h);
            txtRp = itemView.findViewById(R.id.txt_r);
            txtEr = itemView.findViewById(R.id.txt_er);
            txtBbp = itemView.findViewById(R.id.txt_bb);
            txtKp = itemView.findViewById(R.id.txt_k);
            txtHrp = itemView.findViewById(R.id.txt_hr);
            txtPc = itemView.findViewById(R.id.txt_pc);
            txtEra = itemView.findViewById(R.id.txt_era);
            tvWhip = itemView.findViewById(R.id.tvWhip);
        }

        void bindItem(Item statsItem) {
            BaseballGameStats.Stats stats = (BaseballGameStats.Stats)statsItem.getContent();

            // Pitcher names omit the position and the indent used for batters.
            String name = String.format("%s. %s", (stats.FirstName.isEmpty() ? "" : stats.FirstName.charAt(0)), stats.LastName);
            txtPlayerName.setText(name);
            // The pattern must be reapplied on every bind, because the ERA step below leaves the
            // formatter on "#0.00"; for example, 6 innings shows "6.0".
            formatter.applyPattern("#0.0");
            txtIp.setText(formatter.format(stats.InningsPitched));
            txtHp.setText(String.valueOf(stats.Hits));
            txtRp.setText(String.valueOf(stats.Runs));
            txtEr.setText(String.valueOf(stats.EarnedRuns));
            txtBbp.setText(String.valueOf(stats.Walks));
            txtKp.setText(String.valueOf(stats.Strikeouts));
            txtHrp.setText(String.valueOf(stats.Homeruns));
            txtPc.setText(String.valueOf(stats.PitchCount));

            // ERA shows two decimals, so 3.5 shows "3.50"; a null ERA shows a dash.
            if (stats.EarnedRunAvg != null) {
                formatter.applyPattern("#0.00");
                String era = formatter.format(stats.EarnedRunAvg);
                txtEra.setText(era);
            } else {
                txtEra.setText("-");
            }

            // WHIP is formatted with the default locale, so 1.333 shows "1.33", with a comma
            // separator in locales that use one.
            tvWhip.setText(String.format(Locale.getDefault(), "%.2f", stats.WHIP));
        }
    }
}
