/*
 * Builds a screen with two league lists, active and available, each backed by its own adapter.
 * Only the active list can be reordered by drag, through an ItemTouchHelper. Each adapter's edit
 * listener makes the other adapter reload, so moving a league between lists shows up on both
 * sides. The toolbar acts as the action bar, and its up arrow closes the screen.
 */
package dalvilin.sports.modules.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.ItemTouchHelper
import dalvilin.sports.databinding.ActivityLeagueEditBinding
import dalvilin.sportslib.common.interfaces.ListItemEditListener
import dalvilin.sportslib.common.ui.adapters.LeaguesActiveAdapter
import dalvilin.sportslib.common.ui.adapters.LeaguesAvailableAdapter
import dalvilin.sportslib.common.ui.views.SimpleItemTouchHelperCallback
import dalvilin.sportslib.utils.ViewInsetUtils

class LeagueEditActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLeagueEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Draw edge-to-edge.
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)

        binding = ActivityLeagueEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pad the root layout for the status bar so the back arrow
        // and title aren't hidden underneath it.
        ViewInsetUtils.applyStatusBarTopPadding(binding.rootLayout)

        // Making the toolbar the support action bar is what routes its up arrow to
        // onSupportNavigateUp.
        setSupportActionBar(binding.toolbar)

        binding.rvActiveLeagues.isNestedScrollingEnabled = false
        binding.rvAvailableLeagues.isNestedScrollingEnabled = false

        // Both adapters are created before any listener is set, since each listener captures the
        // other adapter.
        val activeLeaguesAdapter = LeaguesActiveAdapter(this)
        val availableLeaguesAdapter = LeaguesAvailableAdapter(this)

        // allow drag-n-drop ordering of active leagues
        val itemTouchHelperCallback: ItemTouchHelper.Callback =
            SimpleItemTouchHelperCallback(activeLeaguesAdapter)
        // The helper is attached only to the active list, and the adapter decides when a drag
        // starts by handing a view holder to startDrag through the listener below.
        val touchHelper = ItemTouchHelper(itemTouchHelperCallback)
        touchHelper.attachToRecyclerView(binding.rvActiveLeagues)
        activeLeaguesAdapter.setOnStartDragListener { viewHolder ->
            touchHelper.startDrag(viewHolder)
        }
        // An edit in one list refreshes the other one.
        activeLeaguesAdapter.setItemEditListener(object : ListItemEditListener {
            override fun onItemEdited() {
                availableLeaguesAdapter.refreshData()
            }
        })
        binding.rvActiveLeagues.adapter = activeLeaguesAdapter

        availableLeaguesAdapter.setItemEditListener(object : ListItemEditListener {
            override fun onItemEdited() {
                activeLeaguesAdapter.refreshData()
            }
        })
        binding.rvAvailableLeagues.adapter = availableLeaguesAdapter
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        // Returning true reports the up navigation as handled.
        return true
    }
}
