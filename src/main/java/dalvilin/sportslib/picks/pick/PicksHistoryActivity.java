/*
 * Shows a paged history of one tout's picks, fetched with Retrofit through PicksService and
 * appended to allPicks, which is handed to PicksHistoryAdapter after each response. onResume loads
 * the newest page with no date. After that, the scroll listener requests the next page near the
 * end of the list, passing the date of the last loaded row. The loading and previousTotal fields
 * limit this to one request at a time, and the list is capped at 200 rows. In the all-sports app,
 * a league dropdown fragment can be toggled from the toolbar; its choice arrives as an EventBus
 * event that resets the list and reloads with the new filter.
 */
package dalvilin.sportslib.picks.pick;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.PickHistory;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PicksService;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.common.ui.fragments.LeagueDropdownFragment;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sportslib.utils.UIUtils;
import dalvilin.sportslib.utils.ViewInsetUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PicksHistoryActivity extends AppCompatActivity implements PicksHistoryAdapter.OnPickHistoryClickedListener {
    /**
     * Read from the "toutID" intent extra, or -1 when the extra is absent; sent with every
     * request.
     */
    private int toutID;
    private Toolbar toolbar;
    private View progressBar;
    private ArrayList<PickHistory> allPicks;
    private TextView tvLeagueName, tvNoPickHistory;
    private ImageView ivDropdownArrow;

    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private PicksHistoryAdapter adapter;

    private AppBarLayout appBarLayout;
    private FrameLayout frameLayout;
    private LeagueDropdownFragment leagueDropdownFragment;

    private Date beforeDate;
    /**
     * Paging state: previousTotal is the item count seen when the last load finished. While
     * loading is true, the scroll listener requests no new page; it is cleared when the count
     * grows past previousTotal or when a request ends.
     */
    private int visibleItemCount, totalItemCount, firstVisibleItem, previousTotal = 0;
    private boolean loading = true;
    /**
     * How many rows from the end the user may get before the next page is requested.
     */
    private final int visibleThreshold = 5;
    private PicksService picksService;
    /**
     * The in-flight request, kept so it can be cancelled before a new one starts and when the
     * activity stops.
     */
    private Call<List<PickHistory>> requestPicks;
    /**
     * League filter sent to the service; null means no filter. Outside the all-sports app it is
     * fixed to the app's league; otherwise it comes from the dropdown.
     */
    private Integer selectedLeagueId = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WindowCompat.enableEdgeToEdge(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_history);
        ViewInsetUtils.applyStatusBarTopPadding(findViewById(R.id.rootLayout));

        toutID = getIntent().getIntExtra("toutID", -1);

        appBarLayout = findViewById(R.id.appbar);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(getIntent().getStringExtra("toutName"));

        tvLeagueName = findViewById(R.id.tvLeagueName);
        ivDropdownArrow = findViewById(R.id.ivDropdownArrow);

        progressBar = findViewById(R.id.progress_circular);
        frameLayout = findViewById(R.id.frameLayout);
        tvNoPickHistory = findViewById(R.id.tvNoPickHistory);
        recyclerView = findViewById(android.R.id.list);
        recyclerView.addItemDecoration(new DividerItemDecoration(this));
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ViewInsetUtils.applyNavigationBarBottomPadding(recyclerView);

        RelativeLayout rlLeagueSelector = findViewById(R.id.rlLeagueToolbar);

        // Only the all-sports app shows the league selector; a single-sport app hides it and
        // always filters by its own league.
        if (!ApplicationUtils.isAllSportsApp()) {
            rlLeagueSelector.setVisibility(View.GONE);
            selectedLeagueId = SportsLibraryApplication.getLeague().LeagueID;
        } else {
            rlLeagueSelector.setVisibility(View.VISIBLE);
            rlLeagueSelector.setOnClickListener(view -> toggleDropdownMenu());
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // A grown item count means the pending page has arrived, so progress is hidden and
                // the new count becomes the baseline.
                if (loading && totalItemCount > previousTotal) {
                    showProgress(false);
                    loading = false;
                    previousTotal = totalItemCount;
                }
                // Example: with 40 rows, 10 on screen and the first visible at 26, 40 - 10 = 30 is
                // at most 26 + 5 = 31, so the next page is requested.
                if (!loading && ((totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold))) {
                    {
                        // The last row's date is the paging cursor: the service is asked for picks
                        // before it.
                        beforeDate = adapter.getDateBy(totalItemCount - 1);
                        getPicksHistory(beforeDate);
                    }
                }
            }
        });

        allPicks = new ArrayList<>();
        adapter = new PicksHistoryAdapter(this, allPicks);
        adapter.setOnPickHistoryClickedListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgress(true);
        // Each resume starts a fresh request with no date; the list is emptied first, since
        // results are appended to allPicks.
        allPicks.clear();
        getPicksHistory(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so dropdown events are handled only while
        // the activity is started. The isRegistered check avoids registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancelling here makes the callback's onFailure see a cancelled call, which leaves the
        // progress and loading state untouched.
        if (requestPicks != null) {
            requestPicks.cancel();
        }
    }

    /**
     * Opening adds the fragment to fragment_container with a back stack entry, pins the toolbar,
     * dims the content and flips the arrow up. Closing pops that entry and reverses each of those
     * steps.
     */
    private void toggleDropdownMenu() {
        if (!ApplicationUtils.isAllSportsApp()) return;
        if (UIUtils.isFragmentValid(leagueDropdownFragment)) {
            getSupportFragmentManager().popBackStack();
            turnOnToolbarScrolling();
            frameLayout.setForeground(null);
            ivDropdownArrow.setImageResource(R.drawable.ic_down_arrow);
        } else {
            leagueDropdownFragment = new LeagueDropdownFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_out_y, R.anim.slide_in_y,
                    R.anim.slide_out_y, R.anim.slide_in_y);
            fragmentTransaction.add(R.id.fragment_container, leagueDropdownFragment, "LeagueDropdownFragment");
            // The back stack entry lets onBackPressed detect the open dropdown and lets closing
            // pop it.
            fragmentTransaction.addToBackStack("LeagueDropdownFragment");
            fragmentTransaction.commit();
            turnOffToolbarScrolling();
            frameLayout.setForeground(ContextCompat.getDrawable(this, R.drawable.dr_foreground_dim));
            ivDropdownArrow.setImageResource(R.drawable.ic_up_arrow);
        }
    }

    /**
     * Scroll flags of 0 keep the toolbar from scrolling away, and removing the AppBarLayout
     * behavior stops it reacting to list scrolls while the dropdown is open. The params are set
     * back on each view so the change takes effect.
     */
    private void turnOffToolbarScrolling() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)toolbar.getLayoutParams();
        params.setScrollFlags(0);
        toolbar.setLayoutParams(params);
        CoordinatorLayout.LayoutParams params2 = (CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams();
        params2.setBehavior(null);
        appBarLayout.setLayoutParams(params2);
    }

    private void turnOnToolbarScrolling() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)toolbar.getLayoutParams();
        // Restores scroll with enter-always, so the toolbar hides when scrolling down and returns
        // on any upward scroll. A new behavior is attached to drive it.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        toolbar.setLayoutParams(params);
        CoordinatorLayout.LayoutParams params2 = (CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams();
        params2.setBehavior(new AppBarLayout.Behavior());
        appBarLayout.setLayoutParams(params2);
    }

    private void showProgress(boolean visible) {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout.
        progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // One back stack entry means the dropdown is open. Closing it through toggleDropdownMenu
        // also restores toolbar scrolling, the dim and the arrow, which a plain back press would
        // not.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            toggleDropdownMenu();
        } else {
            super.onBackPressed();
        }
    }

    private void getPicksHistory(Date beforeDate) {
        // At 200 or more loaded rows paging stops: progress is hidden and loading is cleared
        // without a request.
        if (allPicks == null || allPicks.size() >= 200) {
            showProgress(false);
            loading = false;
            return;
        }
        showProgress(true);
        loading = true;

        // The service is created on first use; later calls cancel any request still running, so
        // only the newest one can update the list.
        if (picksService == null) {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        } else {
            if (requestPicks != null) {
                requestPicks.cancel();
            }
        }
        String dateStr = null;
        if (beforeDate != null) {
            // Formats the cursor as month, day and four-digit year without leading zeros. The US
            // locale keeps the digits from depending on the device.
            SimpleDateFormat formatter = new SimpleDateFormat("M/d/yyyy", Locale.US);
            dateStr = formatter.format(beforeDate);
        }
        requestPicks = picksService.getPicksHistory(toutID, selectedLeagueId, dateStr);
        requestPicks.enqueue(new Callback<List<PickHistory>>() {
            @Override
            public void onResponse(@NonNull Call<List<PickHistory>> call, @NonNull Response<List<PickHistory>> response) {
                showProgress(false);
                loading = false;
                if (response.isSuccessful() && response.body() != null) {
                    // Pages are appended, so any path that starts over must clear allPicks first.
                    allPicks.addAll(response.body());
                    // The empty message shows only when nothing at all has been loaded, not when a
                    // later page comes back empty.
                    if (!allPicks.isEmpty()) {
                        tvNoPickHistory.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        tvNoPickHistory.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    adapter.setData(allPicks);
                    adapter.notifyDataSetChanged();
                    // Scrolls back to the first fully visible row so the position holds after the
                    // full data change.
                    if (recyclerView.getLayoutManager() != null) {
                        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int currentVisiblePosition = lm.findFirstCompletelyVisibleItemPosition();
                        recyclerView.getLayoutManager().scrollToPosition(currentVisiblePosition);
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<List<PickHistory>> call, @NonNull Throwable t) {
                // A cancelled call belongs to a request that was replaced or stopped, so it leaves
                // the progress and loading state alone.
                if (!call.isCanceled()) {
                    showProgress(false);
                    loading = false;
                }
            }
        });
    }

    @Override
    public void onPickInfoClicked(PickHistory pick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.include_pick_details, null);
        builder.setView(dialogView);
        builder.setTitle(String.format("%s @ %s", pick.getAwayTeamName(), pick.getHomeTeamName()));

        ((TextView)dialogView.findViewById(R.id.pickTextView)).setText(pick.getPickText());

        LinearLayout starsLayout = dialogView.findViewById(R.id.starsLayout);
        // Star views are found by tags "1" to "5". Star i is gold when the pick's star value is at
        // least i, so a value of 3 gives three gold and two gray stars.
        for (int i = 1; i <= 5; i++) {
            ImageView ivStar = starsLayout.findViewWithTag(String.valueOf(i));
            if (pick.getStarValue() >= i) {
                ivStar.setImageResource(R.drawable.ic_gold_star);
            } else {
                ivStar.setImageResource(R.drawable.ic_gray_star);
            }
        }

        WebView webView = dialogView.findViewById(R.id.detailsWebView);
        // The details page address is built from the webBaseURL string resource and the pick's ID,
        // with a theme parameter matching the current dark or light theme.
        String webUrl = String.format("%s/Touts/ToutPickDetails.aspx?toutPickUID=%s", getString(R.string.webBaseURL), pick.getToutPickId());
        String even = "&theme=" + (UIUtils.isMaterialDarkTheme(this) ? "dark" : "light");
        webUrl += even;
        webView.loadUrl(webUrl);
        // The transparent background lets the dialog's own background show behind the page.
        webView.setBackgroundColor(getResources().getColor(R.color.transparent));
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        builder.show();
    }

    @Override
    public void onOddsClicked(PickHistory pick) {
        // Opens the lines screen for this pick's game and line subtype through the application
        // object.
        SportsLibraryApplication.getContext().startLinesActivityWithGameIDLineSubType(this, pick.getGameId(), pick.getLineSubType());
    }

    @Override
    public void onGameClicked(int gameID, int updaterItemID) {
        SportsLibraryApplication.getContext().startGameActivityWithGameID(this, gameID);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDropdownChoiceMade(EventsUI.OnDropdownChoiceMade event) {
        // If the dropdown is still showing, the choice closes it first, which also restores the
        // toolbar and removes the dim.
        if (UIUtils.isFragmentValid(leagueDropdownFragment)) {
            toggleDropdownMenu();
        }
        League selectedLeague = event.getLeague();
        selectedLeagueId = selectedLeague.LeagueID;
        // An ID of 0 is sent as no league filter.
        if (selectedLeagueId == 0) selectedLeagueId = null;
        tvLeagueName.setText(selectedLeague.DisplayName);
        allPicks.clear();
        // The field now holds a fresh list; the next response passes it to the adapter through
        // setData.
        allPicks = new ArrayList<>();
        adapter.clearData();
        tvNoPickHistory.setVisibility(View.GONE);
        showProgress(true);
        getPicksHistory(null);
    }
}
