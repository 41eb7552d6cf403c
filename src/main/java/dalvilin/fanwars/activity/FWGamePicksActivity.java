/*
 * Fetches and submits the signed-in fan's game picks through FanWarsService, always for LEAGUE_ID
 * and the auth user id in LocalStorage. Loading is started from the intro button or the reload
 * button and drives the inline progress, error and picks layouts. Submitting shows a modal
 * progress dialog and answers with alerts. Each kind of request keeps its latest Retrofit call in
 * a field, so starting one cancels the one before it and onDestroy cancels both. A refused submit
 * (HTTP 204) leads back into getPicks to refresh the list.
 */
package dalvilin.fanwars.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalvilin.fanwars.R;
import dalvilin.fanwars.adapters.FWGamePicksAdapter;
import dalvilin.fanwars.databinding.ActivityFwGamePicksBinding;
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sportsdata.data.FWGamePick;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.utils.UIUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The weekly picks screen: after the intro, lists the week's games with the fan's picks, and
 * submits the changed picks as one JSON map of game id to picked team id (0 clears a pick). On
 * success it returns RESULT_OK with a "message" extra, which the dashboard shows before reloading
 * its pick totals.
 */
public class FWGamePicksActivity extends AppCompatActivity {

    /**
     * The league of the fan game, as the dashboard fragments give it.
     */
    private static final int LEAGUE_ID = 2;

    private ActivityFwGamePicksBinding binding;
    private LocalStorage localStorage;
    private FanWarsService fanWarsService;
    private FWGamePicksAdapter adapter;
    /**
     * Reassigned on every getPicks call; kept so a reload or onDestroy can cancel a load still in
     * flight.
     */
    private Call<List<FWGamePick>> requestPicks;
    /**
     * Reassigned on every submit that has changes; kept so a second submit or onDestroy can cancel
     * the first.
     */
    private Call<Void> requestSubmit;
    /**
     * Replaced on each submit and dismissed by its callbacks, except a cancelled failure, which
     * returns without touching it.
     */
    private AlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFwGamePicksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.game_picks_page_title);

        localStorage = LocalStorage.from(this);
        fanWarsService = RestClient.getRetrofit(this).create(FanWarsService.class);

        adapter = new FWGamePicksAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(adapter);

        // Nothing is requested while the intro is showing; the first load starts only when the
        // intro is hidden.
        binding.btnIntroStart.setOnClickListener(v -> {
            binding.layoutIntro.setVisibility(View.GONE);
            getPicks();
        });
        binding.btnIntroCancel.setOnClickListener(v -> finish());
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnSubmit.setOnClickListener(v -> submitPicks());
        // Reload goes through getPicks, which cancels any load already running before starting
        // another.
        binding.btnReload.setOnClickListener(v -> getPicks());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling makes Retrofit deliver onFailure with isCanceled true, which both callbacks
        // skip, so no view or dialog is touched after teardown.
        if (requestPicks != null) {
            requestPicks.cancel();
        }
        if (requestSubmit != null) {
            requestSubmit.cancel();
        }
    }

    private void showProgress() {
        // Hiding the error first lets a reload retry without the old error staying visible under
        // the progress.
        binding.errorLayout.setVisibility(View.GONE);
        binding.progressLayout.setVisibility(View.VISIBLE);
    }

    private void dismissProgress() {
        binding.progressLayout.setVisibility(View.GONE);
    }

    private void showErrorMessage() {
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    private void getPicks() {
        // Only the newest load may update the list; the older call's failure callback is skipped
        // because it is cancelled.
        if (requestPicks != null) {
            requestPicks.cancel();
        }
        showProgress();

        requestPicks = fanWarsService.getUserGamePicks(localStorage.getAuthUserId(), LEAGUE_ID);
        requestPicks.enqueue(new Callback<List<FWGamePick>>() {
            @Override
            public void onResponse(@NonNull Call<List<FWGamePick>> call, @NonNull Response<List<FWGamePick>> response) {
                dismissProgress();
                // An HTTP error or a null body shows the error layout; only a usable body fills
                // the adapter.
                if (response.isSuccessful() && response.body() != null) {
                    List<FWGamePick> picks = response.body();
                    adapter.updateWith(picks);
                    // With zero games tvNoGames is shown, and the picks layout is still made
                    // visible.
                    binding.tvNoGames.setVisibility(picks.isEmpty() ? View.VISIBLE : View.GONE);
                    binding.layoutPicks.setVisibility(View.VISIBLE);
                } else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<FWGamePick>> call, @NonNull Throwable t) {
                // A cancelled call was replaced by a newer load or ended by onDestroy, so the
                // progress is left as the newer state set it.
                if (!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    private void submitPicks() {
        // Only the picks the fan changed are sent, keyed by game id.
        Map<Integer, Integer> changedPicks = new HashMap<>();
        // For example, if games 11, 12 and 13 are listed and only 12 was changed to team 5, the
        // map is {12=5}; a pick changed back to 0 is sent as 0.
        for (FWGamePick pick : adapter.getUpdatedPicksList()) {
            if (pick.HasChanged) {
                changedPicks.put(pick.GameID, pick.PickTeamID);
            }
        }
        // With no changes nothing is sent and setResult is never called, so the caller sees the
        // default RESULT_CANCELED.
        if (changedPicks.isEmpty()) {
            finish();
            return;
        }

        if (requestSubmit != null) {
            requestSubmit.cancel();
        }
        progressDialog = UIUtils.showProgressDialog(this, R.string.saving);

        // The body is the JSON text of the map, sent as a raw octet-stream rather than form
        // fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), JSONObjectCreator.createJson(changedPicks));
        requestSubmit = fanWarsService.setUserGamePicks(localStorage.getAuthUserId(), LEAGUE_ID, localStorage.getAuthToken(), body);
        requestSubmit.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                progressDialog.dismiss();
                // HTTP counts 204 as successful, so it has to be ruled out here for the next
                // branch to see it.
                if (response.isSuccessful() && response.code() != 204) {
                    Intent data = new Intent();
                    data.putExtra("message", getString(R.string.game_picks_saved));
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else if (response.code() == 204) {
                    // A game has started since the list was loaded: its pick is refused, so the
                    // list is loaded again to show the games as they now stand.
                    UIUtils.showSimpleAlert(FWGamePicksActivity.this, null, getString(R.string.game_picks_started));
                    getPicks();
                } else {
                    // Any other HTTP error keeps the screen open with the fan's edits in the
                    // adapter, so Submit can be pressed again.
                    UIUtils.showSimpleAlert(FWGamePicksActivity.this, null, getString(R.string.game_picks_error_saving));
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                // A submit cancelled by a newer submit or by onDestroy shows no alert.
                if (!call.isCanceled()) {
                    progressDialog.dismiss();
                    UIUtils.showSimpleAlert(FWGamePicksActivity.this, null, getString(R.string.game_picks_error_saving));
                }
            }
        });
    }
}
