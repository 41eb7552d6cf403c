/*
 * Fills one news list row from a NewsItem. It picks at most one image: a player photo first, then
 * the item's thumbnail, then a bundled logo for two known source IDs. It also builds a relative
 * "time ago" label from the publish date, renders the title as HTML, and colours the source line
 * by source. Every view it touches is reset or set again on each bind, so a recycled row keeps
 * nothing from its previous item.
 */
package dalvilin.sports.adapter

import android.view.View
import androidx.core.text.HtmlCompat
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemNewsBinding
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter

internal class NewsItemViewHolder(itemView: View)
    : BaseHeaderFooterAdapter.ViewHolder(itemView) {

    companion object {
        /**
         * Source IDs compared with item.SourceID. Each one selects its own bundled logo when there
         * is no photo, and blue source text.
         */
        private const val SOURCE_ID_DOBER = 49
        private const val SOURCE_ID_GMS = 50
    }

    fun bind(item: NewsItem) {
        // The binding is looked up again on each bind call rather than being cached in the holder.
        val binding = ListItemNewsBinding.bind(itemView)
        // Both images are hidden first so that a recycled row does not keep the image from its
        // earlier item when no branch below applies.
        binding.ivThumbnail.visibility = View.GONE
        binding.ivSourceLogo.visibility = View.GONE

        val context = itemView.context
        // Only the first matching branch applies, so a player photo wins over a thumbnail, and
        // either one hides the source logo.
        if (item.playerId != null) {
            binding.ivThumbnail.visibility = View.VISIBLE
            SportsUIUtils.displayImage(binding.ivThumbnail, Functions.getPlayerURL(context, item.playerId, true))
        }
        else if (item.thumbnailUrl != null) {
            binding.ivThumbnail.visibility = View.VISIBLE
            SportsUIUtils.displayImage(binding.ivThumbnail, item.thumbnailUrl)
        }
        else if (item.SourceID == SOURCE_ID_DOBER) {
            binding.ivSourceLogo.visibility = View.VISIBLE
            binding.ivSourceLogo.setImageResource(R.drawable.ic_news_source_dober)
        }
        else if (item.SourceID == SOURCE_ID_GMS) {
            binding.ivSourceLogo.visibility = View.VISIBLE
            binding.ivSourceLogo.setImageResource(R.drawable.ic_news_source_gms)
        }

        // This is the elapsed time in milliseconds since publication. Whole seconds come from
        // integer division, and each unit below is floored. For example, 5,400 s is at least 3,600
        // and under 86,400, so it gives 1 hour and uses the singular "hour ago" string.
        val time = System.currentTimeMillis() - item.pubDate.millis
        val seconds = (time / 1000).toDouble()
        var timeString: String
        if (seconds < 3600) {
            val minutes = Math.floor((seconds / 60)).toInt()
            timeString = if (minutes == 1) {
                minutes.toString()+" "+context.getString(R.string.time_minute_ago)
            }
            else {
                minutes.toString()+" "+context.getString(R.string.time_minutes_ago)
            }
        }
        else if (seconds < 86400) {
            val hours = Math.floor((seconds / 60 / 60)).toInt()
            timeString = if (hours == 1) {
                hours.toString()+" "+context.getString(R.string.time_hour_ago)
            }
            else {
                hours.toString()+" "+context.getString(R.string.time_hours_ago)
            }
        }
        else {
            val days = Math.floor((seconds / 60 / 60 / 24)).toInt()
            timeString = if (days == 1) {
                days.toString()+" "+context.getString(R.string.time_day_ago)
            }
            else  {
                days.toString()+" "+context.getString(R.string.time_days_ago)
            }
        }
        // The source name and the relative time share one line, as "source | time".
        binding.tvSourceDate.text = String.format("%s | %s", item.sourceName, timeString)
        // Titles may contain HTML markup or entities, so they are parsed rather than set as plain
        // text.
        binding.tvTitle.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // The colour is set in both branches because a recycled row would otherwise keep the
        // previous item's colour.
        if (item.SourceID == SOURCE_ID_DOBER || item.SourceID == SOURCE_ID_GMS) {
            binding.tvSourceDate.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.blueTextColor) )
        }
        else {
            binding.tvSourceDate.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.primaryTextColor) )
        }
    }
}
