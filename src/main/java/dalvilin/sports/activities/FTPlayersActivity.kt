/*
 * Shows one team's players in a horizontal pager of date pages, or week pages for football
 * leagues, and keeps the toolbar's title, arrows and enabled state in step with the selected page.
 * onCreate wires the pager, the arrow buttons and a Compose date-picker overlay. Page changes and
 * refreshData write an offset into viewModel.offset. onResume reloads the team from LocalStorage
 * before refreshing. The edit menu either deletes or renames the team through PlayersService or
 * opens another activity, and every such activity gets the team as the "EXTRA_TEAM" Parcelable
 * extra.
 */
package dalvilin.sports.activities

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import dalvilin.sports.R
import dalvilin.sports.adapter.FTPlayersFragmentStateAdapter
import dalvilin.sports.databinding.ActivityFtplayersBinding
import dalvilin.sports.modules.dashboard.events.DatePickerModal
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.theme.AppTheme
import dalvilin.sports.utilities.FootballUtils
import dalvilin.sports.viewmodels.FTPlayersViewModel
import dalvilin.sports.widgets.reduceDragSensitivity
import dalvilin.sportsdata.data.SportsConstants
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.PlayersService
import dalvilin.sportsdata.utilities.DateUtils
import dalvilin.sportslib.utils.ViewInsetUtils
import org.joda.time.DateTime
import org.joda.time.Days
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class FTPlayersActivity : Hilt_FTPlayersActivity() {
    /**
     * Pending delete call, kept so that issuing a new delete cancels the previous one.
     */
    private var requestDeleteTeam: Call<Void>? = null
    /**
     * Built from RestClient on the first delete or rename, then reused by both.
     */
    private var playersService: PlayersService? = null
    private val viewModel: FTPlayersViewModel by viewModels()
    /**
     * Pending rename call; it is cancelled in onStop and before each new rename.
     */
    private var requestUpdateTeamName: Call<Void>? = null

    private lateinit var binding: ActivityFtplayersBinding
    private lateinit var localStorage: LocalStorage
    private lateinit var adapter: FTPlayersFragmentStateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content draws behind the status bar, so the app bar gets top padding equal to the
        // status-bar height.
        WindowCompat.enableEdgeToEdge(window)

        super.onCreate(savedInstanceState)

        binding = ActivityFtplayersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewInsetUtils.applyStatusBarTopPadding(binding.appbar)

        localStorage = LocalStorage.from(this)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.viewPager.reduceDragSensitivity()

        // Football leagues pick a week from a popup. Other leagues set showDatePicker, which the
        // Compose block below reads to show the modal.
        binding.tvDate.setOnClickListener {
            if (viewModel.league.isFootballLeague) {
                showFootballMenu()
            } else {
                viewModel.showDatePicker = true
            }
        }
        // The arrows only move the pager one page; onPageSelected then updates the offset and the
        // toolbar. For football, enableDisableArrows hides an arrow at either end of the week
        // list.
        binding.btnPrevious.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem -1 }
        binding.btnNext.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem +1 }
        binding.btnAddPlayers.setOnClickListener { showAddPlayers() }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The adapter turns the pager position into the offset the view model uses. The
                // adapter is assigned before the pager gets it, so this callback never sees an
                // uninitialised adapter.
                viewModel.offset.value = adapter.getActualOffset(position)
                updateToolbar()
            }
        })

        val composeView = binding.composeView
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view detaches.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            AppTheme { 

                if (viewModel.showDatePicker) {
                    // totalPastDays is the number of days from today's midnight to currentDate.
                    // onDateSelected sets startDate to today plus (selection minus offsetValue)
                    // days; with a selection of 5 and an offsetValue of 2, startDate becomes today
                    // plus 3 days.
                    DatePickerModal(
                        canSelectPreviousDate = true,
                        league = viewModel.league,
                        totalPastDays =  Days.daysBetween(DateTime().withTimeAtStartOfDay(), viewModel.currentDate).days,
                        showCalendar = false,
                        onDateSelected = {
                            val startDate = DateTime().withTimeAtStartOfDay().plusDays(it - viewModel.offsetValue)
                            viewModel.startDate = startDate
                            refreshData()
                        },
                        onDismiss = { viewModel.showDatePicker = false }
                    )
                }
            }
        }


        // Jumps without animation to the page that matches the view model's current offset.
        adapter = FTPlayersFragmentStateAdapter(supportFragmentManager, lifecycle)
        adapter.setLeague(viewModel.league)
        binding.viewPager.adapter = adapter
        binding.viewPager.setCurrentItem(adapter.getAdapterPosition(viewModel.offsetValue), false)
    }

    private fun showFootballMenu() {
        val popupMenu = PopupMenu(this, binding.tvDate)

        // The item order doubles as the pager position of that week
        FootballUtils.getFootballMenuItems(viewModel.league).forEachIndexed { i, it ->
            popupMenu.menu.add(0, 0, i, it.title)
        }

        // Every item shares id 0, so its order, which is the list index, is what picks the pager
        // position.
        popupMenu.setOnMenuItemClickListener {
            binding.viewPager.setCurrentItem(it.order, false)
            true
        }

        popupMenu.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_ftplayers, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The popup is anchored to the toolbar's edit action view.
        if (id == R.id.menu_edit) {
            showActionMenu(findViewById(R.id.menu_edit))
            return true
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
        // The team is reloaded first, so that TotalPlayers and the name used by updateToolbar come
        // from local storage.
        loadTeamFromCache()
        refreshData()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling routes the call to its empty onFailure, so a late response never updates the
        // team.
        requestUpdateTeamName?.cancel()
    }

    private fun loadTeamFromCache() {
        // A default team must have an entry for its league in the favourites map; the !! throws
        // otherwise. A custom team is matched by TeamID and stays unchanged if no match is found.
        if (viewModel.team.DefaultTeam) {
            viewModel.team = localStorage.getFavoriteTeamsMap()[viewModel.team.League]!!
        } else {
            val teams = localStorage.getCustomTeamsMap()[viewModel.team.League]
            teams?.let {
                for (team in it) {
                    if (viewModel.team.TeamID == team.TeamID) {
                        viewModel.team = team
                        break
                    }
                }
            }
        }
    }

    private fun refreshData() {
        updateToolbar()
        // Writes the current offset into viewModel.offset again, after the toolbar reflects the
        // team.
        viewModel.offset.value = viewModel.offsetValue
    }

    private fun updateToolbar() {
        // With no players, the pager is hidden behind the add-players button, and the date label
        // and both arrows are disabled at half opacity.
        if (viewModel.team.TotalPlayers > 0) {
            binding.btnAddPlayers.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE
        } else {
            binding.btnAddPlayers.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
        }

        if (viewModel.league.isFootballLeague) {
            // offsetValue is used directly as an index into the football week list, so it must
            // stay within that list's range.
            binding.tvDate.text = FootballUtils.getFootballMenuItems(viewModel.league)[viewModel.offsetValue].title
            enableDisableArrows(viewModel.offsetValue)
        } else {
            binding.tvDate.text = DateUtils.getDateStringTitle(this, viewModel.currentDate)
        }

        if (viewModel.team.TotalPlayers > 0) {
            binding.tvDate.isEnabled = true
            binding.btnPrevious.isEnabled = true
            binding.btnNext.isEnabled = true
            binding.tvDate.alpha = 1f
            binding.btnPrevious.alpha = 1f
            binding.btnNext.alpha = 1f
        } else {
            binding.tvDate.isEnabled = false
            binding.btnPrevious.isEnabled = false
            binding.btnNext.isEnabled = false
            binding.tvDate.alpha = 0.5f
            binding.btnPrevious.alpha = 0.5f
            binding.btnNext.alpha = 0.5f
        }
    }

    private fun enableDisableArrows(offset: Int) {
        // INVISIBLE keeps the arrow's space in the layout. With 18 weeks, for example, next is
        // hidden from offset 17 on.
        if (offset == 0) {
            binding.btnPrevious.visibility = View.INVISIBLE
        } else {
            binding.btnPrevious.visibility = View.VISIBLE
        }

        if (offset >= FootballUtils.getFootballMenuItems(viewModel.league).size - 1) {
            binding.btnNext.visibility = View.INVISIBLE
        } else {
            binding.btnNext.visibility = View.VISIBLE
        }
    }

    private fun showAddPlayers() {
        val intent = Intent(this, AddFavoritePlayersActivity::class.java)
        intent.putExtra("EXTRA_TEAM", viewModel.team as Parcelable)
        startActivity(intent)
    }

    private fun showActionMenu(view: View) {
        val popup = PopupMenu(this, view)

        // Delete and rename are offered only for custom teams, and remove-players only when the
        // team has players. The numeric ids link each item to its branch in the listener.
        if (!viewModel.team.DefaultTeam) {
            popup.menu.add(Menu.NONE, 5, Menu.NONE, R.string.players_page_delete_team)
            popup.menu.add(Menu.NONE, 4, Menu.NONE, R.string.players_page_edit_team_name)
        }
        popup.menu.add(Menu.NONE, 1, Menu.NONE, R.string.players_page_add_players)
        if (viewModel.team.TotalPlayers > 0) {
            popup.menu.add(Menu.NONE, 2, Menu.NONE, R.string.players_page_remove_players)
        }
        popup.menu.add(Menu.NONE, 3, Menu.NONE, R.string.set_alerts)

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                5 -> showDeleteTeam()
                4 -> showEditTeamName()
                1 -> showAddPlayers()
                2 -> showEditPlayers()
                3 -> showSetAlerts()
            }
            true
        }
        popup.show()
    }

    private fun showDeleteTeam() {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(R.string.players_page_delete_team)
                .setMessage(R.string.players_page_delete_team_confirm_desc)
                .setPositiveButton("Yes") { _: DialogInterface?, _: Int -> deleteTeam() }
                .setNegativeButton("No", null)

        builder.create().show()
    }

    private fun deleteTeam() {
        // The service is created on first use; otherwise any earlier delete call is cancelled
        // before a new one goes out.
        if (playersService == null) {
            playersService = RestClient.getRetrofit(this).create(PlayersService::class.java)
        } else {
            requestDeleteTeam?.cancel()
        }

        requestDeleteTeam = playersService?.deleteCustomTeam(localStorage.userUID, viewModel.team.TeamID)
        requestDeleteTeam?.enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                if (response.isSuccessful) {
                    // A successful delete closes the screen. Failures and non-success responses
                    // change nothing.
                    finish()
                }
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
            }
        })
    }

    private fun showEditTeamName() {
        val builder = MaterialAlertDialogBuilder(this)

        @SuppressLint("InflateParams") val dialogView = View.inflate(this, R.layout.dialog_team_input, null)
        val etTeamName: TextInputEditText = dialogView.findViewById(R.id.editTeamName)
        etTeamName.setText(viewModel.team.TeamName)

        builder.setView(dialogView)
                .setTitle(R.string.players_page_team_name)
                .setPositiveButton("Save") { _: DialogInterface?, _: Int ->
                    if (etTeamName.text != null) {
                        // Trimming drops every character up to and including space, so "  Reds "
                        // becomes "Reds". A blank name sends no request.
                        val teamName = etTeamName.text.toString().trim { it <= ' ' }
                        if (teamName.isNotEmpty()) {
                            updateTeamName(teamName)
                        }
                    }
                }
                .setNegativeButton("Cancel", null)

        builder.create().show()
    }

    /**
     * Uses the same lazy service creation and cancel-before-reissue rule as deleteTeam.
     */
    private fun updateTeamName(teamName: String) {
        if (playersService == null) {
            playersService = RestClient.getRetrofit(this).create(PlayersService::class.java)
        } else {
            requestUpdateTeamName?.cancel()
        }

        requestUpdateTeamName = playersService?.updateCustomTeamName(localStorage.userUID, viewModel.team.TeamID, teamName)
        requestUpdateTeamName?.enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                if (response.isSuccessful) {
                    // Only the in-memory team in the view model is renamed, and only after the
                    // server accepts the change.
                    viewModel.team.TeamName = teamName
                }
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
            }
        })
    }

    private fun showEditPlayers() {
        val intent = Intent(this, FTEditPlayersActivity::class.java)
        intent.putExtra("EXTRA_TEAM", viewModel.team as Parcelable)
        startActivity(intent)
    }

    private fun showSetAlerts() {
        val intent = Intent(this, SetNotificationsActivity::class.java)
        // The alerts screen gets the custom notification category, the team and the league's
        // LeagueID.
        intent.putExtra("notificationCategory", SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_CUSTOM)
        intent.putExtra("EXTRA_TEAM", viewModel.team as Parcelable)
        intent.putExtra("leagueID", viewModel.league.LeagueID)
        startActivity(intent)
    }
}
