/*
 * Shows a basketball box score as two sections, starters then bench, each under a header row, with
 * a placeholder row when a section is empty. updateWith rebuilds the item list and refreshes the
 * list, then onCreateViewHolder and onBindViewHolder turn each item's type into a header,
 * placeholder or player row. Header and player rows share one horizontal scroll offset. A user
 * scroll on any such row is reported to the scroll listener and stored, and each bind or attach
 * pushes the stored offset back onto the row. A flag suppresses the callback that this push
 * causes, so the columns stay lined up across rows.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.BasketballGameStats;
import dalvilin.sportslib.common.interfaces.OnItemScrollListener;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class BasketballGameStatsAdapter extends BaseHeaderFooterAdapter {
    /**
     * Receives the Stats of the tapped player row. It is called from the row click handler set in
     * onBindViewHolder.
     */
    private BaseItemClickListener<BasketballGameStats.Stats> itemClickListener;

    private OnItemScrollListener itemScrollListener;
    private boolean isBindingScrollView; // used to ensure that adjusting scroll view to scrollOffset value doesn't trigger scroll listener
    /**
     * Changed only in onScrollChanged, and only while a scroll listener is set. Without a
     * listener, rows keep being bound at the last stored offset, which starts at 0.
     */
    private int scrollOffset = 0; // current scrolled x position

    /**
     * Item type for the placeholder row that updateWith adds under a header whose list is empty.
     * It must differ from 0 (player rows) and 1 (headers).
     */
    private static final int VIEW_TYPE_CONTENT_NO_STATS = 16;

    public BasketballGameStatsAdapter() {
        // Starts empty so updateWith's clear and the base adapter's lookups work before any data
        // arrives.
        items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The header holder is a BaseViewHolder, so its horizontal scroll view joins the shared
        // offset. The no-stats row gets a plain ViewHolder and stays out of it.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.list_header_stats_basketball, parent, false);
            return new BaseballGameStatsAdapter.BaseViewHolder(view);
        }
        if (viewType == VIEW_TYPE_CONTENT_NO_STATS) {
            View view = inflater.inflate(R.layout.list_item_stats_no_stats, parent, false);
            return new ViewHolder(view);
        }

        // Any other type, which updateWith only ever sets to 0, gets a full player row.
        View view = inflater.inflate(R.layout.list_item_stats_basketball, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            TextView tvHeader = (TextView) holder.itemView.findViewById(R.id.tvPlayerName);
            Item item = getItem(position);
            // For header items updateWith stores the section label as a String.
            String headerText = (String) item.getContent();
            tvHeader.setText(headerText);
        } else if (holder instanceof ContentViewHolder) { // binding for items
            ContentViewHolder contentHolder = (ContentViewHolder)holder;
            contentHolder.bindItem(getItem(position));
            // The click handler reads the position when the click happens, not the bound position,
            // so it still finds the right item after rows shift. NO_POSITION is skipped because
            // there is then no item to read.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        Item item = getItem(holder.getAdapterPosition());
                        itemClickListener.onItemClicked((BasketballGameStats.Stats)item.getContent());
                    }
                }
            });
        }

        // Runs for both header and player rows, since ContentViewHolder extends BaseViewHolder.
        if (holder instanceof BaseballGameStatsAdapter.BaseViewHolder) {
            final BaseballGameStatsAdapter.BaseViewHolder baseViewHolder = (BaseballGameStatsAdapter.BaseViewHolder) holder;
            // The lambda asks for the holder's position at scroll time, so a recycled holder
            // reports its current row.
            baseViewHolder.horizontalScrollView.setOnScrollChangedListener(x -> onScrollChanged(holder.getAdapterPosition(), x));

            // While the flag is set, onScrollChanged ignores any scroll callback raised by this
            // setScrollX. Without it, every bind would report the stored offset back to the
            // listener as if the user had scrolled.
            isBindingScrollView = true;
            baseViewHolder.horizontalScrollView.setScrollX(scrollOffset);
            isBindingScrollView = false;
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (holder instanceof BaseballGameStatsAdapter.BaseViewHolder) {
            final BaseballGameStatsAdapter.BaseViewHolder baseViewHolder = (BaseballGameStatsAdapter.BaseViewHolder) holder;

            // Applying the offset again on attach covers scrolls made on other rows after this
            // holder was bound. Posting defers the change until after this attach call returns.
            baseViewHolder.horizontalScrollView.post(new Runnable() {
                @Override
                public void run() {
                    isBindingScrollView = true;
                    baseViewHolder.horizontalScrollView.setScrollX(scrollOffset);
                    isBindingScrollView = false;
                }
            });
        }
    }

    /**
     * Example: the user drags a row to x = 240. The listener gets (position, 240), scrollOffset
     * becomes 240, and every row bound or attached later is set to 240.
     */
    private void onScrollChanged(int position, int x) {
        if (!isBindingScrollView && itemScrollListener != null) {
            itemScrollListener.onItemScroll(position, x);
            scrollOffset = x;
        }
    }

    /**
     * Both lists are iterated directly, so neither may be null. Example: five starters and an
     * empty bench give header, 5 player rows, header, placeholder, which is 8 items.
     */
    public void updateWith(List<BasketballGameStats.Stats> starters, List<BasketballGameStats.Stats> bench) {
        items.clear();

        items.add(new Item(1, "Starters"));
        for (BasketballGameStats.Stats statistic : starters) {
            items.add(new Item(0, statistic));
        }

        if (starters.isEmpty()) {
            items.add(new Item(VIEW_TYPE_CONTENT_NO_STATS, null));
        }

        items.add(new Item(1, "Bench"));
        for (BasketballGameStats.Stats statistic : bench) {
            items.add(new Item(0, statistic));
        }

        if (bench.isEmpty()) {
            items.add(new Item(VIEW_TYPE_CONTENT_NO_STATS, null));
        }

        // The whole list is rebuilt, so a full refresh is signalled rather than per-item changes.
        notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<BasketballGameStats.Stats> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setScrollListener(OnItemScrollListener itemScrollListener) {
        this.itemScrollListener = itemScrollListener;
    }

    /**
     * Player row. It extends BaseViewHolder to gain the horizontal scroll view that carries the
     * stat columns.
     */
    private static class ContentViewHolder extends BaseballGameStatsAdapter.BaseViewHolder {
        // header views
        private final TextView tvPlayerName;

        // scroll view section
        private final TextView tvPlayTime;
        private final TextView tvPoints;
        private final TextView tvRebounds;
        private final TextView tvAssists;
        private final TextView tvSteals;
        private final TextView tvBlocks;
        private final TextView tvTurnovers;
        private final TextView tvPersonalFouls;
        private final TextView tvPlusMinus;

        private final TextView tvFieldGoals;
        private TextView tvFreeThrows;
        private final TextView tvThreePointers;
        private final TextView tvOffensiveRebounds;
        private final TextView tvDefensiveRebounds;

        private ContentViewHolder(View view) {
            super(view);

            tvPlayerName = (TextView) view.findViewById(R.id.tvPlayerName);
            tvPlayTime = (TextView) view.findViewById(R.id.tvPlayTime);

            tvPoints = (TextView) view.findViewById(R.id.tvPoints);
            tvRebounds = (TextView) view.findViewById(R.id.tvRebounds);
            tvAssists = (TextView) view.findViewById(R.id.tvAssists);
            tvSteals = (TextView) view.findViewById(R.id.tvSteals);
            tvBlocks = (TextView) view.findViewById(R.id.tvBlocks);
            tvTurnovers = (TextView) view.findViewById(R.id.tvTurnovers);
            tvPersonalFouls = (TextView) view.findViewById(R.id.tvPersonalFouls);
            tvPlusMinus = (TextView) view.findViewById(R.id.tvPlusMinus);

            tvFieldGoals = (TextView)view.findViewById(R.id.tvFieldGoals);
            tvFreeThrows = (TextView)view.findViewById(R.id.tvFreeThrows);
            tvThreePointers = (TextView)view.findViewById(R.id.tvThreePointers);
            tvOffensiveRebounds = (TextView)view.findViewById(R.id.tvOffensiveRebounds);
            tvDefensiveRebounds = (TextView)view.findViewById(R.id.tvDefensiveRebounds);
        }

        private void bindItem(Item item) {
            BasketballGameStats.Stats stats = (BasketballGameStats.Stats)item.getContent();

            // An empty first name shows the last name alone. Otherwise the row shows the first
            // name's initial, a dot and the last name.
            if (stats.FirstName.length() > 0) {
                tvPlayerName.setText(String.format("%s. %s", stats.FirstName.charAt(0), stats.LastName));
            } else {
                tvPlayerName.setText(stats.LastName);
            }

            // PlayTime is divided by 60 and rounded half up, e.g. 1530 gives 25.5, shown as "26'".
            // Zero or negative shows "-".
            if (stats.PlayTime > 0) {
                tvPlayTime.setText(String.format(Locale.getDefault(), "%.0f'", stats.PlayTime / 60f));
            } else {
                tvPlayTime.setText("-");
            }
            tvPoints.setText(String.valueOf(stats.Points));
            tvRebounds.setText(String.valueOf(stats.Rebounds));
            tvAssists.setText(String.valueOf(stats.Assists));
            tvSteals.setText(String.valueOf(stats.Steals));
            tvBlocks.setText(String.valueOf(stats.Blocks));
            tvTurnovers.setText(String.valueOf(stats.Turnovers));
            tvPersonalFouls.setText(String.valueOf(stats.PersonalFouls));
            // Only positive values get an explicit plus sign. Zero shows "0" and negatives carry
            // their own minus.
            if (stats.PlusMinus > 0) {
                tvPlusMinus.setText(String.format(Locale.getDefault(), "+%d", stats.PlusMinus));
            } else {
                tvPlusMinus.setText(String.valueOf(stats.PlusMinus));
            }

            // Made and attempted counts are shown as a pair, e.g. 7 made of 15 shows "7-15".
            tvFieldGoals.setText(String.format(Locale.getDefault(), "%d-%d", stats.FieldGoalsMade, stats.FieldGoalAttempts));
            tvFreeThrows.setText(String.format(Locale.getDefault(), "%d-%d", stats.FreeThrowsMade, stats.FreeThrowAttempts));
            tvThreePointers.setText(String.format(Locale.getDefault(), "%d-%d", stats.ThreePointersMade, stats.ThreePointerAttempts));
            tvOffensiveRebounds.setText(String.valueOf(stats.OffensiveRebounds));
            // Derived as total minus offensive rebounds, e.g. 9 and 3 give 6. It is clamped at 0
            // if the offensive count exceeds the total.
            tvDefensiveRebounds.setText(String.valueOf(Math.max(stats.Rebounds - stats.OffensiveRebounds, 0)));

            Context context = itemView.getContext();
            // The colour is set on every bind because holders are recycled. In-game players get
            // the green that matches the current theme, and all others get the theme's primary
            // text colour.
            if (stats.InGame) {
                if (SportsUIUtils.isMaterialDarkTheme(context)) {
                    tvPlayerName.setTextColor(ContextCompat.getColor(context, R.color.football_status_green_dark));
                } else {
                    tvPlayerName.setTextColor(ContextCompat.getColor(context, R.color.football_status_green_light));
                }
            } else {
                tvPlayerName.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)));
            }
        }
    }
}
