/*
 * Inflates one layout per video, sizes each item against the given screen width, and reports a tap
 * on an item to itemClickListener with that item's VideoItem.
 */
package dalvilin.sports.modules.event.game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.R
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.extensions.toPixel

internal class VideosAdapter(
    private val screenWidth: Int,
    private val videos: List<VideoItem>
) : RecyclerView.Adapter<VideoViewHolder>() {

    var itemClickListener: BaseItemClickListener<VideoItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_native_view_videos, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // With two or more videos, each item is 30.0f.toPixel() narrower than screenWidth. For
        // example, 1080 minus 90 gives 990 if toPixel returns 90. A single video spans the full
        // width.
        if (itemCount > 1) {
            holder.itemView.layoutParams = RecyclerView.LayoutParams((screenWidth - 30.0f.toPixel()).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            holder.itemView.layoutParams = RecyclerView.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // The listener reads adapterPosition when the tap happens, not the position captured at
        // bind time.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClicked(videos[holder.adapterPosition]) }
        holder.bind(videos[position])
    }

    override fun getItemCount(): Int = videos.size
}
