package dalvilin.sports.modules.event.game

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.databinding.ListItemNativeViewVideosBinding
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportslib.utils.UIUtils

/**
 * One video card of the game details: the thumbnail with the play mark over it, and the title.
 */
internal class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = ListItemNativeViewVideosBinding.bind(itemView)

    fun bind(video: VideoItem) {
        // The spinner is hidden on every card that gets bound.
        binding.progressBar.visibility = View.GONE
        if (video.ThumbnailURL != null) {
            UIUtils.displayImage(binding.ivThumbnail, video.ThumbnailURL)
        } else {
            // Clearing the image keeps a recycled card from showing the previous video's
            // thumbnail.
            binding.ivThumbnail.setImageDrawable(null)
        }
        binding.tvVideoTitle.text = video.Title
    }
}
