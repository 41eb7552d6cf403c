/*
 * Lists the ranked fans of one team, with the current user included in the list. The team comes in
 * as a Parcelable and the user as JSON, and onCreate parses both. onActivityCreated attaches an
 * adapter seeded with the user and then starts getUsers. The fetched list is passed to the adapter
 * together with the same user. Tapping a row opens that user's page when the host is the dashboard
 * activity, and the Reload button reruns the fetch.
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

import java.util.List;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.adapters.FWTeamFansAdapter;
import dalvilin.fanwars.modules.dashboard.FWDashboardActivity;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for displaying all team fans.
 */
public class FWTeamFansFragment extends Fragment {
    /**
     * Number of fans asked for in each request.
     */
    private static final int kUsersCount = 50;

    /**
     * Sent as the league id with every fans request.
     */
    private static final int LEAGUE_ID = 2;

    private FragmentProtocol fragmentProtocol;

    private FWUser user;
    private FWTeam team;

    private FanWarsService fanWarsService;
    /**
     * The latest fans call, replaced on each fetch; getUsers cancels the previous one before
     * issuing the next.
     */
    private Call<List<FWUser>> requestUsers;

    private RecyclerView recyclerView;
    private LinearLayout errorLayout;
    private FrameLayout progressLayout;

    private FWTeamFansAdapter adapter;

    /**
     * Create a FragmentPage for team fan lists for the selected team. The current user will be
     * inserted after ranking data is fetched.
     *
     * @param team The user's selected team.
     * @param user Current user.
     * @return And instance of the fragment list.
     */
    static public FWTeamFansFragment newInstance(FWTeam team, FWUser user) {
        FWTeamFansFragment fragment = new FWTeamFansFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_TEAM", team);
        // The user travels as JSON while the team is parcelled, so onCreate reads them back in two
        // different ways.
        args.putString("EXTRA_USER", JSONObjectCreator.createJson(user));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentProtocol) {
            fragmentProtocol = (FragmentProtocol) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            team = getArguments().getParcelable("EXTRA_TEAM");
            // Without arguments, team and user stay null while onStart and getUsers read team, so
            // instances must come from newInstance.
            user = JSONObjectCreator.createObject(getArguments().getString("EXTRA_USER"), FWUser.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fw_team_fans, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressLayout = view.findViewById(R.id.progressLayout);
        errorLayout = view.findViewById(R.id.errorLayout);

        View btnReload = view.findViewById(R.id.btnReload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getUsers();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set up the layout manager and adapter
        if (getContext() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
        adapter = new FWTeamFansAdapter();
        adapter.setItemClickListener(new BaseItemClickListener<FWUser>() {
            @Override
            public void onItemClicked(FWUser item) {
                if (getActivity() instanceof FWDashboardActivity) {
                    FWDashboardActivity activity = (FWDashboardActivity) getActivity();
                    activity.showUserInfoPage(item);
                }
            }
        });
        // Called with a null list before the adapter is attached, so the user's row is there while
        // the fetch runs.
        adapter.updateWith(null, user); // Add and highlight the user
        recyclerView.setAdapter(adapter);

        // Fetch the team's ranked users
        getUsers();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (fragmentProtocol != null) {
            // The title puts the team nickname into "top %s fans", so the nickname Comets gives
            // "top Comets fans".
            fragmentProtocol.onFragmentStarted(String.format("top %s fans", team.getNickname()), false);
        }
    }

    private void showProgress() {
        // Hides any earlier error so that a reload starts from the spinner alone.
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    private void dismissProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    private void showErrorMessage() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fetch the ranked users for the selected team.
     */
    private void getUsers() {
        // The service is built lazily on the first fetch. Later fetches, such as from Reload,
        // cancel the previous call first.
        if (fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit(getActivity()).create(FanWarsService.class);
        }
        else if (requestUsers != null) {
            requestUsers.cancel();
        }

        showProgress();

        // Requests up to kUsersCount fans of this team in the fixed league.
        requestUsers = fanWarsService.getUsersForTeam(LEAGUE_ID, team.getTeamId(), kUsersCount);
        requestUsers.enqueue(new Callback<List<FWUser>>() {
            @Override
            public void onResponse(Call<List<FWUser>> call, Response<List<FWUser>> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null) {
                    // Each successful response passes the fetched list and the current user to the
                    // adapter together, matching the initial seeding.
                    adapter.updateWith(response.body(), user);
                }
                else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<List<FWUser>> call, Throwable t) {
                // A call cancelled by a reload is ignored, so the newer request's spinner stays
                // and no error appears.
                if (!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

}
