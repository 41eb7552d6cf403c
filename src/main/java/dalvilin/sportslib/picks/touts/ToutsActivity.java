/*
 * Lists touts fetched through ToutService, with pull-to-refresh, a progress view, an error view
 * and actions for each tout. onCreate connects the adapter's click listener and starts the first
 * load through getTouts. onStop cancels pending calls, and onStart loads the touts again if that
 * request was cancelled while loading was still on screen. Alert toggles go through
 * updateNotifications, which sends either a delete or an update request. On success it saves the
 * leagues to LocalStorage, where the adapter reads them to draw each bell. Both requests share one
 * toutService that is created on first use.
 */
package dalvilin.sportslib.picks.touts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.ToutService;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.sportslib.picks.pick.PicksHistoryActivity;
import dalvilin.sportslib.picks.picks.PicksActivity;
import dalvilin.sportslib.picks.tout.packages.ToutPackagesActivity;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sportslib.utils.UIUtils;
import dalvilin.sportslib.utils.ViewInsetUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ToutsActivity extends AppCompatActivity {
    /**
     * Debug builds pass 1 to getAllTouts and other builds pass 0.
     */
    private static final boolean TEST_MODE = ApplicationUtils.isDebugBuild();

    /**
     * Pending calls are kept so they can be cancelled in onStop or when a newer request replaces
     * them.
     */
    private Call<List<Tout>> requestTouts;
    private Call<Void> requestSetAlerts;
    private LocalStorage localStorage;

    private SwipeRefreshLayout swipeLayout;
    private FrameLayout progressLayout;
    private LinearLayout errorLayout;
    private ToutsAdapter adapter;
    private ToutService toutService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is turned on before the layout is set. The root view and the list then get
        // status-bar and navigation-bar padding so their content is not drawn under the system
        // bars.
        WindowCompat.enableEdgeToEdge(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touts);
        ViewInsetUtils.applyStatusBarTopPadding(findViewById(R.id.rootLayout));

        localStorage = LocalStorage.from(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        progressLayout = findViewById(R.id.progressLayout);
        errorLayout = findViewById(R.id.errorLayout);

        RecyclerView listView = findViewById(android.R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        ViewInsetUtils.applyNavigationBarBottomPadding(listView);
        listView.setAdapter(adapter = new ToutsAdapter());
        adapter.setItemClickListener(new ToutsAdapter.ItemClickListener() {
            @Override
            public void onReadBioClicked(Tout tout) {
                ToutsActivity.this.showToutBio(tout);
            }

            @Override
            public void onPickHistoryBtnClicked(Tout tout) {
                Intent intent = new Intent(ToutsActivity.this, PicksHistoryActivity.class);
                intent.putExtra("toutID", tout.ToutID);
                intent.putExtra("toutName", tout.ToutName);
                startActivity(intent);
            }

            @Override
            public void onPicksBtnClicked(Tout tout) {
                Intent picksIntent = new Intent(ToutsActivity.this, PicksActivity.class);
                // Picks and packages receive the whole tout serialized as JSON, while pick history
                // receives only the ID and name.
                picksIntent.putExtra("tout", JSONObjectCreator.createJson(tout));
                startActivity(picksIntent);
            }

            @Override
            public void onPicksPackagesBtnClicked(Tout tout) {
                Intent intent = new Intent(ToutsActivity.this, ToutPackagesActivity.class);
                intent.putExtra("tout", JSONObjectCreator.createJson(tout));
                startActivity(intent);
            }

            @Override
            public void onSetAlertsClicked(Tout tout) {
                // Works as a toggle. If any leagues are stored for the tout, updateNotifications
                // gets null and sends a delete. Otherwise, all-sports apps open the league picker,
                // and single-league apps subscribe at once to the app's own league, for example
                // [LeagueID].
                List<Integer> selectedLeagues = localStorage.getPickNotificationsForTout(tout.ToutID);
                if (!selectedLeagues.isEmpty()) {
                    updateNotifications(tout, null);
                } else {
                    if (ApplicationUtils.isAllSportsApp()) {
                        displayNotificationSettings(tout);
                    } else {
                        List<Integer> templist = new ArrayList<>();
                        templist.add(SportsLibraryApplication.getLeague().LeagueID);
                        updateNotifications(tout, templist);
                    }
                }
            }

            @Override
            public void onSetAlertsLongClicked(Tout tout) {
                // Long press only opens the league picker in all-sports apps, where it lets the
                // user change leagues even while alerts are on.
                if (ApplicationUtils.isAllSportsApp()) {
                    displayNotificationSettings(tout);
                }
            }
        });

        swipeLayout = findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(ToutsActivity.this::getTouts);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_red_dark);
        getTouts();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * A cancelled tout call skips dismissProgress in onFailure, so the progress or refresh
     * indicator stays visible. onStart uses that as the sign that a reload is needed.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (requestTouts != null) {
            requestTouts.cancel();
        }
        if (requestSetAlerts != null) {
            requestSetAlerts.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads only when the last tout request was cancelled and a spinner still shows. A
        // request that had already finished leaves the list as it is.
        if (requestTouts != null && requestTouts.isCanceled()
                && (progressLayout.getVisibility() == View.VISIBLE || swipeLayout.isRefreshing())) {
            getTouts();
        }
    }

    private void getTouts() {
        // The service is built once. On later calls, any request still running is cancelled first,
        // and its onFailure sees isCanceled and leaves the views to the new request.
        if (toutService == null) {
            Retrofit retrofit = RestClient.getRetrofit(this);
            toutService = retrofit.create(ToutService.class);
        } else if (requestTouts != null){
            requestTouts.cancel();
        }
        showProgress();
        // All-sports apps fetch every tout, while single-league apps fetch only the touts for the
        // app's own league.
        if (ApplicationUtils.isAllSportsApp())
            requestTouts = toutService.getAllTouts(TEST_MODE ? 1 : 0);
        else
            requestTouts = toutService.getTouts(SportsLibraryApplication.getLeague().LeagueID);
        requestTouts.enqueue(new Callback<List<Tout>>() {
            @Override
            public void onResponse(Call<List<Tout>> call, Response<List<Tout>> response) {
                ToutsActivity.this.dismissProgress();
                // Progress is hidden in both outcomes. A successful response with a null body is
                // treated as an error.
                if (response.isSuccessful() && response.body() != null) {
                    adapter.updateWith(response.body());
                } else {
                    ToutsActivity.this.showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<List<Tout>> call, Throwable t) {
                // Cancelled calls leave the progress views alone, since a newer request may own them.
                if (!call.isCanceled()) {
                    ToutsActivity.this.dismissProgress();
                    ToutsActivity.this.showErrorMessage();
                }
            }
        });
    }

    /**
     * The full-screen progress view is shown only when the swipe spinner is not already running,
     * so a pull-to-refresh shows one spinner. Any earlier error view is hidden.
     */
    private void showProgress() {
        if (!swipeLayout.isRefreshing())
            progressLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    private void dismissProgress() {
        swipeLayout.setRefreshing(false);
        progressLayout.setVisibility(View.GONE);
    }

    private void showErrorMessage() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void showToutBio(Tout tout) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this).setTitle(tout.ToutName);
        View bioView = View.inflate(this, R.layout.dialog_tout_bio, null);
        WebView bioWebview = bioView.findViewById(R.id.bioWebView);
        bioWebview.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        bioWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Locale.US keeps the ID in ASCII digits. Tout ID 12 in the dark theme gives
        // "<webBaseURL>/Touts/ToutBio.aspx?toutID=12&theme=dark".
        String bioURL = String.format(Locale.US, "%s/Touts/ToutBio.aspx?toutID=%d", getString(R.string.webBaseURL), tout.ToutID);
        bioURL += "&theme=" + (UIUtils.isMaterialDarkTheme(this) ? "dark" : "light");
        bioWebview.loadUrl(bioURL);
        dialogBuilder.setView(bioView);
        dialogBuilder.show();
    }

    private void displayNotificationSettings(Tout tout) {
        ToutNotificationsFragment.Companion.show(getSupportFragmentManager(), tout);
    }

    /**
     * A null or empty league list sends a delete, and anything else sends the IDs joined by
     * commas, so [1, 3] becomes "1,3". LocalStorage and the list change only on a successful
     * response, and a failure leaves both as they were.
     */
    public void updateNotifications(final Tout tout, final List<Integer> selectedLeagues) {
        if (toutService == null) {
            Retrofit retrofit = RestClient.getRetrofit(this);
            toutService = retrofit.create(ToutService.class);
        } else if (requestSetAlerts != null){
            requestSetAlerts.cancel();
        }

        if ((selectedLeagues == null) || selectedLeagues.isEmpty()) {
            requestSetAlerts = toutService.deleteToutPickNotification(localStorage.getUserUID(), tout.ToutID);
        } else {
            StringBuilder selectedLeaguesText = new StringBuilder();
            for (int leagueID : selectedLeagues) {
                if (selectedLeaguesText.length() > 0) {
                    selectedLeaguesText.append(",");
                }
                selectedLeaguesText.append(leagueID);
            }
            requestSetAlerts = toutService.updateToutPickNotification(localStorage.getUserUID(), tout.ToutID, selectedLeaguesText.toString());
        }

        requestSetAlerts.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // Stores exactly what was sent, including null after a delete.
                    // notifyDataSetChanged then makes the adapter re-read LocalStorage and redraw
                    // every bell.
                    localStorage.setPickNotificationsForTout(tout.ToutID, selectedLeagues);
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }
}
