/*
 * A FrameLayout that shows a game's videos in a RecyclerView, or a no-videos text when the list is
 * empty. displayVideos builds a new VideosAdapter on each call and forwards its item clicks to
 * onVideoClicked.
 */
package dalvilin.sports.modules.event.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import dalvilin.sports.databinding.LayoutGameDetailsVideosBinding
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.UIUtils

class GameVideosView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var onVideoClicked: BaseItemClickListener<VideoItem>? = null

    private val binding = LayoutGameDetailsVideosBinding.inflate(LayoutInflater.from(context), this, true)

    fun displayVideos(videoItems: List<VideoItem>) {
        if (videoItems.isNotEmpty()) {
            binding.tvNoVideos.visibility = GONE
            binding.recyclerView.visibility = VISIBLE
            val adapter = VideosAdapter(UIUtils.getScreenWidth(context), videoItems)
            // Clicks read onVideoClicked at tap time, so a listener set after displayVideos still
            // gets them, and a null listener drops the click.
            adapter.itemClickListener = object : BaseItemClickListener<VideoItem> {
                override fun onItemClicked(item: VideoItem) {
                    onVideoClicked?.onItemClicked(item)
                }
            }
            binding.recyclerView.adapter = adapter
        } else {
            // For an empty list only the text is shown, and any adapter set earlier stays attached
            // to the hidden recycler.
            binding.tvNoVideos.visibility = VISIBLE
            binding.recyclerView.visibility = GONE
        }
    }
}
