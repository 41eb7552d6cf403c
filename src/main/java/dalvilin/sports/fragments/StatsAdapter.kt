/*
 * Shows a two-column comparison of tennis match statistics: a header with both players' last names
 * and photos, then one row per statistic with each player's value. The match passed to the
 * constructor feeds only the header, while updateWith turns a TennisMatchStats into the shared
 * items list of typed Item entries and then asks for a full reload. onCreateViewHolder picks a
 * layout from the view type, and onBindViewHolder fills it, reading a ListItem for each stat row.
 * Each row can carry a leaderStyle telling the bind code which player's value to show in bold
 * blue. Until updateWith is called, the list holds only the header.
 */
package dalvilin.sports.fragments

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dalvilin.sports.R
import dalvilin.sports.databinding.ListHeaderTennisMatchStatsBinding
import dalvilin.sports.databinding.ListItemTennisMatchStatsBinding
import dalvilin.sports.extensions.loadImage
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.model.TennisMatchStats
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.UIUtils

/**
 * Adapter for the stats list; the match is fixed for the adapter's lifetime, so the header always
 * shows the same two players even when updateWith is called again with new stats.
 */
class StatsAdapter(private val match: TennisMatch) : BaseHeaderFooterAdapter() {

    /**
     * View type ids stored in each Item and matched against getItemViewType; header, stat row and
     * blank section divider.
     */
    companion object {
        private const val kItemTypeHeader = 1
        private const val kItemTypeContent = 2
        private const val kItemTypeSection = 3
    }

    /**
     * Receives taps on either player photo; while it is null, taps do nothing. Both photos report
     * to this one listener and pass the tapped ImageView, so the receiver has to tell the players
     * apart by the view itself.
     */
    var playerTapped: BaseItemClickListener<View>? = null

    /**
     * Starts with the header alone so the players are visible before any stats arrive; updateWith
     * later clears and rebuilds this list.
     */
    init {
        items = arrayListOf(Item(kItemTypeHeader, null))
    }

    /**
     * Any type other than header or section, including kItemTypeContent, falls through to the stat
     * row layout, so a new row type needs its own branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHeaderFooterAdapter.ViewHolder {
        // Assigned exactly once in every branch of the when below.
        val itemLayoutView: View?

        when (viewType) {
            // Inflated with attachToRoot false so the parent's layout params apply but attaching
            // stays with the list.
            kItemTypeHeader -> {
                itemLayoutView =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_header_tennis_match_stats,
                        parent,
                        false
                    )
            }
            kItemTypeSection -> {
                itemLayoutView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_divider_blank, parent, false)
            }
            else -> {
                itemLayoutView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_tennis_match_stats, parent, false)
            }
        }

        return ViewHolder(itemLayoutView)
    }

    /**
     * Sets every field the row shows on each bind, since a recycled view holder still carries the
     * texts, images and styles of the row it showed last.
     */
    override fun onBindViewHolder(holder: BaseHeaderFooterAdapter.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            kItemTypeHeader -> {
                val binding = ListHeaderTennisMatchStatsBinding.bind(holder.itemView)

                // Player 1 is taken from the A fields of the match; the header never reads the B
                // fields.
                binding.tvPlayer1.text = match.Player1ALastName
                // An id of 0 is treated as no known player, so the placeholder drawable is shown
                // directly instead of looking up an image; the same drawable is passed to
                // loadImage as its fallback.
                if (match.Player1AID != 0) {
                    binding.ivPlayer1.loadImage(
                        Functions.getTennisPlayerImage(
                            holder.itemView.context,
                            match.Player1AID
                        ), R.drawable.img_tennis_player
                    )
                } else {
                    binding.ivPlayer1.setImageResource(R.drawable.img_tennis_player)
                }
                // The listener is set again on every bind; the lambda reads playerTapped when
                // tapped, so a listener assigned after binding still gets the tap.
                binding.ivPlayer1.setOnClickListener{
                    playerTapped?.onItemClicked(it)
                }

                binding.tvPlayer2.text = match.Player2ALastName
                if (match.Player2AID != 0) {
                    binding.ivPlayer2.loadImage(
                        Functions.getTennisPlayerImage(
                            holder.itemView.context,
                            match.Player2AID
                        ), R.drawable.img_tennis_player
                    )
                } else {
                    binding.ivPlayer2.setImageResource(R.drawable.img_tennis_player)
                }
                binding.ivPlayer2.setOnClickListener{
                    playerTapped?.onItemClicked(it)
                }
            }
            kItemTypeContent -> {
                // Binding is created over the already inflated item view, so it only looks up the
                // child views.
                val binding = ListItemTennisMatchStatsBinding.bind(holder.itemView)

                // Safe to cast because updateWith builds every kItemTypeContent entry with a
                // ListItem as content.
                val item = items[position].content as ListItem
                val context = holder.itemView.context

                binding.tvTitle.text = item.title
                binding.tvPlayer1.text = item.player1
                binding.tvPlayer2.text = item.player2

                // Reset styling, then highlight the leader if specified
                binding.tvPlayer1.typeface = Typeface.DEFAULT
                binding.tvPlayer2.typeface = Typeface.DEFAULT

                // Both colors are reset for the same recycling reason as the typefaces, so a row
                // that was highlighted before cannot keep its blue text.
                binding.tvPlayer1.setTextColor(UIUtils.getAttributeColor(context, R.attr.primaryTextColor))
                binding.tvPlayer2.setTextColor(UIUtils.getAttributeColor(context, R.attr.primaryTextColor))

                // A null leaderStyle, from a tie or from missing values, leaves both columns
                // plain; 1 highlights player 1 and 2 highlights player 2, and any other number
                // highlights neither.
                if (item.leaderStyle != null) {
                    if (item.leaderStyle == 1) {
                        binding.tvPlayer1.typeface = Typeface.DEFAULT_BOLD
                        binding.tvPlayer1.setTextColor(UIUtils.getAttributeColor(context, R.attr.blueTextColor))
                    } else if (item.leaderStyle == 2) {
                        binding.tvPlayer2.typeface = Typeface.DEFAULT_BOLD
                        binding.tvPlayer2.setTextColor(UIUtils.getAttributeColor(context, R.attr.blueTextColor))
                    }
                }
            }
            // Divider rows only get the section background color; they carry no content.
            kItemTypeSection -> {
                holder.itemView.setBackgroundColor(UIUtils.getAttributeColor(holder.itemView.context, R.attr.backgroundSectionColor))
            }
        }
    }

    /**
     * Rebuilds the whole list from stats in a fixed order: header, Aces, Double Faults, First
     * Serve, Second Serve, 1st Serve Points, 2nd Serve Points, a divider, Break Points Converted,
     * a divider, Total Points and Most Consecutive Points, eleven entries in all. Calling it again
     * replaces every earlier row rather than merging.
     */
    fun updateWith(stats: TennisMatchStats) {
        items.clear()
        // The header is added back first because clear removed it and the bind code expects it at
        // the top.
        items.add(Item(kItemTypeHeader, null))

        // The same ListItem variable is reused for each stat, but each stat gets a new ListItem,
        // so rows already added are not changed by later ones.
        var item = ListItem("Aces")
        // Both players' values must be present; if either is null the row still appears, showing a
        // dash in both columns and no leader.
        if (stats.player1Aces != null && stats.player2Aces != null) {
            // Reading each value once into a local gives one non-null number used for both the
            // text and the comparison.
            val player1Aces = stats.player1Aces!!
            val player2Aces = stats.player2Aces!!

            item.player1 = player1Aces.toString()
            item.player2 = player2Aces.toString()

            // A larger count marks that player as leader; equal counts leave leaderStyle null, so
            // neither column is highlighted.
            if (player1Aces > player2Aces) item.leaderStyle = 1
            else if (player1Aces < player2Aces) item.leaderStyle = 2
        } else {
            item.player1 = "-"
            item.player2 = "-"
        }
        // Each row is appended right after it is built, which fixes its position in the list.
        items.add(Item(kItemTypeContent, item))

        // Compared the same way as Aces: the higher count is highlighted.
        item = ListItem("Double Faults")
        if (stats.player1DoubleFaults != null && stats.player2DoubleFaults != null) {
            val player1DoubleFaults = stats.player1DoubleFaults!!
            val player2DoubleFaults = stats.player2DoubleFaults!!

            item.player1 = player1DoubleFaults.toString()
            item.player2 = player2DoubleFaults.toString()

            if (player1DoubleFaults > player2DoubleFaults) item.leaderStyle = 1
            else if (player1DoubleFaults < player2DoubleFaults) item.leaderStyle = 2
        } else {
            item.player1 = "-"
            item.player2 = "-"
        }
        items.add(Item(kItemTypeContent, item))

        // Ratio rows need all four values; one missing made or attempts value turns both columns
        // into dashes.
        item = ListItem("First Serve")
        if (
            stats.player1FirstServesMade != null &&
            stats.player1FirstServeAttempts != null &&
            stats.player2FirstServesMade != null &&
            stats.player2FirstServeAttempts != null
        ) {
            val player1FirstServesMade = stats.player1FirstServesMade!!
            val player1FirstServeAttempts = stats.player1FirstServeAttempts!!
            val player2FirstServesMade = stats.player2FirstServesMade!!
            val player2FirstServeAttempts = stats.player2FirstServeAttempts!!

            // Stays 0 when there are no attempts, so a player with 0/0 counts as 0% when the
            // leader is chosen.
            var player1FirstServePerc = 0f
            // The made/attempts text is shown even when no percentage can be computed; for example
            // 0 attempts gives "0/0" with no bracket.
            var str = "$player1FirstServesMade/$player1FirstServeAttempts"
            if (player1FirstServeAttempts > 0) {
                player1FirstServePerc =
                    (player1FirstServesMade.toFloat() / player1FirstServeAttempts) * 100
                // The %.0f format rounds to whole percent in the default locale, so 2 of 3 shows
                // as "2/3 (67%)".
                str += String.format(" (%.0f%%)", player1FirstServePerc)
            }
            item.player1 = str

            var player2FirstServePerc = 0f
            str = "$player2FirstServesMade/$player2FirstServeAttempts"
            if (player2FirstServeAttempts > 0) {
                player2FirstServePerc =
                    (player2FirstServesMade.toFloat() / player2FirstServeAttempts) * 100
                str += String.format(" (%.0f%%)", player2FirstServePerc)
            }
            item.player2 = str

            // The leader is chosen from the unrounded percentages, so 66.7% against 66.6%
            // highlights the first player even though both show as 67%.
            if (player1FirstServePerc > player2FirstServePerc) {
                item.leaderStyle = 1
            } else if (player1FirstServePerc < player2FirstServePerc) {
                item.leaderStyle = 2
            }
        } else {
            item.player1 = "-"
            item.player2 = "-"
        }
        items.add(Item(kItemTypeContent, item))

        // Built the same way as First Serve, from the second serve made and attempts values.
        item = ListItem("Second Serve")
        if (
            stats.player1SecondServesMade != null &&
            stats.player1SecondServeAttempts != null &&
            stats.player2SecondServesMade != null &&
            stats.player2SecondServeAttempts != null
        ) {
            val player1SecondServesMade = stats.player1SecondServesMade!!
            val player1SecondServeAttempts = stats.player1SecondServeAttempts!!
            val player2SecondServesMade = stats.player2SecondServesMade!!
            val player2SecondServeAttempts = stats.player2SecondServeAttempts!!

            var player1SecondServePerc = 0f
            var str = "$player1SecondServesMade/$player1SecondServeAttempts"
            if (player1SecondServeAttempts > 0) {
                player1SecondServePerc =
                    (player1SecondServesMade.toFloat() / player1SecondServeAttempts) * 100
                str += String.format(" (%.0f%%)", player1SecondServePerc)
            }
            item.player1 = str

            var player2SecondServePerc = 0f
            str = "$player2SecondServesMade/$player2SecondServeAttempts"
            if (player2SecondServeAttempts > 0) {
                player2SecondServePerc =
                    (player2SecondServesMade.toFloat() / player2SecondServeAttempts) * 100
                str += String.format(" (%.0f%%)", player2SecondServePerc)
            }
            item.player2 = str

            if (player1SecondServePerc > player2SecondServePerc) {
                item.leaderStyle = 1
            } else if (player1SecondServePerc < player2SecondServePerc) {
                item.leaderStyle = 2
            }
        } else {
            item.player1 = "-"
            item.player2 = "-"
        }
        items.add(Item(kItemTypeContent, item))

        // Same made/attempts with percentage format as the serve rows, applied to first serve
        // points.
        item = ListItem("1st Serve Points")
        if (
            stats.player1FirstServePointsMade != null &&
            stats.player1FirstServePointAttempts != null &&
            stats.player2FirstServePointsMade != null &&
            stats.player2FirstServePointAttempts != null
        ) {
            val player1FirstServePointsMade = stats.player1FirstServePointsMade!!
            val player1FirstServePointAttempts = stats.player1FirstServePointAttempts!!
            val player2FirstServePointsMade = stats.player2FirstServePointsMade!!
            val player2FirstServePointAttempts = stats.player2FirstServePointAttempts!!

            var player1FirstServePointPerc = 0f
            var str = "$player1FirstServePointsMade/$player1FirstServePointAttempts"
            if (player1FirstServePointAttempts > 0) {
                player1FirstServePointPerc =
                    (player1FirstServePointsMade.toFloat() / player1FirstServePointAttempts) * 100
                str += String.format(" (%.0f%%)", player1FirstServePointPerc)
            }
            item.player1 = str

            var player2FirstServePointPerc = 0f
            str = "$player2FirstServePointsMade/$player2FirstServePointAttempts"
            if (player2FirstServePointAttempts > 0) {
                player2FirstServePointPerc =
                    (player2FirstServePointsMade.toFloat() / player2FirstServePointAttempts) * 100
                str += String.format(" (%.0f%%)", player2FirstServePointPerc)
            }
            item.player2 = str

            if (player1FirstServePointPerc > player2FirstServePointPerc) {
                item.leaderStyle = 1
            } else if (player1FirstServePointPerc < player2FirstServePointPerc) {
                item.leaderStyle = 2
            }
        } else {
            item.player1 = "-"
            item.player2 = "-"
        }
        items.add(Item(kItemTypeContent, item))

        // Same format again, for second serve points.
        item = ListItem("2nd Serve Points")
        if (
            stats.player1SecondServePointsMade != null &&
            stats.player1SecondServePointAttempts != null &&
            stats.player2SecondServePointsMade != null &&
            stats.player2SecondServePointAttempts != null
        ) {
            val player1SecondServePointsMade = stats.player1SecondServePointsMade!!
            val player1SecondServePointAttempts = stats.player1SecondServePointAttempts!!
            val player2SecondServePointsMade = stats.player2SecondServePointsMade!!
            val player2SecondServePointAttempts = stats.player2SecondServePointAttempts!!

            var player1SecondServePointPerc = 0f
            var str = "$player1SecondServePointsMade/$player1SecondServePointAttempts"
            if (player1SecondServePointAttempts > 0) {
                player1SecondServePointPerc =
                    (player1SecondServePointsMade.toFloat() / player1SecondServePointAttempts) * 100
                str += String.format(" (%.0f%%)", player1SecondServePointPerc)
            }
            item.player1 = str

            var player2SecondServePointPerc = 0f
            str = "$player2SecondServePointsMade/$player2SecondServePointAttempts"
            if (player2SecondServePointAttempts > 0) {
                player2SecondServePointPerc =
                    (player2SecondServePointsMade.toFloat() / player2SecondServePointAttempts) * 100
                str += String.format(" (%.0f%%)", player2SecondServePointPerc)
            }
            item.player2 = str

            if (player1SecondServePointPerc > player2SecondServePointPerc) {
                item.leaderStyle = 1
            } else if (player1SecondServePointPerc < player2SecondServePointPerc) {
                item.leaderStyle = 2
            }
        } else {
            item.player1 = "-"
            item.player2 = "-"
        }
        items.add(Item(kItemTypeContent, item))

        // A blank divider separates the serve group from break points; it has no ListItem content.
        items.add(Item(kItemTypeSection, null))

        // Compared by conversion rate, not by count: 2 of 3 (67%) leads 3 of 6 (50%) even though
        // the second player converted more.
        item = ListItem("Break Points Converted")
        if (
            stats.player1BreakPointsConverted != null &&
            stats.player1BreakPointAttempts != null &&
            stats.player2BreakPointsConverted != null &&
            stats.player2BreakPointAttempts != null
        ) {
            val player1BreakPointsConverted = stats.player1BreakPointsConverted!!
            val player1BreakPointAttempts = stats.player1BreakPointAttempts!!
            val player2BreakPointsConverted = stats.player2BreakPointsConverted!!
            val player2BreakPointAttempts = stats.player2BreakPointAttempts!!

            var player1BreakPointPerc = 0f
            var str = "$player1BreakPointsConverted/$player1BreakPointAttempts"
            if (player1BreakPointAttempts > 0) {
                player1BreakPointPerc =
                    (player1BreakPointsConverted.toFloat() / player1BreakPointAttempts) * 100
                str += String.format(" (%.0f%%)", player1BreakPointPerc)
            }
            item.player1 = str

            var player2BreakPointPerc = 0f
            str = "$player2BreakPointsConverted/$player2BreakPointAttempts"
            if (player2BreakPointAttempts > 0) {
                player2BreakPointPerc =
                    (player2BreakPointsConverted.toFloat() / player2BreakPointAttempts) * 100
                str += String.format(" (%.0f%%)", player2BreakPointPerc)
            }
            item.player2 = str

            if (player1BreakPointPerc > player2BreakPointPerc) {
                item.leaderStyle = 1
            } else if (player1BreakPointPerc < player2BreakPointPerc) {
                item.leaderStyle = 2
            }
        } else {
            item.player1 = "-"
            item.player2 = "-"
        }
        items.add(Item(kItemTypeContent, item))

        // Second divider, separating break points from the point totals.
        items.add(Item(kItemTypeSection, null))

        // Plain counts again, compared directly like Aces.
        item = ListItem("Total Points")
        if (stats.player1TotalPoints != null && stats.player2TotalPoints != null) {
            val player1TotalPoints = stats.player1TotalPoints!!
            val player2TotalPoints = stats.player2TotalPoints!!

            item.player1 = player1TotalPoints.toString()
            item.player2 = player2TotalPoints.toString()

            if (player1TotalPoints > player2TotalPoints) {
                item.leaderStyle = 1
            } else if (player1TotalPoints < player2TotalPoints) {
                item.leaderStyle = 2
            }
        } else {
            item.player1 = "-"
            item.player2 = "-"
        }
        items.add(Item(kItemTypeContent, item))

        // If either value is missing, this row is still added and its texts are set to null
        // instead of dashes.
        item = ListItem("Most Consecutive Points")
        if (stats.player1MostConsecutivePoints != null && stats.player2MostConsecutivePoints != null) {
            val player1MostConsecutivePoints = stats.player1MostConsecutivePoints!!
            val player2MostConsecutivePoints = stats.player2MostConsecutivePoints!!

            item.player1 = player1MostConsecutivePoints.toString()
            item.player2 = player2MostConsecutivePoints.toString()

            if (player1MostConsecutivePoints > player2MostConsecutivePoints) {
                item.leaderStyle = 1
            } else if (player1MostConsecutivePoints < player2MostConsecutivePoints) {
                item.leaderStyle = 2
            }
        } else {
            item.player1 = null
            item.player2 = null
        }
        items.add(Item(kItemTypeContent, item))

        // The first stats grow the list from the header alone, so the whole list is reloaded.
        notifyDataSetChanged()
    }

    /**
     * One stat row: the fixed title plus the texts and leader flag that updateWith fills in after
     * creating it; player1 and player2 hold the display text, not the raw numbers.
     */
    data class ListItem(
        val title: String,
        var player1: String? = null,
        var player2: String? = null,
        var leaderStyle: Int? = null
    )
}
