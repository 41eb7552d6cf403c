/*
 * Builds a sectioned list of tout picks for either one game or one tout, and binds its rows.
 * updateWith filters and groups the picks into header and pick entries in the inherited items
 * list. onCreateViewHolder and onBindViewHolder turn those entries into rows and send clicks to
 * actionListener. updateWithProducts supplies store product details, which are looked up by each
 * pick's ProductID.
 */
package dalvilin.sportslib.picks.picks

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportslib.R
import dalvilin.sportslib.SportsLibraryApplication
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter
import dalvilin.sportslib.utils.ApplicationUtils

/**
 * purchasedOnly drops unpurchased picks. A non-null game groups picks by line type, with a
 * separate doc group. A non-null tout groups them by league. game is checked first when both are
 * given.
 */
class Adapter(private val purchasedOnly: Boolean, private val game: Game?, private val tout: Tout?): BaseSectionAdapter() {
    var actionListener: ItemActionListener? = null

    /**
     * Keyed by ProductID. It stays empty until updateWithProducts runs, so rows bound before then
     * get null product details.
     */
    private var productsMap: HashMap<String, ProductDetails> = HashMap()

    /**
     * View types stored in each entry. The doc header type has no bind step, because
     * onBindViewHolder returns for it.
     */
    companion object {
        private const val kViewTypeHeaderDocPick = 1
        private const val kViewTypeItemDocPick = 2
        private const val kViewTypeHeaderPick = 3
        private const val kViewTypeItemPick = 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when(viewType) {
            kViewTypeHeaderDocPick -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_header_picks_doc, parent, false)
                ViewHolder(view)
            }
            kViewTypeItemDocPick -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_tout_pick_doc, parent, false)
                DocPickViewHolder(view)
            }
            kViewTypeHeaderPick -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_header_picks_section, parent, false)
                ViewHolder(view)
            }
            else -> {
                // Game mode uses the layout with the tout image and bio. Otherwise the nobio
                // layout is used, and the holder's fields for those views are nullable, hence the
                // ?. calls below.
                if (game != null) {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_tout_pick, parent, false)
                    ToutPickViewHolder(view)
                } else {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_tout_pick_nobio, parent, false)
                    ToutPickViewHolder(view)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            kViewTypeItemDocPick -> {
                // The cast holds because updateWith stores only ToutPick content under the two
                // pick view types.
                val pick = items[position].content as ToutPick
                (holder as DocPickViewHolder).bind(pick)

                holder.ivToutImage.setOnClickListener {
                    actionListener?.toutBioRequested(pick)
                }
                holder.tvToutBio.setOnClickListener {
                    actionListener?.toutBioRequested(pick)
                }
                holder.tvPick.setOnClickListener {
                    actionListener?.docToutPickButtonPressed(pick)
                }
            }
            kViewTypeItemPick -> {
                val pick = items[position].content as ToutPick
                (holder as ToutPickViewHolder).bind(pick, productsMap[pick.ProductID], game != null)

                if (game != null) {
                    holder.ivToutImage?.setOnClickListener {
                        actionListener?.toutBioRequested(pick)
                    }

                    holder.tvToutBio?.setOnClickListener {
                        actionListener?.toutBioRequested(pick)
                    }
                }

                holder.btnPurchase.setOnClickListener {
                    // The product is looked up at click time, so a map supplied after binding is
                    // still used.
                    actionListener?.pickPurchaseRequested(pick, productsMap[pick.ProductID])
                }

                holder.btnPickDetail.setOnClickListener {
                    actionListener?.pickDetailsRequested(pick)
                }

            }
            // Header entries carry their title String as content.
            kViewTypeHeaderPick -> {
                (holder.itemView.findViewById(R.id.headerTextView) as TextView).text = items[position].content as String
            }
            else -> {
                return
            }
        }
    }

    /**
     * Rebuilds items from scratch: it filters the picks, groups them by key in a SparseArray, then
     * emits each group as an optional header followed by its picks.
     */
    fun updateWith(toutPicks: List<ToutPick>) {
        items.clear()
        val picksSet = SparseArray<MutableList<ToutPick>>()
        for(toutPick in toutPicks) {
            if(purchasedOnly && !toutPick.IsPurchased) {
                continue
            }
            var mutableList: MutableList<ToutPick>? = null

            if (game != null) {
                // External picks are grouped under key -1 and shown as doc picks
                val index = if(toutPick.IsExternal) -1 else toutPick.LineSubType
                mutableList = picksSet.get(index) ?: mutableListOf()
                mutableList.add(toutPick)
                picksSet.put(index, mutableList)
            } else if (tout != null) {
                mutableList = picksSet.get(toutPick.LeagueID) ?: mutableListOf()
                mutableList.add(toutPick)
                picksSet.put(toutPick.LeagueID, mutableList)
            }
        }

        // SparseArray keeps keys in ascending order, so the -1 doc group comes first, followed by
        // line types 1, 2, 3 or by leagues in ascending ID order.
        for(i in 0 until picksSet.size()) {
            val type = picksSet.keyAt(i)
            // The doc group's header entry has null content and binds no data.
            if (type == -1) {
                items.add(Item((kViewTypeHeaderDocPick), null))
            } else {
                val headerText = when {
                    (game != null) -> {
                        when(type) {
                            // Line type 1 reads "Run Line" when the game's League_2 is 1 and
                            // "Point Spread" otherwise. Unknown types give null.
                            1 -> if (game.League_2 == 1) { "Run Line" } else { "Point Spread" }
                            2 -> "Money Line"
                            3 -> "Over/Under"
                            else -> null
                        }
                    }
                    (tout != null) -> {
                        // Tout mode titles the section with the league's Name from the locally
                        // stored leagues. An unknown ID yields null.
                        val league = ApplicationUtils.getLeagueById(LocalStorage.from(SportsLibraryApplication.getContext() as Context).leagues, type)
                        league?.Name
                    }
                    else -> null
                }

                // A null title skips only the header; the group's picks are still added.
                headerText?.let {
                    items.add(Item(kViewTypeHeaderPick, it))
                }
            }

            val elements = picksSet[type]
            for(pick in elements) {
                if(type == -1) {
                    items.add(Item(kViewTypeItemDocPick, pick))
                } else {
                    items.add(Item(kViewTypeItemPick, pick))
                }
            }
        }
        // The list can grow or shrink, so the whole list is reloaded.
        notifyDataSetChanged()
    }

    /**
     * Replaces the map reference and rebinds every row with the new product details. The item
     * count is unchanged, so no full reload is needed.
     */
    fun updateWithProducts(productsMap: HashMap<String, ProductDetails>) {
        this.productsMap = productsMap
        notifyItemRangeChanged(0, items.size)
    }
}
