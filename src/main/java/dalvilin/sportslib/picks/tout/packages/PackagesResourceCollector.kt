/*
 * Turns each state of the tout-packages resource into screen changes on the owning activity.
 * Loading shows the progress overlay. Error shows a dialog where Retry asks the view model for
 * packages again. Success collects product IDs for the billing view model and feeds the adapter
 * first the package map, then the purchases for this tout.
 */
package dalvilin.sportslib.picks.tout.packages

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.R

/**
 * The activity must have its view models and adapter ready before this collector receives values.
 */
internal class PackagesResourceCollector (private val activity: ToutPackagesActivity): FlowCollector<Resource<HashMap<Int, List<ToutPickPackage>>>> {
    override suspend fun emit(value: Resource<HashMap<Int, List<ToutPickPackage>>>) {
        if (value is Resource.Loading) {
            activity.showProgress(activity.getString(R.string.picks_activity_loading))
        } else if (value is Resource.Error) {
            activity.dismissProgress()
            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.picks_activity_error_loading)
                .setPositiveButton(R.string.picks_activity_error_retry) { _, _ ->
                    activity.viewModel.getPackages()
                }
                .setOnCancelListener {
                    // Dismissing the error dialog without retrying closes the whole screen.
                    activity.finish()
                }
                .show()
        } else if (value is Resource.Success) {
            activity.dismissProgress()
            val m = value.data!!
            // An empty map leaves the adapter untouched, so any rows shown earlier stay on screen.
            if (m.isNotEmpty()) {
                val productIds = ArrayList<String>()
                for (e in m) {
                    for (tPP in e.value) {
                        // Each ID is kept once; two packages sharing a ProductID produce one
                        // entry, in first-seen order.
                        if (!productIds.contains(tPP.ProductID)) {
                            productIds.add(tPP.ProductID)
                        }
                    }
                }
                activity.billingViewModel.loadProducts(productIds)
                activity.adapter.updateWith(m)
                // Purchases are applied after the package map so they mark rows that already
                // exist.
                activity.adapter.updateWith(activity.viewModel.purchasedPickPackagesMap[activity.viewModel.toutId],
                    activity.viewModel.gameDate)
            }
        }
    }
}
