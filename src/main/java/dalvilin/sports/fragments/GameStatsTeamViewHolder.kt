package dalvilin.sports.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.databinding.PagerItemGameStatsTeamBinding

/**
 * One team page of the player stats pager; its list gets the adapter for the game's sport.
 */
internal class GameStatsTeamViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Bound once per holder, so a recycled page reuses its views without looking them up again.
     */
    val binding: PagerItemGameStatsTeamBinding = PagerItemGameStatsTeamBinding.bind(view)
}
