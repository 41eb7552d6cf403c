/*
 * Shows a player's game-by-game stats as a web page inside a WebView and picks how that page is
 * filtered from the player's league and position group. onCreate reads the player and league from
 * the launching intent, sets up the toolbar and a WebView client, then shows one of three
 * controls: a Compose month selector, a two-tab stat category bar, or a plain season header. Each
 * control calls loadStats, which builds the page URL and hides the WebView until the client's
 * onPageFinished shows it again. Links tapped inside the page go through handleUri, which opens
 * them in Custom Tabs or opens GameActivity for "luno" game links.
 */
package dalvilin.sports.modules.player.stats

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat

import com.google.android.material.tabs.TabLayout

import java.util.Locale

import dalvilin.sports.R
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.databinding.ActivityPlayerStatsScheduleBinding
import dalvilin.sports.modules.common.MonthSelectorMenu
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.theme.AppTheme
import dalvilin.sportslib.utils.ApplicationUtils
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.utils.ViewInsetUtils

class PlayerStatsScheduleActivity : AppCompatActivity() {

    private val viewModel: PlayerStatsViewModel by viewModels()
    private lateinit var binding: ActivityPlayerStatsScheduleBinding
    private lateinit var player: Player
    private lateinit var league : League

    override fun onCreate(savedInstanceState: Bundle?) {

        WindowCompat.enableEdgeToEdge(window)

        super.onCreate(savedInstanceState)

        binding = ActivityPlayerStatsScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The "playerID" extra carries the whole parcelable Player, not an ID, and the !! throws
        // if the launching intent left it out.
        player = intent.getParcelableExtra("playerID")!!
        // If the intent has no "leagueID", 0 is passed to the league lookup.
        var leagueID : Int = intent.getIntExtra("leagueID",0)

        val localStorage = LocalStorage.from(this)
        // league must be set here, before any loadStats call, because the URL reads its LeagueID
        // and DefaultSeason.
        league = ApplicationUtils.getLeagueById(localStorage.leagues, leagueID)

        setSupportActionBar(binding.toolbar);
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.title = String.format("%s %s", player.firstName, player.lastName)

        ViewInsetUtils.applyStatusBarTopPadding(binding.appbar)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The WebView stays hidden from loadStats until onPageFinished, so during a load
                // only the progress bar shows.
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                binding.webView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // This handler only hides the spinner and does not make the WebView visible.
                binding.progressBar.visibility = View.GONE
            }

            // handleUri always returns true, so the WebView never follows a tapped link itself:
            // each link is either handed off elsewhere or dropped.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri = request.url
                return handleUri(uri)
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                return handleUri(uri)
            }

            private fun handleUri(uri: Uri): Boolean {
                val url = uri.toString()

                // The checks run in order and the first match wins, so the admob and doubleclick
                // checks are reached only for URIs that URLUtil rejects as invalid.
                if (URLUtil.isValidUrl(uri.toString()))  {
                    SportsUIUtils.sendLinkToCustomTabs(this@PlayerStatsScheduleActivity, url)
                }
                else if (uri.scheme == "luno") {
                    val gameIDString = uri.getQueryParameter("gameID")
                    if (gameIDString != null) {
                        displayGame(gameIDString.toInt())
                    }
                }
                else if (uri.host?.lowercase(Locale.ROOT) == "c.admob.com") {
                        SportsUIUtils.sendLinkToCustomTabs(this@PlayerStatsScheduleActivity, url)
                }
                else if (uri.host?.lowercase(Locale.ROOT) == "doubleclick.net") {
                    // A doubleclick link opens only when its last path segment is "aclk" (in any
                    // case), and any other is dropped.
                    val lastSegment = uri.lastPathSegment?.lowercase(Locale.ROOT)

                    if (lastSegment == "aclk") {
                        SportsUIUtils.sendLinkToCustomTabs(this@PlayerStatsScheduleActivity, url)
                    }
                }

                return true;
            }
        }

        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Every tab loads with month 0 and uses the tab's position as the stat category,
                // so "rushing" is category 1 for position group 1 but category 0 for groups 2 and
                // 3.
                loadStats(0, tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        }

        // The listener is attached before any tabs are added, so adding and selecting tabs below
        // triggers the first load.
        tabLayout!!.addOnTabSelectedListener(listener)

        // Leagues 2, 3 and 12 use stat category tabs or a plain header; all others get the month selector
        if ((league.LeagueID != 2) && (league.LeagueID != 3) && (league.LeagueID != 12)) {

                val monthSelectorView = binding.monthSelectorView

                monthSelectorView.setContent {
                    AppTheme {

                        // Runs on every composition of this content.
                        val months = viewModel.initMonthsArray(league)

                        // remember keeps the choice across recompositions, and it starts from the
                        // view model's stored date, so it survives a configuration change.
                        val selectedDate = remember {
                            mutableStateOf(viewModel.selectedDate)
                        }

                        MonthSelectorMenu(
                            months = months,
                            selectedDate = selectedDate.value,
                            onSelect = { month ->
                                selectedDate.value = month
                                viewModel.selectedDate = month

                                loadStats(month.monthOfYear, 0)
                            }
                        )

                        // Runs during composition, so the first pass loads the stored month, and
                        // it runs again when changing selectedDate recomposes this content.
                        loadStats(selectedDate.value.monthOfYear, 0)
                    }
                }

        } else if (player.PositionGroup == 1) {
            tabLayout.visibility = View.VISIBLE
            val tab1 = tabLayout.newTab().setText("passing")
            val tab2 = tabLayout.newTab().setText("rushing")
            tabLayout.addTab(tab1)
            tabLayout.addTab(tab2)
            // This select triggers the first load, with "passing" as category 0.
            tab1.select()
        } else if (player.PositionGroup == 2) {
            tabLayout.visibility = View.VISIBLE
            val tab1 = tabLayout.newTab().setText("rushing")
            val tab2 = tabLayout.newTab().setText("receiving")
            tabLayout.addTab(tab1)
            tabLayout.addTab(tab2)
            tab1.select()
        } else if (player.PositionGroup == 3) {
            tabLayout.visibility = View.VISIBLE
            val tab1 = tabLayout.newTab().setText("rushing")
            val tab2 = tabLayout.newTab().setText("receiving")
            tabLayout.addTab(tab1)
            tabLayout.addTab(tab2)
            // Position group 3 opens on "receiving", category 1.
            tab2.select()
        } else {
            val header = findViewById<TextView>(R.id.tvHeader)
            header!!.visibility = View.VISIBLE
            // Leagues 2, 3 and 12 reach this branch for any other position group, and it shows
            // "<DefaultSeason> stats" with a single unfiltered load.
            header.text = String.format("%s stats", league.DefaultSeason)
            loadStats(0, 0)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun loadStats(month : Int, statCategory : Int) {

        // Hiding the WebView first keeps the previous filter's page from showing while the new one
        // loads.
        binding.webView.visibility = View.GONE

        // For example, league 5, player 42, month 3 and category 0, for a non-premium user in
        // light theme, gives
        // …leagueID=5&playerID=42&season=<DefaultSeason>&month=3&statCategory=0&platform=Android&displayAd=1&interactive=1&theme=light.
        var url = String.format(
            Locale.getDefault(),
            "%s/PlayerStatsSchedule.aspx?leagueID=%d&playerID=%d&season=%s&month=%d&statCategory=%d&platform=Android&displayAd=%d&interactive=1&theme=%s",
            getString(R.string.webBaseURL),
            league.LeagueID,
            player.playerId,
            league.DefaultSeason,
            month,
            statCategory,
            (if (LocalStorage.from(this).isPremium) 0 else 1),
            (if (SportsUIUtils.isMaterialDarkTheme(this)) "dark" else "light"));
        binding.webView.loadUrl(url)
    }

    private fun displayGame(gameID: Int) {

        // Opens with the game ID parsed from a luno link in handleUri.
        val intent = Intent(this, GameActivity::class.java)
        intent.putExtra("gameID", gameID)
        startActivity(intent)
    }
}
