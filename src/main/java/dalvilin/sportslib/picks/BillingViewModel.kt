package dalvilin.sportslib.picks

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.ktx.Firebase
import com.google.firebase.crashlytics.ktx.crashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.PickRepository

/**
 * ViewModel for managing Google Play Billing operations.
 * Handles product loading, purchase flows, and purchase state management.
 */
class BillingViewModel(application: Application) : AndroidViewModel(application) {
    private val pickRepository = PickRepository(
        webService = RestClient.getRetrofit(application).create(
            WebService::class.java))

    private val localStorage = LocalStorage.from(application)

    /**
     * An OK result with a null purchase list falls through to the error branch, and a cancel is
     * reported the same way as a failure.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(purchases, isInitialQuery = false)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // User cancelled the purchase
            _uiState.update { it.copy(purchaseResource = Resource.Error(billingResult.debugMessage)) }
        } else {
            // Handle error
            _uiState.update { it.copy(purchaseResource = Resource.Error(billingResult.debugMessage)) }
        }
    }

    private val billingClient = BillingClient.newBuilder(application)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        )
        .enableAutoServiceReconnection()
        .build()

    /**
     * The listener above reads this field only when it is invoked, which happens after
     * construction, so the declaration order is harmless.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Initializes billing client connection
     * Sets up connection to Google Play Billing service and optionally processes purchases
     *
     * @param shouldProcessPurchases Whether to process existing purchases on connection
     * @param shouldLoadPremiumProduct Whether to load the premium product details on connection
     */
    fun initialize(shouldProcessPurchases: Boolean = false, shouldLoadPremiumProduct: Boolean = false) {
        // Set up connection to Google Play Billing
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A failed setup queries nothing, so neither purchases nor the premium product
                // load until initialize is called again.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Process any pending purchases
                    if (shouldProcessPurchases) {
                        queryPurchases()
                    }

                    // Load premium product details
                    if (shouldLoadPremiumProduct) {
                        loadPremiumProduct()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reconnection is left to enableAutoServiceReconnection
            }
        })
    }

    /**
     * Loads premium/ad-free product details from Google Play
     * Updates UiState with product information if successful
     */
    private fun loadPremiumProduct() {
        val premiumProductList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("android.sportsalerts.adfree")
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        // Create and send billing request
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(premiumProductList)
            .build()

        // A non-OK response leaves premiumProduct unchanged without any report. Only an empty
        // result is recorded as an exception.
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (productDetailsResult.productDetailsList.isNotEmpty()) {
                    _uiState.update {
                        // Only one product ID was requested, so the first entry is the ad-free
                        // product.
                        it.copy(premiumProduct = productDetailsResult.productDetailsList.first())
                    }
                } else {
                    Firebase.crashlytics.recordException(Exception("In-app product `android.sportsalerts.adfree` could not be found"))
                }
            }
        }
    }

    /**
     * Loads product details for the given product IDs from Google Play
     * Updates UiState with product information if successful
     */
    fun loadProducts(productIds: List<String>) {
        // With no IDs no request is sent, and productDetailsById keeps its previous value.
        if (productIds.isEmpty()) return

        // Convert productIds strings to QueryProductDetailsParams.Product objects
        val productList = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }

        // Create and send billing request
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Create a map of productId to ProductDetails for easy lookup
                val productDetailsMap = HashMap<String, ProductDetails>()
                // IDs that Play does not return are simply absent from the map. Each call replaces
                // the whole map rather than merging it with earlier results.
                productDetailsResult.productDetailsList.forEach { productDetails ->
                    productDetailsMap[productDetails.productId] = productDetails
                }

                _uiState.update {
                    it.copy(productDetailsById = productDetailsMap)
                }
            }
        }
    }

    /**
     * Queries for existing in-app purchases
     * Used by initialize() to process purchases from previous sessions
     */
    private fun queryPurchases() {
        // Query for in-app purchases
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)

        billingClient.queryPurchasesAsync(params.build()) { _, purchases ->
            processPurchases(purchases, isInitialQuery = true)
        }
    }

    /**
     * Processes a list of purchases (both from queries and new purchases)
     * Consumes one-time products and acknowledges premium product purchases
     * Updates UI state based on success/failure
     *
     * @param purchases List of purchases to process
     * @param isInitialQuery Whether this is from the initial query (true) or a new purchase (false)
     */
    private fun processPurchases(purchases: List<Purchase>, isInitialQuery: Boolean) {
        // Runs on the IO dispatcher because the server confirmation does network work. Every async
        // child is awaited before any state is written, so the premium flag and uiState change
        // only once per batch.
        viewModelScope.launch(Dispatchers.IO) {
            var hasRemovedAds = false

            // For each purchase, consume it or acknowledge it
            val deferredResults = purchases.map { purchase ->
                async {
                    val consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                    // Premium purchases are confirmed with the server, other purchases are consumed
                    if (purchase.products.contains("android.sportsalerts.adfree")) {
                        // Set before the premium check, so an ad-free purchase that is already
                        // recorded as premium still counts as owned when premium is revoked later.
                        hasRemovedAds = true
                        // Server confirmation is skipped once premium is stored locally. The
                        // purchase then counts as a success without being acknowledged again.
                        if (!localStorage.isPremium()){
                            confirmPremiumProductPurchase(purchase)
                        } else {
                            true
                        }
                    } else {
                        // Only purchased, unacknowledged items are consumed. Pending or
                        // already-handled purchases return true, so they never fail the batch and
                        // are left as they are.
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                            suspendCoroutine { continuation ->
                                billingClient.consumeAsync(consumeParams) { billingResult, _ ->
                                    continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                                }
                            }
                        } else {
                            true
                        }
                    }
                }
            }

            // Wait for all async operations to complete
            val results = deferredResults.awaitAll()

            // Revocation runs only for the initial query. That query lists every owned in-app
            // purchase, while an update callback carries only the purchases that changed, so a
            // missing ad-free item there proves nothing.
            if (isInitialQuery) {
                // Initial query - revoke premium if no ad-free purchase was found
                if (!hasRemovedAds && localStorage.isPremium()) {
                    localStorage.setPremium(false)
                }
            }

            // Check if all operations were successful
            val allSuccessful = results.all { it }

            // An empty purchase list skips both the error and the success update. After the
            // initial query a failure is silent, and the early return keeps a partial batch from
            // being reported as successful.
            if (results.isNotEmpty() && !allSuccessful) {
                if (!isInitialQuery) {
                    // For new purchases, show error
                    _uiState.update {
                        it.copy(purchaseResource = Resource.Error(""))
                    }
                }
                return@launch
            }

            // After processing all purchases, update UI state
            if (purchases.isNotEmpty()) {
                // Report the first purchase as successful
                _uiState.update {
                    // With several purchases in one batch, only the first is reported.
                    it.copy(purchaseResource = Resource.Success(purchases.first()))
                }
            }
        }
    }

    /**
     * Initiates the purchase flow for a product
     * Updates UiState to loading and launches the Google Play Billing UI
     *
     * @param activity Current activity for launching the billing UI
     * @param product Product details for the item being purchased
     */
    fun launchPurchaseFlow(activity: Activity, product: ProductDetails) {
        // Update UI state to show loading
        _uiState.update {
            // Loading stays until purchasesUpdatedListener or processPurchases replaces it with
            // Success or Error.
            it.copy(purchaseResource = Resource.Loading())
        }

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Confirms a premium product purchase with the backend server
     * Then acknowledges the purchase with Google Play
     * Updates LocalStorage to enable premium features on success
     *
     * @param purchase The purchase to confirm and acknowledge
     * @return Boolean indicating success or failure
     */
    private suspend fun confirmPremiumProductPurchase(purchase: Purchase): Boolean {
        // Handle premium product purchases
        // Check with the server
        try {
            // If this call throws, the purchase is neither acknowledged nor marked premium. It
            // then comes back through the next initial query, because isPremium is still false.
            pickRepository.completeProductPurchase(
                appId = Functions.getMetaStringValue(getApplication<Application>(), "appID"),
                userUID = localStorage.getUserUID(),
                transaction = purchase.originalJson,
                signature = purchase.signature
            )
        }
        catch (e: Exception) {
            return false
        }

        // Acknowledge the purchase
        return try {
            // Premium is stored only after acknowledgment succeeds or the purchase was already
            // acknowledged. A server confirmation alone is not enough.
            return if (!purchase.isAcknowledged) {
                acknowledgePurchaseSuspend(purchase)
            } else {
                true
            }.also { success ->
                if (success) {
                    localStorage.setPremium(true)
                }
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Acknowledges a purchase with Google Play using a suspending function
     * Converts the callback-based API to coroutine-friendly suspension
     *
     * @param purchase The purchase to acknowledge
     * @return Boolean indicating if the acknowledgment was successful
     */
    private suspend fun acknowledgePurchaseSuspend(purchase: Purchase): Boolean {
        // The callback resumes the continuation once, which suspendCoroutine requires.
        return suspendCoroutine { continuation ->
            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient.acknowledgePurchase(acknowledgeParams) { billingResult ->
                // Resume the coroutine based on the result
                continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            }
        }
    }

    companion object {
        const val isTestMode = true
    }
}
