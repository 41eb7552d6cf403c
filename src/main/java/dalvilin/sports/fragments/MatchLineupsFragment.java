/*
 * Loads a soccer game's lineups over Retrofit and lists them in pairs. The game arrives as JSON in
 * the arguments and is parsed once in onCreate. getLineups runs on every onResume, on
 * pull-to-refresh and from the error snackbar's reload action, and onPause cancels the pending
 * call. Each successful response builds a new LineupsAdapter, which flattens both sections into
 * header and row items. Failures keep the current list and offer a reload.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.databinding.FragmentMatchLineupsBinding;
import dalvilin.sports.databinding.ListHeaderMatchLineupBinding;
import dalvilin.sports.databinding.ListItemMatchLineupBinding;
import dalvilin.sportsdata.data.MatchLineupItem;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The soccer lineups tab: the starters, then the substitutes, home on the left and away on the
 * right, as in the game screen's header.
 */
public class MatchLineupsFragment extends Fragment {
    private Game game;
    /**
     * Created on the first load and reused afterwards.
     */
    private GamesService gamesService;
    /**
     * The latest call, kept so a new load or onPause can cancel it.
     */
    private Call<MatchLineupItem> requestLineups;
    /**
     * Null outside the view's lifetime; the callbacks test it before touching views.
     */
    private FragmentMatchLineupsBinding binding;

    public static MatchLineupsFragment newInstance(Game game) {
        MatchLineupsFragment fragment = new MatchLineupsFragment();
        Bundle args = new Bundle();
        // The game travels as JSON so it survives the fragment being recreated.
        args.putString("EXTRA_EVENT", game.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was built without arguments, so create it
        // through newInstance.
        game = Game.fromJson(requireArguments().getString("EXTRA_EVENT"));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMatchLineupsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(requireContext()));
        binding.swipeLayout.setOnRefreshListener(this::getLineups);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment resumes, so returning to the tab shows fresh lineups.
        getLineups();
    }

    @Override
    public void onPause() {
        // A cancelled call reaches onFailure with isCanceled true, which the callback ignores.
        if (requestLineups != null) requestLineups.cancel();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Only the latest request updates the list; one still in flight is cancelled.
     */
    private void getLineups() {
        // On the first call only the service is built, since no earlier request can exist yet.
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(requireContext()).create(GamesService.class);
        } else if (requestLineups != null) {
            requestLineups.cancel();
        }

        // During pull-to-refresh the swipe indicator is already showing, so the centre progress
        // bar stays hidden.
        if (!binding.swipeLayout.isRefreshing()) {
            binding.progressBar.show();
        }
        requestLineups = gamesService.getMatchLineups(game.GameID, game.League_2);
        requestLineups.enqueue(new Callback<MatchLineupItem>() {
            @Override
            public void onResponse(@NonNull Call<MatchLineupItem> call, @NonNull Response<MatchLineupItem> response) {
                // The view may be gone by the time the response arrives; the result is then
                // dropped.
                if (binding == null) return;
                dismissProgress();
                // A non-2xx response keeps the current list and offers a reload.
                if (!response.isSuccessful()) {
                    showErrorMessage();
                    return;
                }
                // A null body still builds an adapter, just with no items added.
                LineupsAdapter adapter = new LineupsAdapter(response.body());
                binding.tvNoLineups.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                binding.recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(@NonNull Call<MatchLineupItem> call, @NonNull Throwable t) {
                // Calls cancelled by onPause or by a newer load stay silent.
                if (!call.isCanceled() && binding != null) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    private void dismissProgress() {
        binding.swipeLayout.setRefreshing(false);
        binding.progressBar.hide();
    }

    private void showErrorMessage() {
        // The reload action runs getLineups again, which cancels any pending call first.
        Snackbar.make(binding.getRoot(), R.string.error_occurred, Snackbar.LENGTH_LONG)
                .setAction(R.string.reload, v -> getLineups())
                .show();
    }

    /**
     * Builds one cell's text. A null player, the missing side of a longer list, gives null, which
     * leaves the cell blank. With FirstName "A", LastName "B", JerseyNumber 9 and Position "D" it
     * returns "9  A B (D)", with two spaces after the number; with no first name, only the last
     * name is used.
     */
    private static String playerText(MatchLineupItem.Player player) {
        if (player == null) return null;
        String name = player.FirstName != null ? player.FirstName + " " + player.LastName : player.LastName;
        String text = player.JerseyNumber != null
                ? String.format(Locale.getDefault(), "%d  %s", player.JerseyNumber, name) : name;
        return player.Position != null ? text + " (" + player.Position + ")" : text;
    }

    /**
     * A header per section that has players, then one row per pair of home and away players.
     */
    private static class LineupsAdapter extends BaseHeaderFooterAdapter {
        private static final int VIEW_TYPE_ROW = 0;
        private static final int VIEW_TYPE_HEADER = 1;

        /**
         * A null lineup leaves items empty; otherwise starters come before substitutes.
         */
        LineupsAdapter(MatchLineupItem lineups) {
            items = new ArrayList<>();
            if (lineups != null) {
                addSection(R.string.match_lineups_starting, lineups.HomeStarters, lineups.AwayStarters);
                addSection(R.string.match_lineups_substitutes, lineups.HomeSubstitutes, lineups.AwaySubstitutes);
            }
        }

        /**
         * Adds a header plus one row per index up to the longer side. With 11 home and 9 away
         * players it adds a header and 11 rows, the last two holding null on the away side.
         */
        private void addSection(int title, List<MatchLineupItem.Player> home, List<MatchLineupItem.Player> away) {
            int homeCount = home != null ? home.size() : 0;
            int awayCount = away != null ? away.size() : 0;
            // A section with no players on either side gets no header.
            if (homeCount == 0 && awayCount == 0) return;

            items.add(new Item(VIEW_TYPE_HEADER, title));
            for (int i = 0; i < Math.max(homeCount, awayCount); i++) {
                items.add(new Item(VIEW_TYPE_ROW, new MatchLineupItem.Player[]{
                        i < homeCount ? home.get(i) : null, i < awayCount ? away.get(i) : null}));
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == VIEW_TYPE_HEADER) {
                return new ViewHolder(ListHeaderMatchLineupBinding.inflate(inflater, parent, false).getRoot());
            }
            return new ViewHolder(ListItemMatchLineupBinding.inflate(inflater, parent, false).getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Item item = getItem(position);
            if (item.getType() == VIEW_TYPE_HEADER) {
                // Header items carry the string resource id set in addSection.
                ListHeaderMatchLineupBinding.bind(holder.itemView).tvTitle.setText((Integer) item.getContent());
            } else {
                // Row items carry a two-element array: home first, away second.
                MatchLineupItem.Player[] players = (MatchLineupItem.Player[]) item.getContent();
                ListItemMatchLineupBinding row = ListItemMatchLineupBinding.bind(holder.itemView);
                row.tvHomePlayer.setText(playerText(players[0]));
                row.tvAwayPlayer.setText(playerText(players[1]));
            }
        }
    }
}
