package dalvilin.sportslib.picks

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import dalvilin.sportsdata.network.Resource

/**
 * Billing state: the ad-free product, the products loaded by id, and the result of the last
 * purchase (null before any purchase).
 */
data class UiState(
    val premiumProduct: ProductDetails? = null,
    val productDetailsById: HashMap<String, ProductDetails> = HashMap(),
    val purchaseResource: Resource<Purchase>? = null)
