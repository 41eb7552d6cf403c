package dalvilin.sportslib.picks.picks

import com.android.billingclient.api.Purchase
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.R

/**
 * Hands a finished store purchase to the pick it was started for, which has the server record
 * it. The pick is cleared once handled, so a purchase result seen again (e.g. when the screen
 * comes back) is not sent twice.
 */
internal class PurchaseCollector(private val activity: PicksActivity) : FlowCollector<Resource<Purchase>?> {
    override suspend fun emit(value: Resource<Purchase>?) {
        // With no pick under purchase, every result is ignored, a new one too.
        val toutPick = activity.viewModel.purchasingToutPick ?: return
        // Loading and null leave the pick set until a result arrives.
        when (value) {
            is Resource.Success -> {
                // Cleared before completing, so this Success emitted again finds no pick.
                activity.viewModel.purchasingToutPick = null
                // A Success without data clears the pick without completing anything.
                value.data?.let { purchase -> activity.completeTipPurchase(toutPick, purchase) }
            }
            is Resource.Error -> {
                activity.viewModel.purchasingToutPick = null
                activity.dismissProgress()
                MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.picks_activity_error_pick)
                    .setMessage(R.string.picks_activity_error_activating_pick)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()
            }
            else -> {}
        }
    }
}
