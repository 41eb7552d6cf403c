/*
 * Lists injured players under one header row, with every row holding a horizontal scroll view that
 * the adapter keeps at one shared offset. A user scroll in any row reaches onScrollChanged, which
 * passes the row position and offset to itemScrollListener and stores the offset in scrollOffset.
 * Binding and attaching then push scrollOffset into each row with setScrollX, wrapped in
 * isBindingScrollView so that callbacks fired by those programmatic scrolls are ignored. Tapping a
 * player row or its injury details passes that player to itemClickListener.
 */
package dalvilin.sports.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import dalvilin.sports.R
import dalvilin.sportsdata.data.Player
import dalvilin.sportslib.common.interfaces.OnItemScrollListener
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

internal class InjuriesAdapter(injuries: List<Player>) : BaseHeaderFooterAdapter() {
    var itemClickListener: BaseItemClickListener<Player>? = null
    var itemScrollListener: OnItemScrollListener? = null
    /**
     * Set only around programmatic setScrollX calls; while it is true, onScrollChanged neither
     * stores nor forwards offsets.
     */
    private var isBindingScrollView = false
    /**
     * Last user-scrolled offset, applied to every row; it starts at 0, so rows first appear
     * unscrolled.
     */
    private var scrollOffset = 0

    init {
        items = ArrayList()
        // view type 1 is the header row, 0 a player row
        items.add(Item(1, null))
        // The header takes position 0, so the player at index i of injuries sits at adapter
        // position i + 1.
        for (player in injuries) {
            items.add(Item(0, player))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        if (viewType == 1) {
            return HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_header_team_injuries, parent, false)
            )
        } else {
            return PlayerViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_team_injuries, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            val headerHolder = holder as HeaderViewHolder
            // The lambda keeps the position this holder was bound at, and that position is what
            // onScrollChanged reports to the listener.
            headerHolder.binding.parentScrollView.setOnScrollChangedListener { scrollX ->
                onScrollChanged(
                    position,
                    scrollX
                )
            }
            // The flag makes onScrollChanged ignore any callback this restore fires, so the
            // restore is never reported as a user scroll.
            isBindingScrollView = true
            headerHolder.binding.parentScrollView.setScrollX(scrollOffset)
            isBindingScrollView = false
        } else {
            val playerHolder = holder as PlayerViewHolder
            val player = getItem(position).content as Player
            playerHolder.bindItem(player)
            playerHolder.binding.parentScrollView.setOnScrollChangedListener { scrollX ->
                onScrollChanged(
                    position,
                    scrollX
                )
            }
            playerHolder.itemView.setOnClickListener {
                if (itemClickListener != null) {
                    val player = getItem(position).content as Player
                    itemClickListener!!.onItemClicked(player)
                }
            }
            // The injury details view gets its own click listener with the same action, so taps on
            // it also reach itemClickListener.
            playerHolder.binding.layoutInjuryDetails.setOnClickListener {
                if (itemClickListener != null) {
                    val player = getItem(position).content as Player
                    itemClickListener!!.onItemClicked(player)
                }
            }
            isBindingScrollView = true
            playerHolder.binding.parentScrollView.setScrollX(scrollOffset)
            isBindingScrollView = false
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is HeaderViewHolder) {
            // post runs the restore later on the UI thread after attachment, so a row reattached
            // without a fresh bind still takes up the current shared offset.
            holder.binding.parentScrollView.post {
                isBindingScrollView = true
                holder.binding.parentScrollView.setScrollX(scrollOffset)
                isBindingScrollView = false
            }
        } else if (holder is PlayerViewHolder) {
            holder.binding.parentScrollView.post {
                isBindingScrollView = true
                holder.binding.parentScrollView.setScrollX(scrollOffset)
                isBindingScrollView = false
            }
        }
    }

    fun onScrollChanged(position: Int, offset: Int) {
        if (!isBindingScrollView) {
            if (itemScrollListener != null) {
                itemScrollListener!!.onItemScroll(position, offset)
            }
            scrollOffset = offset
        }
    }
}
