/*
 * Fills one row of a sectioned list for one league's packages: the league name, an optional promo
 * line, and either the purchased-state controls or up to four buy buttons. bind runs the same
 * button logic for each slot. Each slot takes its package from the list by duration and its price
 * from the products map, keyed by the package's product id.
 */
package dalvilin.sportslib.picks.tout.packages

import android.view.View
import com.android.billingclient.api.ProductDetails
import com.google.android.material.button.MaterialButton
import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportslib.R
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter
import dalvilin.sportslib.databinding.ListItemToutPickPackageBinding
import dalvilin.sportslib.utils.ApplicationUtils

/**
 * One league's packages. With an active purchase the row offers its info and its picks; otherwise
 * a buy button per package, priced from the store products and disabled until the price is known.
 */
class PackageViewHolder(itemView: View) : BaseSectionAdapter.ViewHolder(itemView) {
    val binding: ListItemToutPickPackageBinding = ListItemToutPickPackageBinding.bind(itemView)

    fun bind(leagueId: Int, packages: List<ToutPickPackage>, promoText: String?, hasPurchase: Boolean, productsMap: HashMap<String, ProductDetails>) {
        val context = itemView.context
        // League id 0 is a package for every league.
        binding.tvLeagueName.text = if (leagueId == 0) {
            context.getString(R.string.tout_packages_activity_all_leagues)
        } else {
            // An id not found among the stored leagues gives a null name, which leaves the text
            // empty.
            ApplicationUtils.getLeagueById(LocalStorage.from(context).leagues, leagueId)?.Name
        }

        // A null promo text hides the line; the text is still set, to null.
        binding.tvPromoText.visibility = if (promoText != null) View.VISIBLE else View.GONE
        binding.tvPromoText.text = promoText

        // The info icon and active-picks button appear only with a purchase, while
        // bindPackageButton hides every buy button in that case.
        binding.ivPackageInfo.visibility = if (hasPurchase) View.VISIBLE else View.GONE
        binding.btnViewActivePicks.visibility = if (hasPurchase) View.VISIBLE else View.GONE

        // Today and Tomorrow both ask for duration 1, so both take the first one-day package in
        // the list and show the same price.
        bindPackageButton(binding.btnTodayPackage, R.string.tout_packages_activity_today, packages, 1, hasPurchase, productsMap)
        bindPackageButton(binding.btnTomorrowPackage, R.string.tout_packages_activity_tomorrow, packages, 1, hasPurchase, productsMap)
        bindPackageButton(binding.btnSevenDayPackage, R.string.tout_packages_activity_seven_days, packages, 7, hasPurchase, productsMap)
        bindPackageButton(binding.btnThirtyDayPackage, R.string.tout_packages_activity_thirty_days, packages, 30, hasPurchase, productsMap)
    }

    private fun bindPackageButton(button: MaterialButton, label: Int, packages: List<ToutPickPackage>, duration: Int, hasPurchase: Boolean, productsMap: HashMap<String, ProductDetails>) {
        // Only the first package with this duration is used; packages of any other duration, such
        // as 14, get no button.
        val toutPickPackage = packages.firstOrNull { it.Duration == duration }
        // A slot is hidden when the league has a purchase or no package of that duration.
        if (hasPurchase || toutPickPackage == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        // Null when the product's details have not loaded or it has no one-time offer.
        val price = productsMap[toutPickPackage.ProductID]?.oneTimePurchaseOfferDetails?.formattedPrice
        // A button with no price shows only its label and stays disabled. Once products load, the
        // next bind shows the label, a line break, then the formatted price, and enables the
        // button.
        button.isEnabled = price != null
        button.text = if (price != null) {
            String.format("%s\n%s", itemView.context.getString(label), price)
        } else {
            itemView.context.getString(label)
        }
    }
}
