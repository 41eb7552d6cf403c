/*
 * Shows a web page of an event's line-move history for one league and line type, with tabs for
 * spread, money and over/under. The static start method packs the league, line type, event JSON
 * and a Game or TennisMatch ID extra into the launch intent, and onCreate reads them back into the
 * view model. Selecting a tab updates the column headers and calls getLineHistory, which builds
 * the page URL from the view model, the selected tab, the time zone and stored settings. The
 * WebView stays hidden behind a progress bar until the page finishes.
 */
package dalvilin.sports.modules.line

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.updateLayoutParams
import com.google.android.material.tabs.TabLayout
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import dalvilin.sports.R
import dalvilin.sports.databinding.ActivityLineHistoryBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.model.Event
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportslib.extensions.toPixel
import dalvilin.sportslib.utils.UIUtils
import dalvilin.sportslib.utils.ViewInsetUtils

class LineHistoryActivity : AppCompatActivity() {
    companion object{
        private const val kExtraLeagueId = "kExtraLeagueId"
        private const val kExtraLineType = "kExtraLineType"
        private const val kExtraGameID = "kExtraGameID"
        private const val kExtraTennisMatchID = "kExtraTennisMatchID"
        private const val kExtraEvent = "kExtraEvent"

        fun start(context: Context, leagueId: Int, lineType: Int, event: Event) {
            val i = Intent(context, LineHistoryActivity::class.java)
            i.putExtra(kExtraLeagueId, leagueId)
            i.putExtra(kExtraLineType, lineType)
            // Only the ID extra's key is read back, to tell onCreate which type to parse the JSON
            // as; any other Event subtype stores no ID and so is never restored.
            if(event is Game)
            {
                i.putExtra(kExtraGameID, event.GameID)
            }
            else if(event is TennisMatch)
            {
                i.putExtra(kExtraTennisMatchID, event.MatchID)
            }
            i.putExtra(kExtraEvent, event.toJson())

            context.startActivity(i)
        }
    }

    private val viewModel by viewModels<LineHistoryActivityViewModel>()
    private lateinit var binding : ActivityLineHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)
        binding = ActivityLineHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewInsetUtils.applyStatusBarTopPadding(binding.appbar)

        // Missing extras read as 0; if neither ID extra is present, event stays null and the page
        // is requested with eventId 0.
        viewModel.leagueId = intent.getIntExtra(kExtraLeagueId, 0)
        viewModel.lineType = intent.getIntExtra(kExtraLineType,0)
        if(intent.hasExtra(kExtraGameID))
            viewModel.event = Game.fromJson(intent.getStringExtra(kExtraEvent))
        else if(intent.hasExtra(kExtraTennisMatchID))
            viewModel.event = TennisMatch.fromJson(intent.getStringExtra(kExtraEvent))

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.line_moves_spread))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.line_moves_money))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.line_moves_over_under))
        // Registered before the programmatic tab selections below, so those selections also
        // refresh the headers and load the page.
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                val event = viewModel.event
                if(event is Game) {
                    when (tab.position) {
                        // Spread and money show team columns in away/home order; over/under
                        // relabels them as over and under.
                        0,1 -> {
                            binding.tvTeam1Header.setText(event.AwayTeamAbbrev)
                            binding.tvTeam2Header.setText(event.HomeTeamAbbrev)
                        }
                        else -> {
                            binding.tvTeam1Header.setText(R.string.line_moves_over)
                            binding.tvTeam2Header.setText(R.string.line_moves_under)
                        }
                    }
                }

                getLineHistory()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // A line type of 0, including one missing from the intent, is treated as 1.
        if(viewModel.lineType == 0)
            viewModel.lineType = 1

        when(val event = viewModel.event) {
            is Game -> {
                // For sport ID 5 the money tab is forced and the tabs hidden. Headers are set
                // after the selection so the home-then-away order here overrides the listener's
                // away/home order, and a draw column appears with both team columns narrowed to
                // 72.
                if( League.sportIDFromID(viewModel.leagueId) == 5) {
                    binding.tabLayout.getTabAt(1)?.select()
                    binding.tabLayout.visibility = View.GONE
                    binding.tvTeam1Header.setText(event.HomeTeamAbbrev)
                    binding.tvTeam2Header.setText(event.AwayTeamAbbrev)
                    binding.tvDrawHeader.visibility = View.VISIBLE
                    binding.tvTeam1Header.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = 72f.toPixel().toInt()
                    }
                    binding.tvTeam2Header.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = 72f.toPixel().toInt()
                    }
                }
                else {
                    binding.tvTeam1Header.setText(event.AwayTeamAbbrev)
                    binding.tvTeam2Header.setText(event.HomeTeamAbbrev)
                    when (viewModel.leagueId) {
                        // Leagues 1 and 6 open on the money tab; every other league opens on
                        // spread.
                        1, 6 -> binding.tabLayout.getTabAt(1)?.select()
                        else -> binding.tabLayout.getTabAt(0)?.select()
                    }
                }
            }
            is TennisMatch -> {
                // Tennis shows only the money tab, with each player's column headed by initials,
                // or the last-name initial alone when the first name is null.
                binding.tabLayout.getTabAt(1)?.select()
                binding.tabLayout.visibility = View.GONE
                if(event.Player1AFirstName != null)
                    // For a first name "Rafael" and last name "Nadal" this yields "RN".
                    binding.tvTeam1Header.text = String.format("%s%s", event.Player1AFirstName[0], event.Player1ALastName[0])
                else
                    binding.tvTeam1Header.text = event.Player1ALastName[0].toString()
                if(event.Player2AFirstName != null)
                    binding.tvTeam2Header.text = String.format("%s%s", event.Player2AFirstName[0], event.Player2ALastName[0])
                else
                    binding.tvTeam2Header.text = event.Player2ALastName[0].toString()
            }
        }

        // Line type 3 adds a second-half label above the table.
        if(viewModel.lineType == 3) {
            binding.tvLineTypeHeader.visibility = View.VISIBLE
            binding.tvLineTypeHeader.setText(R.string.line_moves_header_second_half)
        }

        binding.webView.setBackgroundColor(UIUtils.getAttributeColor(this, R.attr.backgroundColor))
        binding.webView.webViewClient = object:WebViewClient(){
            // The page is revealed only once it finishes, so a reload never shows the previous
            // table while the new one loads.
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.webView.visibility = View.VISIBLE
                binding.progressBar.hide()
            }
        }

        getLineHistory()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Requests the history page for the current event, line type and selected tab; called from
     * onCreate and from every tab selection.
     */
    private fun getLineHistory() {
        val eventId = when(val event = viewModel.event){
             is Game -> event.GameID
             is TennisMatch -> event.MatchID
            else -> 0
        }

        val tz = TimeZone.getDefault()

        // lineSubType is the tab position plus one, so spread, money and over/under map to 1, 2
        // and 3. timeZoneOffset converts milliseconds to minutes, so a zone five hours behind UTC
        // gives -18000000 / 60 / 1000 = -300.
        var url = getString(R.string.webBaseURL) +
            "/LineHistory.aspx?leagueID=" + viewModel.leagueId +
            "&eventId=" + eventId +
            "&lineType=" + viewModel.lineType +
            "&lineSubType=" + (binding.tabLayout.selectedTabPosition + 1) +
            "&platform=android&timeZone=" + tz.getDisplayName(false, TimeZone.LONG, Locale.getDefault()) +
            "&timeZoneOffset=" + (tz.getOffset(Date().time) / 60 / 1000) +
            "&displayAd=0" + SportsUIUtils.buildStringForTheme(this) +
            "&oddsFormat=" + LocalStorage.from(this).oddsFormat

        // Hides the WebView before loading; onPageFinished shows it again and hides the progress
        // bar.
        binding.progressBar.show()
        binding.webView.visibility = View.INVISIBLE
        binding.webView.loadUrl(url)
    }
}
