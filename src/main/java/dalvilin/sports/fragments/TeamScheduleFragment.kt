/*
 * Shows one team's schedule as a list, loading games through the activity-scoped TeamPageViewModel
 * and opening GameActivity when a game that has a status is tapped. Setup in onActivityCreated
 * picks the layout by league: football gets a season header, soccer adds nothing, and any other
 * league gets a horizontal month picker. Every load goes through loadSelectedSchedule, which calls
 * getSchedule, and getSchedule observes the result with the view's lifecycle. Football results get
 * bye-week placeholders inserted before display.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import dalvilin.sports.R
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.adapter.TeamScheduleAdapter
import dalvilin.sports.databinding.FragmentTeamScheduleBinding
import dalvilin.sports.modules.team.TeamPageViewModel
import dalvilin.sportsdata.model.Game

class TeamScheduleFragment : Fragment() {

    private var _binding: FragmentTeamScheduleBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so league, teamId and selectedDate are shared with that
     * activity and outlive this fragment's view.
     */
    private val activityViewModel : TeamPageViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTeamScheduleBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //Add divider in recycler view
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))

        // A pull-to-refresh reloads the current selection, and showProgress skips the progress bar
        // while the swipe spinner is already showing.
        binding.swipeLayout.setOnRefreshListener {
            loadSelectedSchedule()
        }

        if (activityViewModel.league.isFootballLeague()) {
            binding.headerLayout.visibility = View.VISIBLE
            binding.tvHeader.text = String.format (
                getString(R.string.team_schedule_fragment_schedule),
                activityViewModel.league.DefaultSeason)
        } else if (!activityViewModel.league.isSoccerLeague()) {
            binding.rvMonths.visibility = View.VISIBLE
            binding.rvMonths.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            binding.rvMonths.adapter = MonthsAdapter(activityViewModel.createMonthsArray()).apply {
                selectedDate = activityViewModel.selectedDate
                // Keeps the adapter's highlight and the view model's selectedDate in step. The
                // list is hidden until displayGames shows it again, and it stays hidden if the
                // month has no games.
                setItemClickListener {
                    selectedDate = it
                    activityViewModel.selectedDate = it

                    binding.recyclerView.visibility = View.INVISIBLE
                    loadSelectedSchedule()
                }
            }
        }
        loadSelectedSchedule()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun getSchedule(year: Int?, month: Int?) {
        showProgress()
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. A
        // null value ends the progress display but leaves the list unchanged.
        activityViewModel.getSchedule(year, month).observe(viewLifecycleOwner, {
            dismissProgress()

            it?.let {
                if (activityViewModel.league.isFootballLeague()) {
                    // Copies the list, so the inserts below change only this copy.
                    val gamesWithByeWeeks = ArrayList(it)
                    insertByeWeeks(gamesWithByeWeeks)
                    displayGames(gamesWithByeWeeks)
                } else {
                    displayGames(it)
                }
            }
        })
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
     * Fills one missing week with an empty Game. For weeks 1, 2, 4, 5, the game in week 4 exceeds
     * gameCount 2 + 1, so a bye for week 3 goes in at its index. That shifts week 4 to the next
     * index, where it then sets gameCount to 4. Weeks outside 1..17 that are above 0 only move
     * gameCount forward.
     */
    private fun insertByeWeeks(games: ArrayList<Game>) {
        //Determine the bye week for the team
        var gameCount = 0
        for (i in games.indices) {
            val game = games[i]
            if (game.Week in 1..17 && //It is a NFL regular season game week
                game.Week > gameCount + 1) { //There is more than one week between the last game and current game
                val byeWeek = Game()
                byeWeek.Week = gameCount + 1
                byeWeek.SeasonType = 2
                games.add(i, byeWeek)
                gameCount = byeWeek.Week
            } else if (game.Week > 0) {
                gameCount = game.Week
            }
        }
    }

    private fun displayGames(games: List<Game>) {
        if (games.isNotEmpty()) {
            if (activityViewModel.league.isSoccerLeague()) {

                // The soccer adapter takes the games up front and exposes activePosition, which
                // the list then scrolls to the top.
                val adapter = SoccerTeamScheduleAdapter(games, activityViewModel.teamId) {
                    val intent = Intent(activity, GameActivity::class.java)

                    // Taps on games with a null Status do nothing.
                    if (it?.Status != null) {
                        intent.putExtra("gameID", it.GameID)
                        startActivity(intent)
                    }
                }
                binding.recyclerView.adapter = adapter
                (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(adapter.activePosition, 0)
            } else {
                binding.recyclerView.adapter = TeamScheduleAdapter(activityViewModel.league, activityViewModel.teamId).apply {
                    setOnItemClickListener {
                        val intent = Intent(activity, GameActivity::class.java)
                        if (it?.Status != null) {
                            intent.putExtra("gameID", it.GameID)
                            startActivity(intent)
                        }
                    }
                    updateWith(games)
                }
            }

            binding.recyclerView.visibility = View.VISIBLE
        } else {
            // The list's visibility is left as it was, so a month that was hidden stays hidden.
            binding.tvNoGamesScheduled.visibility = View.VISIBLE
        }
    }

    private fun loadSelectedSchedule() {
        // Football and soccer always load without a date. Other leagues load the year and month of
        // the selected date.
        if (activityViewModel.league.isFootballLeague() || activityViewModel.league.isSoccerLeague()) {
            getSchedule(null, null)
        } else {
            activityViewModel.selectedDate.let {
                getSchedule(it.year, it.monthOfYear)
            }
        }
    }
}
