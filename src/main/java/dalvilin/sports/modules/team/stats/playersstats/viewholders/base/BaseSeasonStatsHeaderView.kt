/*
 * Declares an abstract section-adapter view holder for a stats header, which subclasses implement
 * to expose its button layouts, text views, sort icons and horizontal scroll view.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders.base

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter

abstract class BaseSeasonStatsHeaderView(itemView: View) : BaseSectionAdapter.ViewHolder(itemView) {
    abstract fun getButtons(): Array<LinearLayout>
    abstract fun getTextViews(): Array<TextView>
    abstract fun getSortIcons(): Array<ImageView>
    abstract fun getScrollView(): HorizontalScrollView

}
