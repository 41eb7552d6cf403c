/*
 * Shows the purchasable pick packages for one tout and drives buying and activating them. Tout,
 * packages and promo text come from the view model, and product details and purchase results from
 * the billing view model, through flows collected while the screen is started. A purchase request
 * from the adapter stores the package and its start date in the view model, then starts the
 * billing flow. One-day packages start it at once; longer ones first check today's game counts to
 * pick the start day. A successful billing result reaches completePurchase, which records the
 * purchase and refreshes the adapter's purchased state.
 */
package dalvilin.sportslib.picks.tout.packages

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.data.ToutPickPackagePurchase
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.R
import dalvilin.sportslib.SportsLibraryApplication
import dalvilin.sportslib.databinding.ActivityToutPackagesBinding
import dalvilin.sportslib.picks.BillingViewModel
import dalvilin.sportslib.picks.picks.PicksActivity
import dalvilin.sportslib.utils.ApplicationUtils
import dalvilin.sportslib.utils.ViewInsetUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * ToutPackagesActivity is the landing page for a tout specific purchasable packages.
 */
class ToutPackagesActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; touching it before inflation throws.
     */
    private lateinit var binding: ActivityToutPackagesBinding

    internal val viewModel: ViewModel by viewModels()
    internal val billingViewModel: BillingViewModel by viewModels()
    /**
     * Internal so PackagesResourceCollector can feed it directly.
     */
    internal val adapter = Adapter()
    
    /**
     * The Up arrow just finishes the activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge drawing is enabled first; the padding helpers below keep content clear of
        // the status and navigation bars.
        WindowCompat.enableEdgeToEdge(window)
        super.onCreate(savedInstanceState)
        binding = ActivityToutPackagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewInsetUtils.applyStatusBarTopPadding(binding.root)
        ViewInsetUtils.applyNavigationBarBottomPadding(binding.recyclerView)
        ViewInsetUtils.applyNavigationBarBottomPadding(binding.bottomLayout)

        setSupportActionBar(binding.toolbar)

        // Runs on every onCreate, including after recreation.
        billingViewModel.initialize()
        
        binding.btnActiveSubscription.setOnClickListener {
            showActivateDialog()
        }
        
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        
        adapter.itemActionListener = (object: Adapter.ItemActionListener {
            override fun packagePurchaseRequested(toutPickPackage: ToutPickPackage?, isTomorrow: Boolean, productDetails: ProductDetails?) {
                // Nothing happens if either the product details or the package is null.
                productDetails?.let { product ->
                    toutPickPackage?.let { tPP ->
                        viewModel.purchasingPickPackage = tPP
                        // One-day packages skip the game-count check and take their start day
                        // straight from the tapped option.
                        if (tPP.Duration ==  1) {
                            if (isTomorrow) {
                                // 86400 seconds is one day, so the package starts on the day after
                                // gameDate.
                                viewModel.purchasingPackageStartDate = viewModel.gameDate.plusSeconds(86400)
                            } else {
                                viewModel.purchasingPackageStartDate = viewModel.gameDate
                            }
                            showProgress("activating...")
                            billingViewModel.launchPurchaseFlow(this@ToutPackagesActivity, product)
                        } else {
                            showProgress("verifying...")
                            // Multi-day packages need game counts to choose between today and
                            // tomorrow.
                            getGameCounts(tPP, product)
                        }
                    }
                }
            }

            override fun pickInfoRequested(toutPickPackagePurchase: ToutPickPackagePurchase?) {
                // Dates print in GMT as full weekday, full month name and day of month.
                val df = DateTimeFormat.forPattern("EEEE, MMMM d")
                    .withZone(DateTimeZone.forID(TimeZone.getTimeZone("GMT").id))
                    .withLocale(Locale.getDefault())

                val s = StringBuilder()
                // Equal start and end dates describe a single-day purchase.
                if (toutPickPackagePurchase?.startDate == toutPickPackagePurchase?.endDate) {
                    s.append(String.format(Locale.getDefault(),
                        "You have access to picks for all games playing on %s",
                        df.print(toutPickPackagePurchase!!.startDate)))
                } else {
                    s.append(String.format(Locale.getDefault(),
                        "You have access to picks for all games playing through %s",
                        df.print(toutPickPackagePurchase?.endDate)))
                }
                // Activation details appear only for a non-empty code; the user key shown is the
                // first eight characters of userUId.
                if (toutPickPackagePurchase?.ActivationCode != null && toutPickPackagePurchase.ActivationCode != "") {
                    s.append(String.format(Locale.getDefault(), "\n\nYou can activate your subscription on other devices with the following:\nUser Key: %s\nActivation Code: %s", viewModel.userUId.substring(0, 8), toutPickPackagePurchase.ActivationCode))
                }

                MaterialAlertDialogBuilder(this@ToutPackagesActivity)
                    .setTitle("")
                    .setMessage(s.toString())
                    .setNeutralButton(android.R.string.ok) { d, _ ->
                        d.cancel()
                    }.show()

            }

            // Opens the picks screen with the tout serialized as JSON and the purchase's league
            // ID.
            override fun viewActivePicks(toutPickPackagePurchase: ToutPickPackagePurchase?) {
                toutPickPackagePurchase?.let { tPP ->
                    val intent = Intent(this@ToutPackagesActivity, PicksActivity::class.java)
                    intent.putExtra("tout", JSONObjectCreator.createJson((viewModel.uiState.value).tout))
                    intent.putExtra("leagueID", tPP.LeagueID)
                    startActivity(intent)
                }
            }
        })
        
        binding.recyclerView.adapter = adapter

        // repeatOnLifecycle cancels these collectors when the screen stops and restarts them when
        // it starts again. distinctUntilChanged keeps each collector from reacting when only
        // another part of uiState changed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState
                        .map { it.tout }
                        .distinctUntilChanged()
                        .collect {
                            binding.tvTitle.text = it.ToutName
                            // Record and rank are always hidden on this screen.
                            binding.tvRecord.visibility = View.GONE
                            binding.tvRank.visibility = View.GONE
                        }
                }
                launch {
                    viewModel.uiState
                        .map { it.packages }
                        .distinctUntilChanged()
                        .collect(PackagesResourceCollector(this@ToutPackagesActivity))
                }
                launch {
                    viewModel.uiState
                        .map { it.promoTextMap }
                        .distinctUntilChanged()
                        .collect { m ->
                            m[viewModel.toutId]?.let { text ->
                                binding.banner.setText(text)
                                // Selection is what lets the banner's marquee scroll.
                                binding.banner.isSelected = true // Start marquee
                            }
                        }
                }
                // Purchased rows need product details, so the purchase state is reapplied whenever
                // new details arrive.
                launch {
                    billingViewModel.uiState
                        .map { it.productDetailsById }
                        .distinctUntilChanged()
                        .collect { products ->
                            adapter.productsMap = products
                            adapter.updateWith(viewModel.purchasedPickPackagesMap[viewModel.toutId], viewModel.gameDate)
                        }
                }
                // Success hands the Purchase to completePurchase. Error shows the contact dialog.
                // Every other state is ignored.
                launch {
                    billingViewModel.uiState
                        .map { it.purchaseResource }
                        .distinctUntilChanged()
                        .collect { result ->
                            when (result) {
                                is Resource.Success -> result.data?.let { completePurchase(it) }
                                is Resource.Error -> {
                                    dismissProgress()
                                    showPurchaseErrorContactDialog()
                                }
                                else -> {}
                            }
                        }
                }
            }
        }
    }

    private fun showActivateDialog() {
        val alertDialog = MaterialAlertDialogBuilder(this)
                .setTitle("Activate Subscription")
        val view = layoutInflater.inflate(R.layout.dialog_activate_subscription, null)
        alertDialog.setView(view)
        alertDialog.setNegativeButton("Cancel") { dialog, _ ->
            dialog.cancel()
        }
        alertDialog.setPositiveButton("Confirm") { dialog, _ ->
            val userKey = view.findViewById<AppCompatEditText>(R.id.et_user_key).text.toString()
            val code = view.findViewById<AppCompatEditText>(R.id.et_code).text.toString()
            // If either field is empty, activation is skipped.
            if (userKey.isNotEmpty() && code.isNotEmpty()) {
                dialog.cancel()
                activatePackagePurchase(userKey, code)
            }
        }

        alertDialog.show()
    }

    /**
     * Calling it with no argument clears any previous message text.
     */
    internal fun showProgress(message: String? = null) {
        binding.progressLayout.visibility = View.VISIBLE
        binding.tvProgressMessage.text = message
    }

    internal fun dismissProgress() {
        binding.progressLayout.visibility = View.GONE
        binding.tvProgressMessage.text = null
    }

    private fun activatePackagePurchase(userKey: String, activationCode: String) {
        // Each call registers a new LiveData observer tied to this activity's lifecycle.
        viewModel.activatePackagePurchase(userKey, activationCode).observe(this@ToutPackagesActivity) {
            when (it) {
                is Resource.Loading -> showProgress("activating...")
                is Resource.Error -> {
                    dismissProgress()
                    MaterialAlertDialogBuilder(this@ToutPackagesActivity)
                        .setTitle("Error")
                        .setMessage(it.message)
                        .setPositiveButton("OK", null).show()
                }
                is Resource.Success -> {
                    dismissProgress()
                    MaterialAlertDialogBuilder(this@ToutPackagesActivity)
                        .setTitle("")
                        .setMessage(it.data)
                        .setPositiveButton("OK") { _, _ ->
                            adapter.updateWith(viewModel.purchasedPickPackagesMap[viewModel.toutId], viewModel.gameDate)
                        }.show()
                }
            }
        }
    }

    private fun getGameCounts(tPP: ToutPickPackage, productDetails: ProductDetails) {
        // A package with LeagueID 0 covers all leagues, so counts are requested for the fixed
        // comma-separated list.
        val leagueIds = if (tPP.LeagueID != 0) tPP.LeagueID.toString() else "1,2,3,4,5,6"
        viewModel.getGameCounts(leagueIds).observe(this@ToutPackagesActivity) { response ->
            dismissProgress()
            response?.let {
                // Any response without exactly two entries shows the activation error dialog.
                if (it.size == 2) {
                    // A key missing from the response leaves its count at 2, which counts as
                    // non-zero below.
                    var upcomingCount = 2
                    var startedCount = 2
                    for (e in it) {
                        if (e.Key == "started") {
                            startedCount = e.Value.toInt()
                        } else if (e.Key == "upcoming") {
                            upcomingCount = e.Value.toInt()
                        }
                    }
                    // Games that have started alongside games still upcoming make today a partial
                    // day, so the user chooses the start day.
                    if (upcomingCount != 0 && startedCount != 0) {
                        // The end is start plus Duration minus one days. A three-day package from
                        // gameDate ends two days later, covering three days inclusive.
                        val endingToday = viewModel.gameDate.plusSeconds((tPP.Duration - 1) * 86400)
                        val endingTomorrow = viewModel.gameDate.plusSeconds(86400).plusSeconds((tPP.Duration - 1) * 86400)

                        MaterialAlertDialogBuilder(this@ToutPackagesActivity)
                            .setTitle("")
                            .setMessage("Would you like your picks package to start with today's games or tomorrow's games?")
                            .setPositiveButton("Today thru ${displayStringForDate(endingToday, true)}") { d, _ ->
                                viewModel.purchasingPackageStartDate = viewModel.gameDate
                                // The start date is stored before the billing flow launches,
                                // whichever button is tapped.
                                billingViewModel.launchPurchaseFlow(this@ToutPackagesActivity, productDetails)
                                d.cancel()
                            }
                            .setNegativeButton("Tomorrow thru ${displayStringForDate(endingTomorrow, true)}") { d, _ ->
                                viewModel.purchasingPackageStartDate = viewModel.gameDate.plusSeconds(86400)
                                billingViewModel.launchPurchaseFlow(this@ToutPackagesActivity, productDetails)
                                d.cancel()
                            }
                            .setNeutralButton(android.R.string.cancel, null)
                            .show()
                    } else {
                        // With no upcoming games the package starts tomorrow. Otherwise nothing
                        // has started yet and it starts today.
                        val startDate = if (upcomingCount == 0) viewModel.gameDate.plusSeconds(86400) else viewModel.gameDate
                        viewModel.purchasingPackageStartDate = startDate
                        val endDate = startDate.plusSeconds((tPP.Duration - 1) * 86400)

                        // League-specific packages name the league, looked up among the leagues
                        // held in LocalStorage.
                        val s: String = if (tPP.LeagueID != 0) {
                            String.format(Locale.getDefault(),"This package will give you access to all of this handicapper's %s picks for games played from\n\n%s\n through \n%s",
                                ApplicationUtils.getLeagueById(
                                    LocalStorage.from(SportsLibraryApplication.getContext()).getLeagues(),
                                    tPP.LeagueID
                                ).Name, displayStringForDate(startDate, false), displayStringForDate(endDate, false))
                        } else {
                            String.format(Locale.getDefault(),"This package will give you access to all of this handicapper's picks for games played from\n\n%s\n through \n%s", displayStringForDate(startDate, false), displayStringForDate(endDate, false))
                        }
                        MaterialAlertDialogBuilder(this@ToutPackagesActivity)
                            .setTitle("")
                            .setMessage(s)
                            .setPositiveButton(android.R.string.ok) { d, _ ->
                                billingViewModel.launchPurchaseFlow(this@ToutPackagesActivity, productDetails)
                                d.cancel()
                            }
                            .setNegativeButton(android.R.string.cancel, null)
                            .show()
                    }
                } else {
                    MaterialAlertDialogBuilder(this@ToutPackagesActivity)
                        .setTitle(R.string.picks_activity_error_pick)
                        .setMessage(R.string.picks_activity_error_activating_pick_package)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show()
                }
            } ?: run {
                MaterialAlertDialogBuilder(this@ToutPackagesActivity)
                    .setTitle(R.string.picks_activity_error_pick)
                    .setMessage(R.string.picks_activity_error_activating_pick_package)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()
            }
        }
    }

    private fun displayStringForDate(date: DateTime, abbrevDay: Boolean) : String {
        // The short form abbreviates both the weekday and the month; the long form spells out only
        // the weekday.
        val df = DateTimeFormat.forPattern(if (abbrevDay) "EEE, MMM, d" else "EEEE, MMM, d")
            .withZone(DateTimeZone.forID(TimeZone.getTimeZone("GMT").id))
            .withLocale(Locale.getDefault())
        return df.print(date)
    }

    /**
     * Contact Us fills a string template with the contact address, the app's leagueName metadata
     * and userUId. It then opens the resulting URI with ACTION_VIEW.
     */
    internal fun showPurchaseErrorContactDialog() {
        MaterialAlertDialogBuilder(this@ToutPackagesActivity)
            .setTitle(R.string.picks_activity_error_purchasing)
            .setMessage(R.string.picks_activity_error_activating_pick_message)
            .setPositiveButton(R.string.picks_activity_contact_us) { _, _ ->
                val s = String.format(
                    getString(R.string.picks_activity_send_email_error),
                    getString(R.string.contactAddress),
                    Functions.getMetaStringValue(SportsLibraryApplication.getContext(), "leagueName"),
                    viewModel.userUId
                )
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(s)))
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    internal fun completePurchase(purchase: Purchase) {
        // The overlay appears without a message while the purchase is recorded.
        showProgress()
        viewModel.completePickPackagePurchase(purchase).observe(this) {
            dismissProgress()
            it?.let { _ ->
                if (!it.startDate.isEqual(it.endDate)) {
                    MaterialAlertDialogBuilder(this@ToutPackagesActivity)
                            .setTitle("Thank you!")
                            .setMessage("If you'd like to activate your subscription on other devices tap the info to get your key & code")
                            .setPositiveButton(android.R.string.ok, null).show()
                } else {
                    MaterialAlertDialogBuilder(this@ToutPackagesActivity)
                        .setTitle("Thank you!")
                        .setMessage("Your purchase was successful!")
                        .setPositiveButton(android.R.string.ok, null).show()
                }

                // Purchased state is refreshed right away, while the thank-you dialog is still
                // open.
                adapter.updateWith(viewModel.purchasedPickPackagesMap[viewModel.toutId], viewModel.gameDate)
            } ?: run {
                // A null result means the purchase was not recorded, so the user is offered the
                // contact dialog.
                showPurchaseErrorContactDialog()
            }
        }
    }
}
