package dalvilin.sportslib.picks.picks

import com.android.billingclient.api.ProductDetails
import dalvilin.sportsdata.data.ToutPick

/**
 * The taps on a pick row that the picks screen handles.
 */
interface ItemActionListener {
    /**
     * product is null for a store product whose details have not loaded yet.
     */
    fun pickPurchaseRequested(toutPick: ToutPick, product: ProductDetails?)
    /**
     * Each callback gets the pick of the tapped row.
     */
    fun toutBioRequested(toutPick: ToutPick)
    fun pickDetailsRequested(toutPick: ToutPick)
    fun docToutPickButtonPressed(toutPick: ToutPick)
}
