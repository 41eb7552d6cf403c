/*
 * Shows a two-section hockey box score: skaters, then goaltenders, each under its own header, with
 * a placeholder row when a section is empty. updateWith rebuilds the inherited items list and
 * refreshes the list. onCreateViewHolder maps each row type to a layout and holder, and
 * onBindViewHolder fills stat rows and wires clicks. Header and stat rows share one scrollOffset:
 * a user scroll is reported through onScrollChanged and recorded, and binding or attaching a row
 * reapplies that offset so the columns stay aligned. The isBindingScrollView flag keeps those
 * programmatic scrolls from being reported back.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.HockeyGameStats;
import dalvilin.sportslib.common.interfaces.OnItemScrollListener;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class HockeyGameStatsAdapter extends BaseHeaderFooterAdapter {

    /**
     * Row types stored in each Item. onCreateViewHolder turns them into layouts, while
     * onBindViewHolder tells rows apart by holder class instead.
     */
    private static final int VIEW_TYPE_HEADER_SKATERS = 1;
    private static final int VIEW_TYPE_HEADER_GOALTENDERS = 2;
    private static final int VIEW_TYPE_CONTENT_SKATERS = 3;
    private static final int VIEW_TYPE_CONTENT_GOALTENDERS = 4;
    private static final int VIEW_TYPE_CONTENT_NO_STATS = 5;

    private OnItemScrollListener itemScrollListener;
    /**
     * True only while this adapter sets a scroll position itself, so the scroll callback that this
     * triggers is ignored.
     */
    private boolean isBindingScrollView;
    /**
     * Horizontal offset in pixels applied to every header and stat row; it starts at 0, the left
     * edge.
     */
    private int scrollOffset = 0;
    /**
     * Receives the Stats of a clicked skater or goaltender row, so it has to be set before any row
     * is clicked.
     */
    private BaseItemClickListener<HockeyGameStats.Stats> itemClickListener;

    public HockeyGameStatsAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both headers use the shared BaseViewHolder so they scroll together with the stat rows.
        // The no-stats row is a plain ViewHolder and takes no part in scroll syncing. Any type not
        // matched here, including goaltender content, falls through to the goaltender holder.
        if (viewType == VIEW_TYPE_HEADER_SKATERS) {
            return new BaseballGameStatsAdapter.BaseViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.list_header_stats_hockey_skaters,
                            parent, false));
        } else if (viewType == VIEW_TYPE_HEADER_GOALTENDERS) {
            return new BaseballGameStatsAdapter.BaseViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.list_header_stats_hockey_goaltenders,
                            parent, false));
        } else if (viewType == VIEW_TYPE_CONTENT_SKATERS) {
            return new SkatersViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.list_item_stats_hockey_skaters,
                            parent, false));
        } else if (viewType == VIEW_TYPE_CONTENT_NO_STATS) {
            return new ViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.list_item_stats_no_stats,
                            parent, false));
        } else {
            return new GoalTendersViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.list_item_stats_hockey_goaltenders,
                            parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof SkatersViewHolder) {
            SkatersViewHolder skatersViewHolder = (SkatersViewHolder)holder;
            skatersViewHolder.bindItem(getItem(position));

            // The position is read at click time because the bound position can be stale after
            // items move. A value of -1 means the row is no longer in the adapter, and the click
            // is dropped.
            holder.itemView.setOnClickListener(v -> {
                int clickedPosition = holder.getAdapterPosition();
                if (clickedPosition != -1) {
                    Item item = getItem(holder.getAdapterPosition());
                    HockeyGameStats.Stats content = (HockeyGameStats.Stats) item.getContent();
                    itemClickListener.onItemClicked(content);
                }
            });
        } else if (holder instanceof GoalTendersViewHolder) {
            GoalTendersViewHolder goalTendersViewHolder = (GoalTendersViewHolder)holder;
            goalTendersViewHolder.bindItem(getItem(position));

            holder.itemView.setOnClickListener(v -> {
                int clickedPosition = holder.getAdapterPosition();
                if (clickedPosition != -1) {
                    Item item = getItem(holder.getAdapterPosition());
                    HockeyGameStats.Stats content = (HockeyGameStats.Stats) item.getContent();
                    itemClickListener.onItemClicked(content);
                }
            });
        }

        // Runs for the headers and both stat holders, since all extend BaseViewHolder. The
        // lambda's scrollOffset is the new offset reported by the view, not the field. The flag is
        // raised around setScrollX so that restoring the shared offset is not reported as a user
        // scroll.
        if (holder instanceof BaseballGameStatsAdapter.BaseViewHolder) {
            BaseballGameStatsAdapter.BaseViewHolder baseViewHolder = (BaseballGameStatsAdapter.BaseViewHolder)holder;
            baseViewHolder.horizontalScrollView.setOnScrollChangedListener(
                    scrollOffset -> onScrollChanged(holder.getAdapterPosition(), scrollOffset));
            isBindingScrollView = true;
            baseViewHolder.horizontalScrollView.setScrollX(scrollOffset);
            isBindingScrollView = false;
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Reapplies the shared offset after the row is attached. The work is posted to the scroll
        // view so it runs after the current pass, under the same guard flag.
        if (holder instanceof BaseballGameStatsAdapter.BaseViewHolder) {
            BaseballGameStatsAdapter.BaseViewHolder baseViewHolder = (BaseballGameStatsAdapter.BaseViewHolder)holder;
            baseViewHolder.horizontalScrollView.post(() -> {
                isBindingScrollView = true;
                baseViewHolder.horizontalScrollView.setScrollX(scrollOffset);
                isBindingScrollView = false;
            });
        }
    }

    private static class SkatersViewHolder extends BaseballGameStatsAdapter.BaseViewHolder {
        private final TextView tvPlayerName;
        private final TextView tvGoals;
        private final TextView tvAssists;
        private final TextView tvShotsOnGoal;
        private final TextView tvPlusMinus;
        private final TextView tvPenaltyMinutes;
        private final TextView tvPlayTime;
        private final TextView tvHits;
        private final TextView tvBlocks;
        private final TextView tvFaceoffsWon;
        private final TextView tvFaceoffsLost;

        private SkatersViewHolder(View itemView) {
            super(itemView);
            tvPlayerName = itemView.findViewById(R.id.tvPlayerName);
            tvGoals = itemView.findViewById(R.id.tvGoals);
            tvAssists = itemView.findViewById(R.id.tvAssists);
            tvShotsOnGoal = itemView.findViewById(R.id.tvShotsOnGoal);
            tvPlusMinus = itemView.findViewById(R.id.tvPlusMinus);
            tvPenaltyMinutes = itemView.findViewById(R.id.tvPenaltyMinutes);
            tvPlayTime = itemView.findViewById(R.id.tvPlayTime);
            tvHits = itemView.findViewById(R.id.tvHits);
            tvBlocks = itemView.findViewById(R.id.tvBlocks);
            tvFaceoffsWon = itemView.findViewById(R.id.tvFaceoffsWon);
            tvFaceoffsLost = itemView.findViewById(R.id.tvFaceoffsLost);
        }

        /**
         * Shows the first initial and last name when a first name exists, e.g. first name "Jane"
         * and last name "Doe" give "J. Doe"; otherwise only the last name is shown.
         */
        private void bindItem(Item item) {
            HockeyGameStats.Stats skater = (HockeyGameStats.Stats) item.getContent();
            if (skater.FirstName != null && skater.FirstName.length() > 0) {
                tvPlayerName.setText(String.format("%s. %s", skater.FirstName.charAt(0), skater.LastName));
            } else {
                tvPlayerName.setText(skater.LastName);
            }

            tvGoals.setText(String.valueOf(skater.Goals));
            tvAssists.setText(String.valueOf(skater.Assists));
            tvShotsOnGoal.setText(String.valueOf(skater.ShotsOnGoal));

            // Positive values get an explicit plus sign: 3 shows "+3", while 0 and -2 show as "0"
            // and "-2".
            if (skater.PlusMinus > 0) {
                tvPlusMinus.setText(String.format(Locale.getDefault(), "+%d", skater.PlusMinus));
            }
            else {
                tvPlusMinus.setText(String.valueOf(skater.PlusMinus));
            }

            tvPenaltyMinutes.setText(String.valueOf(skater.PenaltyMinutes));
            tvPlayTime.setText(skater.getPlayTime());
            tvHits.setText(String.valueOf(skater.Hits));
            tvBlocks.setText(String.valueOf(skater.Blocks));
            tvFaceoffsWon.setText(String.valueOf(skater.FaceoffsWon));
            tvFaceoffsLost.setText(String.valueOf(skater.FaceoffsLost));
        }
    }

    private static class GoalTendersViewHolder extends BaseballGameStatsAdapter.BaseViewHolder {

        /**
         * One formatter per holder; its pattern is applied on each bind before use.
         */
        private final DecimalFormat formatter = new DecimalFormat();

        private final TextView tvPlayerName;
        private final TextView tvShotsAgainst;
        private final TextView tvGoalsAgainst;
        private final TextView tvSaves;
        private final TextView tvSavePercent;
        private final TextView tvPlayTime;

        private GoalTendersViewHolder(View itemView) {
            super(itemView);
            tvPlayerName = itemView.findViewById(R.id.tvPlayerName);
            tvShotsAgainst = itemView.findViewById(R.id.tvShotsAgainst);
            tvGoalsAgainst = itemView.findViewById(R.id.tvGoalsAgainst);
            tvSaves = itemView.findViewById(R.id.tvSaves);
            tvSavePercent = itemView.findViewById(R.id.tvSavePercent);
            tvPlayTime = itemView.findViewById(R.id.tvPlayTime);
        }

        private void bindItem(Item item) {
            HockeyGameStats.Stats goalTender = (HockeyGameStats.Stats) item.getContent();
            if (goalTender.FirstName != null && goalTender.FirstName.length() > 0) {
                tvPlayerName.setText(String.format("%s. %s", goalTender.FirstName.charAt(0), goalTender.LastName));
            } else {
                tvPlayerName.setText(goalTender.LastName);
            }
            tvShotsAgainst.setText(String.valueOf(goalTender.ShotsAgainst));
            tvGoalsAgainst.setText(String.valueOf(goalTender.GoalsAgainst));
            tvSaves.setText(String.valueOf(goalTender.Saves));
            // Shows the save percentage as a three-decimal fraction without its leading zero. E.g.
            // 28 saves on 30 shots gives 0.9333, formatted "0.933" in a locale using a point,
            // shown ".933"; 30 of 30 stays "1.000". With no shots against, "-" is shown and the
            // division is never reached.
            if (goalTender.ShotsAgainst > 0) {
                formatter.applyPattern("#0.000");
                float savePercent = (float) goalTender.Saves / goalTender.ShotsAgainst;
                String sSavePercent = formatter.format(savePercent);
                if (sSavePercent.startsWith("0")) {
                    sSavePercent = sSavePercent.replaceFirst("0", "");
                }
                tvSavePercent.setText(sSavePercent);
            } else {
                tvSavePercent.setText("-");
            }
            tvPlayTime.setText(goalTender.getPlayTime());
        }
    }

    /**
     * Reports a user scroll with the row position and new offset, and stores the offset for later
     * binds. Both steps are skipped during programmatic scrolls, and the offset is stored only
     * while a scroll listener is set.
     */
    private void onScrollChanged(int position, int offset) {
        if (!isBindingScrollView) {
            if (itemScrollListener != null) {
                itemScrollListener.onItemScroll(position, offset);
                scrollOffset = offset;
            }
        }
    }

    public void setScrollListener(OnItemScrollListener itemScrollListener) {
        this.itemScrollListener = itemScrollListener;
    }

    public void setItemClickListener(BaseItemClickListener<HockeyGameStats.Stats> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces all rows in this order: skater header, one row per skater or a single no-stats row,
     * goaltender header, then goaltenders or a no-stats row. E.g. no skaters and two goaltenders
     * give five rows: header, no-stats, header, goaltender, goaltender. Both lists must be
     * non-null, and the shared scroll offset is kept.
     */
    public void updateWith(List<HockeyGameStats.Stats> skaters, List<HockeyGameStats.Stats> goalTenders) {
        items.clear();
        items.add(new Item(VIEW_TYPE_HEADER_SKATERS, null));
        for (HockeyGameStats.Stats skater : skaters) {
            items.add(new Item(VIEW_TYPE_CONTENT_SKATERS, skater));
        }
        if (skaters.isEmpty()) {
            items.add(new Item(VIEW_TYPE_CONTENT_NO_STATS, null));
        }
        items.add(new Item(VIEW_TYPE_HEADER_GOALTENDERS, null));
        for (HockeyGameStats.Stats goalTender : goalTenders) {
            items.add(new Item(VIEW_TYPE_CONTENT_GOALTENDERS, goalTender));
        }
        if (goalTenders.isEmpty()) {
            items.add(new Item(VIEW_TYPE_CONTENT_NO_STATS, null));
        }
        // Refreshes the whole list, since any row may have changed.
        notifyDataSetChanged();
    }
}
