/*
 * Builds the news list shown by the RecyclerView from two separate inputs, news items and native
 * ads. Each update replaces one input and calls refresh, which rebuilds the whole merged list.
 * Refresh puts an ad after every few news rows and, if requested, adds a trailing loading row.
 * Binding then reads each merged entry's content according to its view type, and clicks on news
 * rows go to itemClickListener.
 */
package dalvilin.sports.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import dalvilin.sports.R
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class NewsItemsAdapter : BaseHeaderFooterAdapter() {

    /**
     * These two lists keep the latest inputs separately, so either one can be replaced and merged
     * again with the other.
     */
    private var newsItems : ArrayList<NewsItem>
    private var adsItems : ArrayList<NativeAd>

    companion object {
        private const val kViewTypeAd = 1
        private const val kViewTypeNews = 2
        private const val kViewTypeMore = 3
        // An ad slot comes up whenever the merged list size, counting ads already inserted, is a
        // multiple of this number.
        const val kAdInterval = 5
        // The loading row is added only while the merged list, including ads, is shorter than
        // this.
        const val kMaxItemCount = 200
    }

    init {
        items = ArrayList()
        newsItems = ArrayList()
        adsItems = ArrayList()
    }

    var itemClickListener : BaseItemClickListener<NewsItem>? = null
    /**
     * This flag is only read inside refresh, so changing it has no effect until the next update
     * call.
     */
    var shouldShowLoadingView : Boolean = false
    private var loading : Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : ViewHolder {
        return when (viewType) {
            kViewTypeAd -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_news_ad, parent, false)
                AdViewHolder(v)
            }
            // Loading rows get a NewsItemViewHolder, but onBindViewHolder has no case for this
            // type, so their bind is never called.
            kViewTypeMore -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_news_loading, parent, false)
                NewsItemViewHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_news, parent, false)
                NewsItemViewHolder(v)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            kViewTypeAd -> {
                val adViewHolder = holder as AdViewHolder
                val item = items[position].content
                adViewHolder.bind(item as NativeAd)
            }
            kViewTypeNews -> {
                val newsItemViewHolder = holder as NewsItemViewHolder
                val newsItem = items[position].content as NewsItem
                newsItemViewHolder.bind(newsItem)
                // The listener is set again on each bind so that it captures this position's
                // current item instead of one from an earlier bind.
                newsItemViewHolder.itemView.setOnClickListener {
                    itemClickListener?.onItemClicked(newsItem)
                }
            }
        }
    }

    /**
     * Only the merged list is emptied. The stored news and ads remain, so the next update rebuilds
     * them all.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun updateWithNewsItems(items: List<NewsItem>) {
        newsItems.clear()
        newsItems.addAll(items)
        refresh()
    }

    fun updateWithAdsItems(items: List<NativeAd>) {
        adsItems.clear()
        adsItems.addAll(items)
        refresh()
    }

    private fun refresh() {
        loading = false
        items.clear()
        for (i in newsItems.indices) {
            items.add(Item(NewsItemsAdapter.kViewTypeNews, newsItems.get(i)))
            // Worked example: the 5th news row makes size 5, so ad 0 goes in and the size becomes
            // 6. The 9th news row makes size 10, which brings in ad 1. After that, an ad follows
            // every fourth news row.
            if (items.size % NewsItemsAdapter.kAdInterval == 0) {
                val adPos = (items.size/NewsItemsAdapter.kAdInterval) - 1
                // When there are fewer ads than slots, that slot is skipped and the row count is
                // not increased.
                if (adPos >= 0 && adPos < adsItems.size) {
                    items.add(Item(NewsItemsAdapter.kViewTypeAd, adsItems.get(adPos)))
                }
            }
        }
        // A loading row needs at least one entry, fewer than kMaxItemCount entries, and the flag
        // to be set.
        if (this.items.isNotEmpty() && this.items.size < NewsItemsAdapter.kMaxItemCount &&
                shouldShowLoadingView) {
            this.items.add(Item(NewsItemsAdapter.kViewTypeMore, null))
        }
        notifyDataSetChanged()
    }
}
