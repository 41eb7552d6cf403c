/*
 * Shows teams with their season totals for one league. onActivityCreated wires pull-to-refresh,
 * the list layout and the adapter, then loads once. The reload button and the swipe gesture both
 * call the same getTeams. Each load cancels the one before and shows a progress state. The reply
 * either goes to the adapter or shows the error layout, and tapping a team asks the dashboard
 * activity to show its details.
 */
package dalvilin.fanwars.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.adapters.FWTeamsSeasonTotalsAdapter;
import dalvilin.fanwars.modules.dashboard.FWDashboardActivity;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class FWLeaderboardFragment extends Fragment {

    /**
     * League id sent with every season-totals request.
     */
    private static final int LEAGUE_ID = 2;

    private     FWTeamsSeasonTotalsAdapter adapter;

    private     SwipeRefreshLayout swipeLayout;

    private     RecyclerView recyclerView;

    private     LinearLayout errorLayout;

    private     FrameLayout progressLayout;

    /**
     * The latest request; cancelled when a newer load starts.
     */
    private     Call <List <FWTeam>> requestTeams;

    private     FanWarsService fanWarsService;

    private     FragmentProtocol fragmentProtocol;

    public FWLeaderboardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach (Context context) {
        super.onAttach (context);
        if (context instanceof FragmentProtocol) {
            fragmentProtocol = (FragmentProtocol) context;
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate (R.layout.fragment_fw_leaderboard, container, false);
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);

        swipeLayout = view.findViewById (R.id.swipeLayout);
        recyclerView = view.findViewById (R.id.recyclerView);
        progressLayout = view.findViewById (R.id.progressLayout);
        errorLayout = view.findViewById (R.id.errorLayout);

        // The reload button inside the error layout reruns the same load.
        view.findViewById (R.id.btnReload).setOnClickListener ((v) -> {
            getTeams();
        });
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated (savedInstanceState);

        swipeLayout.setOnRefreshListener (() -> {
            getTeams();
        });
        swipeLayout.setColorSchemeResources (android.R.color.holo_blue_dark, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_red_dark);

        // Without a context, no layout manager or divider is set.
        if (getContext() != null) {
            recyclerView.setLayoutManager (new LinearLayoutManager (getContext()));
            recyclerView.addItemDecoration (new DividerItemDecoration (getContext(), DividerItemDecoration.VERTICAL));
        }

        adapter = new FWTeamsSeasonTotalsAdapter();
        // Taps are acted on only when the host is FWDashboardActivity.
        adapter.setItemClickListener (team -> {
            if (getActivity() instanceof FWDashboardActivity) {
                ((FWDashboardActivity) getActivity()).showTeamDetails (team);
            }
        });

        recyclerView.setAdapter (adapter);

        // The first load starts only after the adapter is attached, so the result has somewhere to
        // go.
        getTeams();
    }

    @Override
    public void onStart () {
        super.onStart ();
        if (fragmentProtocol != null) {
            fragmentProtocol.onFragmentStarted (getString (R.string.season_leaders), false);
        }
    }

    /**
     * Hides any earlier error. The overlay appears only when the swipe spinner is not already
     * running, so a pull-to-refresh shows one indicator, not two.
     */
    private void showProgress () {
        errorLayout.setVisibility (View.GONE);
        if (!swipeLayout.isRefreshing()) {
            progressLayout.setVisibility (View.VISIBLE);
        }
    }

    /**
     * Clears both indicators, whichever one the load started with.
     */
    private void dismissProgress () {
        progressLayout.setVisibility (View.GONE);
        swipeLayout.setRefreshing (false);
    }

    private void showErrorMessage () {
        errorLayout.setVisibility (View.VISIBLE);
    }

    private void getTeams () {
        if (fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit (getContext()).create (FanWarsService.class);
        } else if (requestTeams != null) {
            requestTeams.cancel ();
        }

        showProgress();
        // The second argument is passed as null.
        requestTeams = fanWarsService.getTeamsSeasonTotals (LEAGUE_ID, null);
        requestTeams.enqueue (new Callback <List <FWTeam>> () {
            @Override
            public void onResponse (Call <List <FWTeam>> call, Response <List <FWTeam>> response) {
                dismissProgress();
                // A 2xx reply with a null body is treated like a failed status and shows the error
                // layout.
                if (response.isSuccessful() && response.body() != null) {
                    adapter.updateWith (response.body());
                } else {
                    showErrorMessage();
                }
            }
            @Override
            public void onFailure (Call <List <FWTeam>> call, Throwable t) {
                // A load cancelled by a newer getTeams ends here; skipping it keeps the newer
                // load's indicator and avoids a false error.
                if (!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }
}
