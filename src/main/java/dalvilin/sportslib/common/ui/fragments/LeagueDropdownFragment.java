/*
 * Shows a ListView whose first row is a built-in "All leagues" entry, followed by the user's
 * selected leagues in their stored order. Tapping a row posts that league on the default EventBus.
 * Names and leagues come from one list built in onViewCreated, and the click handler indexes that
 * same list, so ListView position n is always leagues.get(n).
 */
package dalvilin.sportslib.common.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.R;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.utils.ApplicationUtils;

/**
 * A dropdown of "All leagues" (LeagueID 0) followed by the user's selected leagues. A choice is
 * posted on the EventBus as EventsUI.OnDropdownChoiceMade.
 */
public class LeagueDropdownFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_league_dropdown, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Final because the click lambda captures it; names is filled from it in the same order,
        // which keeps the positions aligned.
        final List<League> leagues = getLeagues();
        List<String> names = new ArrayList<>();
        for (League league : leagues) {
            names.add(league.DisplayName);
        }

        ListView listView = view.findViewById(R.id.lvLeagues);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, itemView, position, id) ->
                EventBus.getDefault().post(new EventsUI.OnDropdownChoiceMade(leagues.get(position))));
    }

    private List<League> getLeagues() {
        List<League> leagues = new ArrayList<>();
        // Made here rather than read from storage, and added first, so it is always row 0.
        League allLeagues = new League();
        allLeagues.LeagueID = 0;
        allLeagues.DisplayName = getString(R.string.pick_history_activity_all_leagues);
        leagues.add(allLeagues);

        LocalStorage localStorage = LocalStorage.from(requireContext());
        List<League> storedLeagues = localStorage.getLeagues();
        List<Integer> selectedLeagues = localStorage.getSelectedLeagues();
        // If either stored list is missing, only the all-leagues row is shown.
        if (storedLeagues != null && selectedLeagues != null) {
            // Walks the selected ids rather than all stored leagues, so the order follows the
            // selection. An id with no stored league is skipped: selection [5, 9] with only league
            // 5 stored gives two rows, All leagues and 5.
            for (Integer leagueID : selectedLeagues) {
                League league = ApplicationUtils.getLeagueById(storedLeagues, leagueID);
                if (league != null) {
                    leagues.add(league);
                }
            }
        }
        return leagues;
    }
}
