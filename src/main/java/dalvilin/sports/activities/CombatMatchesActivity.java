/*
 * Shows the fights of one combat event and lets the user switch push alerts on or off for the
 * whole event or for single fights. The event comes parsed from a JSON intent extra or, failing
 * that, is fetched by an id extra. Once the event is known, the adapter, alerts button and swipe
 * helper are set up and the matches are loaded. Alert state lives in two maps read from
 * LocalStorage and keyed by event id. After each successful server call both maps are written back
 * and the toolbar and adapter are refreshed. Requests are cancelled in onStop, and an unfinished
 * details or matches request is started again in onStart.
 */
package dalvilin.sports.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.CombatMatchesAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.views.CombatMatchesSwipeHelper;
import dalvilin.sportsdata.model.CombatEvent;
import dalvilin.sportsdata.model.CombatMatch;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.network.services.PushNotificationsService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;
import dalvilin.sportslib.utils.ViewInsetUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CombatMatchesActivity extends AppCompatActivity {
    private GamesService gamesService;
    private LeagueService leagueService;
    private PushNotificationsService pushService;
    /**
     * The three calls are kept in fields so onStop can cancel them and onStart can test isCanceled
     * to decide whether to reload.
     */
    private Call<CombatEvent> requestEventDetails;
    private Call<List<CombatMatch>> requestMatches;
    private Call<Void> requestSetAlerts;

    private TextView tvToolbarTitle;
    private ImageView btnSetAlerts;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeLayout;
    private ProgressBar progressBar;
    private List<CombatMatch> matches;
    private CombatMatchesAdapter matchesAdapter;
    private CombatEvent combatEvent;
    /**
     * Set from the parsed event or from the int extra; it keys both notification maps and every
     * server request.
     */
    private int combatEventId;
    private LocalStorage localStorage;

    /**
     * userNotificationsMap holds, per event id, a list containing 2 while the whole event is
     * subscribed; notificationMatchesMap holds, per event id, the match ids chosen one by one.
     */
    private HashMap<Integer, LinkedList<Integer>> userNotificationsMap, notificationMatchesMap;
    /**
     * The lists for this event only; an empty notificationMatches with a non-empty
     * userNotifications is read as every fight being on.
     */
    private LinkedList<Integer> userNotifications, notificationMatches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate, and the status bar height is added as top
        // padding to the root layout so the toolbar is not drawn under it.
        WindowCompat.enableEdgeToEdge(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combat_matches);
        dalvilin.sportslib.utils.ViewInsetUtils.applyStatusBarTopPadding(findViewById(R.id.rootLayout));

        combatEvent = JSONObjectCreator.createObject(getIntent().getStringExtra("extra_tournament"), CombatEvent.class);
        localStorage = LocalStorage.from(this);

        if (combatEvent != null) {
            combatEventId = combatEvent.EventID;
        } else {
            // Bundle.getInt yields 0 when the "eventID" key is absent.
            combatEventId = getIntent().getExtras().getInt("eventID");
        }

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(null);
        }

        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        btnSetAlerts = findViewById(R.id.btnSetAlerts);
        recyclerView = findViewById(R.id.recyclerView);
        swipeLayout = findViewById(R.id.swipe_container);
        progressBar = findViewById(R.id.progress_circular);

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_red_dark);
        // Pull-to-refresh reloads the matches; showProgress keeps the centre spinner hidden while
        // the swipe spinner is already showing.
        swipeLayout.setOnRefreshListener(() -> getMatches());

        // define and set the layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this));
        leagueService = RestClient.getRetrofit(this).create(LeagueService.class);
        pushService = RestClient.getRetrofit(this).create(PushNotificationsService.class);
        // Has to run before setupCombatAdapterAndSwiper, because updateToolbar and the click
        // handlers call size() on these lists.
        loadNotifications();
        // A parsed event allows the title and matches to be shown at once; otherwise
        // getEventDetails fetches the event first and then runs the same three steps.
        if (combatEvent != null) {
            setupCombatAdapterAndSwiper();
            getMatches();
            tvToolbarTitle.setText(combatEvent.Name);
        } else {
            getEventDetails();
        }
    }

    /**
     * A missing map becomes an empty map, and a missing entry becomes a new empty list that is not
     * put into the map until a server call succeeds.
     */
    private void loadNotifications() {
        userNotificationsMap = localStorage.getNotificationsCombatEvents();
        if (userNotificationsMap == null) userNotificationsMap = new HashMap<>();
        if (userNotificationsMap.containsKey(combatEventId)) {
            userNotifications = userNotificationsMap.get(combatEventId);
        } else {
            userNotifications = new LinkedList<>();
        }
        notificationMatchesMap = localStorage.getNotificationsCombatEventsMatches();
        if (notificationMatchesMap == null) notificationMatchesMap = new HashMap<>();
        if (notificationMatchesMap.containsKey(combatEventId)) {
            notificationMatches = notificationMatchesMap.get(combatEventId);
        } else {
            notificationMatches = new LinkedList<>();
        }
    }

    private void getEventDetails() {
        showProgress();
        requestEventDetails = leagueService.getCombatEvent(combatEventId);
        requestEventDetails.enqueue(new Callback<CombatEvent>() {
            @Override
            public void onResponse(Call<CombatEvent> call, Response<CombatEvent> response) {
                dismissProgress();
                combatEvent = response.body();
                // combatEvent is assigned before the check, so an error or empty body leaves it
                // null; the finished call is not cancelled, so onStart will not retry it.
                if (!response.isSuccessful() || combatEvent == null) return;
                tvToolbarTitle.setText(combatEvent.Name);
                setupCombatAdapterAndSwiper();
                getMatches();
            }

            @Override
            public void onFailure(Call<CombatEvent> call, Throwable t) {
                // A call cancelled in onStop leaves the progress bar as it is; onStart sees
                // isCanceled and requests the details again.
                if (!call.isCanceled()) dismissProgress();
            }
        });
    }

    private void setupCombatAdapterAndSwiper() {
        // attach the adapter and the alerts button
        matchesAdapter = new CombatMatchesAdapter(this, combatEventId);
        recyclerView.setAdapter(matchesAdapter);
        updateToolbar();
        btnSetAlerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no event-level subscription the click turns alerts on for the event;
                // otherwise it turns them off.
                setNotificationsForEvent(userNotifications.size() == 0);
            }
        });

        // setup walkthrough
        if (combatEvent != null && (combatEvent.Status == 1 || combatEvent.Status == 2)) {
            RelativeLayout layoutWalkthrough = findViewById(R.id.layoutWalkthrough);
            LocalStorage localStorage = LocalStorage.from(this);

            // hide the walkthrough once the user has viewed it
            if (!localStorage.isViewedCombatWalkthrough()) {
                layoutWalkthrough.setVisibility(View.VISIBLE);
            } else {
                layoutWalkthrough.setVisibility(View.GONE);
            }
            findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is saved before the fade starts, so the overlay stays hidden on
                    // later visits even if the fade is interrupted.
                    localStorage.setViewedCombatWalkthrough(true);
                    layoutWalkthrough.animate().alpha(0f).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The alpha-0 overlay is set to GONE at the end of the fade so it no
                            // longer covers the list.
                            layoutWalkthrough.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }
            });

            // The helper is created with the recycler view and adapter and not stored; the
            // subclass supplies one underlay alert button per swiped row.
            new CombatMatchesSwipeHelper(this, recyclerView, matchesAdapter, combatEventId) {
                @Override
                public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder,
                                                      List<UnderlayButton> underlayButtons) {
                    underlayButtons.add(new CombatUnderlayButton(R.drawable.alert_icon,
                            R.drawable.ic_notifications_active_white_36dp,
                            ContextCompat.getColor(CombatMatchesActivity.this, R.color.lightGray),
                            new UnderlayButtonClickListener() {
                                @Override
                                public void onClick(int pos) {
                                    // matches is null until a load succeeds, so swiping before
                                    // that does nothing.
                                    if (matches != null && matches.size() > 0 && matchesAdapter != null) {
                                        CombatMatch match = matchesAdapter.getMatchFromItemPosition(pos);
                                        if (match != null) {
                                            // Chooses the toggle direction: with no event
                                            // subscription the fight is turned on. With an event
                                            // subscription and an empty fight list (all fights
                                            // on), the fight is turned off. With list [5,7], match
                                            // 5 is turned off and match 9 is turned on.
                                            boolean on = true;
                                            if (userNotifications.size() > 0) {
                                                on = notificationMatches.size() > 0 && !notificationMatches.contains(match.MatchID);
                                            }
                                            setNotificationsForMatch(match, on);
                                        }
                                    }
                                }
                            }
                    ));
                }
            };
        }
    }

    /**
     * The icon reflects only the event-level list: empty shows the outline bell, non-empty the
     * active bell.
     */
    private void updateToolbar() {
        if (combatEvent != null && (combatEvent.Status == 1 || combatEvent.Status == 2)) {
            btnSetAlerts.setVisibility(View.VISIBLE);
            if (userNotifications.size() == 0) {
                btnSetAlerts.setImageResource(R.drawable.ic_notifications_none_white_36dp);
            } else {
                btnSetAlerts.setImageResource(R.drawable.ic_notifications_active_white_36dp);
            }
        } else {
            btnSetAlerts.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The Up arrow behaves like Back and finishes this screen rather than navigating to a
            // parent.
            CombatMatchesActivity.super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A details or matches request cancelled in onStop is started again when the screen returns.
        if (combatEvent == null && requestEventDetails != null && requestEventDetails.isCanceled()) {
            getEventDetails();
        } else if (combatEvent != null && matches == null && requestMatches != null && requestMatches.isCanceled()) {
            getMatches();
        }
    }

    @Override
    protected void onStop() {
        // cancel running requests
        if (requestEventDetails != null) {
            // Cancelled calls report onFailure, whose handlers use isCanceled or end the spinning
            // animation.
            requestEventDetails.cancel();
        }
        if (requestMatches != null) {
            requestMatches.cancel();
        }
        if (requestSetAlerts != null) {
            requestSetAlerts.cancel();
        }
        super.onStop();
    }

    private void getMatches() {
        // The service is built on the first load only; later loads cancel the previous request so
        // a slower old response cannot overwrite a newer one.
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(this).create(GamesService.class);
        } else {
            if (requestMatches != null) requestMatches.cancel();
        }
        showProgress();
        requestMatches = gamesService.getCombatEventMatches(combatEventId);
        requestMatches.enqueue(new Callback<List<CombatMatch>>() {
            @Override
            public void onResponse(Call<List<CombatMatch>> call, Response<List<CombatMatch>> response) {
                dismissProgress();
                // matches becomes null on an empty body, which disables the swipe button and lets
                // onStart retry after a cancel.
                matches = response.body();
                if (response.isSuccessful() && matches != null && matchesAdapter != null) {
                    matchesAdapter.updateWith(matches);
                    matchesAdapter.updateAlerts(combatEventId);
                    // A match alert names its fight in eventMatchID; the list opens at that fight.
                    int eventMatchId = getIntent().getIntExtra("eventMatchID", 0);
                    // Stops at the first row whose MatchID matches, so the list opens scrolled to
                    // that fight.
                    for (int i = 0; eventMatchId != 0 && i < matchesAdapter.getItemCount(); i++) {
                        CombatMatch match = matchesAdapter.getMatchFromItemPosition(i);
                        if (match != null && match.MatchID == eventMatchId) {
                            recyclerView.scrollToPosition(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CombatMatch>> call, Throwable t) {
                dismissProgress();
            }
        });
    }

    private void setNotificationsForEvent(final boolean isOn) {
        // Only one event toggle runs at a time: a second tap cancels the first, whose onFailure
        // ends its animation.
        if (requestSetAlerts != null) {
            requestSetAlerts.cancel();
            requestSetAlerts = null;
        }
        // The bell spins around its vertical axis, 800 ms per turn, until the request answers.
        final ObjectAnimator animation = ObjectAnimator.ofFloat(btnSetAlerts, "rotationY", 0.0f, 360f);
        animation.setDuration(800);
        animation.setRepeatCount(ObjectAnimator.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
        // isOn sends "2", otherwise an empty string; onResponse checks the length of this same
        // string to update local state.
        final String notificationsStr = isOn ? String.valueOf(2) : "";
        requestSetAlerts = pushService.setCombatEventNotifications(localStorage.getUserUID(), combatEventId, notificationsStr);
        requestSetAlerts.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                animation.end();
                if (response.isSuccessful()) {
                    // update our local copy of the notifications list
                    userNotifications.clear();
                    if (notificationsStr.length() > 0) {
                        userNotifications.add(2);
                        userNotificationsMap.put(combatEventId, userNotifications);
                    } else {
                        userNotificationsMap.remove(combatEventId);
                    }
                    localStorage.setNotificationsCombatEvents(userNotificationsMap);

                    // update local copy of matches subscribed to also
                    notificationMatches.clear();
                    notificationMatchesMap.remove(combatEventId);
                    localStorage.setNotificationsCombatEventsMatches(notificationMatchesMap);

                    updateToolbar();
                    if (matchesAdapter != null) matchesAdapter.updateAlerts(combatEventId);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Cancelling happens in onStop or when a newer toggle replaces this request; the
                // animation is ended in every case so the icon stops spinning.
                animation.end();
            }
        });
    }

    private void setNotificationsForMatch(CombatMatch match, final boolean isOn) {
        // A copy is edited so the local lists change only after the server confirms.
        final LinkedList<Integer> tempMatchesId = new LinkedList<>(notificationMatches);
        // if account is subscribed for all fights but matches only list is empty then add ALL matches to this list
        // since we have a change made on one fight so keep all other fights on
        if (userNotifications.size() > 0 && tempMatchesId.size() == 0) {
            for (CombatMatch m : matches) {
                tempMatchesId.add(m.MatchID);
            }
        }
        if (isOn && !tempMatchesId.contains(match.MatchID)) {
            tempMatchesId.add(match.MatchID);
        } else if (!isOn && tempMatchesId.contains(match.MatchID)) {
            // The cast picks remove(Object), removing the id value instead of the element at that
            // index.
            tempMatchesId.remove((Integer) match.MatchID);
        }

        // if no more game notifications - then all notifications off
        if (tempMatchesId.size() == 0) {
            setNotificationsForEvent(false);
        } else {
            String notificationsStr = String.valueOf(2);
            // Ids are joined with commas, for example 10 and 12 become "10,12".
            StringBuilder sb = new StringBuilder();
            for (Integer i : tempMatchesId) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(i);
            }

            // send to server
            pushService.updateCombatEventNotificationSettings(localStorage.getUserUID(), combatEventId, notificationsStr, sb.toString()).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        // update our local copy of the notifications lists
                        if (userNotifications.size() == 0) {
                            userNotifications.add(2);
                            userNotificationsMap.put(combatEventId, userNotifications);
                            localStorage.setNotificationsCombatEvents(userNotificationsMap);
                        }
                        // The field gets a new list and the map entry points to it, so later
                        // swipes read the confirmed ids.
                        notificationMatches = new LinkedList<>(tempMatchesId);
                        notificationMatchesMap.put(combatEventId, notificationMatches);
                        localStorage.setNotificationsCombatEventsMatches(notificationMatchesMap);
                        updateToolbar();
                        if (matchesAdapter != null) matchesAdapter.updateAlerts(combatEventId);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                }
            });
        }
    }

    private void showProgress() {
        // While a pull-to-refresh is running its own spinner is the indicator, so the centre bar
        // stays hidden.
        if (!swipeLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void dismissProgress() {
        // Clears both indicators, whichever one was started.
        swipeLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }
}
