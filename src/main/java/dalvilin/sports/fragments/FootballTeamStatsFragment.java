/*
 * Loads one game's football team statistics with a Retrofit call and shows them as a RecyclerView
 * list of blank dividers, team-name headers, text rows and two-sided bar rows. The game arrives as
 * JSON in the arguments, is parsed in onCreate and supplies both the request id and the team names
 * and colours. onViewCreated finds the views before onActivityCreated sets up the list and starts
 * the first load, so the views exist when the callbacks touch them. Swipe-to-refresh reloads the
 * data, onStop cancels the request in flight and onStart repeats a first load that was cut off.
 * Each successful response builds a new TeamStatsAdapter, whose constructor fixes the row order
 * and whose bind step fills each row by view type.
 */
package dalvilin.sports.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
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
import dalvilin.sportsdata.model.FootballGameTeamStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootballTeamStatsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Parsed from the "EXTRA_EVENT" argument in onCreate; read for GameID in getTeamStats and
     * handed to every adapter.
     */
    private Game game;

    /**
     * Found in onViewCreated; the callbacks in getTeamStats hide the progress bar and stop the
     * refresh spinner through these.
     */
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    private GamesService gamesService;
    /**
     * Holds the most recent request only; each load replaces it, and onStart and onStop read it to
     * find out whether the first load was cancelled.
     */
    private Call<FootballGameTeamStats> requestStats;

    public static FootballTeamStatsFragment newInstance(Game game) {
        FootballTeamStatsFragment fragment = new FootballTeamStatsFragment();
        Bundle arguments = new Bundle();
        // The key must match the one read in onCreate, which parses this string back into a Game.
        arguments.putString("EXTRA_EVENT", game.toJson());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = Game.fromJson(getArguments().getString("EXTRA_EVENT"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_team_stats, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeLayout = view.findViewById(R.id.swipe_container);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progress_circular);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

        swipeLayout.setOnRefreshListener(this);
        // Sets the colours the refresh spinner uses while a swipe refresh is running.
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);

        // The first load passes false, so the centred progress bar is shown instead of the swipe
        // spinner.
        getTeamStats(false);
    }

    @Override
    public void onStart() {
        // On the first start this runs after onActivityCreated; requestStats exists but is not
        // cancelled then, so no second load begins.
        super.onStart();
        // A first load cancelled by onStop is started again when the fragment is visible again.
        if (requestStats != null && requestStats.isCanceled() && recyclerView.getAdapter() == null) {
            getTeamStats(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancel is also called on a call that has already finished; in that case the adapter
        // check in onStart is what prevents a reload.
        if (requestStats != null) {
            requestStats.cancel();
        }
    }

    @Override
    public void onRefresh() {
        getTeamStats(true);
    }

    private void getTeamStats(boolean isSwipeRefresh) {
        // A swipe refresh already shows its own spinner, so the centred progress bar appears only
        // for loads that were not started by a swipe.
        if (!isSwipeRefresh) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // The service is created once, on the first load; on later loads any earlier request still
        // in flight is cancelled before the new one is made.
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
        } else {
            if (requestStats != null) {
                requestStats.cancel();
            }
        }
        requestStats = gamesService.getGameFootballTeamStats(game.GameID);

        requestStats.enqueue(new Callback<FootballGameTeamStats>() {
            @Override
            public void onResponse(Call<FootballGameTeamStats> call, Response<FootballGameTeamStats> response) {
                // Both indicators are hidden whatever the outcome, so neither stays on screen
                // after a failed or unsuccessful load.
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    FootballGameTeamStats teamStats = response.body();
                    // Only a successful response replaces the list, and it does so with a whole
                    // new adapter; an error response keeps whatever list was shown before.
                    recyclerView.setAdapter(new TeamStatsAdapter(game, teamStats));
                }
            }

            @Override
            public void onFailure(Call<FootballGameTeamStats> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Turns one stats object into a fixed list of rows; each Item pairs a view type with optional
     * content, and only text rows carry a TeamStatsContent.
     */
    private static class TeamStatsAdapter extends BaseHeaderFooterAdapter {

        /**
         * Types 3, 4 and 5 share the bar layout and differ only in the data onBindViewHolder puts
         * into it.
         */
        private static final int VIEW_TYPE_TEAM_STATS_HEADER = 1;
        private static final int VIEW_TYPE_TEAM_STATS_CONTENT = 2;
        private static final int VIEW_TYPE_TEAM_STATS_BAR_POSSESSION = 3;
        private static final int VIEW_TYPE_TEAM_STATS_BAR_TOTAL_YARDS = 4;
        private static final int VIEW_TYPE_TEAM_STATS_BAR_FIRST_DOWNS = 5;
        private static final int VIEW_TYPE_DIVIDER = 6;

        private Game game;
        private FootballGameTeamStats teamStats;

        TeamStatsAdapter(Game game, FootballGameTeamStats teamStats) {
            this.game = game;
            this.teamStats = teamStats;
            // Without the optional pair the list has 19 rows; when the possession bar and its
            // divider are added it has 21.
            items = new ArrayList<>();
            items.add(new Item(VIEW_TYPE_DIVIDER, null));
            // The possession bar and the divider after it are added only when game.League_2 equals
            // 2.
            if (game.League_2 == 2) {
                items.add(new Item(VIEW_TYPE_TEAM_STATS_BAR_POSSESSION, null));
                items.add(new Item(VIEW_TYPE_DIVIDER, null));
            }
            items.add(new Item(VIEW_TYPE_TEAM_STATS_BAR_TOTAL_YARDS, null));

            items.add(new Item(VIEW_TYPE_TEAM_STATS_HEADER, null));
            // statTeam1 always holds the away value and statTeam2 the home value, which is how
            // bindItem puts them into the away and home columns.
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Passing",  String.valueOf(teamStats.AwayPassingYards),  String.valueOf(teamStats.HomePassingYards))));
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Rushing",  String.valueOf(teamStats.AwayRushingYards),  String.valueOf(teamStats.HomeRushingYards))));
            items.add(new Item(VIEW_TYPE_DIVIDER, null));

            items.add(new Item(VIEW_TYPE_TEAM_STATS_BAR_FIRST_DOWNS, null));
            items.add(new Item(VIEW_TYPE_TEAM_STATS_HEADER, null));
            // Shown as made-attempts, e.g. 5 made of 12 attempts gives "5-12".
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("3rd downs",  String.valueOf(teamStats.AwayThirdDownsMade) + "-" + teamStats.AwayThirdDownAttempts,  String.valueOf(teamStats.HomeThirdDownsMade) + "-" + teamStats.HomeThirdDownAttempts)));
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("4th downs",  String.valueOf(teamStats.AwayFourthDownsMade) + "-" + teamStats.AwayFourthDownAttempts,  String.valueOf(teamStats.HomeFourthDownsMade) + "-" + teamStats.HomeFourthDownAttempts)));
            items.add(new Item(VIEW_TYPE_DIVIDER, null));

            items.add(new Item(VIEW_TYPE_TEAM_STATS_HEADER, null));
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Penalties-Yards",  String.valueOf(teamStats.AwayPenalties) + "-" + teamStats.AwayPenaltyYards,  String.valueOf(teamStats.HomePenalties) + "-" + teamStats.HomePenaltyYards)));
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Sacked-Yards Lost",  String.valueOf(teamStats.AwayTimesSacked) + "-" + teamStats.AwaySackYardsLost,  String.valueOf(teamStats.HomeTimesSacked) + "-" + teamStats.HomeSackYardsLost)));
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Fumbles Lost",  String.valueOf(teamStats.AwayFumblesLost),  String.valueOf(teamStats.HomeFumblesLost))));
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Interceptions Thrown",  String.valueOf(teamStats.AwayInterceptionsThrown),  String.valueOf(teamStats.HomeInterceptionsThrown))));
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Punts",  String.valueOf(teamStats.AwayPunts),  String.valueOf(teamStats.HomePunts))));
            // A positive average is shown with one decimal in the default locale, e.g. 42.37
            // becomes "42.4" (or "42,4" where a comma is the decimal separator); zero or a
            // negative value shows "-".
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Avg Punt",  teamStats.AwayAvgPunt > 0 ? String.format(Locale.getDefault(),"%.1f", teamStats.AwayAvgPunt) : "-",  teamStats.HomeAvgPunt > 0 ? String.format(Locale.getDefault(),"%.1f", teamStats.HomeAvgPunt) : "-")));
            items.add(new Item(VIEW_TYPE_DIVIDER, null));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Any type that is not header, text row or divider falls through to the bar layout,
            // which covers types 3, 4 and 5.
            if (viewType == VIEW_TYPE_TEAM_STATS_HEADER) {
                View view = inflater.inflate(R.layout.list_item_team_stats_header, parent, false);
                return new TeamStatsHeaderViewHolder(view);
            } else if (viewType == VIEW_TYPE_TEAM_STATS_CONTENT) {
                View view = inflater.inflate(R.layout.list_item_team_stats, parent, false);
                return new TeamStatsViewHolder(view);
            } else if (viewType == VIEW_TYPE_DIVIDER) {
                View view = inflater.inflate(R.layout.list_item_divider_blank, parent, false);
                return new ViewHolder(view);
            } else {
                View view = inflater.inflate(R.layout.list_item_team_stats_bar, parent, false);
                return new TeamStatsBarViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The branches mirror onCreateViewHolder, so each cast matches the holder class made
            // for that type; divider rows get no binding.
            int viewType = getItemViewType(position);
            if (viewType == VIEW_TYPE_TEAM_STATS_CONTENT) {
                TeamStatsViewHolder viewHolder = (TeamStatsViewHolder) holder;
                viewHolder.bindItem((TeamStatsContent) getItem(position).getContent());

            } else if (viewType == VIEW_TYPE_TEAM_STATS_HEADER) {
                TeamStatsHeaderViewHolder viewHolder = (TeamStatsHeaderViewHolder) holder;
                viewHolder.tvAwayTeam.setText(game.AwayTeamAbbrev);
                viewHolder.tvHomeTeam.setText(game.HomeTeamAbbrev);

            } else if (viewType != VIEW_TYPE_DIVIDER) {
                TeamStatsBarViewHolder viewHolder = (TeamStatsBarViewHolder) holder;

                viewHolder.tvAwayTeamName.setText(game.AwayTeamAbbrev);
                viewHolder.tvHomeTeamName.setText(game.HomeTeamAbbrev);

                // Both fractions start at 0, so both bars stay empty when neither team has a
                // value.
                float awayNumber = 0, homeNumber = 0;
                if (viewType == VIEW_TYPE_TEAM_STATS_BAR_POSSESSION) {
                    viewHolder.tvCaption.setText("Time of Possession");
                    int possessionSecondsAway = teamStats.AwayPossessionTime;
                    int possessionSecondsHome = teamStats.HomePossessionTime;

                    // Seconds become m:ss, e.g. 1845 seconds gives 1845 / 60 = 30 and 1845 % 60 =
                    // 45, shown as "30:45".
                    viewHolder.tvAwayTeamStat.setText(String.format(Locale.getDefault(), "%d:%02d", possessionSecondsAway / 60, possessionSecondsAway % 60));
                    viewHolder.tvHomeTeamStat.setText(String.format(Locale.getDefault(), "%d:%02d", possessionSecondsHome / 60, possessionSecondsHome % 60));
                    // The guard avoids dividing by zero; the larger side gets 1.0, e.g. 1845 and
                    // 1755 give 1.0 and about 0.951.
                    if (possessionSecondsAway + possessionSecondsHome != 0) {
                        awayNumber = ((float)possessionSecondsAway) / Math.max(possessionSecondsAway, possessionSecondsHome);
                        homeNumber = ((float)possessionSecondsHome) / Math.max(possessionSecondsAway, possessionSecondsHome);
                    }

                } else if (viewType == VIEW_TYPE_TEAM_STATS_BAR_TOTAL_YARDS) {
                    viewHolder.tvCaption.setText("Total Yards");
                    float awayYards = teamStats.AwayTotalYards;
                    float homeYards = teamStats.HomeTotalYards;
                    viewHolder.tvAwayTeamStat.setText(String.valueOf((int) awayYards));
                    viewHolder.tvHomeTeamStat.setText(String.valueOf((int) homeYards));
                    // Each side is divided by the larger total; the outer Math.max clamps a
                    // negative quotient to 0, e.g. -5 and 100 give 0 and 1.0, while 350 and 280
                    // give 1.0 and 0.8.
                    if (awayYards > 0 || homeYards > 0) {
                        awayNumber = Math.max(((int) awayYards) / Math.max(awayYards, homeYards), 0);
                        homeNumber = Math.max(((int) homeYards) / Math.max(awayYards, homeYards), 0);
                    }

                } else if (viewType == VIEW_TYPE_TEAM_STATS_BAR_FIRST_DOWNS) {
                    viewHolder.tvCaption.setText("First Downs");
                    float awayFirstDowns = teamStats.AwayFirstDowns;
                    float homeFirstDowns = teamStats.HomeFirstDowns;
                    viewHolder.tvAwayTeamStat.setText(String.valueOf((int) awayFirstDowns));
                    viewHolder.tvHomeTeamStat.setText(String.valueOf((int) homeFirstDowns));
                    // The same scaling with no clamp, e.g. 20 and 15 first downs give 1.0 and
                    // 0.75.
                    if ((int) awayFirstDowns != 0 || (int) homeFirstDowns != 0) {
                        awayNumber = ((int) awayFirstDowns) / Math.max(awayFirstDowns, homeFirstDowns);
                        homeNumber = ((int) homeFirstDowns) / Math.max(awayFirstDowns, homeFirstDowns);
                    }
                }

                // The fraction is multiplied by 100 and truncated, e.g. 0.951 becomes 95 and 0.75
                // becomes 75.
                viewHolder.progressAwayStat.setProgress((int) (awayNumber * 100));
                viewHolder.progressHomeStat.setProgress((int) (homeNumber * 100));
                final Context context = holder.itemView.getContext();
                // Colour choice per side: the light team colour in a dark theme when it is
                // present, otherwise the team colour when it is non-zero, otherwise opaque grey;
                // SRC_IN tints the bar drawable with it.
                if (UIUtils.isMaterialDarkTheme(context) && game.AwayTeamColorLight != null) {
                    // For a plain 0xRRGGBB value, adding 0xFF000000 makes the colour fully opaque,
                    // e.g. 0x1E90FF becomes 0xFF1E90FF.
                    viewHolder.progressAwayStat.getProgressDrawable().setColorFilter(game.AwayTeamColorLight + 0xFF000000, PorterDuff.Mode.SRC_IN);
                } else {
                    if (game.AwayTeamColor != 0) {
                        viewHolder.progressAwayStat.getProgressDrawable().setColorFilter(game.AwayTeamColor + 0xFF000000, PorterDuff.Mode.SRC_IN);
                    } else {
                        viewHolder.progressAwayStat.getProgressDrawable().setColorFilter(0xFF888888, PorterDuff.Mode.SRC_IN);
                    }
                }
                // The home bar picks its colour the same way as the away bar, from the home
                // fields.
                if (UIUtils.isMaterialDarkTheme(context) && game.HomeTeamColorLight != null) {
                    viewHolder.progressHomeStat.getProgressDrawable().setColorFilter(game.HomeTeamColorLight + 0xFF000000, PorterDuff.Mode.SRC_IN);
                } else {
                    if (game.HomeTeamColor != 0) {
                        viewHolder.progressHomeStat.getProgressDrawable().setColorFilter(game.HomeTeamColor + 0xFF000000, PorterDuff.Mode.SRC_IN);
                    } else {
                        viewHolder.progressHomeStat.getProgressDrawable().setColorFilter(0xFF888888, PorterDuff.Mode.SRC_IN);
                    }
                }
            }
        }

        /**
         * Text for one two-column row: the caption with the away value first and the home value
         * second, already formatted by the adapter constructor.
         */
        private static class TeamStatsContent {
            private String caption;
            private String statTeam1;
            private String statTeam2;

            private TeamStatsContent(String caption, String statTeam1, String statTeam2) {
                this.caption = caption;
                this.statTeam1 = statTeam1;
                this.statTeam2 = statTeam2;
            }
        }

        /**
         * Holds the two team-name cells of a header row; onBindViewHolder fills them with the
         * game's away and home abbreviations.
         */
        private static class TeamStatsHeaderViewHolder extends ViewHolder {
            private TextView tvAwayTeam;
            private TextView tvHomeTeam;

            TeamStatsHeaderViewHolder(View itemView) {
                super(itemView);
                tvAwayTeam = itemView.findViewById(R.id.tvAwayTeam);
                tvHomeTeam = itemView.findViewById(R.id.tvHomeTeam);
            }
        }

        private static class TeamStatsViewHolder extends ViewHolder {
            private TextView tvCaption;
            private TextView tvAwayTeam;
            private TextView tvHomeTeam;

            TeamStatsViewHolder(View itemView) {
                super(itemView);
                tvCaption = itemView.findViewById(R.id.tvCaption);
                tvAwayTeam = itemView.findViewById(R.id.tvAwayTeam);
                tvHomeTeam = itemView.findViewById(R.id.tvHomeTeam);
            }

            /**
             * The away value goes to the left cell and the home value to the right, matching the
             * order of the header's team names.
             */
            void bindItem(TeamStatsContent teamStat) {
                tvCaption.setText(teamStat.caption);
                tvAwayTeam.setText(teamStat.statTeam1);
                tvHomeTeam.setText(teamStat.statTeam2);
            }
        }

        /**
         * One holder serves all three bar types; onBindViewHolder sets the caption, the two
         * values, the bar levels and the tints on every bind.
         */
        private static class TeamStatsBarViewHolder extends ViewHolder {
            private TextView tvCaption;
            private TextView tvAwayTeamName;
            private TextView tvHomeTeamName;
            private TextView tvAwayTeamStat;
            private TextView tvHomeTeamStat;
            private ProgressBar progressAwayStat;
            private ProgressBar progressHomeStat;

            private TeamStatsBarViewHolder(View itemView) {
                super(itemView);
                tvCaption = itemView.findViewById(R.id.tvCaption);
                tvAwayTeamName = itemView.findViewById(R.id.tvAwayTeamName);
                tvHomeTeamName = itemView.findViewById(R.id.tvHomeTeamName);
                tvAwayTeamStat = itemView.findViewById(R.id.tvAwayTeamStat);
                tvHomeTeamStat = itemView.findViewById(R.id.tvHomeTeamStat);
                progressAwayStat = itemView.findViewById(R.id.progressAwayStat);
                progressHomeStat = itemView.findViewById(R.id.progressHomeStat);
            }
        }
    }
}
