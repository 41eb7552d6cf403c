package dalvilin.sportslib.picks.picks

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the store products, with their prices, to the picks list.
 */
internal class ProductsCollector(private val activity: PicksActivity) : FlowCollector<HashMap<String, ProductDetails>> {
    /**
     * Every emitted map is passed on as is, an empty one included; activity.adapter must exist by
     * then.
     */
    override suspend fun emit(value: HashMap<String, ProductDetails>) {
        activity.adapter.updateWithProducts(value)
    }
}
