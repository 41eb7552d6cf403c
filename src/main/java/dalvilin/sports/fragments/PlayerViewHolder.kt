/*
 * Fills one injured-player row with a photo, name, injury status, type and expected return, plus a
 * date whose format depends on how long ago the injury was.
 */
package dalvilin.sports.fragments

import android.view.View
import dalvilin.sports.databinding.ListItemTeamInjuriesBinding
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils
import dalvilin.sports.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class PlayerViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {
    val binding = ListItemTeamInjuriesBinding.bind(itemView)

    fun bindItem(player: Player) {
        UIUtils.displayImage(
            binding.ivPlayerImage,
            Functions.getPlayerURL(itemView.context, player.playerId, true),
            R.drawable.img_player_stub
        )
        // A missing first or last name becomes an empty string, which leaves a single space beside
        // the other name.
        binding.tvPlayerName.text = String.format(
            "%s %s",
            if (player.firstName != null) player.firstName else "",
            if (player.lastName != null) player.lastName else ""
        )

        binding.tvStatus.text = player.injuryStatus
        val today = Date()
        val injuredDate = player.injuredDate
        if (injuredDate != null) {
            val dateInMilliSeconds = today.time - injuredDate.time
            // toDays truncates, so an injury 365 days and some hours old counts as 365 and still
            // gets the short "MMM d" form; from 366 days on, the numeric form with a two-digit
            // year is used.
            val dateInDays = TimeUnit.MILLISECONDS.toDays(dateInMilliSeconds)
            if (dateInDays > 365) {
                val sdf = SimpleDateFormat("M/d/yy", Locale.getDefault())
                binding.tvDate.text = sdf.format(injuredDate)
            } else {
                val sdf = SimpleDateFormat("MMM d", Locale.getDefault())
                binding.tvDate.text = sdf.format(injuredDate)
            }
        } else {
            // Cleared so that a recycled row does not keep another player's date.
            binding.tvDate.text = ""
        }

        binding.tvInjuryType.text = player.injuryType
        binding.tvReturns.text = player.injuryReturn
    }

}
