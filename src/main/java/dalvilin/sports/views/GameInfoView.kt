/*
 * Fills a game-details layout with a game's venue, location and TV stations, its game and halftime
 * line and over/under, and an optional place-bet button. The host calls displayGame with a Game
 * and two display flags. Each call rewrites every text and visibility it touches, so one view can
 * be reused for another game. Button taps are passed to the two listener properties, which are
 * read only at tap time, so they can be set before or after displayGame.
 */
package dalvilin.sports.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import dalvilin.sports.databinding.LayoutGameDetailsInfoBinding
import dalvilin.sportsdata.model.Game
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

/**
 * View that displays the betting info for a game (venue, location, TV stations, odds, etc.)
 */
class GameInfoView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Gets an integer code from the line-history buttons: 1 from the game line button, 3 from the
     * halftime one; while null, taps do nothing.
     */
    var onClickLineHistory: BaseItemClickListener<Int>? = null
    /**
     * Gets taps on the place-bet button, which displayGame shows only under its Status and flag
     * check.
     */
    var onClickPlaceBet: BaseItemClickListener<Unit>? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    /**
     * The initializer runs as part of the primary constructor, so every constructor inflates the
     * layout; attachToRoot true makes the inflated views children of this LinearLayout.
     */
    private val binding: LayoutGameDetailsInfoBinding =
        LayoutGameDetailsInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set the game that we are displaying info for
     */
    fun displayGame(game: Game, useDecimalOdds: Boolean, showPlaceBetButton: Boolean) {
        // Handle venue/location/TV if set
        if (game.Venue != null) {
            // Missing text fields fall back to a dash, so a row never keeps text from a previously
            // displayed game.
            binding.tvVenue.text = game.Venue
        } else {
            binding.tvVenue.text = "-"
        }
        if (game.Location != null) {
            binding.tvLocation.text = game.Location
        } else {
            binding.tvLocation.text = "-"
        }
        if (game.TVStations != null) {
            binding.tvTVStations.text = game.TVStations
        } else {
            binding.tvTVStations.text = "-"
        }

        // Handle betting odds
        if (game.Favorite == null && game.OverUnder == null) {
            // No game or halftime stats
            binding.layoutOdds.visibility = GONE
            binding.layoutHalftimeOdds.visibility = GONE
            // Returning here skips the place-bet block below, so with neither line nor over/under
            // known the button stays hidden even when showPlaceBetButton is true.
            binding.btnPlaceBet.visibility = GONE
            return
        } else {
            binding.layoutOdds.visibility = VISIBLE

            if (game.Favorite != null) {
                // Regular game line is set
                binding.tvLine.text = game.getLineText(false, useDecimalOdds)
                binding.btnLineMoves.visibility = VISIBLE
                // The listener is replaced on every call, and onClickLineHistory is looked up only
                // when the button is tapped.
                binding.btnLineMoves.setOnClickListener {
                    onClickLineHistory?.onItemClicked(1)
                }
            } else{
                binding.tvLine.text = "-"
                binding.btnLineMoves.visibility = GONE
            }

            if (game.OverUnder != null) {
                binding.layoutOverUnder.visibility = VISIBLE
                binding.tvOverUnder.text = game.getOverUnderText(false)
            } else{
                binding.layoutOverUnder.visibility = GONE
            }

            // This check is reached only when a game line or over/under exists, so halftime values
            // alone never make the halftime layout visible.
            if (game.HalftimeFavorite == null && game.HalftimeOverUnder == null) {
                // No halftime stats
                binding.layoutHalftimeOdds.visibility = GONE
            } else {
                binding.layoutHalftimeOdds.visibility = VISIBLE

                if (game.HalftimeFavorite != null) {
                    // Halftime line is set
                    binding.tvHalftimeLine.text = game.getLineText(true, useDecimalOdds)
                    binding.btnHalftimeLineMoves.visibility = VISIBLE
                    binding.btnHalftimeLineMoves.setOnClickListener {
                        onClickLineHistory?.onItemClicked(3)
                    }
                } else{
                    binding.tvHalftimeLine.text = "-"
                    binding.btnHalftimeLineMoves.visibility = GONE
                }

                if (game.HalftimeOverUnder != null) {
                    binding.layoutHalftimeOverUnder.visibility = VISIBLE
                    binding.tvHalftimeOverUnder.text = game.getOverUnderText(true)
                } else {
                    binding.layoutHalftimeOverUnder.visibility = GONE
                }
            }
        }

        // Handle the Place Bet button
        if (showPlaceBetButton && game.Status != null && game.Status == 2) {
            // Shown only when showPlaceBetButton is true and Status equals 2; a null Status fails
            // the check and hides the button.
            binding.btnPlaceBet.visibility = VISIBLE
            binding.btnPlaceBet.setOnClickListener {
                onClickPlaceBet?.onItemClicked(null)
            }
        } else {
            binding.btnPlaceBet.visibility = GONE
        }
    }
}
