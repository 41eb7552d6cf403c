/*
 * Loads and shows the signed-in user's dashboard for one league: the user's team standing, the
 * user's own points and pick percentage, this week's pick totals, and a switchable leaderboard of
 * teams or fans. onActivityCreated builds the leaderboard list and calls getAllData, which starts
 * three independent loads: team followed by user, pick totals, and leaders. All loads share one
 * lazily created FanWarsService. Each request field keeps the latest call of its kind so that a
 * rerun can cancel the older call. onStop cancels pending calls and records whether a load was
 * still on screen, and onStart then reloads. Taps on buttons and leaderboard rows are forwarded to
 * the host only when it is an FWDashboardActivity.
 */
package dalvilin.fanwars.modules.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.FWEditProfileActivity;
import dalvilin.fanwars.activity.FWGamePicksActivity;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.adapters.FWLeadersAdapter;
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sportsdata.data.FWGamePickWeeklyTotals;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lifecycle order matters here: onViewCreated binds the views, and onActivityCreated then sets up
 * storage and the adapter before the first load, because every load reads localStorage and
 * getLeaders clears the adapter.
 */
public class FWDashboardFragment extends Fragment {

    /**
     * Sent with every team, user, totals and leaderboard request, so everything shown is scoped to
     * this single league.
     */
    private static final int LEAGUE_ID = 2;
    /**
     * Request codes that onActivityResult tells apart; the two must stay distinct or one result
     * would be handled as the other.
     */
    private static final int REQUEST_EDIT_PROFILE = 1;
    private static final int REQUEST_UPDATE_PICKS = 2;

    /**
     * Non-null only when the host context implements FragmentProtocol, hence the null check in
     * onStart.
     */
    private FragmentProtocol fragmentProtocol;
    private LocalStorage localStorage;
    /**
     * Created by whichever get* method runs first; later calls reuse it and cancel their own
     * previous call instead.
     */
    private FanWarsService fanWarsService;
    /**
     * Latest in-flight call of each kind, kept so a newer request or onStop can cancel it.
     */
    private Call<FWTeam> requestGetTeam;
    private Call<FWUser> requestGetUser;
    private Call<FWGamePickWeeklyTotals> requestGamePicks;
    private Call<List<FWTeam>> requestTeamsLeaders;
    private Call<List<FWUser>> requestUsersLeaders;
    private FWLeadersAdapter adapter;
    private TextView tvTeamName;
    private TextView tvTotalPoints;
    private TextView tvRank;
    private Button btnTotalFans;
    private TextView tvUserName;
    private TextView tvUserPoints;
    private TextView tvUserPickPercent;
    private TextView tvPicksCaption;
    private ImageView ivUserImage;
    private TextView tvLeadersHeader;
    private RadioGroup rgTeamFans;
    private RadioGroup rgSeasonWeek;
    private RecyclerView recyclerView;
    private FrameLayout progressLayout;
    private LinearLayout errorLayout;
    /**
     * Filled from successful responses and null until then; buttons pass these to the host
     * activity, so they can be null or stale if tapped before the loads finish.
     */
    private FWTeam team;
    private FWUser user;
    /**
     * Set in onStop when a load was cut off, and consumed in onStart.
     */
    private boolean reloadOnStart;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the protocol is accepted; the fragment then just skips
        // the start notification.
        if (context instanceof FragmentProtocol){
            this.fragmentProtocol = (FragmentProtocol) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_fw_dashboard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvTeamName = view.findViewById(R.id.tvTeamName);
        tvTotalPoints = view.findViewById(R.id.tvTotalPoints);
        tvRank = view.findViewById(R.id.tvRank);
        btnTotalFans = view.findViewById(R.id.btnTotalFans);
        ivUserImage = view.findViewById(R.id.ivUserImage);
        tvUserName = view.findViewById(R.id.tvUserName);
        tvUserPoints = view.findViewById(R.id.tvUserPoints);
        tvUserPickPercent = view.findViewById(R.id.tvUserPickPercent);
        tvPicksCaption = view.findViewById(R.id.tvPicksCaption);
        tvLeadersHeader = view.findViewById(R.id.tvLeadersHeader);
        rgTeamFans = view.findViewById(R.id.rgTeamFans);
        rgSeasonWeek = view.findViewById(R.id.rgSeasonWeek);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressLayout = view.findViewById(R.id.progressLayout);
        errorLayout = view.findViewById(R.id.errorLayout);

        // Passes the current team and user, which are still null if the team or user load has not
        // succeeded yet.
        btnTotalFans.setOnClickListener(v -> {
            if (getActivity() instanceof FWDashboardActivity){
                ((FWDashboardActivity)getActivity()).showTeamFans(team, user);
            }
        });

        view.findViewById(R.id.btnTeamRankings).setOnClickListener(v -> {
            if (getActivity() instanceof FWDashboardActivity){
                ((FWDashboardActivity)getActivity()).showTeamRankings();
            }
        });

        // launchEditProfile does nothing until a user has loaded, so early taps on the avatar are
        // ignored.
        ivUserImage.setOnClickListener(v -> {
            launchEditProfile();
        });

        view.findViewById(R.id.btnPicksHistory).setOnClickListener(v -> {
            if (getActivity() instanceof FWDashboardActivity){
                ((FWDashboardActivity)getActivity()).showUserInfoPage(user);
            }
        });

        // The result comes back through onActivityResult under REQUEST_UPDATE_PICKS, which
        // refreshes the pick totals caption.
        view.findViewById(R.id.btnUpdatePicks).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FWGamePicksActivity.class);
            startActivityForResult(intent, REQUEST_UPDATE_PICKS);
        });

        // Reruns all three loads; getTeam's showProgress hides the error layout again before the
        // spinner appears.
        view.findViewById(R.id.btnReload).setOnClickListener(v -> {
            getAllData();
        });

        // Any change in either group reloads the leaderboard for the new team/fan and season/week
        // combination, cancelling the leaderboard call already running.
        rgTeamFans.setOnCheckedChangeListener((radioGroup, i) -> {
            getLeaders();
        });
        rgSeasonWeek.setOnCheckedChangeListener((radioGroup, i) -> {
            getLeaders();
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be set before getAllData, because every request reads the signed-in user id from
        // it.
        localStorage = LocalStorage.from(getContext());

        if (getContext() != null){
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
            recyclerView.setNestedScrollingEnabled(false);
        }
        // The adapter has to exist before the first getLeaders, which clears it.
        adapter = new FWLeadersAdapter();
        adapter.setTeamClickListener(team -> {
            if (getActivity() instanceof FWDashboardActivity){
                ((FWDashboardActivity)getActivity()).showTeamDetails(team);
            }
        });
        adapter.setUserClickListener(user -> {
            if (getActivity() instanceof FWDashboardActivity){
                ((FWDashboardActivity)getActivity()).showUserInfoPage(user);
            }
        });
        recyclerView.setAdapter(adapter);

        // Cleared because a load starts right here; a value left true by an earlier onStop would
        // otherwise make the following onStart load everything a second time.
        reloadOnStart = false;
        getAllData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the start to the host only when the host implements the protocol.
        if (fragmentProtocol != null){
            fragmentProtocol.onFragmentStarted(null, true);
        }
        // Loads cut off by onStop are sent again when the fragment starts once more.
        if (reloadOnStart){
            // Reset before reloading so a later start does not repeat the load unless onStop sets
            // the flag again.
            reloadOnStart = false;
            getAllData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is true if the team/user spinner is still showing or the leaderboard header
        // still reads the loading text. For example, stopping while only the leaders are loading
        // leaves the header on loading, so the flag is true and onStart reloads all three loads,
        // not just the leaders.
        reloadOnStart = progressLayout.getVisibility() == View.VISIBLE
                || getString(R.string.dashboard_loading).contentEquals(tvLeadersHeader.getText());
        // Cancelled calls end in onFailure, where the isCanceled check keeps the error layout from
        // appearing.
        if (requestGetTeam != null){
            requestGetTeam.cancel();
        }
        if (requestGetUser != null){
            requestGetUser.cancel();
        }
        if (requestTeamsLeaders != null){
            requestTeamsLeaders.cancel();
        }
        if (requestUsersLeaders != null){
            requestUsersLeaders.cancel();
        }
    }

    /**
     * The three loads run at the same time; only the user load waits, because getTeam starts it
     * after the team arrives.
     */
    private void getAllData(){
        getTeam();
        getGamePickTotals();
        getLeaders();
    }

    /**
     * Hides any earlier error first, so a retry does not show the error layout under the spinner.
     */
    private void showProgress(){
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the error layout as it is; callers that failed call showErrorMessage afterwards.
     */
    private void dismissProgress(){
        progressLayout.setVisibility(View.GONE);
    }

    private void showErrorMessage(){
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The service is created on the first call; on later calls the previous team call is cancelled
     * so only the newest response updates the screen. The spinner shown here stays up after a
     * successful team response, because the spinner is dismissed by getUser's response.
     */
    private void getTeam(){
        if (fanWarsService == null){
            fanWarsService = RestClient.getRetrofit(getContext()).create(FanWarsService.class);
        } else if (requestGetTeam != null){
            requestGetTeam.cancel();
        }
        showProgress();

        requestGetTeam = fanWarsService.getTeamForUser(localStorage.getAuthUserId(), LEAGUE_ID);
        requestGetTeam.enqueue(new Callback<FWTeam>() {
            @Override
            public void onResponse(@NonNull Call<FWTeam> call, @NonNull Response<FWTeam> response) {
                // Success needs both a 2xx status and a parsed body; a 2xx with an empty body is
                // treated as an error.
                if (response.isSuccessful() && response.body() != null){
                    team = response.body();
                    displayTeamInfo();
                    // The user is fetched only after the team succeeds; on team failure the user
                    // fields keep whatever they showed before.
                    getUser();
                } else {
                    dismissProgress();
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(@NonNull Call<FWTeam> call, @NonNull Throwable t) {
                // A cancellation from onStop or from a newer getTeam must not hide the newer
                // load's spinner or show an error.
                if (!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    /**
     * Points get an explicit plus sign only when positive: 12 shows "+12", 0 shows "0", -5 shows
     * "-5". A tied rank gets a "t" suffix, so a rank of 3 shared with another team shows "3t".
     */
    private void displayTeamInfo(){
        tvTeamName.setText(team.getTeamName());
        int teamPoints = team.getTotalPoints();
        if (teamPoints > 0){
            tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", teamPoints));
        } else {
            tvTotalPoints.setText(String.valueOf(teamPoints));
        }

        btnTotalFans.setText(String.format(Locale.getDefault(), "%d fans", team.getTotalFans()));

        if (team.getSeasonRankTied()){
            tvRank.setText(String.format(Locale.getDefault(), "%dt", team.getSeasonRank()));
        } else {
            tvRank.setText(String.valueOf(team.getSeasonRank()));
        }
    }

    /**
     * Same cancel-then-request pattern as getTeam; it is normally reached from getTeam's success
     * path, where the service already exists.
     */
    private void getUser(){
        if (fanWarsService == null){
            fanWarsService = RestClient.getRetrofit(getContext()).create(FanWarsService.class);
        } else if (requestGetUser != null){
            requestGetUser.cancel();
        }
        showProgress();

        requestGetUser = fanWarsService.getAuthUser(localStorage.getAuthUserId(), LEAGUE_ID);
        requestGetUser.enqueue(new Callback<FWUser>() {
            @Override
            public void onResponse(@NonNull Call<FWUser> call, @NonNull Response<FWUser> response) {
                // Any response, successful or not, ends the spinner that getTeam started.
                dismissProgress();
                if (response.isSuccessful() && response.body() != null){
                    user = response.body();
                    displayUser();
                } else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(@NonNull Call<FWUser> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    /**
     * Returns early when the activity is gone or finishing, because the color lookups below need
     * the activity as a Context; the method is also reached from onActivityResult.
     */
    private void displayUser(){
        if (getActivity() == null || getActivity().isFinishing()){
            return;
        }

        tvUserName.setText(user.getUserName());

        UIUtils.displayImage(ivUserImage, user.getImageUrl(), R.drawable.blank_avatar_none);

        // Null points show "-" and leave the text color unchanged. Otherwise the color follows the
        // sign: 7 shows green "+7", -3 shows red "-3", and 0 shows dark gray "0".
        if (user.TotalPoints != null){
            int userPoints = user.TotalPoints;
            if (userPoints > 0){
                tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                tvUserPoints.setText(String.format(Locale.getDefault(), "+%d", userPoints));
            } else if (userPoints < 0){
                tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                tvUserPoints.setText(String.valueOf(userPoints));
            } else {
                tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.darkGray));
                tvUserPoints.setText(String.valueOf(userPoints));
            }
        } else {
            tvUserPoints.setText("-");
        }

        if (user.GamePicksPct != null){
            // The value is treated as a fraction and scaled to a percentage with one decimal:
            // 0.756 shows "75.6", and null shows "-".
            tvUserPickPercent.setText(String.format(Locale.getDefault(), "%.1f", user.GamePicksPct.doubleValue() * 100.0));
        } else {
            tvUserPickPercent.setText("-");
        }
    }

    /**
     * This load has no spinner and no error display; a failed or empty response simply leaves the
     * caption as it was.
     */
    private void getGamePickTotals(){
        if (fanWarsService == null){
            fanWarsService = RestClient.getRetrofit(getActivity()).create(FanWarsService.class);
        } else if (requestGamePicks != null){
            requestGamePicks.cancel();
        }

        requestGamePicks = fanWarsService.getUserGamePickTotals(localStorage.getAuthUserId(), LEAGUE_ID);
        requestGamePicks.enqueue(new Callback<FWGamePickWeeklyTotals>() {
            @Override
            public void onResponse(@NonNull Call<FWGamePickWeeklyTotals> call, @NonNull Response<FWGamePickWeeklyTotals> response) {
                if (response.isSuccessful() && response.body() != null){
                    FWGamePickWeeklyTotals picks = response.body();
                    // With PicksMade 3, TotalGames 10 and UpcomingGames 4, the caption reads "3 of
                    // 10 picks made" and, on a second line, "4 games not started".
                    tvPicksCaption.setText(String.format(Locale.getDefault(), "%d of %d picks made\n%d games not started", picks.PicksMade, picks.TotalGames, picks.UpcomingGames));
                }
            }

            @Override
            public void onFailure(@NonNull Call<FWGamePickWeeklyTotals> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Both leaderboard calls are cancelled because the new selection may switch between teams and
     * fans. The loading header set below is what onStop checks to decide whether to reload, and
     * clearing the adapter keeps old rows off screen while waiting.
     */
    private void getLeaders(){
        if (fanWarsService == null){
            fanWarsService = RestClient.getRetrofit(getContext()).create(FanWarsService.class);
        } else {
            if (requestTeamsLeaders != null){
                requestTeamsLeaders.cancel();
            }
            if (requestUsersLeaders != null){
                requestUsersLeaders.cancel();
            }
        }
        tvLeadersHeader.setText(R.string.dashboard_loading);
        adapter.clear();

        // One request is chosen from the four combinations of the two groups. If either group has
        // nothing checked, no request is sent and the header keeps the loading text.
        if (rgTeamFans.getCheckedRadioButtonId() == R.id.btnTeamsSelector) {
            // SHOW TEAM LEADERS

            if (rgSeasonWeek.getCheckedRadioButtonId() == R.id.btnSeasonSelector){
                // SHOW SEASON LEADERS

                requestTeamsLeaders = fanWarsService.getTeamsSeasonLeaders(LEAGUE_ID);
                requestTeamsLeaders.enqueue(new Callback<List<FWTeam>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<FWTeam>> call, @NonNull Response<List<FWTeam>> response) {
                        if (response.isSuccessful() && response.body() != null){
                            List<FWTeam> teams = response.body();

                            // In this branch the list is handed to the adapter even when it is
                            // empty, after the header switches to the no-leaders text.
                            if (teams.size() > 0){
                                tvLeadersHeader.setText(R.string.dashboard_top_teams_this_season);
                            } else {
                                tvLeadersHeader.setText(R.string.dashboard_fragment_no_leaders);
                            }

                            adapter.updateWithTeams(teams);
                        } else {
                            tvLeadersHeader.setText(R.string.dashboard_error_loading_leaders);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<FWTeam>> call, @NonNull Throwable t) {
                        if (!call.isCanceled()) {
                            tvLeadersHeader.setText(R.string.dashboard_error_loading_leaders);
                        }
                    }
                });

            } else if (rgSeasonWeek.getCheckedRadioButtonId() == R.id.btnWeekSelector){
                // SHOW WEEKLY LEADERS

                requestTeamsLeaders = fanWarsService.getTeamsWeeklyLeaders(LEAGUE_ID);
                requestTeamsLeaders.enqueue(new Callback<List<FWTeam>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<FWTeam>> call, @NonNull Response<List<FWTeam>> response) {
                        if (response.isSuccessful() && response.body() != null){
                            List<FWTeam> teams = response.body();

                            if (teams.size() > 0){
                                // Only the exact string "-1" selects the last-week header; a
                                // missing header or any other value shows this week.
                                String weekOffsetHeader = response.headers().get("Week-Offset");

                                if (weekOffsetHeader != null && weekOffsetHeader.equals("-1")){
                                    tvLeadersHeader.setText(R.string.dashboard_top_teams_last_week);
                                } else {
                                    tvLeadersHeader.setText(R.string.dashboard_top_teams_this_week);
                                }

                                adapter.updateWithTeams(teams);
                            } else {
                                tvLeadersHeader.setText(R.string.dashboard_fragment_no_leaders);
                            }
                        } else {
                            tvLeadersHeader.setText(R.string.dashboard_error_loading_leaders);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<FWTeam>> call, @NonNull Throwable t) {
                        if (!call.isCanceled()) {
                            tvLeadersHeader.setText(R.string.dashboard_error_loading_leaders);
                        }
                    }
                });
            }

        } else if (rgTeamFans.getCheckedRadioButtonId() == R.id.btnFansSelector) {
            // SHOW FAN LEADERS

            if (rgSeasonWeek.getCheckedRadioButtonId() == R.id.btnSeasonSelector){
                // SHOW SEASON LEADERS

                requestUsersLeaders = fanWarsService.getUsersSeasonLeaders(LEAGUE_ID);
                requestUsersLeaders.enqueue(new Callback<List<FWUser>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<FWUser>> call, @NonNull Response<List<FWUser>> response) {
                        if (response.isSuccessful() && response.body() != null){
                            List<FWUser> users = response.body();

                            // For fans the adapter is updated only when the list has entries; an
                            // empty list leaves the adapter as cleared by getLeaders.
                            if (users.size() > 0){
                                tvLeadersHeader.setText(R.string.dashboard_top_fans_this_season);
                                adapter.updateWithUsers(users);
                            } else {
                                tvLeadersHeader.setText(R.string.dashboard_fragment_no_leaders);
                            }

                        } else {
                            tvLeadersHeader.setText(R.string.dashboard_error_loading_leaders);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<FWUser>> call, @NonNull Throwable t) {
                        if (!call.isCanceled()) {
                            tvLeadersHeader.setText(R.string.dashboard_error_loading_leaders);
                        }
                    }
                });

            } else if (rgSeasonWeek.getCheckedRadioButtonId() == R.id.btnWeekSelector){
                // SHOW WEEKLY LEADERS

                requestUsersLeaders = fanWarsService.getUsersWeeklyLeaders(LEAGUE_ID);
                requestUsersLeaders.enqueue(new Callback<List<FWUser>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<FWUser>> call, @NonNull Response<List<FWUser>> response) {
                        if (response.isSuccessful() && response.body() != null){
                            List<FWUser> users = response.body();

                            if (users.size() > 0){
                                // Here the header is parsed as an integer and defaults to 0 when
                                // absent, so "-1" becomes -1 and selects last week, while a
                                // missing header means this week.
                                int weekOffset = 0;
                                String weekOffsetHeader = response.headers().get("Week-Offset");
                                if (weekOffsetHeader != null){
                                    weekOffset = Integer.parseInt(weekOffsetHeader);
                                }

                                if (weekOffset == -1){
                                    tvLeadersHeader.setText(R.string.dashboard_top_fans_last_week);
                                } else {
                                    tvLeadersHeader.setText(R.string.dashboard_top_fans_this_week);
                                }

                                adapter.updateWithUsers(users);
                            } else {
                                tvLeadersHeader.setText(R.string.dashboard_fragment_no_leaders);
                            }
                        } else {
                            tvLeadersHeader.setText(R.string.dashboard_error_loading_leaders);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<FWUser>> call, @NonNull Throwable t) {
                        if (!call.isCanceled()) {
                            tvLeadersHeader.setText(R.string.dashboard_error_loading_leaders);
                        }
                    }
                });
            }
        }
    }

    /**
     * Does nothing while no user has loaded. The user is sent as a JSON string under EXTRA_USER,
     * and the edited user is read back from the same key in onActivityResult.
     */
    public void launchEditProfile(){
        if (user != null){
            Intent intent = new Intent(getActivity(), FWEditProfileActivity.class);
            intent.putExtra("EXTRA_USER", JSONObjectCreator.createJson(user));
            intent.putExtra("EXTRA_TEAM", team);
            startActivityForResult(intent, REQUEST_EDIT_PROFILE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case REQUEST_EDIT_PROFILE:
                if (resultCode == Activity.RESULT_OK && data != null){
                    // Only the image URL and user name are copied from the returned user into the
                    // existing one, so points and pick percentage stay as loaded; displayUser then
                    // redraws the user section.
                    FWUser updatedUser = JSONObjectCreator.createObject(data.getStringExtra("EXTRA_USER"), FWUser.class);
                    user.setImageUrl(updatedUser.getImageUrl());
                    user.userName = updatedUser.userName;
                    displayUser();
                }
                break;

            case REQUEST_UPDATE_PICKS:
                // An optional message from the picks screen is shown as an alert, and then only
                // the pick totals caption is reloaded; the leaderboard and user points are not
                // refreshed.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.hasExtra("message")){
                        UIUtils.showSimpleAlert(getActivity(), null, data.getStringExtra("message"));
                    }
                    getGamePickTotals();
                }
                break;

                // Codes this fragment did not issue are passed on to the base implementation.
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
        }
    }
}
