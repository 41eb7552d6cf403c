/*
 * Shows one team's game schedule as a list, driven by the activity-scoped TeamPageViewModel, which
 * supplies the league, team id, selected date and schedule data. Creating the view sets up a month
 * picker, but only for leagues that are neither football nor soccer. onViewCreated wires
 * pull-to-refresh and starts the first load. Every load goes through loadSelectedSchedule to
 * getSchedule, which observes the result, fills football gaps with bye weeks and hands the list to
 * displayGames, which chooses the soccer adapter or the general one.
 */
package dalvilin.sports.modules.team.schedule

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dalvilin.sports.R
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.adapter.TeamScheduleAdapter
import dalvilin.sports.databinding.FragmentTeamScheduleBinding
import dalvilin.sports.modules.common.MonthSelectorMenu
import dalvilin.sports.viewmodels.TeamPageViewModel
import dalvilin.sports.theme.AppTheme
import dalvilin.sportsdata.model.Game

class TeamScheduleFragment : Fragment() {

    /**
     * Shared with the host activity, so the league and selected month outlive this fragment's view
     * and are seen by any other fragment using the same view model.
     */
    private val activityViewModel: TeamPageViewModel by activityViewModels()
    private var _binding: FragmentTeamScheduleBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTeamScheduleBinding.inflate(inflater, container, false)

        binding.monthSelectorView.apply {
            // Ties the composition's disposal to the fragment's view lifecycle, matching when
            // _binding is cleared.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                if (!activityViewModel.getLeague().isFootballLeague && !activityViewModel.getLeague().isSoccerLeague) {
                    AppTheme {
                        val months = activityViewModel.createMonthsArray()
                        // remember keeps the picked month across recompositions, and seeding it
                        // from the view model restores an earlier pick when the view is rebuilt.
                        val selectedMonth = remember { mutableStateOf(activityViewModel.selectedDate) }
                        // On selection the list is hidden before reloading; it becomes visible
                        // again only if displayGames receives a non-empty list.
                        MonthSelectorMenu(
                                months = months,
                                selectedDate = selectedMonth.value,
                                onSelect = { month ->
                                    selectedMonth.value = month
                                    activityViewModel.selectedDate = month
                                    binding.recyclerView.visibility = View.INVISIBLE
                                    loadSelectedSchedule()
                                }
                        )
                    }
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        // A pull-to-refresh reloads the current selection; because isRefreshing is already true,
        // showProgress skips the separate progress bar.
        binding.swipeLayout.setOnRefreshListener { loadSelectedSchedule() }

        if (activityViewModel.getLeague().isFootballLeague) {
            binding.headerLayout.visibility = View.VISIBLE
            // Football leagues show a header with the league's DefaultSeason instead of the month
            // picker.
            binding.tvHeader.text = String.format(getString(R.string.team_schedule_fragment_schedule), activityViewModel.getLeague().DefaultSeason)
        }

        loadSelectedSchedule()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun getSchedule(year: Int?, month: Int?) {
        showProgress()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. A null
        // emission dismisses progress but leaves the list unchanged.
        activityViewModel.getSchedule(year, month).observe(viewLifecycleOwner) { games ->
            dismissProgress()

            if (games != null) {
                // Copied so inserting bye weeks never alters the list held by the view model.
                val gamesToDisplay = ArrayList(games)
                if (activityViewModel.getLeague().isFootballLeague) {
                    insertByeWeeks(gamesToDisplay)
                }

                displayGames(gamesToDisplay)
            }
        }
    }

    private fun showProgress() {
        binding.tvNoGamesScheduled.visibility = View.GONE

        if (!binding.swipeLayout.isRefreshing) {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    private fun dismissProgress() {
        binding.swipeLayout.isRefreshing = false
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Example: weeks [1, 4, 5] give 1 (expected 1), insert bye 2 before 4, recheck 4 and insert
     * bye 3, recheck 4 (expected 4), then 5, ending as [1, bye 2, bye 3, 4, 5].
     */
    private fun insertByeWeeks(games: ArrayList<Game>) {
        var newWeekExpected = 0

        // The size is read on every pass, so games after an inserted bye week are still checked.
        var i = -1
        while (++i < games.size) {
            val game = games[i]

            // Games with Week 0 or below neither trigger an insertion nor move newWeekExpected.
            if (game.Week in 1..17) {
                if (game.Week > (newWeekExpected + 1)) {
                    val newByeWeek = Game()
                    newByeWeek.Week = newWeekExpected + 1
                    newByeWeek.SeasonType = 2
                    // Inserting at i shifts the current game to i + 1, where it is checked again
                    // on the next pass, so a gap of several weeks gets one bye per pass.
                    games.add(i, newByeWeek)
                    newWeekExpected = newByeWeek.Week
                    continue
                }
            }

            // Weeks outside the regular season range (e.g. playoffs) get no bye weeks inserted.
            if (game.Week > 0) {
                newWeekExpected = game.Week
            }
        }
    }

    private fun displayGames(games: List<Game>) {
        if (games.isNotEmpty()) {
            if (activityViewModel.getLeague().isSoccerLeague) {
                val adapter = SoccerTeamScheduleAdapter(
                        games = games,
                        primaryTeamId = activityViewModel.teamId,
                        itemClickListener = { game ->
                            val intent = Intent(activity, GameActivity::class.java)

                            if (game?.Status != null) {
                                // Only games with a non-null Status open GameActivity, passing
                                // GameID under the "gameID" extra.
                                intent.putExtra("gameID", game.GameID)
                                startActivity(intent)
                            }
                        })

                // After setting the adapter, the list scrolls so adapter.activePosition sits at
                // the top.
                binding.recyclerView.apply {
                    setAdapter(adapter)
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(adapter.activePosition, 0)
                }
            }
            else {
                val teamScheduleAdapter = TeamScheduleAdapter(activityViewModel.getLeague(), activityViewModel.teamId)
                teamScheduleAdapter.setOnItemClickListener { game ->
                    val intent = Intent(activity, GameActivity::class.java)

                    if (game?.Status != null) {
                        intent.putExtra("gameID", game.GameID)
                        startActivity(intent)
                    }
                }
                // The general adapter is built fresh on every load and filled before being
                // attached.
                teamScheduleAdapter.updateWith(games)

                binding.recyclerView.apply {
                    adapter = teamScheduleAdapter
                }
            }

            binding.recyclerView.visibility = View.VISIBLE
        }
        else {
            // An empty result shows the no-games message and leaves the list's visibility as it
            // was.
            binding.tvNoGamesScheduled.visibility = View.VISIBLE
        }
    }

    private fun loadSelectedSchedule() {
        when {
            // Football and soccer request the whole schedule with null year and month; other
            // leagues request only the month stored in the view model.
            activityViewModel.getLeague().isFootballLeague || activityViewModel.getLeague().isSoccerLeague -> getSchedule(null, null)
            else -> {
                val selectedDate = activityViewModel.selectedDate
                getSchedule(selectedDate.year, selectedDate.monthOfYear)
            }
        }
    }
}
