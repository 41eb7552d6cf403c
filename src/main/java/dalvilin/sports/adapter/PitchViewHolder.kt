/*
 * Fills one baseball pitch row. It colours the pitch number card by the result text and shows the
 * pitch number, the result, velocity with pitch type, and the ball-strike count. Any missing
 * values are filled with a default colour, empty text or zero.
 */
package dalvilin.sports.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemBaseballGamePitchBinding
import dalvilin.sportsdata.model.BaseballGamePitch
import dalvilin.sportslib.utils.UIUtils

class PitchViewHolder(itemView: View)
    : RecyclerView.ViewHolder(itemView) {

    /**
     * The binding is resolved once per holder and reused for every pitch bound to it.
     */
    private val binding = ListItemBaseballGamePitchBinding.bind(itemView)

    fun bind(pitch: BaseballGamePitch) {

        val result  = pitch.result
        if (result != null) {
            // Matching is exact and case-sensitive. Strike and Foul share red, and any other text,
            // like a null result, falls back to the disabled colour.
            when (result) {
                "Strike" -> {
                    binding.pitchNumberCard.setCardBackgroundColor(UIUtils.getAttributeColor(itemView.context, R.attr.redTextColor))
                }
                "In Play" -> {
                    binding.pitchNumberCard.setCardBackgroundColor(UIUtils.getAttributeColor(itemView.context, R.attr.blueTextColor))
                }
                "Ball" -> {
                    binding.pitchNumberCard.setCardBackgroundColor(UIUtils.getAttributeColor(itemView.context, R.attr.greenTextColor))
                }
                "Foul" -> {
                    binding.pitchNumberCard.setCardBackgroundColor(UIUtils.getAttributeColor(itemView.context, R.attr.redTextColor))
                }
                else -> {
                    binding.pitchNumberCard.setCardBackgroundColor(UIUtils.getAttributeColor(itemView.context, R.attr.disabledTextColor))
                }
            }
        }
        else {
            binding.pitchNumberCard.setCardBackgroundColor(UIUtils.getAttributeColor(itemView.context, R.attr.disabledTextColor))
        }

        // A null pitch number leaves the text empty.
        binding.tvPitchNumber.text = pitch.pitchNumber?.toString()
        binding.tvPitchResult.text = pitch.result


        var pitchVelocity = ""
        val velocity = pitch.velocity
        if (velocity != null) {
            // Velocity is truncated, not rounded: 94.7 becomes "94 mph". The pitch type is
            // appended only when a velocity exists, as in "94 mph Slider", so a type with no
            // velocity shows nothing.
            pitchVelocity += velocity.toInt().toString() + " mph"
            val pitchType = pitch.pitchType
            if (pitchType != null) {
                pitchVelocity += " " + pitchType
            }
        }
        binding.tvPitchType.text = pitchVelocity

        // Missing counts show as zero, so balls 2 with null strikes reads "2 - 0".
        binding.tvPitchCount.text = ((pitch.balls?:0).toInt().toString()
                + " - " + (pitch.strikes?:0).toInt().toString())
    }
}
