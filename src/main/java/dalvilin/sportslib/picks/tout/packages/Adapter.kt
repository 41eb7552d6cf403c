/*
 * Lists one row per league, and each row's buttons request that league's 1-, 7- or 30-day package.
 * Rows come only from updateWith(packagesMap). updateWith(purchases, gameDate) and the promo and
 * product map setters store data and rebind the existing rows. On each bind the adapter finds the
 * league's active purchase, passes it and the maps to PackageViewHolder, and wires the buttons to
 * ItemActionListener callbacks.
 */
package dalvilin.sportslib.picks.tout.packages

import android.view.LayoutInflater
import android.view.ViewGroup

import com.android.billingclient.api.ProductDetails

import java.util.TimeZone

import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.data.ToutPickPackagePurchase
import dalvilin.sportslib.R
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter

import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeZone

class Adapter : BaseSectionAdapter() {

    var itemActionListener: ItemActionListener? = null
    var promoTextMap: HashMap<Int, String>? = null
        set(value) {
            field = value
            // Only reassigning the map triggers this refresh, so changing it in place leaves bound
            // rows stale until something else rebinds them.
            notifyItemRangeChanged(0, items.size)
        }
    var productsMap = HashMap<String, ProductDetails>()
        set(value) {
            field = value
            notifyItemRangeChanged(0, items.size)
        }

    private var purchasedPackages: List<ToutPickPackagePurchase>? = null
    private var gameDate: DateTime? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_tout_pick_package, parent, false)
        return PackageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every row must hold a PackageItem, as updateWith(packagesMap) creates, or these casts
        // fail.
        val sectionItem = items[position] as Item
        val item = sectionItem.content as PackageItem

        // Computed once per bind and captured by the click listeners below, so they see newer
        // purchases only after the rebind that updateWith triggers.
        val purchase = activePackagePurchaseForLeague(item.leagueId)
        val packageHolder = holder as PackageViewHolder
        packageHolder.bind(
            item.leagueId,
            item.packages,
            promoTextMap?.get(item.leagueId),
            purchase != null,
            productsMap,
        )

        packageHolder.binding.btnTodayPackage.setOnClickListener {
            // Today and tomorrow both buy the 1-day package and differ only in the isTomorrow
            // flag. The listener receives null for a missing package or for a product that is not
            // loaded.
            val pkg = getPackageWithDuration(item.packages, 1)
            val productDetails = pkg?.ProductID?.let { productsMap[it] }
            itemActionListener?.packagePurchaseRequested(pkg, false, productDetails)
        }
        packageHolder.binding.btnTomorrowPackage.setOnClickListener {
            val pkg = getPackageWithDuration(item.packages, 1)
            val productDetails = pkg?.ProductID?.let { productsMap[it] }
            itemActionListener?.packagePurchaseRequested(pkg, true, productDetails)
        }
        packageHolder.binding.btnSevenDayPackage.setOnClickListener {
            val pkg = getPackageWithDuration(item.packages, 7)
            val productDetails = pkg?.ProductID?.let { productsMap[it] }
            itemActionListener?.packagePurchaseRequested(pkg, false, productDetails)
        }
        packageHolder.binding.btnThirtyDayPackage.setOnClickListener {
            val pkg = getPackageWithDuration(item.packages, 30)
            val productDetails = pkg?.ProductID?.let { productsMap[it] }
            itemActionListener?.packagePurchaseRequested(pkg, false, productDetails)
        }
        packageHolder.binding.ivPackageInfo.setOnClickListener {
            itemActionListener?.pickInfoRequested(purchase)
        }
        packageHolder.binding.btnViewActivePicks.setOnClickListener {
            itemActionListener?.viewActivePicks(purchase)
        }
    }

    /**
     * One row per league key, in HashMap iteration order, so row order is not guaranteed. The row
     * count can change, so the whole list is reloaded.
     */
    fun updateWith(packagesMap: HashMap<Int, List<ToutPickPackage>>) {
        items.clear()
        for((key, value) in packagesMap) {
            items.add(Item(2, PackageItem(key, value)))
        }
        notifyDataSetChanged()
    }

    fun updateWith(purchasedPackages: List<ToutPickPackagePurchase>?, gameDate: DateTime?) {
        this.purchasedPackages = purchasedPackages
        this.gameDate = gameDate
        // Rebinds every row so each one recomputes its active purchase against the new list and
        // reference date.
        notifyItemRangeChanged(0, items.size)
    }

    private fun activePackagePurchaseForLeague(leagueID: Int) : ToutPickPackagePurchase? {
        purchasedPackages?.also { packages ->
            val now = gameDate ?: todayForGames()
            packages.forEach { purchase ->
                if((purchase.LeagueID == 0 || purchase.LeagueID == leagueID) && (purchase.endDate.isAfter(now) || purchase.endDate.isEqual(now))) {
                    return purchase
                }
            }
        }

        return null
    }

    private fun todayForGames(): DateTime {
        val dateTime = DateTime()
            .withZone(DateTimeZone.forID(TimeZone.getTimeZone("GMT").id))

        // Before 09:00 GMT the following day is used
        return if(dateTime.get(DateTimeFieldType.hourOfDay()) < 9) {
            // withHourOfDay changes only the hour and keeps the minutes and seconds. So 07:30:15
            // GMT becomes 00:30:15 the next day, while 14:05:00 gives 00:05:00 the same day.
            val startOfDay = dateTime.withHourOfDay(0)
            startOfDay.plusSeconds(60 * 60 * 24)
        } else {
            dateTime.withHourOfDay(0)
        }
    }

    private fun getPackageWithDuration(pickPackages: List<ToutPickPackage>, duration: Int): ToutPickPackage? {
        // Returns the first package whose Duration matches, or null if none does.
        for(tpp in pickPackages) {
            if(tpp.Duration == duration)
                return tpp
        }

        return null
    }

    data class PackageItem(val leagueId: Int, val packages: List<ToutPickPackage>);

    /**
     * No package with the wanted duration, no loaded ProductDetails and no active purchase all
     * reach these callbacks as null.
     */
    interface ItemActionListener {
        fun packagePurchaseRequested(toutPickPackage: ToutPickPackage?, isTomorrow: Boolean, product: ProductDetails?)
        fun viewActivePicks(toutPickPackagePurchase: ToutPickPackagePurchase?)
        fun pickInfoRequested(toutPickPackagePurchase: ToutPickPackagePurchase?)
    }
}
