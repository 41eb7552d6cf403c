package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2

import com.flurry.android.FlurryAgent
import com.roomorama.caldroid.CaldroidListener

import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import dalvilin.sports.R
import dalvilin.sports.activities.InsideEdgeReasonsTeamsActivity
import dalvilin.sports.activities.MainActivity
import dalvilin.sports.adapter.GamesFragmentStateAdapter
import dalvilin.sports.databinding.FragmentGamesPagerBinding
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sports.viewmodels.GamesPagerViewModel
import dalvilin.sports.viewmodels.MainActivityViewModel
import dalvilin.sports.views.dialog.GamesCaldroidFragment
import dalvilin.sports.widgets.reduceDragSensitivity
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.db.EventCountsCollection
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.DateUtils

import org.joda.time.DateTime

class GamesPagerFragment : Fragment() {
  private val activityViewModel: MainActivityViewModel by activityViewModels()
  private val viewModel: GamesPagerViewModel by viewModels()
  private var _binding: FragmentGamesPagerBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
   */
  private val binding get() = _binding!!
  private var btnPrevious: ImageView? = null
  private var btnNext: ImageView? = null
  private var tvDate: TextView? = null
  private var tvConference: TextView? = null
  private var viewGamesLayoutStyle: CardView? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentGamesPagerBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // wire up the game pager header views, which reside on the toolbar
    tvDate = activity?.findViewById(R.id.txt_date)
    btnPrevious = activity?.findViewById(R.id.btn_previous)
    btnNext = activity?.findViewById(R.id.btn_next)
    tvConference = activity?.findViewById(R.id.tv_conference)
    viewGamesLayoutStyle = activity?.findViewById(R.id.viewGamesLayoutStyle)

    // Moving one page back from the first page leaves the pager where it is.
    btnPrevious?.setOnClickListener {
      binding.gamesPager.setCurrentItem(binding.gamesPager.currentItem - 1, true)
    }

    btnNext?.setOnClickListener {
      binding.gamesPager.setCurrentItem(binding.gamesPager.currentItem + 1, true)
    }

    tvConference?.setOnClickListener { showConferenceSelectView() }

    tvDate?.setOnClickListener {
      //check if football and if it's not favorites
      if (viewModel.league.isFootballLeague && !viewModel.isFavoriteGamesSelected) {

        //get the live games title formatted
        val selectHeaderString = String.format(
          Locale.getDefault(),
          getString(R.string.games_pager_live_games),
          if (viewModel.league.isSoccerOrTennis) {
            getString(R.string.matches_title_substring)
          } else {
            getString(R.string.games_title_substring)
          })

        //then build the popup menu
        val menu = PopupMenu(requireActivity(), tvDate!!)

        //add the live games item
        menu.menu.add(0, 0, 0, selectHeaderString)

        //add the week items
        val weekTitles = viewModel.league.getWeekTitles(requireActivity())
        for ((i, s) in weekTitles.withIndex()) {
          menu.menu.add(0, 0, i + 1, s)
        }

        //listen to the week selection and live games flag
        menu.setOnMenuItemClickListener { item: MenuItem ->
          val pos = item.order

          // Every item shares id 0, so the menu order is the only thing that tells live games
          // apart from a week.
          if (pos == 0) {
            //show live games
            if (!viewModel.liveEventsSelected) {
              viewModel.liveEventsSelected = true
              removeAndGetEvents()
              refreshTitles()
            }
          }
          else {
            //show the week selected
            viewModel.liveEventsSelected = false
            // The popup adds the live-games item at order 0 and each week at i + 1, so pos - 1
            // turns a menu order back into the week's offset.
            val target = viewModel.getAdapterPositionFromOffset(pos - 1)
            if (target == binding.gamesPager.currentItem) {
              refreshTitles()
              resetLeaders()
              removeAndGetEvents()
            } else {
              binding.gamesPager.setCurrentItem(target)
            }
          }

          true
        }

        menu.show()
      }
      else {
        //show the date selection dialog
        val fragment = GamesCaldroidFragment()
        val currentDate = viewModel.currentDate

        val caldroidListener: CaldroidListener = object : CaldroidListener() {
          override fun onSelectDate(date: Date, view: View) {
            fragment.dismiss()

            viewModel.liveEventsSelected = false

            // The calendar date is what the current page should show, so the start date is moved
            // back by the page offset; the page at that offset then lands on the picked date.
            viewModel.startDate = DateTime(date).plusDays(-viewModel.pageOffsetValue)
            removeAndGetEvents()
            refreshTitles()
            resetLeaders()
          }
        }

        val selectLiveEvents = View.OnClickListener {
          fragment.dismiss()

          viewModel.liveEventsSelected = true
          removeAndGetEvents()
          refreshTitles()
        }

        fragment.initCaldroid(
          currentDate, caldroidListener, selectLiveEvents,
          viewModel.liveEventsSelected, viewModel.isFavoriteGamesSelected, true,
          EventCountsCollection(viewModel.eventCounts)
        )
        fragment.show(childFragmentManager, "GamesCaldroidFragment")
      }
    }

    // A long press toggles live games directly, skipping the menu or calendar.
    tvDate?.setOnLongClickListener {
      viewModel.liveEventsSelected = !viewModel.liveEventsSelected
      removeAndGetEvents()
      refreshTitles()
      true
    }

    // handle the reasons to bet clicks
    binding.btnReasons.setOnClickListener {
      // The week comes from the current page offset; it is passed to the reasons screen and also
      // logged as an event parameter.
      val week = viewModel.league.getWeekByPos(viewModel.pageOffsetValue)


      val intent = InsideEdgeReasonsTeamsActivity.getNewIntent(
        requireActivity(),
        viewModel.league,
        viewModel.currentDate,
        week,
        null
      )
      startActivity(intent)

      val params = HashMap<String, String>()
      params["leagueID"] = viewModel.league.LeagueID.toString()
      params["week"] = week.toString()
      FlurryAgent.logEvent("Reasons_Teams_Selected", params)
    }

    // make horizontal swipes between pages less sensitive
    binding.gamesPager.reduceDragSensitivity()

    binding.gamesPager.registerOnPageChangeCallback(object :
      ViewPager2.OnPageChangeCallback() {
      // The page position is stored first because refreshTitles, resetLeaders and
      // removeAndGetEvents all read the offset and date derived from it.
      override fun onPageSelected(position: Int) {
        //save the new page count value
        viewModel.setAdapterPosition(position)

        //refresh the date bar to show the correct date
        refreshTitles()

        //update the leaders text
        resetLeaders()

        //the date changed, so immediately remove all events,
        removeAndGetEvents()
      }
    })


    // The refresh callbacks for the old league are removed before new counts are fetched, so no
    // pending refresh runs against the wrong league.
    activityViewModel.league.observe(viewLifecycleOwner) { activeLeague: League ->
      //when the league changes, setup the data

      //save the current offset if requested
      if (activityViewModel.shouldSaveOffset) {
        viewModel.saveCurrentOffset()
        activityViewModel.shouldSaveOffset = false
      }

      //get the favorite selection flag
      viewModel.isFavoriteGamesSelected = activityViewModel.isFavoriteGamesSelected()

      //set the league
      viewModel.league = activeLeague

      //remove handler of events and eventcounts
      viewModel.refreshHandler.removeCallbacksAndMessages(null)

      //get the event counts
      viewModel.refreshEventCounts()

      //check for conferences
      checkForConferencesAndSetup()
    }

    // Passing true reloads events so cells rebuild in the new layout style.
    activityViewModel.useDetailedGameCell.observe(viewLifecycleOwner) {
      //the detail cell flag has changed, need to retrieve the events again with the new layout style
      viewModel.getEvents(true)
    }

    // get the region ad segment
    viewModel.getRegionAdSegment()

    // use the lifecycleScope and repeatOnLifecycle so the state is only collected while the fragment
    // is at least STARTED
    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // view model uiState can emit a lot value, and some of these may not produce unique results
        // so we use distinctUntilChanged to only emit if the result is different than previous result
        viewModel.uiState.map { it.showReasonsLayout }.distinctUntilChanged().collect { showReasons ->
          if (showReasons) {
            //show the logo reasons layout, change logo for dark mode if needed
            binding.layoutReasons.visibility = View.VISIBLE

            // Only sports 1 and 2 have their own logo; for other sports the layout shows with
            // whatever image it already holds.
            when (viewModel.league.SportID) {
              // baseball
              1 -> {
                if (SportsUIUtils.isMaterialDarkTheme(requireActivity())) {
                  binding.ivLogoReasons.setImageResource(R.drawable.inside_edge_logo_baseball_dark)
                } else {
                  binding.ivLogoReasons.setImageResource(R.drawable.inside_edge_logo_baseball_light)
                }
              }

              // football
              2 -> {
                if (SportsUIUtils.isMaterialDarkTheme(requireActivity())) {
                  binding.ivLogoReasons.setImageResource(R.drawable.inside_edge_logo_football_dark)
                } else {
                  binding.ivLogoReasons.setImageResource(R.drawable.inside_edge_logo_football_light)
                }
              }
            }
          }
          else {
            // hide the reasons layout
            binding.layoutReasons.visibility = View.GONE
          }
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()

    // Before the first setup there is no adapter and nothing to refresh.
    if (binding.gamesPager.adapter != null) {
      //refresh the events if the pager is already set up
      viewModel.getEvents(true)
    }

    //always try to reset the leaders
    resetLeaders()
  }

  override fun onStop() {
    super.onStop()

    //save the current offset so it does not get lost
    viewModel.saveCurrentOffset()

    //make sure we stop collecting any events that might be waiting for refresh
    viewModel.refreshHandler.removeCallbacksAndMessages(null)
    // The callbacks of both view models are removed so no refresh runs while the fragment is
    // stopped.
    activityViewModel.refreshHandler.removeCallbacksAndMessages(null)
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Dropping the binding lets the destroyed view be freed while the fragment itself lives on.
    _binding = null
  }

  private fun checkForConferencesAndSetup() {
    //if favorites or a league without conferences, reset conferences
    if (viewModel.isFavoriteGamesSelected || !viewModel.league.isNCAALeague || viewModel.league.LeagueID == 77 || viewModel.league.LeagueID == 97) {
      viewModel.conference = null
      tvConference?.visibility = View.GONE
      viewGamesLayoutStyle?.visibility = View.VISIBLE

      setup()
    }
    else {
      //observe the league conferences and select the default one
      activityViewModel.getActiveLeagueConferences().observe(viewLifecycleOwner) { conferences: List<Conference>? ->
        if (conferences != null) {
          val index = viewModel.defaultConferenceIndex //default conference index
          // A saved index can point past the end of a shorter conference list, so anything outside
          // the range falls back to no conference.
          if (index >= 0 && index < conferences.size) {
            viewModel.conference = conferences[index]
          } else {
            viewModel.conference = null
          }

          tvConference?.visibility = View.VISIBLE
          viewGamesLayoutStyle?.visibility = View.GONE

          tvConference?.text = viewModel.conference?.Abbreviation
          setup()
        }
      }
    }
  }

  private fun setup() {
    //release the previous page adapter
    binding.gamesPager.adapter = null

    //setup a new page adapter
    val pagerAdapter = GamesFragmentStateAdapter(this, viewModel.getItemCount())
    binding.gamesPager.adapter = pagerAdapter

    //set the default
    binding.gamesPager.setCurrentItem(
      viewModel.getAdapterPositionFromOffset(viewModel.getDefaultOffset()), false
    )
  }

  private fun showConferenceSelectView() {
    //take the viewModel conferences and setup the popup menu
    val menu = PopupMenu(requireActivity(), tvConference!!)

    //load the displayItems into the popup menu
    activityViewModel.getActiveLeagueConferences().value?.let { conferences ->
      val iterator: Iterator<Conference> = conferences.iterator()
      var conf: Conference?
      var pos = 0
      while (iterator.hasNext()) {
        conf = iterator.next()
        menu.menu.add(0, 0, pos, conf.ConferenceName)
        pos++
      }

      //listen to the conference selection
      menu.setOnMenuItemClickListener { item: MenuItem ->
        val pos = item.order //conference index

        //get the conference selected
        val conference: Conference = conferences[pos]

        tvConference?.text = conference.ConferenceName
        viewModel.conference = conference
        viewModel.defaultConferenceIndex = pos

        //remove the existing data and refresh the events for the new selected conference
        removeAndGetEvents()
        true
      }
    }

    menu.show()
  }

  /**
   * Sets the date titles for the individual date values.
   * Also enables and disables the previous and next buttons accordingly.
   */
  internal fun refreshTitles() {
    val titleString: String
    if (viewModel.liveEventsSelected) {
      //hide the previous and next buttons for live games
      btnPrevious?.visibility = View.INVISIBLE
      btnNext?.visibility = View.INVISIBLE
      // Live games are not tied to a page, so swiping is turned off until a date or week is picked
      // again.
      binding.gamesPager.isUserInputEnabled = false

      titleString = String.format(
        Locale.getDefault(),
        getString(R.string.games_pager_live_games),
        if (viewModel.league.isSoccerOrTennis) {
          getString(R.string.matches_title_substring)
        } else {
          getString(R.string.games_title_substring)
        })
    }
    else {
      binding.gamesPager.isUserInputEnabled = true

      val offset = viewModel.pageOffsetValue
      // Football outside favorites pages by week and sets its arrows from the offset; other
      // leagues page by date and always show both arrows.
      if (viewModel.league.isFootballLeague && !viewModel.isFavoriteGamesSelected) {
        val week = viewModel.league.getWeekByPos(offset)
        titleString = viewModel.league.weekHeaderText(week)
        enableDisableArrows(offset)
      }
      else {
        // The title is the date of the current page, not the calendar's start date.
        titleString = DateUtils.getDateStringTitle(context, viewModel.currentDate)

        //show the previous and next buttons (if it is not live games)
        btnPrevious?.visibility = View.VISIBLE
        btnNext?.visibility = View.VISIBLE
      }
    }

    tvDate?.text = titleString
  }

  private fun enableDisableArrows(offset: Int) {
    //hide the arrows at the first and last pages
    if (offset == 0) {
      btnPrevious?.visibility = View.INVISIBLE
    }
    else {
      btnPrevious?.visibility = View.VISIBLE
    }

    // itemCount - 1 is the last page, so for 10 pages the next arrow hides at offset 9 or above.
    if (offset >= (viewModel.getItemCount() - 1)) {
      btnNext?.visibility = View.INVISIBLE
    }
    else {
      btnNext?.visibility = View.VISIBLE
    }
  }

  internal fun removeAndGetEvents() {
    //initialize the scroll position to 0
    viewModel.lastScrollPosition = 0

    //remove the events and layout display items from day adapter
    viewModel.removeEvents()

    //get the events
    viewModel.getEvents(false)
  }

  internal fun resetLeaders() {
    // update the leaders text on the main activity
    val activity = activity
    // Leaders are shown only by MainActivity; in any other host this call does nothing.
    if (activity is MainActivity) {
      activity.resetDayWeekLeaders(viewModel.currentDate, viewModel.league.getWeekByPos(viewModel.pageOffsetValue))
    }
  }
}
