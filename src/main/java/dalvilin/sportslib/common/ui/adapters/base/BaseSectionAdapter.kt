package dalvilin.sportslib.common.ui.adapters.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of typed rows grouped in sections: each Item carries its view type, its content and,
 * optionally, the section it belongs to.
 */
abstract class BaseSectionAdapter : RecyclerView.Adapter<BaseSectionAdapter.ViewHolder>() {

    /**
     * Subclasses fill this directly and must notify changes themselves.
     */
    val items: MutableList<Item> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    /**
     * Null for a row outside any section, the default.
     */
    fun getItemSection(position: Int): Int? = items[position].section

    /**
     * [position] is the row's view type.
     */
    open class Item(position: Int, val content: Any? = null, val section: Int? = null) {
        val type: Int = position
    }

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
