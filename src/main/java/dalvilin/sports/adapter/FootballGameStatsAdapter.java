/*
 * Turns one team's side of a football game's stats into a flat list of rows for a list adapter:
 * for each of six stat categories, a header row, then one row per player entry, or a single
 * placeholder row when that category is empty. The constructor picks the home or away lists, fills
 * the inherited items list and tags each row with a view type. onCreateViewHolder inflates a
 * layout and picks a holder class from that type, and onBindViewHolder casts the holder back and
 * fills it from the row's content. leagueId is shared by the receiving header and the receiving
 * rows, so the targets column shows or hides in both together. Player rows pass clicks to an
 * optional listener that can be set at any time.
 */
package dalvilin.sports.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.FootballGameStats;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class FootballGameStatsAdapter extends BaseHeaderFooterAdapter {

    /**
     * Header types are 1 to 6, content types are 7, 8, 9, 16, 17 and 18, and the no-stats
     * placeholder is 20. The click check in onBindViewHolder treats every value from 7 through 18
     * as a clickable content row. A new header or placeholder type must therefore stay outside
     * that range, and a new content type must fall inside it.
     */
    private static final int VIEW_TYPE_HEADER_PASSING = 1;
    private static final int VIEW_TYPE_HEADER_RUSHING = 2;
    private static final int VIEW_TYPE_HEADER_RECEIVING = 3;
    private static final int VIEW_TYPE_HEADER_KICKING = 4;
    private static final int VIEW_TYPE_HEADER_PUNTING = 5;
    private static final int VIEW_TYPE_HEADER_DEFENSE = 6;
    private static final int VIEW_TYPE_CONTENT_PASSING = 7;
    private static final int VIEW_TYPE_CONTENT_RUSHING = 8;
    private static final int VIEW_TYPE_CONTENT_RECEIVING = 9;
    private static final int VIEW_TYPE_CONTENT_KICKING = 16;
    private static final int VIEW_TYPE_CONTENT_PUNTING = 17;
    private static final int VIEW_TYPE_CONTENT_DEFENSE = 18;
    private static final int VIEW_TYPE_CONTENT_NO_STATS = 20;

    /**
     * Read when a row is clicked, not when it is bound, so setting or replacing it after rows are
     * shown still takes effect. While it is null, clicks do nothing.
     */
    private BaseItemClickListener<FootballGameStats.Stats> itemClickListener;
    /**
     * Only ever compared with 2. When it equals 2, both the receiving header and each receiving
     * row show the targets column; otherwise both hide it.
     */
    private final int leagueId;
    /** The stats the rows were built from. */
    public final FootballGameStats gameStats;

    /**
     * Builds every row up front, so the row list stays fixed for the adapter's life. Each of the
     * six chosen stat lists must be non-null, because the loop iterates each one and calls isEmpty
     * on it. An empty list is fine and yields a placeholder row.
     */
    public FootballGameStatsAdapter(FootballGameStats gameStats, boolean isAwayTeam, int leagueId) {
        this.leagueId = leagueId;
        this.gameStats = gameStats;
        items = new ArrayList<>();

        // Keys are the header view types, so each key both orders its section and later becomes
        // the header row's type. isAwayTeam picks the Away lists; otherwise the Home lists are
        // used.
        SparseArray<List<FootballGameStats.Stats>> statsMap = new SparseArray<>();
        if (isAwayTeam) {
            statsMap.append(VIEW_TYPE_HEADER_PASSING, gameStats.AwayPassingStats);
            statsMap.append(VIEW_TYPE_HEADER_RUSHING, gameStats.AwayRushingStats);
            statsMap.append(VIEW_TYPE_HEADER_RECEIVING, gameStats.AwayReceivingStats);
            statsMap.append(VIEW_TYPE_HEADER_KICKING, gameStats.AwayKickingStats);
            statsMap.append(VIEW_TYPE_HEADER_PUNTING, gameStats.AwayPuntingStats);
            statsMap.append(VIEW_TYPE_HEADER_DEFENSE, gameStats.AwayDefensiveStats);
        } else {
            statsMap.append(VIEW_TYPE_HEADER_PASSING, gameStats.HomePassingStats);
            statsMap.append(VIEW_TYPE_HEADER_RUSHING, gameStats.HomeRushingStats);
            statsMap.append(VIEW_TYPE_HEADER_RECEIVING, gameStats.HomeReceivingStats);
            statsMap.append(VIEW_TYPE_HEADER_KICKING, gameStats.HomeKickingStats);
            statsMap.append(VIEW_TYPE_HEADER_PUNTING, gameStats.HomePuntingStats);
            statsMap.append(VIEW_TYPE_HEADER_DEFENSE, gameStats.HomeDefensiveStats);
        }

        // SparseArray keeps its keys sorted, so keyAt walks the sections as passing, rushing,
        // receiving, kicking, punting, defense. Example: two passing entries and no rushing
        // entries give header 1, content 7, content 7, header 2, placeholder 20, then the
        // receiving section.
        for (int i = 0; i < statsMap.size(); i++) {
            int headerType = statsMap.keyAt(i);
            List<FootballGameStats.Stats> stats = statsMap.get(headerType);

            // add the header which contains no content
            items.add(new Item(headerType, null));

            // add the actual stats for this header
            for (FootballGameStats.Stats stat : stats) {
                // headerType here is always one of the six header keys, so getContentTypeForHeader
                // never reaches its -1 fallback from this call.
                items.add(new Item(getContentTypeForHeader(headerType), stat));
            }

            // Keeps every section visible, with a placeholder row under its header rather than a
            // header with nothing beneath it.
            if (stats.isEmpty()) {
                // add the no stats list item
                items.add(new Item(VIEW_TYPE_CONTENT_NO_STATS, null));
            }
        }
    }

    /**
     * Inflates the layout for the type, then picks the holder class. Any type not matched by an
     * earlier branch falls through to DefenseViewHolder, so a new content type needs its own
     * branch here and its own layout in getLayoutForViewType.
     */
    public @Override
    ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = getLayoutForViewType(viewType);
        View view = inflater.inflate(layoutId, parent, false);

        if (isHeaderType(viewType)) {
            // headers carry no data, so they all use the plain view holder
            return new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_CONTENT_NO_STATS) {
            // The placeholder row has no fields to fill, so the plain holder is enough, and
            // onBindViewHolder has no case for it.
            return new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_CONTENT_PASSING) {
            return new PassingViewHolder(view);
        } else if (viewType == VIEW_TYPE_CONTENT_RUSHING) {
            return new RushingViewHolder(view);
        } else if (viewType == VIEW_TYPE_CONTENT_RECEIVING) {
            return new ReceivingViewHolder(view);
        } else if (viewType == VIEW_TYPE_CONTENT_KICKING) {
            return new KickingViewHolder(view);
        } else if (viewType == VIEW_TYPE_CONTENT_PUNTING) {
            return new PuntingViewHolder(view);
        } else {
            return new DefenseViewHolder(view);
        }
    }

    /**
     * Relies on relativePosition indexing the items list directly, both for the view type and for
     * the row handed to bindItem. Each cast holds because onCreateViewHolder built the holder from
     * the same view type. Headers other than receiving need no binding at all.
     */
    public @Override
    void onBindViewHolder(ViewHolder holder, int relativePosition) {
        int viewType = getItemViewType(relativePosition);
        switch (viewType) {
            // The header's targets label uses the same leagueId test as
            // ReceivingViewHolder.bindItem, so the header label and the row values line up.
            // Setting visibility in both branches leaves no earlier state on a reused header view.
            case VIEW_TYPE_HEADER_RECEIVING:
                if (leagueId == 2) {
                    holder.itemView.findViewById(R.id.tvTargetsHeader).setVisibility(View.VISIBLE);
                } else {
                    holder.itemView.findViewById(R.id.tvTargetsHeader).setVisibility(View.GONE);
                }
                break;

            case VIEW_TYPE_CONTENT_PASSING:
                PassingViewHolder passingHolder = (PassingViewHolder) holder;
                passingHolder.bindItem(items.get(relativePosition));
                break;

            case VIEW_TYPE_CONTENT_RUSHING:
                RushingViewHolder rushingHolder = (RushingViewHolder) holder;
                rushingHolder.bindItem(items.get(relativePosition));
                break;

            case VIEW_TYPE_CONTENT_RECEIVING:
                ReceivingViewHolder receivingHolder = (ReceivingViewHolder) holder;
                receivingHolder.bindItem(items.get(relativePosition), leagueId);
                break;

            case VIEW_TYPE_CONTENT_KICKING:
                KickingViewHolder kickingHolder = (KickingViewHolder) holder;
                kickingHolder.bindItem(items.get(relativePosition));
                break;

            case VIEW_TYPE_CONTENT_PUNTING:
                PuntingViewHolder puntingHolder = (PuntingViewHolder) holder;
                puntingHolder.bindItem(items.get(relativePosition));
                break;

            case VIEW_TYPE_CONTENT_DEFENSE:
                DefenseViewHolder defenseHolder = (DefenseViewHolder) holder;
                defenseHolder.bindItem(items.get(relativePosition));
                break;
        }

        // Matches the six content types (7 to 18) and excludes headers (1 to 6) and the
        // placeholder (20), so only player rows get a click handler. Example: type 16 (kicking)
        // gets a listener, while type 20 does not.
        if (viewType >= VIEW_TYPE_CONTENT_PASSING && viewType <= VIEW_TYPE_CONTENT_DEFENSE) {
            // The position is read again at click time rather than captured at bind time, so the
            // handler resolves whichever row the holder shows when tapped. The content is cast to
            // Stats because only content rows reach this point.
            holder.itemView.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    int position = holder.getBindingAdapterPosition();
                    itemClickListener.onItemClicked((FootballGameStats.Stats) items.get(position).getContent());
                }
            });
        }
    }

    /**
     * Looks up its views once per holder, so each bind only sets text. bindItem expects an Item
     * whose content is a Stats.
     */
    private static class PassingViewHolder extends ViewHolder {

        private final TextView tvPlayer;
        private final TextView tvCompletions;
        private final TextView tvAttempts;
        private final TextView tvYards;
        private final TextView tvTouchdowns;
        private final TextView tvInterceptions;
        private final TextView tvRating;

        PassingViewHolder(View view) {
            super(view);

            tvPlayer = view.findViewById(R.id.tvPlayer);
            tvCompletions = view.findViewById(R.id.tvCompletions);
            tvAttempts = view.findViewById(R.id.tvAttempts);
            tvYards = view.findViewById(R.id.tvYards);
            tvTouchdowns = view.findViewById(R.id.tvTouchdowns);
            tvInterceptions = view.findViewById(R.id.tvInterceptions);
            tvRating = view.findViewById(R.id.tvRating);
        }

        void bindItem(Item item) {
            FootballGameStats.Stats passingStats = (FootballGameStats.Stats) item.getContent();

            // Shortens the name to the first initial plus the last name: first name Jane and last
            // name Doe show as J. Doe. A null or empty first name shows the last name alone. Every
            // holder below repeats this same rule.
            if (passingStats.FirstName != null && passingStats.FirstName.length() > 0)
                tvPlayer.setText(String.format("%s. %s", passingStats.FirstName.charAt(0),
                        passingStats.LastName));
            else
                tvPlayer.setText(String.format("%s", passingStats.LastName));

            tvCompletions.setText(String.valueOf(passingStats.Completions));
            tvAttempts.setText(String.valueOf(passingStats.Attempts));
            tvYards.setText(String.valueOf(passingStats.Yards));
            tvTouchdowns.setText(String.valueOf(passingStats.Touchdowns));
            tvInterceptions.setText(String.valueOf(passingStats.Interceptions));

            // A rating of exactly zero shows a dash instead of 0.0. Any other value shows one
            // decimal, with the decimal separator taken from the device locale.
            if (passingStats.Rating == 0.0f) {
                tvRating.setText("-");
            } else {
                tvRating.setText(String.format(Locale.getDefault(), "%.1f", passingStats.Rating));
            }
        }
    }

    /**
     * Caches its views the same way; the average column is computed here rather than read from the
     * stats.
     */
    private static class RushingViewHolder extends ViewHolder {

        private final TextView tvPlayer;
        private final TextView tvAttempts;
        private final TextView tvYards;
        private final TextView tvTouchdowns;
        private final TextView tvAvg;
        private final TextView tvLong;

        RushingViewHolder(View view) {
            super(view);

            tvPlayer = view.findViewById(R.id.tvPlayer);
            tvAttempts = view.findViewById(R.id.tvAttempts);
            tvYards = view.findViewById(R.id.tvYards);
            tvTouchdowns = view.findViewById(R.id.tvTouchdowns);
            tvAvg = view.findViewById(R.id.tvAvg);
            tvLong = view.findViewById(R.id.tvLong);
        }

        void bindItem(Item item) {
            FootballGameStats.Stats rushingStats = (FootballGameStats.Stats) item.getContent();

            if (rushingStats.FirstName != null && rushingStats.FirstName.length() > 0)
                tvPlayer.setText(String.format("%s. %s", rushingStats.FirstName.charAt(0),
                        rushingStats.LastName));
            else
                tvPlayer.setText(String.format("%s", rushingStats.LastName));

            tvAttempts.setText(String.valueOf(rushingStats.Attempts));
            tvYards.setText(String.valueOf(rushingStats.Yards));
            tvTouchdowns.setText(String.valueOf(rushingStats.Touchdowns));

            // Guarding on attempts keeps a zero divisor out of the division and shows a dash
            // instead. Casting yards to float first keeps the fraction, so 45 yards on 10 attempts
            // shows 4.5, not 4.
            if (rushingStats.Attempts > 0) {
                float avg = (float) rushingStats.Yards / rushingStats.Attempts;
                tvAvg.setText(String.format(Locale.getDefault(), "%.1f", avg));
            } else {
                tvAvg.setText("-");
            }

            tvLong.setText(String.valueOf(rushingStats.Long));
        }
    }

    /**
     * Also takes leagueId at bind time, since each row shows or hides its targets column.
     */
    private static class ReceivingViewHolder extends ViewHolder {

        private final TextView tvPlayer;
        private final TextView tvReceptions;
        private final TextView tvYards;
        private final TextView tvTouchdowns;
        private final TextView tvAvg;
        private final TextView tvLong;
        private final TextView tvTargets;

        ReceivingViewHolder(View view) {
            super(view);

            tvPlayer = view.findViewById(R.id.tvPlayer);
            tvReceptions = view.findViewById(R.id.tvReceptions);
            tvYards = view.findViewById(R.id.tvYards);
            tvTouchdowns = view.findViewById(R.id.tvTouchdowns);
            tvAvg = view.findViewById(R.id.tvAvg);
            tvLong = view.findViewById(R.id.tvLong);
            tvTargets = view.findViewById(R.id.tvTargets);
        }

        void bindItem(Item item, int leagueId) {
            FootballGameStats.Stats receivingStats = (FootballGameStats.Stats) item.getContent();

            if (receivingStats.FirstName != null && receivingStats.FirstName.length() > 0)
                tvPlayer.setText(String.format("%s. %s", receivingStats.FirstName.charAt(0),
                        receivingStats.LastName));
            else
                tvPlayer.setText(String.format("%s", receivingStats.LastName));

            tvReceptions.setText(String.valueOf(receivingStats.Receptions));
            tvYards.setText(String.valueOf(receivingStats.Yards));
            tvTouchdowns.setText(String.valueOf(receivingStats.Touchdowns));

            // Yards per reception, with the same guard as rushing: 0 receptions show a dash, and
            // 38 yards on 4 receptions show 9.5.
            if (receivingStats.Receptions > 0) {
                float avg = (float) receivingStats.Yards / receivingStats.Receptions;
                tvAvg.setText(String.format(Locale.getDefault(), "%.1f", avg));
            } else {
                tvAvg.setText("-");
            }

            tvLong.setText(String.valueOf(receivingStats.Long));

            // Uses the same test as the receiving header in onBindViewHolder, so the targets
            // values and their label appear or hide together. The targets text is only set when
            // the column is shown.
            if (leagueId == 2) {
                tvTargets.setText(String.valueOf(receivingStats.Targets));
                tvTargets.setVisibility(View.VISIBLE);
            } else {
                tvTargets.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Caches its views once; the field-goal long is shown only when at least one field goal was
     * made.
     */
    private static class KickingViewHolder extends ViewHolder {

        private final TextView tvPlayer;
        private final TextView tvFieldGoals;
        private final TextView tvFieldGoalAttempts;
        private final TextView tvFieldGoalLong;
        private final TextView tvExtraPoints;
        private final TextView tvExtraPointAttempts;

        KickingViewHolder(View view) {
            super(view);

            tvPlayer = view.findViewById(R.id.tvPlayer);
            tvFieldGoals = view.findViewById(R.id.tvFieldGoals);
            tvFieldGoalAttempts = view.findViewById(R.id.tvFieldGoalAttempts);
            tvFieldGoalLong = view.findViewById(R.id.tvFieldGoalLong);
            tvExtraPoints = view.findViewById(R.id.tvExtraPoints);
            tvExtraPointAttempts = view.findViewById(R.id.tvExtraPointAttempts);
        }

        void bindItem(Item item) {
            FootballGameStats.Stats kickingStats = (FootballGameStats.Stats) item.getContent();

            if (kickingStats.FirstName != null && kickingStats.FirstName.length() > 0)
                tvPlayer.setText(String.format("%s. %s", kickingStats.FirstName.charAt(0),
                        kickingStats.LastName));
            else
                tvPlayer.setText(String.format("%s", kickingStats.LastName));

            tvFieldGoals.setText(String.valueOf(kickingStats.FieldGoals));
            tvFieldGoalAttempts.setText(String.valueOf(kickingStats.FieldGoalAttempts));

            // With no made field goals, the long-distance column shows a dash. For example, 0 of 2
            // attempts shows -, while 2 of 3 shows the stored long value.
            if (kickingStats.FieldGoals > 0)
                tvFieldGoalLong.setText(String.valueOf(kickingStats.FieldGoalLong));
            else
                tvFieldGoalLong.setText("-");

            tvExtraPoints.setText(String.valueOf(kickingStats.ExtraPoints));
            tvExtraPointAttempts.setText(String.valueOf(kickingStats.ExtraPointAttempts));
        }
    }

    /**
     * Caches its views once; every value is shown as stored, with no derived columns.
     */
    private static class PuntingViewHolder extends ViewHolder {

        private final TextView tvPlayer;
        private final TextView tvPunts;
        private final TextView tvAvgPunts;
        private final TextView tvLongPunt;
        private final TextView tvTouchbacks;
        private final TextView tvInside20;
        private final TextView tvBlocked;

        PuntingViewHolder(View view) {
            super(view);

            tvPlayer = view.findViewById(R.id.tvPlayer);
            tvPunts = view.findViewById(R.id.tvPunts);
            tvAvgPunts = view.findViewById(R.id.tvAvgPunts);
            tvLongPunt = view.findViewById(R.id.tvLongPunt);
            tvTouchbacks = view.findViewById(R.id.tvTouchbacks);
            tvInside20 = view.findViewById(R.id.tvInside20);
            tvBlocked = view.findViewById(R.id.tvBlocked);
        }

        void bindItem(Item item) {
            FootballGameStats.Stats puntingStats = (FootballGameStats.Stats) item.getContent();

            if (puntingStats.FirstName != null && puntingStats.FirstName.length() > 0)
                tvPlayer.setText(String.format("%s. %s", puntingStats.FirstName.charAt(0),
                        puntingStats.LastName));
            else
                tvPlayer.setText(String.format("%s", puntingStats.LastName));

            tvPunts.setText(String.valueOf(puntingStats.Punts));
            // The average comes from the stats rather than being computed here, so there is no
            // divisor to guard. It is only formatted to one decimal in the device locale.
            tvAvgPunts.setText(String.format(Locale.getDefault(), "%.1f", puntingStats.AvgPunt));
            tvLongPunt.setText(String.valueOf(puntingStats.LongPunt));
            tvTouchbacks.setText(String.valueOf(puntingStats.Touchbacks));
            tvInside20.setText(String.valueOf(puntingStats.Inside20));
            tvBlocked.setText(String.valueOf(puntingStats.Blocked));
        }
    }

    /**
     * Caches its views once; sacks can be fractional, so they get their own formatting.
     */
    private static class DefenseViewHolder extends ViewHolder {

        private final TextView tvPlayer;
        private final TextView tvTackles;
        private final TextView tvAssists;
        private final TextView tvSacks;
        private final TextView tvForcedFumbles;
        private final TextView tvPassesDefensed;
        private final TextView tvInterceptions;
        private final TextView tvInterceptionTouchdowns;

        DefenseViewHolder(View view) {
            super(view);

            tvPlayer = view.findViewById(R.id.tvPlayer);
            tvTackles = view.findViewById(R.id.tvTackles);
            tvAssists = view.findViewById(R.id.tvAssists);
            tvSacks = view.findViewById(R.id.tvSacks);
            tvForcedFumbles = view.findViewById(R.id.tvForcedFumbles);
            tvPassesDefensed = view.findViewById(R.id.tvPassesDefensed);
            tvInterceptions = view.findViewById(R.id.tvInterceptions);
            tvInterceptionTouchdowns = view.findViewById(R.id.tvInterceptionTouchdowns);
        }

        void bindItem(Item item) {
            FootballGameStats.Stats defenseStats = (FootballGameStats.Stats) item.getContent();

            if (defenseStats.FirstName != null && defenseStats.FirstName.length() > 0)
                tvPlayer.setText(String.format("%s. %s", defenseStats.FirstName.charAt(0),
                        defenseStats.LastName));
            else
                tvPlayer.setText(String.format("%s", defenseStats.LastName));

            tvTackles.setText(String.valueOf(defenseStats.Tackles));
            tvAssists.setText(String.valueOf(defenseStats.Assists));

            // Whole-number sacks drop the decimal: 2.0 shows 2, while 1.5 differs from its int
            // cast 1 and shows 1.5.
            if (defenseStats.Sacks == (int) defenseStats.Sacks) {
                tvSacks.setText(String.valueOf((int) defenseStats.Sacks));
            } else {
                tvSacks.setText(String.format(Locale.getDefault(), "%.1f", defenseStats.Sacks));
            }

            tvForcedFumbles.setText(String.valueOf(defenseStats.ForcedFumbles));
            tvPassesDefensed.setText(String.valueOf(defenseStats.PassesDefended));
            tvInterceptions.setText(String.valueOf(defenseStats.Interceptions));
            tvInterceptionTouchdowns.setText(String.valueOf(defenseStats.InterceptionTouchdowns));
        }
    }

    /**
     * Each header type, each content type and the placeholder has its own layout. Any other value
     * returns -1, which is not a valid resource id, so a new view type must be added here as well.
     */
    private int getLayoutForViewType(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_CONTENT_PASSING:
                return R.layout.list_item_stats_football_passing;
            case VIEW_TYPE_HEADER_PASSING:
                return R.layout.list_header_stats_football_passing;

            case VIEW_TYPE_CONTENT_RUSHING:
                return R.layout.list_item_stats_football_rushing;
            case VIEW_TYPE_HEADER_RUSHING:
                return R.layout.list_header_stats_football_rushing;

            case VIEW_TYPE_CONTENT_RECEIVING:
                return R.layout.list_item_stats_football_receiving;
            case VIEW_TYPE_HEADER_RECEIVING:
                return R.layout.list_header_stats_football_receiving;

            case VIEW_TYPE_CONTENT_KICKING:
                return R.layout.list_item_stats_football_kicking;
            case VIEW_TYPE_HEADER_KICKING:
                return R.layout.list_header_stats_football_kicking;

            case VIEW_TYPE_CONTENT_PUNTING:
                return R.layout.list_item_stats_football_punting;
            case VIEW_TYPE_HEADER_PUNTING:
                return R.layout.list_header_stats_football_punting;

            case VIEW_TYPE_CONTENT_DEFENSE:
                return R.layout.list_item_stats_football_defense;
            case VIEW_TYPE_HEADER_DEFENSE:
                return R.layout.list_header_stats_football_defense;

            case VIEW_TYPE_CONTENT_NO_STATS:
                return R.layout.list_item_stats_no_stats;
            default:
                return -1;
        }
    }

    /**
     * Can be called before or after rows are bound, since the click handler reads the field on
     * every click. Passing null makes clicks do nothing.
     */
    public void setItemClickListener(BaseItemClickListener<FootballGameStats.Stats> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Maps each header type to the content type of the rows beneath it; any other value returns
     * -1.
     */
    private int getContentTypeForHeader(int headerType) {
        switch (headerType) {
            case FootballGameStatsAdapter.VIEW_TYPE_HEADER_PASSING:
                return FootballGameStatsAdapter.VIEW_TYPE_CONTENT_PASSING;
            case FootballGameStatsAdapter.VIEW_TYPE_HEADER_RUSHING:
                return FootballGameStatsAdapter.VIEW_TYPE_CONTENT_RUSHING;
            case FootballGameStatsAdapter.VIEW_TYPE_HEADER_RECEIVING:
                return FootballGameStatsAdapter.VIEW_TYPE_CONTENT_RECEIVING;
            case FootballGameStatsAdapter.VIEW_TYPE_HEADER_KICKING:
                return FootballGameStatsAdapter.VIEW_TYPE_CONTENT_KICKING;
            case FootballGameStatsAdapter.VIEW_TYPE_HEADER_PUNTING:
                return FootballGameStatsAdapter.VIEW_TYPE_CONTENT_PUNTING;
            case FootballGameStatsAdapter.VIEW_TYPE_HEADER_DEFENSE:
                return FootballGameStatsAdapter.VIEW_TYPE_CONTENT_DEFENSE;
            default:
                return -1;
        }
    }

    /**
     * True only for the six header types. Content types and the placeholder return false, which is
     * how onCreateViewHolder separates headers from data rows.
     */
    private boolean isHeaderType(int value) {
        switch (value) {
            case FootballGameStatsAdapter.VIEW_TYPE_HEADER_PASSING:
            case FootballGameStatsAdapter.VIEW_TYPE_HEADER_RUSHING:
            case FootballGameStatsAdapter.VIEW_TYPE_HEADER_RECEIVING:
            case FootballGameStatsAdapter.VIEW_TYPE_HEADER_KICKING:
            case FootballGameStatsAdapter.VIEW_TYPE_HEADER_PUNTING:
            case FootballGameStatsAdapter.VIEW_TYPE_HEADER_DEFENSE:
                return true;
            default:
                return false;
        }
    }

}
