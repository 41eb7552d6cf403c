/*
 * Shows the statistics of one soccer match as a list fetched over the network with Retrofit. The
 * game id goes into the arguments Bundle in newInstance and is read back in onCreate. Views are
 * bound in onViewCreated and set up in onActivityCreated, so the list and swipe layout exist
 * before onResume starts the first request. Every load, whether from resume, a swipe or the
 * snackbar's reload action, goes through getMatchStats, which keeps one pending call in
 * requestStats and swaps in a new adapter on success. An EventBus subscription, live only between
 * onResume and onPause, lets other screens turn the swipe gesture on or off.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.MatchStatsAdapter;
import dalvilin.sportsdata.data.MatchStatsItem;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SoccerGameStatsFragment extends Fragment {

    /**
     * Key under which newInstance stores the game id and onCreate reads it back.
     */
    private static final String PARAM_GAME_ID = "gameID";

    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private Snackbar snackbar;
    private ProgressBar progressBar;

    /**
     * Stays 0 when no arguments were supplied, and that 0 is then sent as is to the service.
     */
    private int gameID = 0;

    /**
     * The request in flight, kept so that a new load or onPause can cancel it.
     */
    private Call<MatchStatsItem.RawStats> requestStats;
    /**
     * Created on the first load and reused by every later one.
     */
    private GamesService gamesService;

    public SoccerGameStatsFragment() {
    }

    public static SoccerGameStatsFragment newInstance(int gameID) {
        SoccerGameStatsFragment fragment = new SoccerGameStatsFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_GAME_ID, gameID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameID = getArguments().getInt(PARAM_GAME_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_stats, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeLayout = view.findViewById(R.id.swipe_container);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progress_circular);

        // Built once per view and shown on each failure; its reload action reruns the same load.
        snackbar = Snackbar.make(view, R.string.error_occurred, Snackbar.LENGTH_LONG)
                .setAction(R.string.reload, view1 -> getMatchStats());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs after onViewCreated, so the views bound there are already set
        // here.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        swipeLayout.setOnRefreshListener(this::getMatchStats);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause; EventBus rejects registering the same subscriber
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        // Loading on every resume means the stats are fetched again each time the screen comes
        // back.
        getMatchStats();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        // Cancelling stops a late response from touching the paused screen; the cancel arrives in
        // onFailure, where isCanceled keeps the error snackbar from showing.
        if (requestStats != null) requestStats.cancel();
        super.onPause();
    }

    private void getMatchStats() {
        // On later loads the previous call is cancelled before it is replaced, so only the newest
        // response can reach the list.
        if (gamesService == null) {
            Retrofit retrofit = RestClient.getRetrofit(SportsApplication.getContext());
            gamesService = retrofit.create(GamesService.class);
        } else if (requestStats != null) {
            requestStats.cancel();
        }

        showProgress();
        requestStats = gamesService.getMatchStats(gameID);
        requestStats.enqueue(new Callback<MatchStatsItem.RawStats>() {
            @Override
            public void onResponse(Call<MatchStatsItem.RawStats> call, Response<MatchStatsItem.RawStats> response) {
                dismissProgress();
                // An HTTP error status or an empty body is treated the same as a network failure.
                if (!response.isSuccessful() || response.body() == null) {
                    showErrorMessage();
                    return;
                }

                // Each success builds a new adapter instead of updating the old one, so the list
                // always shows only the latest response.
                ArrayList<MatchStatsItem> matchStats = MatchStatsItem.build(response.body());
                recyclerView.setAdapter(new MatchStatsAdapter(matchStats));
            }

            @Override
            public void onFailure(Call<MatchStatsItem.RawStats> call, Throwable t) {
                // A cancelled call is skipped because a newer request, or the pause that cancelled
                // it, owns the indicators.
                if (!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    private void showProgress() {
        // During a swipe the swipe spinner already shows progress, so the centre bar appears only
        // for loads that were not started by a swipe.
        if (!swipeLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void dismissProgress() {
        // Clears both indicators, whichever one this load started.
        swipeLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    private void showErrorMessage() {
        snackbar.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRefreshOrder(EventsUI.EventSwipeRefresh data) {
        // Guards against an event that arrives before onViewCreated has bound the layout.
        if (swipeLayout != null) {
            swipeLayout.setEnabled(data.isShouldRefresh());
        }
    }
}
