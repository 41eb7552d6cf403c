/*
 * Declares an abstract section-adapter view holder for a stats row, which subclasses implement to
 * expose its text views, horizontal scroll view and content layout.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders.base

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter

abstract class BaseSeasonStatsItemView(itemView: View) : BaseSectionAdapter.ViewHolder(itemView) {
    abstract fun getTextViews(): Array<TextView>
    abstract fun getScrollView(): HorizontalScrollView
    abstract fun getContentLayout(): LinearLayout
}
