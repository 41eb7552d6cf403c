/*
 * Fills a game row's views from a GamezopGame: thumbnail, name, description, and whether the
 * preview button shows.
 */
package dalvilin.sports.activities

import android.view.View
import dalvilin.sports.databinding.ListItemGamezopGameBinding
import dalvilin.sportsdata.model.GamezopGame
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils

internal class GamezopGameViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {
    val binding = ListItemGamezopGameBinding.bind(itemView)

    fun bind(game: GamezopGame) {
        UIUtils.displayImage(binding.ivThumbnail, game.thumbnailURL)
        binding.tvName.text = game.name
        binding.tvDescription.text = game.description
        // Visibility is set in both branches because a recycled row may still carry the state of a
        // previous game.
        if (game.previewURL != null) {
            binding.btnShowPreview.visibility = View.VISIBLE
        } else {
            binding.btnShowPreview.visibility = View.GONE
        }
    }
}
