/*
 * Shows a game's basketball team statistics as a scrolling list that compares the away team with
 * the home team. The Game arrives as JSON in the fragment arguments, and the views are looked up
 * once the fragment's view exists. Setup then starts a Retrofit request, and its result becomes a
 * new TeamStatsAdapter. One call at a time is tracked in requestStats: a new load cancels the
 * previous one, onStop cancels it, and onStart restarts it if a visible spinner shows it was cut
 * off. The adapter lays out a fixed sequence of rows and draws bars scaled so that the leading
 * team fills its bar.
 */
package dalvilin.sports.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.BasketballGameTeamStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own swipe listener, so a pull-down calls onRefresh, which reloads without the
 * centered progress bar.
 */
public class BasketballTeamStatsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Parsed from the arguments in onCreate; supplies the GameID for the request and the team
     * abbreviations and colors for the rows.
     */
    private Game game;
    /**
     * Created lazily on the first load and reused for every later load.
     */
    private GamesService gamesService;
    /**
     * The most recent call, kept so that a new load or onStop can cancel it and onStart can tell
     * that it was cancelled.
     */
    private Call<BasketballGameTeamStats> requestStats;

    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    /**
     * Stores the game as a JSON string under EXTRA_EVENT, and onCreate reads the same key back;
     * the arguments bundle is kept when the fragment is re-created. A fragment built without these
     * arguments has null arguments and fails in onCreate.
     */
    public static BasketballTeamStatsFragment newInstance(Game event) {
        BasketballTeamStatsFragment fragment = new BasketballTeamStatsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", event.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so game is ready by the time getTeamStats reads
        // game.GameID.
        game = Game.fromJson(getArguments().getString("EXTRA_EVENT"));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_team_stats, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These fields must be set here, before onActivityCreated uses them and starts the first
        // load.
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Setup recycler
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

        // Setup refresh listener
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);

        // The first load shows the centered progress bar rather than the swipe spinner.
        getTeamStats(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A load cut off by onStop is started again on return, keeping the current spinner.
        if (requestStats != null && requestStats.isCanceled()
                && (progressBar.getVisibility() == View.VISIBLE || swipeLayout.isRefreshing()))
            getTeamStats(swipeLayout.isRefreshing());
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancelling here makes the callback's onFailure skip hiding the spinners, which leaves
        // the state that onStart checks before restarting the load.
        if (requestStats != null)
            requestStats.cancel();
    }

    @Override
    public void onRefresh() {
        getTeamStats(true);
    }

    /**
     * isRefreshing is true when the swipe spinner is already showing, either from a pull-down or
     * from a restart during a refresh; only a non-refresh load turns on the centered progress bar.
     * Either way, the callback clears both indicators when a response arrives or when a call fails
     * without being cancelled.
     */
    private void getTeamStats(final boolean isRefreshing) {
        if (!isRefreshing) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // On the very first load requestStats is still null, so only the later branch needs to
        // cancel a previous call.
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
        } else {
            // The older call is cancelled, so its onFailure sees isCanceled and leaves the
            // spinners on for the new call.
            if (requestStats != null)
                requestStats.cancel();
        }

        requestStats = gamesService.getGameBasketballTeamStats(game.GameID);
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // changed directly.
        requestStats.enqueue(new Callback<BasketballGameTeamStats>() {
            @Override
            public void onResponse(final Call<BasketballGameTeamStats> call,
                                   final Response<BasketballGameTeamStats> response) {
                // Both indicators are hidden for any HTTP status; an unsuccessful status keeps
                // whatever adapter the list already had, or an empty list on the first load.
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A fresh adapter per response rebuilds every row from the new totals.
                    recyclerView.setAdapter(new TeamStatsAdapter(game, response.body()));
                }
            }

            @Override
            public void onFailure(final Call<BasketballGameTeamStats> call, final Throwable t) {
                // A cancelled call leaves the spinners as they are, either for the newer call or
                // so that onStart can detect an interrupted load.
                if (!call.isCanceled()) {
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Builds its row list once from a single stats snapshot. The list order fixes the order on
     * screen, and each Item's type picks both the layout and the binding branch.
     */
    private static class TeamStatsAdapter extends BaseHeaderFooterAdapter {

        /**
         * Types 3 to 5 share the bar layout and differ only in which statistic onBindViewHolder
         * computes for the bar.
         */
        private static final int VIEW_TYPE_HEADER = 1;
        private static final int VIEW_TYPE_CONTENT = 2;
        private static final int VIEW_TYPE_BAR_FIELD_GOAL = 3;
        private static final int VIEW_TYPE_BAR_THREE_POINTER = 4;
        private static final int VIEW_TYPE_BAR_REBOUNDS = 5;
        private static final int VIEW_TYPE_DIVIDER = 6;

        private Game game;
        private BasketballGameTeamStats teamStats;

        TeamStatsAdapter(Game game, BasketballGameTeamStats teamStats) {
            this.game = game;
            this.teamStats = teamStats;

            // Rows in order: blank divider, field goal and 3-pointer bars, team header, three
            // made-attempts rows, divider, rebounds bar, header, offensive-total row, divider,
            // header, five single-number rows and a closing divider, 19 rows in all.
            items = new ArrayList<>();
            items.add(new Item(VIEW_TYPE_DIVIDER, null));
            items.add(new Item(VIEW_TYPE_BAR_FIELD_GOAL, null));
            items.add(new Item(VIEW_TYPE_BAR_THREE_POINTER, null));
            items.add(new Item(VIEW_TYPE_HEADER, null));
            // Each pair is formatted as made-attempts, so 30 made of 65 gives "30-65". The away
            // value goes into the first string and the home value into the second, which bindItem
            // puts into the away and home views.
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent("Field Goals",
                    String.format(Locale.getDefault(), "%d-%d", teamStats.AwayFieldGoalsMade, teamStats.AwayFieldGoalAttempts),
                    String.format(Locale.getDefault(), "%d-%d", teamStats.HomeFieldGoalsMade, teamStats.HomeFieldGoalAttempts))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent("3-Pointers",
                    String.format(Locale.getDefault(), "%d-%d", teamStats.AwayThreePointersMade, teamStats.AwayThreePointerAttempts),
                    String.format(Locale.getDefault(), "%d-%d", teamStats.HomeThreePointersMade, teamStats.HomeThreePointerAttempts))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent("Free Throws",
                    String.format(Locale.getDefault(), "%d-%d", teamStats.AwayFreeThrowsMade, teamStats.AwayFreeThrowAttempts),
                    String.format(Locale.getDefault(), "%d-%d", teamStats.HomeFreeThrowsMade, teamStats.HomeFreeThrowAttempts))));
            items.add(new Item(VIEW_TYPE_DIVIDER, null));
            items.add(new Item(VIEW_TYPE_BAR_REBOUNDS, null));
            items.add(new Item(VIEW_TYPE_HEADER, null));
            // Offensive rebounds come first and total rebounds second, so 10 offensive of 42 gives
            // "10-42".
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent("offensive - total",
                    String.format(Locale.getDefault(), "%d-%d", teamStats.AwayOffensiveRebounds, teamStats.AwayRebounds),
                    String.format(Locale.getDefault(), "%d-%d", teamStats.HomeOffensiveRebounds, teamStats.HomeRebounds))));
            items.add(new Item(VIEW_TYPE_DIVIDER, null));
            items.add(new Item(VIEW_TYPE_HEADER, null));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent("Assists",
                    String.valueOf(teamStats.AwayAssists),
                    String.valueOf(teamStats.HomeAssists))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent("Steals",
                    String.valueOf(teamStats.AwaySteals),
                    String.valueOf(teamStats.HomeSteals))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent("Blocked Shots",
                    String.valueOf(teamStats.AwayBlocks),
                    String.valueOf(teamStats.HomeBlocks))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent("Turnovers",
                    String.valueOf(teamStats.AwayTurnovers),
                    String.valueOf(teamStats.HomeTurnovers))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent("Personal Fouls",
                    String.valueOf(teamStats.AwayPersonalFouls),
                    String.valueOf(teamStats.HomePersonalFouls))));
            items.add(new Item(VIEW_TYPE_DIVIDER, null));
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == VIEW_TYPE_HEADER) {
                View itemView = inflater.inflate(R.layout.list_item_team_stats_header, parent, false);
                return new TeamStatsHeaderViewHolder(itemView);
            } else if (viewType == VIEW_TYPE_CONTENT) {
                View itemView = inflater.inflate(R.layout.list_item_team_stats, parent, false);
                return new TeamStatsViewHolder(itemView);
            } else if (viewType == VIEW_TYPE_DIVIDER) {
                View itemView = inflater.inflate(R.layout.list_item_divider_blank, parent, false);
                // Dividers have no fields to fill, so the plain base holder is enough.
                return new ViewHolder(itemView);
            } else {
                View itemView = inflater.inflate(R.layout.list_item_team_stats_bar, parent, false);
                return new TeamStatsBarViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
            // Every branch below sets every view it owns, so a recycled holder never keeps text,
            // progress or tint from an earlier row.
            int viewType = getItemViewType(position);

            if (viewType == VIEW_TYPE_CONTENT) {
                TeamStatsViewHolder teamStatsViewHolder = (TeamStatsViewHolder) viewHolder;
                TeamStatsContent content = (TeamStatsContent) getItem(position).getContent();
                teamStatsViewHolder.bindItem(content);
            } else if (viewType == VIEW_TYPE_HEADER) {
                TeamStatsHeaderViewHolder teamStatsHeaderViewHolder = (TeamStatsHeaderViewHolder) viewHolder;
                teamStatsHeaderViewHolder.tvAwayTeam.setText(game.AwayTeamAbbrev);
                teamStatsHeaderViewHolder.tvHomeTeam.setText(game.HomeTeamAbbrev);
            } else if (viewType != VIEW_TYPE_DIVIDER) {
                TeamStatsBarViewHolder teamStatsBarViewHolder = (TeamStatsBarViewHolder) viewHolder;

                teamStatsBarViewHolder.tvAwayTeamName.setText(game.AwayTeamAbbrev);
                teamStatsBarViewHolder.tvHomeTeamName.setText(game.HomeTeamAbbrev);

                // These stay 0 when a team has no attempts, so that team's bar is drawn empty.
                float awayStat = 0;
                float homeStat = 0;

                if (viewType == VIEW_TYPE_BAR_FIELD_GOAL) {
                    teamStatsBarViewHolder.tvCaption.setText("Field Goal %");
                    if (teamStats.AwayFieldGoalAttempts > 0) {
                        // The percentage is computed as a float, so 30 of 65 gives 46.15, shown as
                        // "46.2" by %.1f. Zero attempts show "-" instead, and no division by zero
                        // takes place.
                        awayStat = teamStats.AwayFieldGoalsMade / (float) teamStats.AwayFieldGoalAttempts * 100;
                        teamStatsBarViewHolder.tvAwayTeamStat.setText(String.format(Locale.getDefault(), "%.1f", awayStat));
                    } else {
                        teamStatsBarViewHolder.tvAwayTeamStat.setText("-");
                    }
                    if (teamStats.HomeFieldGoalAttempts > 0) {
                        homeStat = teamStats.HomeFieldGoalsMade / (float) teamStats.HomeFieldGoalAttempts * 100;
                        teamStatsBarViewHolder.tvHomeTeamStat.setText(String.format(Locale.getDefault(), "%.1f", homeStat));
                    } else {
                        teamStatsBarViewHolder.tvHomeTeamStat.setText("-");
                    }

                    // Rescales both values against the larger one so the leading team's bar is
                    // full: 46.2 and 40.0 become 1.0 and about 0.866. The zero-sum check prevents
                    // dividing by a zero maximum when neither team has a percentage.
                    if (awayStat + homeStat != 0) {
                        float maxStat = Math.max(awayStat, homeStat);
                        awayStat = awayStat / maxStat;
                        homeStat = homeStat / maxStat;
                    } else {
                        awayStat = 0;
                        homeStat = 0;
                    }
                } else if (viewType == VIEW_TYPE_BAR_THREE_POINTER) {
                    // Same steps as the field goal bar, using 3-point makes and attempts.
                    teamStatsBarViewHolder.tvCaption.setText("3-Pointer %");
                    if (teamStats.AwayThreePointerAttempts > 0) {
                        awayStat = teamStats.AwayThreePointersMade / (float) teamStats.AwayThreePointerAttempts * 100;
                        teamStatsBarViewHolder.tvAwayTeamStat.setText(String.format(Locale.getDefault(), "%.1f", awayStat));
                    } else {
                        teamStatsBarViewHolder.tvAwayTeamStat.setText("-");
                    }
                    if (teamStats.HomeThreePointerAttempts > 0) {
                        homeStat = teamStats.HomeThreePointersMade / (float) teamStats.HomeThreePointerAttempts * 100;
                        teamStatsBarViewHolder.tvHomeTeamStat.setText(String.format(Locale.getDefault(), "%.1f", homeStat));
                    } else {
                        teamStatsBarViewHolder.tvHomeTeamStat.setText("-");
                    }

                    if (awayStat + homeStat != 0) {
                        float maxStat = Math.max(awayStat, homeStat);
                        awayStat = awayStat / maxStat;
                        homeStat = homeStat / maxStat;
                    } else {
                        awayStat = 0;
                        homeStat = 0;
                    }
                } else if (viewType == VIEW_TYPE_BAR_REBOUNDS) {
                    teamStatsBarViewHolder.tvCaption.setText("Rebounds");
                    teamStatsBarViewHolder.tvAwayTeamStat.setText(String.valueOf(teamStats.AwayRebounds));
                    teamStatsBarViewHolder.tvHomeTeamStat.setText(String.valueOf(teamStats.HomeRebounds));

                    if (teamStats.AwayRebounds + teamStats.HomeRebounds != 0) {
                        // Raw counts are scaled against the larger count, so 42 and 35 rebounds
                        // give 1.0 and about 0.833. The zero-sum check avoids 0/0 when both counts
                        // are 0.
                        awayStat = teamStats.AwayRebounds / (float) Math.max(teamStats.AwayRebounds, teamStats.HomeRebounds);
                        homeStat = teamStats.HomeRebounds / (float) Math.max(teamStats.AwayRebounds, teamStats.HomeRebounds);
                    } else {
                        homeStat = 0;
                    }
                }

                // The 0 to 1 ratios become whole progress units by truncation, so 0.833 gives 83
                // and the leading team gets 100.
                teamStatsBarViewHolder.progressAwayStat.setProgress((int) (awayStat * 100));
                teamStatsBarViewHolder.progressHomeStat.setProgress((int) (homeStat * 100));

                Context context = viewHolder.itemView.getContext();
                // The away bar's colour is chosen in order: in a dark theme a non-null light
                // colour wins, otherwise a non-zero team colour, otherwise grey. Adding 0xFF000000
                // turns a colour stored as 0xRRGGBB into the opaque 0xFFRRGGBB, and SRC_IN tints
                // the bar drawable with it.
                if (UIUtils.isMaterialDarkTheme(context)
                        && game.AwayTeamColorLight != null) {
                    teamStatsBarViewHolder.progressAwayStat.getProgressDrawable()
                            .setColorFilter(game.AwayTeamColorLight + 0xFF000000,
                                    android.graphics.PorterDuff.Mode.SRC_IN);
                } else if (game.AwayTeamColor != 0) {
                    teamStatsBarViewHolder.progressAwayStat.getProgressDrawable()
                            .setColorFilter(game.AwayTeamColor + 0xFF000000,
                                    android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    teamStatsBarViewHolder.progressAwayStat.getProgressDrawable()
                            .setColorFilter(0xFF888888,
                                    android.graphics.PorterDuff.Mode.SRC_IN);
                }

                // The home bar gets the same choice, made separately, so one team can fall back to
                // grey while the other keeps its colour.
                if (UIUtils.isMaterialDarkTheme(context)
                        && game.HomeTeamColorLight != null) {
                    teamStatsBarViewHolder.progressHomeStat.getProgressDrawable()
                            .setColorFilter(game.HomeTeamColorLight + 0xFF000000,
                                    android.graphics.PorterDuff.Mode.SRC_IN);
                } else if (game.HomeTeamColor != 0) {
                    teamStatsBarViewHolder.progressHomeStat.getProgressDrawable()
                            .setColorFilter(game.HomeTeamColor + 0xFF000000,
                                    android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    teamStatsBarViewHolder.progressHomeStat.getProgressDrawable()
                            .setColorFilter(0xFF888888,
                                    android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
        }

        /**
         * Holds the caption and the two values, already formatted as text; statTeam1 is the away
         * value and statTeam2 the home value, as bindItem shows.
         */
        private static class TeamStatsContent {
            private String caption;
            private String statTeam1;
            private String statTeam2;

            private TeamStatsContent(final String caption, final String statTeam1,
                                     final String statTeam2) {
                this.caption = caption;
                this.statTeam1 = statTeam1;
                this.statTeam2 = statTeam2;
            }
        }

        private static class TeamStatsViewHolder extends ViewHolder {
            private TextView tvCaption;
            private TextView tvAwayTeam;
            private TextView tvHomeTeam;

            TeamStatsViewHolder(final View itemView) {
                super(itemView);
                tvCaption = (TextView) itemView.findViewById(R.id.tvCaption);
                tvAwayTeam = (TextView) itemView.findViewById(R.id.tvAwayTeam);
                tvHomeTeam = (TextView) itemView.findViewById(R.id.tvHomeTeam);
            }

            void bindItem(TeamStatsContent item) {
                tvCaption.setText(item.caption);
                tvAwayTeam.setText(item.statTeam1);
                tvHomeTeam.setText(item.statTeam2);
            }
        }

        /**
         * Filled with the game's team abbreviations in onBindViewHolder, not from an Item's
         * content.
         */
        private static class TeamStatsHeaderViewHolder extends ViewHolder {
            private TextView tvAwayTeam;
            private TextView tvHomeTeam;

            TeamStatsHeaderViewHolder(final View itemView) {
                super(itemView);
                tvAwayTeam = (TextView) itemView.findViewById(R.id.tvAwayTeam);
                tvHomeTeam = (TextView) itemView.findViewById(R.id.tvHomeTeam);
            }
        }

        /**
         * Shared by all three bar types; the caption set in onBindViewHolder tells them apart on
         * screen.
         */
        private static class TeamStatsBarViewHolder extends ViewHolder {
            private TextView tvCaption;
            private TextView tvAwayTeamName;
            private TextView tvAwayTeamStat;
            private ProgressBar progressAwayStat;
            private TextView tvHomeTeamName;
            private TextView tvHomeTeamStat;
            private ProgressBar progressHomeStat;

            private TeamStatsBarViewHolder(final View itemView) {
                super(itemView);
                tvCaption = (TextView) itemView.findViewById(R.id.tvCaption);
                tvAwayTeamName = (TextView) itemView.findViewById(R.id.tvAwayTeamName);
                tvHomeTeamName = (TextView) itemView.findViewById(R.id.tvHomeTeamName);
                tvAwayTeamStat = (TextView) itemView.findViewById(R.id.tvAwayTeamStat);
                tvHomeTeamStat = (TextView) itemView.findViewById(R.id.tvHomeTeamStat);
                progressAwayStat = (ProgressBar) itemView.findViewById(R.id.progressAwayStat);
                progressHomeStat = (ProgressBar) itemView.findViewById(R.id.progressHomeStat);
            }
        }
    }
}
