/*
 * Shows one user's profile header and their weekly totals list, loaded by two chained network
 * requests. `newInstance` stores the user as JSON in the arguments, and `onCreate` parses it back.
 * `onActivityCreated` sets up the list and starts `getUserInfo`. A successful profile response
 * replaces `user`, fills the header and only then starts `getWeeklyTotals`. Both requests share
 * one progress layout and one error layout, and `onStop` cancels whatever is in flight, noting
 * whether a load was still showing so `onStart` can restart it. Tapping a week asks the dashboard
 * activity to open that week's picks.
 */
package dalvilin.fanwars.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.adapters.FWWeeklyTotalsAdapter;
import dalvilin.fanwars.modules.dashboard.FWDashboardActivity;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.data.FWWeeklyTotals;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FWUserInfoFragment extends Fragment
{
    /**
     * Sent with both requests, so the profile and the weekly totals are asked for in the same
     * league.
     */
    private static final int LEAGUE_ID = 2;

    /**
     * Set in `onAttach` only when the host implements the protocol, otherwise it stays null and
     * `onStart` skips the title update.
     */
    private FragmentProtocol fragmentProtocol;

    private ImageView ivUserImage;
    private TextView tvUserName;
    private TextView tvUserLocation;
    private TextView tvUserPicksRecord;
    private TextView tvUserPoints;
    private RecyclerView recyclerView;
    private FrameLayout progressLayout;
    private LinearLayout errorLayout;

    private FWWeeklyTotalsAdapter adapter;
    /**
     * Starts as the user parsed from the arguments and is replaced by the server copy in
     * `getUserInfo`. Its auth UID keys both requests, and it is passed on when a week is tapped.
     */
    private FWUser user;

    private FanWarsService fanWarsService;
    /**
     * Kept so that a reload or `onStop` can cancel the call still in flight.
     */
    private Call<FWUser> requestUser;
    private Call<List<FWWeeklyTotals>> requestWeeklyTotals;
    /**
     * True when `onStop` ran while the progress layout was visible, meaning a request had not
     * finished.
     */
    private boolean reloadOnStart;

    public FWUserInfoFragment() {
        // Required empty public constructor
    }

    /**
     * The user travels as a JSON string under "EXTRA_USER", so it is restored with the arguments
     * when the fragment is recreated. `onCreate` reads the same key.
     */
    public static FWUserInfoFragment newInstance(FWUser user) {
        FWUserInfoFragment fragment = new FWUserInfoFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_USER", JSONObjectCreator.createJson(user));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentProtocol) {
            this.fragmentProtocol = (FragmentProtocol) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.user = JSONObjectCreator.createObject(getArguments().getString("EXTRA_USER"), FWUser.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fw_user_info, container, false);
    }

    /**
     * Views are looked up here, before `onActivityCreated` uses `recyclerView`. The reload button
     * restarts the whole chain from the profile request.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.ivUserImage = view.findViewById(R.id.ivUserImage);
        this.tvUserName = view.findViewById(R.id.tvUserName);
        this.tvUserLocation = view.findViewById(R.id.tvUserLocation);
        this.tvUserPicksRecord = view.findViewById(R.id.tvUserPicksRecord);
        this.tvUserPoints = view.findViewById(R.id.tvUserPoints);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.progressLayout = view.findViewById(R.id.progressLayout);
        this.errorLayout = view.findViewById(R.id.errorLayout);

        view.findViewById(R.id.btnReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUserInfo();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        }

        this.adapter = new FWWeeklyTotalsAdapter();
        this.adapter.setItemClickListener(new BaseItemClickListener<FWWeeklyTotals>() {
            @Override
            public void onItemClicked(FWWeeklyTotals weeklyTotals) {
                // Navigation happens only when the host is the dashboard activity. It passes the
                // current `user`, which is the server copy once the profile has loaded.
                if (getActivity() instanceof FWDashboardActivity) {
                    ((FWDashboardActivity) getActivity()).showUserPicksListPage(user, weeklyTotals);
                }
            }
        });
        this.recyclerView.setAdapter(adapter);
        // The first load runs once the list and its adapter exist, because the weekly-totals
        // callback writes into `adapter`.
        getUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.fragmentProtocol != null) {
            // Passing false marks this as a non-root page, so the host shows a back arrow and
            // hides its Done button.
            fragmentProtocol.onFragmentStarted(getString(R.string.user_info_page_title), false);
        }
        if (this.reloadOnStart) {
            // A load interrupted by onStop is started again from the profile.
            this.reloadOnStart = false;
            getUserInfo();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This flag is computed before cancelling: a visible progress layout means a load was
        // still running. The cancelled calls then reach `onFailure`, where `isCanceled` keeps the
        // error layout hidden.
        this.reloadOnStart = this.progressLayout != null && this.progressLayout.getVisibility() == View.VISIBLE;
        if (this.requestUser != null) {
            this.requestUser.cancel();
        }
        if (this.requestWeeklyTotals != null) {
            this.requestWeeklyTotals.cancel();
        }
    }

    private void showProgress() {
        this.progressLayout.setVisibility(View.VISIBLE);
        // Hiding the error here clears an earlier failure whenever a new load starts.
        // `showErrorMessage` never hides it itself.
        this.errorLayout.setVisibility(View.GONE);
    }

    private void dismissProgress() {
        this.progressLayout.setVisibility(View.GONE);
    }

    private void showErrorMessage() {
        this.errorLayout.setVisibility(View.VISIBLE);
    }

    private void getUserInfo() {

        // The service is created lazily on the first load. The previous call is cancelled only in
        // the else branch, since no call can exist before the service does.
        if (this.fanWarsService == null) {
            this.fanWarsService = RestClient.getRetrofit(getActivity())
                    .create(FanWarsService.class);
        } else if (this.requestUser != null) {
            this.requestUser.cancel();
        }

        this.showProgress();

        this.requestUser = this.fanWarsService.getAuthUser(this.user.getAuthUserUID(), LEAGUE_ID);
        this.requestUser.enqueue(new Callback<FWUser>() {
            @Override
            public void onResponse(Call<FWUser> call, Response<FWUser> response) {
                // Progress is dismissed before the check, so both the success and error branches
                // end with the spinner hidden.
                dismissProgress();
                if (response.isSuccessful() && response.body() != null) {
                    // The server copy replaces `user` before `getWeeklyTotals` runs, so the second
                    // request uses the refreshed UID.
                    user = response.body();
                    displayUserInfo();
                    getWeeklyTotals();
                } else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<FWUser> call, Throwable t) {
                // A cancelled call, from a reload or from `onStop`, leaves the progress and error
                // layouts untouched.
                if (!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    private void displayUserInfo() {
        UIUtils.displayImage(ivUserImage, this.user.getImageUrl(), R.drawable.blank_avatar_none);
        this.tvUserName.setText(this.user.getUserName());
        this.tvUserLocation.setText(this.user.Location);

        StringBuilder picksRecord = new StringBuilder();
        // For example, 12 correct and 8 incorrect gives "12-8".
        picksRecord.append(String.format(Locale.getDefault(), "%d-%d", user.getCorrectGamePicks(), user.getIncorrectGamePicks()));
        if (this.user.GamePicksPct != null) {
            // The percentage is treated as a fraction and `%%` prints a literal percent sign. A
            // value of 0.6 gives " (60.0%)", for "12-8 (60.0%)" in all.
            picksRecord.append(String.format(Locale.getDefault(), " (%.1f%%)", (this.user.GamePicksPct * 100)));
        }
        this.tvUserPicksRecord.setText(picksRecord.toString());

        // For example, 15 shows "+15" in green, -3 shows "-3" in red (the sign comes from
        // `valueOf`), 0 shows "0" in dark gray, and null shows "-" in dark gray. Colors are set
        // only while attached to an activity, but the text is always set.
        if (this.user.TotalPoints != null) {
            int totalPoints = this.user.TotalPoints;
            if (totalPoints > 0) {
                if (getActivity() != null) {
                    this.tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                }
                this.tvUserPoints.setText(String.format(Locale.getDefault(), "+%d", totalPoints));
            }
            else if (totalPoints < 0) {
                if (getActivity() != null) {
                    this.tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                }
                this.tvUserPoints.setText(String.valueOf(totalPoints));
            }
            else {
                if (getActivity() != null) {
                    this.tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.darkGray));
                }
                this.tvUserPoints.setText(String.valueOf(totalPoints));
            }
        } else {
            if (getActivity() != null) {
                this.tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.darkGray));
            }
            this.tvUserPoints.setText("-");
        }
    }

    /**
     * Called only after a successful profile response, and it uses the same lazy service setup and
     * cancel-before-reissue rule as `getUserInfo`.
     */
    private void getWeeklyTotals() {
        if (this.fanWarsService == null) {
            this.fanWarsService = RestClient.getRetrofit(getActivity())
                    .create(FanWarsService.class);
        } else if (this.requestWeeklyTotals != null) {
            this.requestWeeklyTotals.cancel();
        }

        // The spinner is shown again for this second phase, because the profile callback has just
        // dismissed it.
        this.showProgress();

        this.requestWeeklyTotals = this.fanWarsService.getWeeklyTotals(this.user.getAuthUserUID(), LEAGUE_ID);
        this.requestWeeklyTotals.enqueue(new Callback<List<FWWeeklyTotals>>() {
            @Override
            public void onResponse(Call<List<FWWeeklyTotals>> call, Response<List<FWWeeklyTotals>> response) {
                dismissProgress();

                if (response.isSuccessful() && response.body() != null) {
                    // Only a successful response with a body reaches the adapter. An empty list is
                    // passed through as it is.
                    adapter.updateWith(response.body());
                } else {
                    showErrorMessage();
                }

            }

            @Override
            public void onFailure(Call<List<FWWeeklyTotals>> call, Throwable t) {
                if (!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }
}
