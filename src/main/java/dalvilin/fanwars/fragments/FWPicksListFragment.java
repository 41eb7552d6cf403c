/*
 * Shows one user's completed game picks for a selected week. The header comes from the user and
 * weekly totals passed in as JSON arguments, and the list is fetched from FanWarsService.
 * newInstance serializes both objects into the arguments and onCreate parses them back.
 * onActivityCreated fills the header and starts the first fetch, once onViewCreated has bound the
 * views. The requestPicks field is shared by getPicks, its callback, onStop and onStart: onStop
 * cancels it, and onStart restarts the load if it finds it cancelled.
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
import dalvilin.fanwars.adapters.FWPicksListAdapter;
import dalvilin.sportsdata.data.FWGamePick;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.data.FWWeeklyTotals;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The picks completed list page for a user.
 */
public class FWPicksListFragment extends Fragment {
    /**
     * Argument key for the weekly totals JSON. The user JSON uses the literal key "EXTRA_USER" in
     * both newInstance and onCreate, so those two strings must be kept in step.
     */
    private static final String EXTRA_WEEKLY_TOTALS = "EXTRA_WEEKLY_TOTALS";

    /**
     * Sent as the league id with every completed-picks request.
     */
    private static final int LEAGUE_ID = 2;

    /**
     * Set only when the host context implements FragmentProtocol and null otherwise, so every use
     * is null-checked.
     */
    private FragmentProtocol fragmentProtocol;

    private ImageView ivUserImage;
    private TextView tvUserName;
    private TextView tvWeek;
    private TextView tvUserPicksRecord;
    private TextView tvUserPoints;
    private RecyclerView recyclerView;
    private LinearLayout errorLayout;
    private FrameLayout progressLayout;

    private FanWarsService fanWarsService;
    /**
     * The current picks call. It is null before the first fetch and after its response. onStop
     * leaves it cancelled so that onStart can tell a reload is due.
     */
    private Call<List<FWGamePick>> requestPicks;

    private FWUser user;
    private FWWeeklyTotals weeklyTotals;

    /**
     * Construct the completed picks page for a user.
     *
     * @param user User.
     * @param weeklyTotals The week totals that were selected.
     * @return FragmentPage.
     */
    static public FWPicksListFragment newInstance(FWUser user, FWWeeklyTotals weeklyTotals) {
        FWPicksListFragment fragment = new FWPicksListFragment();
        Bundle args = new Bundle();
        // Both objects travel as JSON strings rather than parcels; onCreate turns them back into
        // FWUser and FWWeeklyTotals.
        args.putString("EXTRA_USER", JSONObjectCreator.createJson(user));
        args.putString(EXTRA_WEEKLY_TOTALS, JSONObjectCreator.createJson(weeklyTotals));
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
        // Without arguments, user and weeklyTotals stay null while displayUserInfo and getPicks
        // read both, so instances must be created through newInstance.
        if (getArguments() != null) {
            user = JSONObjectCreator.createObject(getArguments().getString("EXTRA_USER"), FWUser.class);
            weeklyTotals = JSONObjectCreator.createObject(getArguments().getString(EXTRA_WEEKLY_TOTALS), FWWeeklyTotals.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_fw_picks_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ivUserImage = view.findViewById(R.id.ivUserImage);
        tvUserName = view.findViewById(R.id.tvUserName);
        tvWeek = view.findViewById(R.id.tvWeek);
        tvUserPicksRecord = view.findViewById(R.id.tvUserPicksRecord);
        tvUserPoints = view.findViewById(R.id.tvUserPoints);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressLayout = view.findViewById(R.id.progressLayout);
        errorLayout = view.findViewById(R.id.errorLayout);

        // Set up the Reload button
        View btnReload = view.findViewById(R.id.btnReload);
        // Reload runs getPicks again, which cancels any call still in flight before issuing the
        // new one.
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPicks();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onViewCreated, so every view field is bound before the header is filled and
        // the first fetch starts.
        super.onActivityCreated(savedInstanceState);

        // Set up the layout manager
        if (getActivity() != null) {
            // The layout manager and divider need a context, so they are set only while an
            // activity is attached.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        }

        // Populate the rest of the page
        displayUserInfo();

        // Get the completed picks
        getPicks();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (fragmentProtocol != null) {
            fragmentProtocol.onFragmentStarted(getString(R.string.picks_list_page_title), false);
        }
        // A load cancelled by onStop is started again when the page returns.
        if (requestPicks != null && requestPicks.isCanceled()) {
            getPicks();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (requestPicks != null) {
            // Cancelling stops the callback from updating views while the page is stopped.
            // onFailure skips cancelled calls, so no error appears, and the call stays in
            // requestPicks for onStart to detect.
            requestPicks.cancel();
        }
    }

    /**
     * Bind the user's info to the UI and date.
     */
    private void displayUserInfo() {
        // The blank avatar drawable is the placeholder shown for the user image.
        UIUtils.displayImage(ivUserImage, user.getImageUrl(), R.drawable.blank_avatar_none);
        tvUserName.setText(user.getUserName());

        // Set the week name in the header
        Integer week = weeklyTotals.getDisplayWeek();
        // A negative week gets a "p" before the number and a week above 17 shows the playoffs
        // string. All others read "week N": 5 gives "week 5" and 18 gives the playoffs text.
        if (week < 0) {
            tvWeek.setText(String.format(Locale.getDefault(), "week p%d", week));
        }
        else if (weeklyTotals.getDisplayWeek() > 17) {
            tvWeek.setText(R.string.playoffs);
        }
        else {
            tvWeek.setText(String.format(Locale.getDefault(), "week %d", week));
        }

        // Set the user's weekly picks record and accuracy
        int correctPicks = weeklyTotals.getCorrectGamePicks();
        int incorrectPicks = weeklyTotals.getIncorrectGamePicks();
        // Points are correct picks minus incorrect picks; 9 correct and 7 incorrect give 2.
        int weeklyPoints = correctPicks - incorrectPicks;
        StringBuilder recordText = new StringBuilder();
        recordText.append(String.format(Locale.getDefault(), "%d-%d", correctPicks, incorrectPicks));
        // GamePicksPct is a fraction scaled by 100, so 0.5625 becomes " (56.3%)" and the record
        // reads "9-7 (56.3%)". With no percentage only "9-7" is shown.
        if (weeklyTotals.GamePicksPct != null) {
            recordText.append(String.format(Locale.getDefault(), " (%.1f%%)", (weeklyTotals.GamePicksPct.doubleValue() * 100.0)));
        }
        tvUserPicksRecord.setText(recordText.toString());
        // Positive points get a plus sign and green, negative points keep their minus sign in red,
        // and zero is dark gray. The color is skipped when no activity is attached, but the text
        // is still set.
        if (weeklyPoints > 0) {
            if (getActivity() != null) {
                tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
            }
            tvUserPoints.setText(String.format(Locale.getDefault(), "+%d", weeklyPoints));
        }
        else if (weeklyPoints < 0) {
            if (getActivity() != null) {
                tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            }
            tvUserPoints.setText(String.valueOf(weeklyPoints));
        }
        else {
            if (getActivity() != null) {
                tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.darkGray));
            }
            tvUserPoints.setText(String.valueOf(weeklyPoints));
        }
    }

    /**
     * Hides any earlier error so that a reload starts from the spinner alone.
     */
    private void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * Leaves the error layout alone; callers show it afterwards if the request failed.
     */
    private void dismissProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    private void showErrorMessage() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fetch the list for the selected user.
     */
    private void getPicks() {
        // The service is built lazily on the first fetch, and later fetches cancel the previous
        // call so only one request is live. The first fetch has nothing to cancel, because
        // requestPicks is only assigned after the service exists.
        if (fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit(getActivity()).create(FanWarsService.class);
        }
        else if (requestPicks != null) {
            requestPicks.cancel();
        }

        showProgress();

        // Asks for the user's completed picks in the week whose id weeklyTotals carries.
        requestPicks = fanWarsService.getUserCompletedPicks(user.getAuthUserUID(), LEAGUE_ID, weeklyTotals.getWeekID());
        requestPicks.enqueue(new Callback<List<FWGamePick>>() {
            @Override
            public void onResponse(Call<List<FWGamePick>> call, Response<List<FWGamePick>> response) {
                // Only the current call clears the field, so a late response from a replaced call
                // cannot drop the reference to the newer one.
                if (call == requestPicks) {
                    requestPicks = null;
                }
                dismissProgress();
                // A successful response with a body installs a new adapter holding the picks. An
                // error status or null body shows the error layout instead.
                if (response.isSuccessful() && response.body() != null) {
                    recyclerView.setAdapter(new FWPicksListAdapter(response.body()));
                }
                else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<List<FWGamePick>> call, Throwable t) {
                // Cancelled calls come from onStop or a reload. They are ignored so that no error
                // is shown and the newer request's spinner stays up.
                if (!call.isCanceled()) {
                    if (call == requestPicks) {
                        requestPicks = null;
                    }
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

}
