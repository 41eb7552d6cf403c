/*
 * Shows a team's season summary and its top fans. The team arrives as a Parcelable argument and
 * onCreate reads it. After onViewCreated binds the views, onActivityCreated builds the fans
 * adapter, fills the header from the team and starts getUsers. Tapping a fan opens that user's
 * page through the dashboard activity. onStop cancels the in-flight requestUsers call, onStart
 * restarts it when it is found cancelled, and the Reload button reruns the fetch.
 */
package dalvilin.fanwars.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.adapters.FWTeamFansAdapter;
import dalvilin.fanwars.modules.dashboard.FWDashboardActivity;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The FragmentPage for team info.
 */
public class FWTeamDetailsFragment extends Fragment {
    /**
     * Number of fans asked for in each request.
     */
    private static final int kUsersCount = 50;

    /**
     * Sent as the league id with every fans request.
     */
    private static final int LEAGUE_ID = 2;

    private FragmentProtocol fragmentProtocol;

    private TextView tvTeamName;
    private TextView tvTotalPoints;
    private TextView tvRank;
    private TextView tvTotalFans;
    private TextView tvUsersHeader;

    private RecyclerView recyclerView;
    private LinearLayout errorLayout;
    private FrameLayout progressLayout;

    private FWTeamFansAdapter adapter;
    private FanWarsService fanWarsService;
    /**
     * The current fans call. It is null before the first fetch and after a response or an
     * uncancelled failure. onStop leaves it cancelled so onStart can restart it.
     */
    private Call<List<FWUser>> requestUsers;

    private FWTeam team;

    /**
     * Construct the info page for a team.
     *
     * @param team The team for this page.
     * @return FragmentPage.
     */
    static public FWTeamDetailsFragment newInstance(FWTeam team) {
        FWTeamDetailsFragment fragment = new FWTeamDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_TEAM", team);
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
    public void onDetach() {
        super.onDetach();
        fragmentProtocol = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // team is read only here. Without arguments it stays null, and onStart and
            // displayTeamInfo dereference it, so instances must come from newInstance.
            team = getArguments().getParcelable("EXTRA_TEAM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fw_team_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvTeamName = view.findViewById(R.id.tvTeamName);
        tvTotalPoints = view.findViewById(R.id.tvTotalPoints);
        tvRank = view.findViewById(R.id.tvRank);
        tvTotalFans = view.findViewById(R.id.tvTotalFans);
        tvUsersHeader = view.findViewById(R.id.tvUsersHeader);

        recyclerView = view.findViewById(R.id.recyclerView);
        progressLayout = view.findViewById(R.id.progressLayout);
        errorLayout = view.findViewById(R.id.errorLayout);

        View btnReload = view.findViewById(R.id.btnReload);
        // Reload reruns getUsers, which cancels any call still in flight first.
        btnReload.setOnClickListener(view1 -> getUsers());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set up the layout manager and adapter
        if (getContext() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
        // The adapter is created empty and attached before the fetch, so the response only has to
        // pass it the list through updateWith.
        adapter = new FWTeamFansAdapter();
        adapter.setItemClickListener(new BaseItemClickListener<FWUser>() {
            @Override
            public void onItemClicked(FWUser item) {
                // Only a dashboard host can open a user page; in any other activity the tap does
                // nothing.
                if (getActivity() instanceof FWDashboardActivity) {
                    FWDashboardActivity activity = (FWDashboardActivity) getActivity();
                    activity.showUserInfoPage(item);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // Display the team's info
        displayTeamInfo();

        // Fetch the team's top fans
        getUsers();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (fragmentProtocol != null) {
            // The team nickname serves as the page title.
            fragmentProtocol.onFragmentStarted(team.getNickname(), false);
        }
        // A call that onStop cancelled is started again when the page returns.
        if (requestUsers != null && requestUsers.isCanceled()) {
            getUsers();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (requestUsers != null) {
            // Cancelled calls are skipped by onFailure, so stopping the page shows no error.
            requestUsers.cancel();
        }
    }

    /**
     * Bind the team's info to the UI.
     */
    private void displayTeamInfo() {
        // The team's name
        tvTeamName.setText(team.getTeamName());

        // The team's total season points
        int points = team.getTotalPoints();
        // A positive total gets an explicit plus, so 12 shows "+12". Zero and negative totals
        // print as they are, such as "0" or "-4".
        if (points > 0 ) {
            tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", points));
        }
        else {
            tvTotalPoints.setText(String.valueOf(points));
        }

        // Format the ranking ( t=tie )
        if (team.getSeasonRankTied()) {
            // A tied rank gets a trailing t, so a tied rank of 3 shows "3t".
            tvRank.setText(String.format(Locale.getDefault(), "%dt", team.getSeasonRank()));
        }
        else {
            tvRank.setText(String.valueOf(team.getSeasonRank()));
        }

        // The team's total season fans
        tvTotalFans.setText(String.format(Locale.getDefault(), "%d fans", team.getTotalFans()));

        // The team's top fans header
        tvUsersHeader.setText(String.format("top %s fans",team.getNickname()));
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
     * Fetch the top users for the selected team.
     */
    private void getUsers() {
        // The service is built lazily on the first fetch. Later fetches cancel the previous call
        // so only one request is live.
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
                // The finished call is no longer tracked, so onStart will not restart it.
                requestUsers = null;
                dismissProgress();
                if (response.isSuccessful() && response.body() != null) {
                    // The fetched list goes into the existing adapter. An error status or null
                    // body shows the error layout instead.
                    adapter.updateWith(response.body());
                }
                else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<List<FWUser>> call, Throwable t) {
                // Cancelled calls come from onStop or a reload, so they leave the progress state
                // and field untouched.
                if (!call.isCanceled()) {
                    requestUsers = null;
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

}
