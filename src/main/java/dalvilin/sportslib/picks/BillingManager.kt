/*
 * Holds one shared Play Billing client for the process. init builds it once, with the given
 * purchase listener, pending one-time purchases and automatic reconnection. Later init calls are
 * ignored, along with their listeners, and client stays null until the first init runs.
 */
package dalvilin.sportslib.picks

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener

object BillingManager {

    private var billingClient: BillingClient? = null

    val client get() = billingClient

    fun init(context: Context, listener: PurchasesUpdatedListener) {
        if (billingClient == null) {
            billingClient = BillingClient
                .newBuilder(context)
                .setListener(listener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .enableAutoServiceReconnection()
                .build()
        }
    }
}
