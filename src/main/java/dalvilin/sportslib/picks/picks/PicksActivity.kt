/*
 * Shows a list of tout picks for either a game or a single tout, and lets the user unlock each
 * pick with a store purchase, with credits, or as a free activation. onCreate sets up the toolbar,
 * the buttons and the adapter, then collects three streams while the activity is started: the pick
 * list from ViewModel and the product details and purchase results from BillingViewModel. A loaded
 * list triggers loadProducts for its platform product IDs, and the two billing streams go to
 * ProductsCollector and PurchaseCollector, which both receive this activity. Every loading path
 * shares the one progress overlay through showProgress and dismissProgress.
 */
package dalvilin.sportslib.picks.picks

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.Locale

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.R
import dalvilin.sportslib.databinding.ActivityPicksBinding
import dalvilin.sportslib.picks.BillingViewModel
import dalvilin.sportslib.utils.UIUtils
import dalvilin.sportslib.utils.ViewInsetUtils

class PicksActivity : AppCompatActivity() {

    companion object {
        const val kFeaturedPickID = "kFeaturedPickID"
    }

    /**
     * Both view models come from viewModels(), so they are scoped to this activity and outlive
     * configuration changes such as rotation.
     */
    val viewModel: ViewModel by viewModels()
    val billingViewModel: BillingViewModel by viewModels()
    /**
     * Holds the inflated bio dialog content while that dialog is open; cancelling the dialog sets
     * it back to null.
     */
    private var toutBioView: View? = null

    lateinit var binding: ActivityPicksBinding
    lateinit var adapter: Adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate, so the inset helpers below must pad the
        // root for the status bar and the bottom layout for the navigation bar.
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)
        binding = ActivityPicksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewInsetUtils.applyStatusBarTopPadding(binding.root)
        ViewInsetUtils.applyNavigationBarBottomPadding(binding.bottomLayout)
        setSupportActionBar(binding.toolbar)
        // With a game the title is "away @ home", for example "NYY" and "BOS" give "NYY @ BOS";
        // with no game it falls back to the tout's name, which may itself be null.
        viewModel.game?.let {
            val title = "${it.AwayTeamAbbrev} @ ${it.HomeTeamAbbrev}"
            supportActionBar?.title = title
        } ?: run {
            supportActionBar?.title = viewModel.tout?.ToutName
        }

        // Billing is initialized before any product load or purchase flow can be started from this
        // screen.
        billingViewModel.initialize()

        binding.creditsButton.setOnClickListener {
            // A positive credit count picks one message and a count of zero or less picks the
            // other; both dialogs only offer OK.
            if (viewModel.toutPickCredits > 0) {
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.picks_activity_credits_dialog)
                    .setMessage(R.string.picks_activity_purchase_message)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            } else {
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.picks_activity_credits_dialog)
                    .setMessage(R.string.picks_activity_credited_message)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }

        binding.termsButton.setOnClickListener {
            val url = String.format("%s/ToutPickTerms.aspx", getString(R.string.webBaseURL))
            UIUtils.sendLinkToCustomTabs(this, url)
        }

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

        // The adapter gets the purchased-only flag, game and tout from the view model, and its
        // listener is set before it is attached to the list.
        adapter = Adapter(viewModel.purchasedOnly, viewModel.game, viewModel.tout)

        adapter.actionListener = (object : ItemActionListener {
            override fun pickPurchaseRequested(toutPick: ToutPick, product: ProductDetails?) {
                // Platform products go through billing or credits; every other pick is activated
                // for free through the view model.
                if (toutPick.PlatformProduct) {
                    // When product details for this pick have not loaded yet, product is null and
                    // the tap does nothing.
                    product?.let {
                        // first ask the user about using credits, if they have credits
                        if (viewModel.toutPickCredits > 0) {
                            // The cost is the last three characters of ProductID read as a number,
                            // for example an ID ending in "005" costs 5 credits; an ID shorter
                            // than three characters or one not ending in digits throws here.
                            val costInCredits = toutPick.ProductID.substring(toutPick.ProductID.length - 3).toInt()
                            // With enough credits the user only gets the Yes/No dialog and the
                            // return skips billing, so choosing No does not fall back to a store
                            // purchase; with too few credits the code drops through to billing.
                            if (viewModel.toutPickCredits >= costInCredits) {
                                MaterialAlertDialogBuilder(this@PicksActivity)
                                    .setTitle(R.string.picks_activity_use_credits_title)
                                    .setMessage(R.string.picks_activity_use_credits_message)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setPositiveButton("Yes") { _, _ ->
                                        purchasePickUsingCredits(toutPick)
                                    }
                                    .setNegativeButton("No", null)
                                    .show()
                                return
                            }
                        }

                        showProgress(R.string.picks_activity_activating_pick)

                        // The pick is stored on the view model before the flow starts, because the
                        // billing flow is only given the ProductDetails.
                        viewModel.purchasingToutPick = toutPick

                        // now start the purchase flow
                        billingViewModel.launchPurchaseFlow(this@PicksActivity, it)
                    }
                } else {
                    val result = viewModel.activateFreePick(toutPick)
                    // Each tap adds a new observer to the LiveData it returns, so the progress and
                    // error UI follow every state it emits.
                    result.observe(this@PicksActivity) { r ->
                        when (r) {
                            is Resource.Loading -> showProgress(R.string.picks_activity_activating_pick)
                            is Resource.Success -> dismissProgress()
                            is Resource.Error -> {
                                dismissProgress()
                                MaterialAlertDialogBuilder(this@PicksActivity)
                                    .setTitle(R.string.picks_activity_error_pick)
                                    .setMessage(R.string.picks_activity_error_activating_pick)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show()
                            }
                        }
                    }
                }
            }

            override fun toutBioRequested(toutPick: ToutPick) {
                showToutBio(toutPick)
            }

            override fun pickDetailsRequested(toutPick: ToutPick) {
                showPickDetails(toutPick)
            }

            override fun docToutPickButtonPressed(toutPick: ToutPick) {
                // The link button does nothing when the pick has no website URL.
                toutPick.ToutWebsiteURL?.let { url ->
                    UIUtils.sendLinkToCustomTabs(this@PicksActivity, url)
                }
            }
        })

        binding.recyclerView.adapter = adapter

        // Shows the credits known right now; getCredits rewrites this text when fresh data
        // arrives.
        binding.creditsButton.text = String.format(Locale.US, "credits: %d", viewModel.toutPickCredits)

        // start watching the viewmodels
        lifecycleScope.launch {
            // The collectors run only while the activity is at least STARTED; they are cancelled
            // on stop and launched again on start, so the latest state is applied again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Start a coroutine in this lifecycle for each StateFlow
                launch {
                    // A null toutPicks matches the empty null branch, so nothing changes on screen
                    // until a load starts.
                    viewModel.uiState.map { it.toutPicks }.collect { r ->
                        when (r) {
                            is Resource.Loading -> showProgress(R.string.picks_activity_loading)
                            is Resource.Success -> {
                                dismissProgress()

                                // A Success is expected to carry data; a null list would throw
                                // here.
                                val picks = r.data!!
                                if (picks.isEmpty()) {
                                    binding.tvNoToutPicks.visibility = View.VISIBLE
                                } else {
                                    binding.tvNoToutPicks.visibility = View.GONE
                                }
                                adapter.updateWith(picks)
                                // Only platform picks need store products, and distinct removes
                                // repeats, so two picks with the same ProductID give one ID.
                                val productIDs = picks.filter { it.PlatformProduct }.map { it.ProductID }.distinct()
                                billingViewModel.loadProducts(productIDs)
                            }
                            is Resource.Error -> {
                                dismissProgress()
                                // Retry asks the view model for the picks again; cancelling the
                                // dialog with back or an outside tap closes the whole activity.
                                MaterialAlertDialogBuilder(this@PicksActivity)
                                    .setPositiveButton(R.string.picks_activity_error_retry) { _, _ -> viewModel.getPicks() }
                                    .setOnCancelListener { finish() }
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show()
                            }
                            null -> {}
                        }
                    }
                }

                // Both collectors are built with this activity so they can update its UI from
                // product and purchase results.
                launch { billingViewModel.uiState.map { it.productDetailsById }.collect(ProductsCollector(this@PicksActivity)) }
                launch { billingViewModel.uiState.map { it.purchaseResource }.collect(PurchaseCollector(this@PicksActivity)) }
            }
        }

        // The first load of picks and credits starts only after the collectors have been launched.
        getPicks()
        getCredits()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun getPicks() {
        viewModel.getPicks()
    }

    private fun getCredits() {
        // The observer ignores the emitted value and reads toutPickCredits from the view model,
        // using the same "credits: N" format as the initial text.
        viewModel.getCredits().observe(this) {
            binding.creditsButton.text = String.format(Locale.US, "credits: %d", viewModel.toutPickCredits)
        }
    }

    /**
     * Takes a string resource ID; it also hides the empty-list label so the two never show
     * together.
     */
    fun showProgress(message: Int) {
        binding.progressLayout.visibility = View.VISIBLE
        binding.tvProgressMessage.setText(message)
        binding.tvNoToutPicks.visibility = View.GONE
    }

    fun dismissProgress() {
        binding.progressLayout.visibility = View.GONE
        // Clearing the text leaves no old message behind for the next showProgress.
        binding.tvProgressMessage.text = null
    }

    private fun showPickDetails(toutPick: ToutPick) {
        val ctx = this
        // Inflated with no parent so the dialog can host it; the views are filled in after show()
        // through this same reference.
        val dialogView = View.inflate(ctx, R.layout.include_pick_details, null)
        MaterialAlertDialogBuilder(ctx)
            .setTitle(String.format("%s @ %s", toutPick.AwayTeamName, toutPick.HomeTeamName))
            .setView(dialogView)
            .show()
        dialogView.findViewById<TextView>(R.id.pickTextView).text = toutPick.PickText

        val starsLayout = dialogView.findViewById<LinearLayout>(R.id.starsLayout)
        // The star views are found by the tags "1" to "5"; for example a StarValue of 3 makes
        // stars 1 to 3 gold and 4 to 5 gray.
        for (i in 1..5) {
            val iv = starsLayout.findViewWithTag<ImageView>(i.toString())
            if (toutPick.StarValue >= i) {
                iv.setImageResource(R.drawable.ic_gold_star)
            } else {
                iv.setImageResource(R.drawable.ic_gray_star)
            }
        }

        // set up the webview
        val webView = dialogView.findViewById<WebView>(R.id.detailsWebView)
        // The details page is chosen by the pick's UID under the web base URL.
        val urlString = String.format("%s/Touts/ToutPickDetails.aspx?toutPickUID=%s", getString(R.string.webBaseURL), toutPick.ToutPickUID)
        webView.loadUrl(urlString)
        webView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.transparent))

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    private fun showToutBio(toutPick: ToutPick) {
        val ctx = this
        // Stored in the field so the cancel listener can clear it.
        toutBioView = View.inflate(ctx, R.layout.dialog_tout_bio, null)
        MaterialAlertDialogBuilder(ctx)
            .setView(toutBioView)
            .setTitle(toutPick.ToutName)
            .setOnCancelListener { toutBioView = null }
            .show()

        // set up the webview
        val webView = toutBioView?.findViewById<WebView>(R.id.bioWebView)
        webView?.setBackgroundColor(ContextCompat.getColor(ctx, R.color.transparent))

        webView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // The bio page is chosen by the tout's ID, and the theme string from UIUtils is appended
        // to the URL.
        var urlString = String.format(Locale.US, "%s/Touts/ToutBio.aspx?toutID=%d", getString(R.string.webBaseURL), toutPick.ToutID)
        urlString += UIUtils.buildStringForTheme(ctx)
        webView?.loadUrl(urlString)

        viewModel.getHasPickPackages(toutPick.ToutID)
    }

    /**
     * Called with the pick and its finished purchase; progress is dismissed on every emission,
     * including errors, and no error dialog is shown.
     */
    fun completeTipPurchase(toutPick: ToutPick, purchase: Purchase) {
        val result = viewModel.completeTipPurchase(toutPick, purchase)
        result.observe(this) {
            dismissProgress()
        }
    }

    /**
     * The credits path shows progress first and dismisses it on each result; only an Error result
     * opens the activation error dialog.
     */
    private fun purchasePickUsingCredits(toutPick: ToutPick) {
        showProgress(R.string.picks_activity_activating_pick)
        val result = viewModel.purchasePickUsingCredits(toutPick)
        result.observe(this) { r ->
            dismissProgress()
            if (r is Resource.Error) {
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.picks_activity_error_pick)
                    .setMessage(R.string.picks_activity_error_activating_pick)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()
            }
        }
    }
}
