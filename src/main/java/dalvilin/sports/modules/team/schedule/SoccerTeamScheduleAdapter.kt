/*
 * Shows one team's soccer schedule as a list: the constructor groups the given games under month
 * headers, in the order the months first appear, and binds each row from the game's status. The
 * init block builds the adapter's items list once, mixing header items (type 1, holding a month
 * string) with game items (type 0, holding a Game). onCreateViewHolder and onBindViewHolder branch
 * on the same type code, and SoccerScheduleViewHolder.bindGame fills a game row. activePosition
 * records where the first upcoming game sits in that list.
 */
package dalvilin.sports.modules.team.schedule

import android.graphics.Color
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import java.util.Locale
import kotlin.math.ceil
import dalvilin.sports.R
import dalvilin.sports.databinding.ListHeaderSectionBinding
import dalvilin.sports.databinding.ListItemSoccerTeamScheduleBinding
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.UIUtils

/**
 * primaryTeamId is the team whose results are marked W, D or L on finished games;
 * itemClickListener can be swapped or cleared at any time because clicks read it when they happen.
 */
internal class SoccerTeamScheduleAdapter(games: List<Game>,
                                        private val primaryTeamId: Int,
                                        var itemClickListener: BaseItemClickListener<Game>?): BaseHeaderFooterAdapter() {
    /**
     * Index in items of the first game that starts after construction time; it stays 0 when the
     * list is empty or every game has already started.
     */
    var activePosition: Int = 0

    init {
        items = ArrayList()
        val gamesByMonth = LinkedHashMap<String, MutableList<Game>>()

        // prevGame holds the first game seen for the current calendar day, so only that game keeps
        // its DisplayDateStr; this assumes games arrive in time order, since only adjacent days
        // are compared.
        var prevGame: Game? = null
        for (game in games) {
            if (prevGame == null || DateFormat.format("yyMMdd", game.startTime) != DateFormat.format("yyMMdd", prevGame.startTime)) {
                prevGame = game
            }
            else {
                // For example, two games at 14:00 and 19:00 on one day: the first sets prevGame
                // and the second has DisplayDateStr cleared.
                game.DisplayDateStr = null
            }

            // LinkedHashMap keeps keys in insertion order, so month headers follow the input
            // order, and a month seen again later is added to its first group rather than to a new
            // header.
            val monthAndYearStr = DateFormat.format("MMMM yyyy", game.startTime).toString()
            if (!gamesByMonth.containsKey(monthAndYearStr)) {
                gamesByMonth[monthAndYearStr] = ArrayList()
            }

            val games = gamesByMonth[monthAndYearStr]
            games?.add(game)
        }

        // item type 1 is a month header, 0 is a game row
        for ((key, value) in gamesByMonth) {
            items.add(Item(1, key))
            for (game in value) {
                items.add(Item(0, game))
            }
        }

        for (i in items.indices) {
            val item = items[i]
            // Only game rows are compared with the current time; headers are skipped, so a hit is
            // always a game row.
            if (item.type == 0 && (item.content as Game).startTime.time > System.currentTimeMillis()) {
                activePosition = i
                break
            }
        }
    }

    /**
     * View type 1 gets the plain section header with a base ViewHolder; every other type gets the
     * game row holder, which onBindViewHolder later casts to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        if (viewType == 1) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.list_header_section, parent, false)
            return ViewHolder(view)
        }
        else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_soccer_team_schedule, parent, false)
            return SoccerScheduleViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            // The header binding is created from the existing view on every bind instead of being
            // stored in a holder.
            val itemViewBinding = ListHeaderSectionBinding.bind(holder.itemView)

            val monthAndYearStr = getItem(position).content as String
            itemViewBinding.headerTextView.text = monthAndYearStr
        }
        else {
            val itemViewHolder = holder as SoccerScheduleViewHolder

            val game = getItem(position).content as Game
            itemViewHolder.bindGame(game, primaryTeamId)

            // The listener looks the game up again by position when clicked rather than reusing
            // the game bound here.
            holder.itemView.setOnClickListener {
                itemClickListener?.onItemClicked(getItem(position).content as Game)
            }
        }
    }

    private class SoccerScheduleViewHolder(itemView: View) : ViewHolder(itemView) {

        val binding = ListItemSoccerTeamScheduleBinding.bind(itemView)

        /**
         * Every status branch below sets score and versus visibility, status text and color, and
         * the win/loss badge, so a recycled row does not show values from its previous game.
         */
        fun bindGame(game: Game, primaryTeamId: Int?) {
            val ctx = itemView.context

            binding.tvHomeTeamName.text = game.HomeTeamName
            binding.tvAwayTeamName.text = game.AwayTeamName

            UIUtils.displayImage(binding.ivHomeTeamLogo, Functions.getTeamDarkLogoURL(ctx, game.HomeTeamID), R.drawable.default_soccer_logo)
            UIUtils.displayImage(binding.ivAwayTeamLogo, Functions.getTeamDarkLogoURL(ctx, game.AwayTeamID), R.drawable.default_soccer_logo)

            // The date label shows the game's short month and day and is hidden when displayDate
            // is null.
            if (game.displayDate != null) {
                binding.tvDateTime.visibility = View.VISIBLE
                binding.tvDateTime.text = DateFormat.format("MMM d", game.startTime)
            }
            else {
                binding.tvDateTime.visibility = View.GONE
            }

            val gameStatus = game.Status
            if (gameStatus == 1) { // Game has not started
                binding.tvVersus.visibility = View.VISIBLE
                binding.tvScore.visibility = View.INVISIBLE

                binding.tvStatus.setTextColor(UIUtils.getAttributeColor(ctx, R.attr.secondaryTextColor))
                if (game.StartTimeTBD) {
                    binding.tvStatus.setText(R.string.abbr_to_be_determined)
                }
                else {
                    binding.tvStatus.text = DateUtils.formatDateTime(ctx, game.startTime.time, DateUtils.FORMAT_SHOW_TIME)
                }

                binding.layoutWinLoss.setCardBackgroundColor(Color.TRANSPARENT)
                binding.tvWinLoss.text = null
            }
            else if (gameStatus == 5 || gameStatus == 6) { // No score shown, period text in red
                binding.tvVersus.visibility = View.VISIBLE
                binding.tvScore.visibility = View.INVISIBLE

                binding.tvStatus.setTextColor(UIUtils.getAttributeColor(ctx, R.attr.redTextColor))
                binding.tvStatus.text = game.Period

                binding.tvWinLoss.text = null
                binding.layoutWinLoss.setCardBackgroundColor(Color.TRANSPARENT)
            }
            else if (gameStatus == 3 || gameStatus == 4 || gameStatus == 7) { // Game is over
                binding.tvVersus.visibility = View.INVISIBLE
                binding.tvScore.visibility = View.VISIBLE

                binding.tvStatus.setTextColor(UIUtils.getAttributeColor(ctx, R.attr.primaryTextColor))

                if (game.AwaySubScore != null || game.HomeSubScore != null) {
                    // Sub-scores wrap the main score, home side first: home sub 4, score 1-1, away
                    // sub 3 gives "(4)1-1(3)"; a null sub-score prints as 0.
                    binding.tvScore.text = String.format(Locale.US, "(%d)%d-%d(%d)", game.HomeSubScore ?: 0, game.HomeScore, game.AwayScore, game.AwaySubScore ?: 0)
                }
                else {
                    binding.tvScore.text = String.format(Locale.US, "%d - %d", game.HomeScore, game.AwayScore)
                }

                binding.tvStatus.text = game.Period

                // A null team id leaves the badge blank, since W, D or L is only meaningful from
                // one team's side.
                if (primaryTeamId != null) {
                    // A draw needs both the main and the sub-scores equal: 1-1 with sub-scores 4-3
                    // is not a draw and falls to the checks below.
                    if (game.HomeScore == game.AwayScore && game.HomeSubScore == game.AwaySubScore) {
                        binding.tvWinLoss.text = "D"
                        binding.layoutWinLoss.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.gray_600))
                    }
                    else if (primaryTeamId == game.HomeTeamID && (game.HomeScore > game.AwayScore || (game.HomeSubScore ?: 0) > (game.AwaySubScore ?: 0))) {
                        binding.tvWinLoss.text = "W"
                        binding.layoutWinLoss.setCardBackgroundColor(UIUtils.getAttributeColor(ctx, R.attr.greenTextColor))
                    }
                    else if (primaryTeamId == game.HomeTeamID && (game.HomeScore < game.AwayScore || (game.HomeSubScore ?: 0) < (game.AwaySubScore ?: 0))) {
                        binding.tvWinLoss.text = "L"
                        binding.layoutWinLoss.setCardBackgroundColor(UIUtils.getAttributeColor(ctx, R.attr.redTextColor))
                    }
                    else if (primaryTeamId == game.HomeTeamID && (game.HomeScore < game.AwayScore || (game.HomeSubScore ?: 0) < (game.AwaySubScore ?: 0))) {
                        binding.tvWinLoss.text = "L"
                        binding.layoutWinLoss.setCardBackgroundColor(UIUtils.getAttributeColor(ctx, R.attr.redTextColor))
                    }
                    else if (primaryTeamId == game.AwayTeamID && (game.AwayScore > game.HomeScore || (game.AwaySubScore ?: 0) > (game.HomeSubScore ?: 0))) {
                        binding.tvWinLoss.text = "W"
                        binding.layoutWinLoss.setCardBackgroundColor(UIUtils.getAttributeColor(ctx, R.attr.greenTextColor))
                    }
                    else if (primaryTeamId == game.AwayTeamID && (game.AwayScore < game.HomeScore || (game.AwaySubScore ?: 0) < (game.HomeSubScore ?: 0))) {
                        binding.tvWinLoss.text = "L"
                        binding.layoutWinLoss.setCardBackgroundColor(UIUtils.getAttributeColor(ctx, R.attr.redTextColor))
                    }
                    else {
                        binding.tvWinLoss.text = null
                        binding.layoutWinLoss.setCardBackgroundColor(Color.TRANSPARENT)
                    }
                }
                else {
                    binding.tvWinLoss.text = null
                    binding.layoutWinLoss.setCardBackgroundColor(Color.TRANSPARENT)
                }
            }
            else if (gameStatus == 2) { // Game in progress
                binding.tvVersus.visibility = View.INVISIBLE
                binding.tvScore.visibility = View.VISIBLE

                binding.tvStatus.setTextColor(UIUtils.getAttributeColor(ctx, R.attr.blueTextColor))
                // Halftime uses the localized string, and periods starting with "End" are shown as
                // they are; otherwise the clock is shown in minutes.
                if (game.Period == "Halftime") {
                    binding.tvStatus.setText(R.string.halftime)
                }
                else if (game.Period != null && game.Period!!.startsWith("End")) {
                    binding.tvStatus.text = game.Period
                }
                else if (game.ExtraTime != 0) {
                    // GameTime and ExtraTime are divided by 60 and rounded up: 2710 and 130 give
                    // 45.17 and 2.17, shown as "46' +3'".
                    binding.tvStatus.text = String.format(Locale.US, "%.0f' +%.0f'", ceil(game.GameTime.toFloat() / 60), ceil(game.ExtraTime.toFloat() / 60))
                }
                else {
                    binding.tvStatus.text = String.format(Locale.US, "%.0f'", ceil(game.GameTime.toFloat() / 60))
                }

                if (game.AwaySubScore != null || game.HomeSubScore != null) {
                    binding.tvScore.text = String.format(Locale.US, "(%d)%d-%d(%d)", game.HomeSubScore ?: 0, game.HomeScore, game.AwayScore, game.AwaySubScore ?: 0)
                }
                else {
                    binding.tvScore.text = String.format(Locale.US, "%d - %d", game.HomeScore, game.AwayScore)
                }

                binding.layoutWinLoss.setCardBackgroundColor(Color.TRANSPARENT)
                binding.tvWinLoss.text = null
            }
        }
    }

}
