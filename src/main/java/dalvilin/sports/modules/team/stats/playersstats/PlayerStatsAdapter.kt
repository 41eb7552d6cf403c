/*
 * Builds a sortable, horizontally scrolling table of per-player season statistics for one of four
 * sports, as a RecyclerView adapter on top of BaseSectionAdapter. The constructor picks the sport
 * from the runtime type of playersStats and sizes one sort index and one scroll offset per table
 * section. It then fills items through refreshStatsItems, which lays out a header row, the sorted
 * player rows and a blank divider for each section. Binding sends header rows to
 * setupStatsHeaderView and player rows to setupStatsItemView, both keyed by the section number the
 * row carries. A tap on a header column stores that column as the section's sort index, rebuilds
 * items and redraws the list, while horizontal scrolling of any row is saved as the section's
 * shared offset and applied to that section's other rows when they are bound or attached.
 */
package dalvilin.sports.modules.team.stats.playersstats

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.R
import dalvilin.sports.modules.team.stats.playersstats.viewholders.BaseballSeasonBattingStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.BaseballSeasonBattingStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.BaseballSeasonPitchingStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.BaseballSeasonPitchingStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.BasketballSeasonStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.BasketballSeasonStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonDefensiveStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonDefensiveStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonKickingStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonKickingStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonPassingStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonPassingStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonPuntingStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonPuntingStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonReceivingStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonReceivingStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonRushingStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonRushingStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.HockeySeasonStatsGoaltendersHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.HockeySeasonStatsGoaltendersViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.HockeySeasonStatsSkatersHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.HockeySeasonStatsSkatersViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.BaseballSeasonBattingStats
import dalvilin.sportsdata.model.BaseballSeasonPitchingStats
import dalvilin.sportsdata.model.BaseballSeasonStatsCollection
import dalvilin.sportsdata.model.BasketballSeasonStats
import dalvilin.sportsdata.model.BasketballSeasonStatsCollection
import dalvilin.sportsdata.model.FootballDefensiveStats
import dalvilin.sportsdata.model.FootballKickingStats
import dalvilin.sportsdata.model.FootballPassingStats
import dalvilin.sportsdata.model.FootballPuntingStats
import dalvilin.sportsdata.model.FootballReceivingStats
import dalvilin.sportsdata.model.FootballRushingStats
import dalvilin.sportsdata.model.FootballSeasonStatsCollection
import dalvilin.sportsdata.model.HockeySeasonGoaltenderStats
import dalvilin.sportsdata.model.HockeySeasonPlayerStats
import dalvilin.sportsdata.model.HockeySeasonStatsCollection
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter
import dalvilin.sportslib.utils.UIUtils

/**
 * playersStats must be a BaseballSeasonStatsCollection, FootballSeasonStatsCollection,
 * BasketballSeasonStatsCollection or HockeySeasonStatsCollection. For any other type the init
 * block assigns neither lateinit array, refreshStatsItems adds nothing, and the first read of
 * selectedStatField or scrollOffset raises UninitializedPropertyAccessException. savedFields
 * restores earlier sort choices and is used only when its length matches the section count of the
 * detected sport.
 */
class PlayerStatsAdapter(
    private val playersStats: Any,
    savedFields: IntArray?
) : BaseSectionAdapter() {

    /**
     * One sort column index per section, indexed by the section number on each Item. Value i
     * selects case i of that section's comparator in refreshStatsItems and button i in that
     * section's header. It is public so the owner can read it back and pass it in later as
     * savedFields.
     */
    lateinit var selectedStatField: IntArray
    /**
     * Receives the whole scrollOffset array, every section included, each time any header or
     * player row scrolls horizontally.
     */
    var scrollListener: ScrollListener? = null
    /**
     * Receives the playerId of a tapped player row.
     */
    var itemClickListener: BaseItemClickListener<Int>? = null
    /**
     * Last horizontal scroll position in pixels for each section, shared by the header and all
     * player rows of that section. Unlike the sort choice it is never restored and starts at zero
     * on each construction.
     */
    private lateinit var scrollOffset: IntArray

    /**
     * Array sizes equal the number of sections refreshStatsItems builds for each sport: two for
     * baseball (batting, pitching), six for football, one for basketball and two for hockey
     * (skaters, goaltenders).
     */
    init {
        when (playersStats) {
            is BaseballSeasonStatsCollection -> {
                // A savedFields of the right length is kept as the same array object, so later
                // header taps also write into the caller's array. A null or wrongly sized array
                // resets every section to column 0.
                selectedStatField = if (savedFields == null || savedFields.size != 2) 
                    intArrayOf(0, 0) else savedFields
                scrollOffset = intArrayOf(0, 0)
            }
            is FootballSeasonStatsCollection -> {
                // Entries 0 to 5 map to passing, rushing, receiving, kicking, punting and
                // defensive, in section order.
                selectedStatField = if (savedFields == null || savedFields.size != 6) 
                    intArrayOf(0, 0, 0, 0, 0, 0) else savedFields
                scrollOffset = intArrayOf(0, 0, 0, 0, 0, 0)
            }
            is BasketballSeasonStatsCollection -> {
                // Basketball has a single section, so only index 0 is ever read.
                selectedStatField = if (savedFields == null || savedFields.size != 1) 
                    intArrayOf(0) else savedFields
                scrollOffset = intArrayOf(0)
            }
            is HockeySeasonStatsCollection -> {
                // Index 0 sorts skaters and index 1 sorts goaltenders.
                selectedStatField = if (savedFields == null || savedFields.size != 2) 
                    intArrayOf(0, 0) else savedFields
                scrollOffset = intArrayOf(0, 0)
            }
        }
        // This call must come after both arrays are assigned, because the comparators read
        // selectedStatField and binding reads scrollOffset.
        refreshStatsItems()
    }

    /**
     * Maps each view type constant to its layout and holder class. Header holders must extend
     * BaseSeasonStatsHeaderView and row holders BaseSeasonStatsItemView for the casts in
     * onBindViewHolder to succeed. An unknown view type throws a plain Exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // Blank spacer placed between sections. It is wrapped in the plain ViewHolder, and
            // onBindViewHolder has no case for it, so it is shown exactly as inflated.
            VIEW_TYPE_EMPTY -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_divider_blank_medium, parent, false
                )
                ViewHolder(v)
            }
            VIEW_TYPE_BASEBALL_BATTING_STATS_HEADER -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_header_baseball_season_batting_stats, parent, false
                )
                BaseballSeasonBattingStatsHeaderView(v)
            }
            VIEW_TYPE_BASEBALL_PITCHING_STATS_HEADER -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_header_baseball_season_pitching_stats, parent, false
                )
                BaseballSeasonPitchingStatsHeaderView(v)
            }
            VIEW_TYPE_BASEBALL_BATTING_STATS -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_baseball_season_batting_stats, parent, false
                )
                BaseballSeasonBattingStatsViewHolder(v)
            }
            VIEW_TYPE_BASEBALL_PITCHING_STATS -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_baseball_season_pitching_stats, parent, false
                )
                BaseballSeasonPitchingStatsViewHolder(v)
            }
            VIEW_TYPE_FOOTBALL_PASSING_STATS_HEADER -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_header_football_season_passing_stats, parent, false
                )
                FootballSeasonPassingStatsHeaderView(v)
            }
            VIEW_TYPE_FOOTBALL_RUSHING_STATS_HEADER -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_header_football_season_rushing_stats, parent, false
                )
                FootballSeasonRushingStatsHeaderView(v)
            }
            VIEW_TYPE_FOOTBALL_RECEIVING_STATS_HEADER -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_header_football_season_receiving_stats, parent, false
                )
                FootballSeasonReceivingStatsHeaderView(v)
            }
            VIEW_TYPE_FOOTBALL_KICKING_STATS_HEADER -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_header_football_season_kicking_stats, parent, false
                )
                FootballSeasonKickingStatsHeaderView(v)
            }
            VIEW_TYPE_FOOTBALL_PUNTING_STATS_HEADER -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_header_football_season_punting_stats, parent, false
                )
                FootballSeasonPuntingStatsHeaderView(v)
            }
            VIEW_TYPE_FOOTBALL_DEFENSIVE_STATS_HEADER -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_header_football_season_defensive_stats, parent, false
                )
                FootballSeasonDefensiveStatsHeaderView(v)
            }
            VIEW_TYPE_FOOTBALL_PASSING_STATS -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_football_season_passing_stats, parent, false
                )
                FootballSeasonPassingStatsViewHolder(v)
            }
            VIEW_TYPE_FOOTBALL_RUSHING_STATS -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_football_season_rushing_stats, parent, false
                )
                FootballSeasonRushingStatsViewHolder(v)
            }
            VIEW_TYPE_FOOTBALL_RECEIVING_STATS -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_football_season_receiving_stats, parent, false
                )
                FootballSeasonReceivingStatsViewHolder(v)
            }
            VIEW_TYPE_FOOTBALL_KICKING_STATS -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_football_season_kicking_stats, parent, false
                )
                FootballSeasonKickingStatsViewHolder(v)
            }
            VIEW_TYPE_FOOTBALL_PUNTING_STATS -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_football_season_punting_stats, parent, false
                )
                FootballSeasonPuntingStatsViewHolder(v)
            }
            VIEW_TYPE_FOOTBALL_DEFENSIVE_STATS -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_football_season_defensive_stats, parent, false
                )
                FootballSeasonDefensiveStatsViewHolder(v)
            }
            VIEW_TYPE_BASKETBALL_STATS_HEADER -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_header_basketball_season_stats, parent, false
                )
                BasketballSeasonStatsHeaderView(v)
            }
            VIEW_TYPE_BASKETBALL_STATS -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_basketball_season_stats, parent, false
                )
                BasketballSeasonStatsViewHolder(v)
            }
            VIEW_TYPE_HOCKEY_SKATERS_STATS_HEADER -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_header_hockey_season_stats_skaters, parent, false
                )
                HockeySeasonStatsSkatersHeaderView(v)
            }
            VIEW_TYPE_HOCKEY_SKATERS_STATS -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_hockey_season_stats_skaters, parent, false
                )
                HockeySeasonStatsSkatersViewHolder(v)
            }
            VIEW_TYPE_HOCKEY_GOALTENDERS_STATS_HEADER -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_header_hockey_season_stats_goaltenders, parent, false
                )
                HockeySeasonStatsGoaltendersHeaderView(v)
            }
            VIEW_TYPE_HOCKEY_GOALTENDERS_STATS -> {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_hockey_season_stats_goaltenders, parent, false
                )
                HockeySeasonStatsGoaltendersViewHolder(v)
            }
            else -> throw Exception()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The section index picks the entries of selectedStatField and scrollOffset to use. When
        // getItemSection gives null, 0 is used, an index that every sport's arrays contain.
        val section = getItemSection(position) ?: 0
        // VIEW_TYPE_EMPTY matches neither branch, so divider rows are never set up here.
        when (getItemViewType(position)) {
            VIEW_TYPE_BASEBALL_BATTING_STATS_HEADER,
            VIEW_TYPE_BASEBALL_PITCHING_STATS_HEADER,
            VIEW_TYPE_FOOTBALL_PASSING_STATS_HEADER,
            VIEW_TYPE_FOOTBALL_RUSHING_STATS_HEADER,
            VIEW_TYPE_FOOTBALL_RECEIVING_STATS_HEADER,
            VIEW_TYPE_FOOTBALL_KICKING_STATS_HEADER,
            VIEW_TYPE_FOOTBALL_PUNTING_STATS_HEADER,
            VIEW_TYPE_FOOTBALL_DEFENSIVE_STATS_HEADER,
            VIEW_TYPE_BASKETBALL_STATS_HEADER,
            VIEW_TYPE_HOCKEY_SKATERS_STATS_HEADER,
            VIEW_TYPE_HOCKEY_GOALTENDERS_STATS_HEADER -> {
                // Header rows of every sport share one setup path; only the holder subclass
                // differs.
                setupStatsHeaderView(section, holder as BaseSeasonStatsHeaderView)
            }
            VIEW_TYPE_BASEBALL_BATTING_STATS,
            VIEW_TYPE_BASEBALL_PITCHING_STATS,
            VIEW_TYPE_FOOTBALL_PASSING_STATS,
            VIEW_TYPE_FOOTBALL_RUSHING_STATS,
            VIEW_TYPE_FOOTBALL_RECEIVING_STATS,
            VIEW_TYPE_FOOTBALL_KICKING_STATS,
            VIEW_TYPE_FOOTBALL_PUNTING_STATS,
            VIEW_TYPE_FOOTBALL_DEFENSIVE_STATS,
            VIEW_TYPE_BASKETBALL_STATS,
            VIEW_TYPE_HOCKEY_SKATERS_STATS,
            VIEW_TYPE_HOCKEY_GOALTENDERS_STATS -> {
                // All eleven player-row types share one setup path; the holder's own bind is
                // chosen inside setupStatsItemView.
                setupStatsItemView(section, holder as BaseSeasonStatsItemView)
            }
        }
    }

    /**
     * A recycled row can be attached again without being rebound, so the stored offset for its
     * section is also applied here and not only during binding.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Attach has no position argument, so the holder's current adapter position is used to
        // look up its section.
        val position = holder.bindingAdapterPosition
        val section = getItemSection(position) ?: 0
        when (holder) {
            is BaseSeasonStatsHeaderView -> holder.getScrollView().scrollTo(scrollOffset[section], 0)
            is BaseSeasonStatsItemView -> holder.getScrollView().scrollTo(scrollOffset[section], 0)
        }
    }

    /**
     * Rebuilds items from scratch for the current selectedStatField. Each sport branch clears the
     * list and appends rows in display order. Every Item passes its view type constant through the
     * argument named position. Header and player rows carry their section, while dividers are
     * created without one. A sort index with no matching case falls to else, returns 0 for every
     * pair, and leaves rows in source order.
     */
    private fun refreshStatsItems() {
        when (playersStats) {
            is BaseballSeasonStatsCollection -> {
                items.clear()
                // The batting header appears only when both lists exist. With batting stats alone,
                // batting rows are listed without a header, while the pitching header below is
                // still always added.
                if (playersStats.battingStats != null && playersStats.pitchingStats != null) {
                    items.add(Item(VIEW_TYPE_BASEBALL_BATTING_STATS_HEADER, section = 0))
                }
                if (playersStats.battingStats != null) {
                    // sortedWith returns a new stable-sorted list, so the source list keeps its
                    // order and ties keep source order on every rebuild. Integer columns subtract
                    // lhs from rhs, which puts larger values first: with lhs.games = 10 and
                    // rhs.games = 15 the result is 5, so rhs sorts ahead. Missing counts are
                    // treated as 0.
                    val battingStats = playersStats.battingStats.sortedWith { lhs, rhs ->
                        when (selectedStatField[0]) {
                            0 -> (rhs.games ?: 0) - (lhs.games ?: 0)
                            1 -> (rhs.atBats ?: 0) - (lhs.atBats ?: 0)
                            2 -> (rhs.runs ?: 0) - (lhs.runs ?: 0)
                            3 -> (rhs.hits ?: 0) - (lhs.hits ?: 0)
                            4 -> (rhs.doubles ?: 0) - (lhs.doubles ?: 0)
                            5 -> (rhs.triples ?: 0) - (lhs.triples ?: 0)
                            6 -> (rhs.homeruns ?: 0) - (lhs.homeruns ?: 0)
                            7 -> (rhs.rbi ?: 0) - (lhs.rbi ?: 0)
                            8 -> (rhs.walks ?: 0) - (lhs.walks ?: 0)
                            9 -> (rhs.strikeouts ?: 0) - (lhs.strikeouts ?: 0)
                            10 -> (rhs.stolenBases ?: 0) - (lhs.stolenBases ?: 0)
                            11 -> (rhs.caughtStealing ?: 0) - (lhs.caughtStealing ?: 0)
                            // Float columns call compareTo on rhs, so larger values still come
                            // first. If rhs has no value the safe call yields null and the pair
                            // counts as equal; if only lhs has none, lhs is compared as 0.0.
                            12 -> rhs.battingAvg?.compareTo(lhs.battingAvg ?: 0.0F) ?: 0
                            13 -> rhs.onBasePct?.compareTo(lhs.onBasePct ?: 0.0F) ?: 0
                            14 -> rhs.sluggingPct?.compareTo(lhs.sluggingPct ?: 0.0F) ?: 0
                            else -> 0
                        }
                    }
                    // Rows are appended in sorted order, so the order in items is the order on
                    // screen.
                    for (stats in battingStats) {
                        // Batting rows join section 0, so they follow the batting sort index and
                        // the batting scroll offset.
                        items.add(Item(position = VIEW_TYPE_BASEBALL_BATTING_STATS, content = stats, section = 0))
                    }
                }

                // The divider is added even when there are no batting stats.
                items.add(Item(position = VIEW_TYPE_EMPTY))

                // The pitching header is added even when pitchingStats is null, leaving section 1
                // with a header and no rows.
                items.add(
                    Item(
                        position = VIEW_TYPE_BASEBALL_PITCHING_STATS_HEADER,
                        section = 1
                    )
                )
                if (playersStats.pitchingStats != null) {
                    // Pitching rows sort by selectedStatField[1] and follow the same largest-first
                    // rule, except for the columns noted below.
                    val pitchingStats = playersStats.pitchingStats.sortedWith { lhs, rhs ->
                        when (selectedStatField[1]) {
                            0 -> (rhs.games ?: 0) - (lhs.games ?: 0)
                            1 -> (rhs.gamesStarted ?: 0) - (lhs.gamesStarted ?: 0)
                            2 -> (rhs.wins ?: 0) - (lhs.wins ?: 0)
                            3 -> (rhs.losses ?: 0) - (lhs.losses ?: 0)
                            4 -> (rhs.saves ?: 0) - (lhs.saves ?: 0)
                            // Innings pitched is a Float, so it follows the same null handling as
                            // the baseball Float columns.
                            5 -> rhs.inningsPitched?.compareTo(lhs.inningsPitched ?: 0.0F) ?: 0
                            6 -> (rhs.completeGames ?: 0) - (lhs.completeGames ?: 0)
                            7 -> (rhs.shutouts ?: 0) - (lhs.shutouts ?: 0)
                            8 -> (rhs.walks ?: 0) - (lhs.walks ?: 0)
                            9 -> (rhs.strikeouts ?: 0) - (lhs.strikeouts ?: 0)
                            10 -> (rhs.homeruns ?: 0) - (lhs.homeruns ?: 0)
                            // Earned run average and WHIP call compareTo on lhs, so the lowest
                            // value comes first. With lhs 2.50 against rhs 3.10 the result is
                            // negative and lhs sorts ahead. A null lhs value makes the pair
                            // compare equal.
                            11 -> lhs.earnedRunAvg?.compareTo(rhs.earnedRunAvg ?: 0.0F) ?: 0
                            12 -> lhs.whip?.compareTo(rhs.whip ?: 0.0F) ?: 0
                            else -> 0
                        }
                    }
                    // Pitching rows carry section 1, matching the pitching header.
                    for (stats in pitchingStats) {
                        items.add(
                            Item(
                                position = VIEW_TYPE_BASEBALL_PITCHING_STATS,
                                content = stats,
                                section = 1
                            )
                        )
                    }
                }
            }
            is FootballSeasonStatsCollection -> {
                // Football always shows six headers in the fixed order passing, rushing,
                // receiving, kicking, punting and defensive, as sections 0 to 5, with a divider
                // before every header after the first. A null stat list only leaves its section
                // without rows.
                items.clear()
                items.add(Item(position = VIEW_TYPE_FOOTBALL_PASSING_STATS_HEADER, section = 0))
                if (playersStats.passingStats != null) {
                    val passingStats = playersStats.passingStats.sortedWith { lhs, rhs ->
                        when (selectedStatField[0]) {
                            0 -> (rhs.completions ?: 0) - (lhs.completions ?: 0)
                            1 -> (rhs.attempts ?: 0) - (lhs.attempts ?: 0)
                            2 -> (rhs.yards ?: 0) - (lhs.yards ?: 0)
                            3 -> (rhs.touchdowns ?: 0) - (lhs.touchdowns ?: 0)
                            4 -> (rhs.interceptions ?: 0) - (lhs.interceptions ?: 0)
                            5 -> (rhs.longPlay ?: 0) - (lhs.longPlay ?: 0)
                            // The rating column calls compareTo on lhs, so it sorts lowest first.
                            // With lhs 85.0 against rhs 102.3 the result is negative and the lower
                            // rating is placed ahead.
                            6 -> lhs.rating?.compareTo(rhs.rating ?: 0.0F) ?: 0
                            else -> 0
                        }
                    }
                    for (stats in passingStats) {
                        items.add(Item(position = VIEW_TYPE_FOOTBALL_PASSING_STATS, content = stats, section = 0))
                    }
                }

                items.add(Item(position = VIEW_TYPE_EMPTY))

                items.add(
                    Item(
                        position = VIEW_TYPE_FOOTBALL_RUSHING_STATS_HEADER,
                        section = 1
                    )
                )
                if (playersStats.rushingStats != null) {
                    val rushingStats = playersStats.rushingStats.sortedWith { lhs, rhs ->
                        when (selectedStatField[1]) {
                            0 -> (rhs.attempts ?: 0) - (lhs.attempts ?: 0)
                            1 -> (rhs.yards ?: 0) - (lhs.yards ?: 0)
                            // With rhs at 100 yards on 20 attempts (5.0) and lhs at 90 yards on 10
                            // attempts (9.0), 5.0.compareTo(9.0) is negative, so lhs comes first.
                            // The !! operators are reached only after both attempt counts were
                            // checked to be above zero. If either count is zero or missing, the
                            // attempt difference decides: rhs 0 against lhs 5 gives -5, ranking
                            // the player with attempts first.
                            2 -> {
                                // Yards per attempt when both players have attempts, otherwise by attempts
                                when {
                                    (rhs.attempts ?: 0) > 0 && (lhs.attempts ?: 0) > 0 -> {
                                        ((rhs.yards ?: 0).toFloat() / rhs.attempts!!)
                                            .compareTo((lhs.yards ?: 0).toFloat() / lhs.attempts!!)
                                    }
                                    else -> (rhs.attempts ?: 0) - (lhs.attempts ?: 0)
                                }
                            }
                            3 -> (rhs.touchdowns ?: 0) - (lhs.touchdowns ?: 0)
                            4 -> (rhs.longPlay ?: 0) - (lhs.longPlay ?: 0)
                            5 -> (rhs.fumbles ?: 0) - (lhs.fumbles ?: 0)
                            else -> 0
                        }
                    }
                    // Rushing rows carry section 1 and use selectedStatField[1].
                    for (stats in rushingStats) {
                        items.add(
                            Item(
                                position = VIEW_TYPE_FOOTBALL_RUSHING_STATS,
                                content = stats,
                                section = 1
                            )
                        )
                    }
                }

                items.add(Item(position = VIEW_TYPE_EMPTY))

                items.add(
                    Item(
                        position = VIEW_TYPE_FOOTBALL_RECEIVING_STATS_HEADER,
                        section = 2
                    )
                )
                if (playersStats.receivingStats != null) {
                    val receivingStats = playersStats.receivingStats.sortedWith { lhs, rhs ->
                        when (selectedStatField[2]) {
                            0 -> (rhs.receptions ?: 0) - (lhs.receptions ?: 0)
                            1 -> (rhs.yards ?: 0) - (lhs.yards ?: 0)
                            // This uses the same rule per reception. A receiver with no receptions
                            // falls below any receiver who has some, and two such receivers
                            // compare as equal (0 - 0), keeping their source order.
                            2 -> {
                                // Yards per reception when both players have receptions, otherwise by receptions
                                when {
                                    (rhs.receptions ?: 0) > 0 && (lhs.receptions ?: 0) > 0 -> {
                                        ((rhs.yards ?: 0).toFloat() / rhs.receptions!!)
                                            .compareTo((lhs.yards ?: 0).toFloat() / lhs.receptions!!)
                                    }
                                    else -> (rhs.receptions ?: 0) - (lhs.receptions ?: 0)
                                }
                            }
                            3 -> (rhs.touchdowns ?: 0) - (lhs.touchdowns ?: 0)
                            4 -> (rhs.longPlay ?: 0) - (lhs.longPlay ?: 0)
                            5 -> (rhs.fumbles ?: 0) - (lhs.fumbles ?: 0)
                            else -> 0
                        }
                    }
                    for (stats in receivingStats) {
                        items.add(
                            Item(
                                position = VIEW_TYPE_FOOTBALL_RECEIVING_STATS,
                                content = stats,
                                section = 2
                            )
                        )
                    }
                }

                items.add(Item(position = VIEW_TYPE_EMPTY))

                items.add(
                    Item(
                        position = VIEW_TYPE_FOOTBALL_KICKING_STATS_HEADER,
                        section = 3
                    )
                )
                if (playersStats.kickingStats != null) {
                    // Kicking has sort columns 0 to 4 only; a header button past those falls to
                    // else and leaves source order.
                    val kickingStats = playersStats.kickingStats.sortedWith { lhs, rhs ->
                        when (selectedStatField[3]) {
                            0 -> (rhs.fieldGoals ?: 0) - (lhs.fieldGoals ?: 0)
                            1 -> (rhs.fieldGoalAttempts ?: 0) - (lhs.fieldGoalAttempts ?: 0)
                            2 -> (rhs.fieldGoalLong ?: 0) - (lhs.fieldGoalLong ?: 0)
                            3 -> (rhs.extraPoints ?: 0) - (lhs.extraPoints ?: 0)
                            4 -> (rhs.extraPointAttempts ?: 0) - (lhs.extraPointAttempts ?: 0)
                            else -> 0
                        }
                    }
                    for (stats in kickingStats) {
                        items.add(
                            Item(
                                position = VIEW_TYPE_FOOTBALL_KICKING_STATS,
                                content = stats,
                                section = 3
                            )
                        )
                    }
                }

                items.add(Item(position = VIEW_TYPE_EMPTY))

                items.add(
                    Item(
                        position = VIEW_TYPE_FOOTBALL_PUNTING_STATS_HEADER,
                        section = 4
                    )
                )
                if (playersStats.puntingStats != null) {
                    val puntingStats = playersStats.puntingStats.sortedWith { lhs, rhs ->
                        when (selectedStatField[4]) {
                            0 -> (rhs.punts ?: 0) - (lhs.punts ?: 0)
                            // Average punt is cut to Int before subtracting, so 44.9 and 44.1 both
                            // become 44, compare equal and keep their source order.
                            1 -> (rhs.avgPunt?.toInt() ?: 0) - (lhs.avgPunt?.toInt() ?: 0)
                            2 -> (rhs.longPunt ?: 0) - (lhs.longPunt ?: 0)
                            3 -> (rhs.touchbacks ?: 0) - (lhs.touchbacks ?: 0)
                            4 -> (rhs.inside20 ?: 0) - (lhs.inside20 ?: 0)
                            else -> 0
                        }
                    }
                    for (stats in puntingStats) {
                        items.add(
                            Item(
                                position = VIEW_TYPE_FOOTBALL_PUNTING_STATS,
                                content = stats, section = 4
                            )
                        )
                    }
                }

                items.add(Item(position = VIEW_TYPE_EMPTY))

                items.add(
                    Item(
                        position = VIEW_TYPE_FOOTBALL_DEFENSIVE_STATS_HEADER,
                        section = 5
                    )
                )
                if (playersStats.defensiveStats != null) {
                    val defensiveStats = playersStats.defensiveStats.sortedWith { lhs, rhs ->
                        when (selectedStatField[5]) {
                            0 -> (rhs.tackles ?: 0) - (lhs.tackles ?: 0)
                            1 -> (rhs.assists ?: 0) - (lhs.assists ?: 0)
                            // Sacks compare as Float with larger first. A null rhs value makes the
                            // pair equal, and a null lhs value counts as 0.0.
                            2 -> rhs.sacks?.compareTo(lhs.sacks ?: 0.0F) ?: 0
                            3 -> (rhs.interceptions ?: 0) - (lhs.interceptions ?: 0)
                            4 -> (rhs.interceptionYards ?: 0) - (lhs.interceptionYards ?: 0)
                            5 -> (rhs.interceptionTouchdowns ?: 0) - (lhs.interceptionTouchdowns ?: 0)
                            else -> 0
                        }
                    }
                    for (stats in defensiveStats) {
                        items.add(
                            Item(
                                position = VIEW_TYPE_FOOTBALL_DEFENSIVE_STATS,
                                content = stats,
                                section = 5
                            )
                        )
                    }
                }
            }
            is BasketballSeasonStatsCollection -> {
                // Basketball has one section and no divider. The collection itself is sorted, so
                // there is no nested list to null-check.
                items.clear()
                items.add(Item(position = VIEW_TYPE_BASKETBALL_STATS_HEADER, section = 0))
                val stats = playersStats.sortedWith { lhs, rhs ->
                    when (selectedStatField[0]) {
                        0 -> (rhs.games ?: 0) - (lhs.games ?: 0)
                        1 -> (rhs.playTime ?: 0) - (lhs.playTime ?: 0)
                        // These Float columns default both sides to 0.0 before compareTo, so a
                        // missing value ranks as 0 whichever side it is on, unlike the baseball
                        // Float columns. Turnovers also sort largest first.
                        2 -> (rhs.points ?: 0.0F).compareTo(lhs.points ?: 0.0F)
                        3 -> (rhs.rebounds ?: 0.0F).compareTo(lhs.rebounds ?: 0.0F)
                        4 -> (rhs.assists ?: 0.0F).compareTo(lhs.assists ?: 0.0F)
                        5 -> (rhs.blocks ?: 0.0F).compareTo(lhs.blocks ?: 0.0F)
                        6 -> (rhs.steals ?: 0.0F).compareTo(lhs.steals ?: 0.0F)
                        7 -> (rhs.turnovers ?: 0.0F).compareTo(lhs.turnovers ?: 0.0F)
                        8 -> (rhs.fieldGoalPct ?: 0.0F).compareTo(lhs.fieldGoalPct ?: 0.0F)
                        9 -> (rhs.threePointerPct ?: 0.0F).compareTo(lhs.threePointerPct ?: 0.0F)
                        10 -> (rhs.freeThrowPct ?: 0.0F).compareTo(lhs.freeThrowPct ?: 0.0F)
                        else -> 0
                    }
                }
                for (playerStats in stats) {
                    // All basketball rows are section 0, matching the single-entry arrays.
                    items.add(Item(position = VIEW_TYPE_BASKETBALL_STATS, content = playerStats, section = 0))
                }
            }
            is HockeySeasonStatsCollection -> {
                // Skaters form section 0 and goaltenders section 1. Both headers are added even
                // when their list is null.
                items.clear()
                items.add(Item(position = VIEW_TYPE_HOCKEY_SKATERS_STATS_HEADER, section = 0))
                if (playersStats.playerStats != null) {
                    val playerStats = playersStats.playerStats.sortedWith { lhs, rhs ->
                        when (selectedStatField[0]) {
                            0 -> (rhs.games ?: 0) - (lhs.games ?: 0)
                            1 -> (rhs.goals ?: 0) - (lhs.goals ?: 0)
                            2 -> (rhs.assists ?: 0) - (lhs.assists ?: 0)
                            // The points column sums goals and assists. With rhs at 20 + 30 = 50
                            // and lhs at 25 + 20 = 45, the result is 5, so rhs sorts first.
                            3 -> ((rhs.goals ?: 0) + (rhs.assists ?: 0)) -
                                    ((lhs.goals ?: 0) + (lhs.assists ?: 0))
                            4 -> (rhs.shotsOnGoal ?: 0) - (lhs.shotsOnGoal ?: 0)
                            // Plus-minus can be negative, and subtraction still orders it highest
                            // first: rhs -3 minus lhs 4 gives -7, so lhs is placed ahead.
                            5 -> (rhs.plusMinus ?: 0) - (lhs.plusMinus ?: 0)
                            6 -> (rhs.powerPlayGoals ?: 0) - (lhs.powerPlayGoals ?: 0)
                            7 -> (rhs.powerPlayAssists ?: 0) - (lhs.powerPlayAssists ?: 0)
                            8 -> (rhs.shortHandedGoals ?: 0) - (lhs.shortHandedGoals ?: 0)
                            9 -> (rhs.shortHandedAssists ?: 0) - (lhs.shortHandedAssists ?: 0)
                            10 -> (rhs.penaltyMinutes ?: 0) - (lhs.penaltyMinutes ?: 0)
                            11 -> (rhs.hits ?: 0) - (lhs.hits ?: 0)
                            12 -> (rhs.faceoffsWon ?: 0) - (lhs.faceoffsWon ?: 0)
                            13 -> (rhs.faceoffsLost ?: 0) - (lhs.faceoffsLost ?: 0)
                            // Faceoff percentage is a Float. A null rhs value makes the pair
                            // equal, and a null lhs value counts as 0.0.
                            14 -> rhs.faceoffPct?.compareTo(lhs.faceoffPct ?: 0.0F) ?: 0
                            else -> 0
                        }
                    }
                    for (stats in playerStats) {
                        items.add(Item(position = VIEW_TYPE_HOCKEY_SKATERS_STATS, content = stats, section = 0))
                    }
                }

                // The divider separates skaters from goaltenders and is added even if there are no
                // skater stats.
                items.add(Item(position = VIEW_TYPE_EMPTY))

                items.add(
                    Item(
                        position = VIEW_TYPE_HOCKEY_GOALTENDERS_STATS_HEADER,
                        section = 1
                    )
                )
                if (playersStats.goaltenderStats != null) {
                    val playerStats = playersStats.goaltenderStats.sortedWith { lhs, rhs ->
                        when (selectedStatField[1]) {
                            0 -> (rhs.games ?: 0) - (lhs.games ?: 0)
                            1 -> (rhs.wins ?: 0) - (lhs.wins ?: 0)
                            2 -> (rhs.losses ?: 0) - (lhs.losses ?: 0)
                            3 -> (rhs.overtimeLosses ?: 0) - (lhs.overtimeLosses ?: 0)
                            4 -> (rhs.shutouts ?: 0) - (lhs.shutouts ?: 0)
                            // Goals-against average sorts lowest first with both sides defaulted
                            // to 0.0. With lhs null (0.0) and rhs 2.5 the result is negative, so a
                            // goaltender with no value is placed ahead of every goaltender with a
                            // positive average.
                            5 -> (lhs.goalsAgainstAvg ?: 0.0F).compareTo(rhs.goalsAgainstAvg ?: 0.0F)
                            6 -> (rhs.shotsAgainst ?: 0) - (lhs.shotsAgainst ?: 0)
                            7 -> (rhs.goalsAgainst ?: 0) - (lhs.goalsAgainst ?: 0)
                            8 -> (rhs.saves ?: 0) - (lhs.saves ?: 0)
                            // Save percentage comes from getSavePct() rather than a field. It
                            // sorts highest first, and a null result counts as 0.0.
                            9 -> (rhs.getSavePct() ?: 0.0F).compareTo(lhs.getSavePct() ?: 0.0F)
                            else -> 0
                        }
                    }
                    for (stats in playerStats) {
                        items.add(
                            Item(
                                position = VIEW_TYPE_HOCKEY_GOALTENDERS_STATS,
                                content = stats,
                                section = 1
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets up one header row: button i selects column i for this section, the stored offset is
     * applied, and the sort icon and text color mark the selected column. setOnClickListener and
     * setOnScrollChangeListener replace the listeners from the holder's earlier use, so a recycled
     * header always acts on the section it is now showing.
     */
    private fun setupStatsHeaderView(section: Int, viewHolder: BaseSeasonStatsHeaderView) {
        // Button i must match case i in that section's comparator, because the index is stored as
        // is and used as the sort column.
        for (i in viewHolder.getButtons().indices) {
            val button = viewHolder.getButtons()[i]
            button.setOnClickListener {
                // Only this section's index changes; the other sections keep their current order.
                selectedStatField[section] = i
                this@PlayerStatsAdapter.refreshStatsItems()
                // After a rebuild any row may have moved, so the whole data set is redrawn instead
                // of single items.
                this@PlayerStatsAdapter.notifyDataSetChanged()
            }
        }

        // post defers the scroll until after this bind returns, so the offset is applied to the
        // row as it is now set up.
        viewHolder.getScrollView().post { viewHolder.getScrollView().scrollTo(scrollOffset[section], 0) }
        // Any horizontal scroll in the header becomes the section's offset, which the section's
        // rows take on when they are next bound or attached. The adapter itself does not move
        // other rows that are already on screen.
        viewHolder.getScrollView().setOnScrollChangeListener { _, scrollX, _, _, _ ->
            scrollOffset[section] = scrollX
            scrollListener?.onScroll(scrollOffset)
        }

        // getTextViews is indexed by the same i as getSortIcons, so a header must have at least as
        // many text views as sort icons.
        for (i in viewHolder.getSortIcons().indices) {
            val sortIconView = viewHolder.getSortIcons()[i]
            // The selected column shows its sort icon in the blueTextColor theme color. Other
            // columns hide the icon with GONE, which frees its space, and use secondaryTextColor.
            if (i == selectedStatField[section]) {
                sortIconView.visibility = View.VISIBLE
                viewHolder.getTextViews()[i].setTextColor(
                    UIUtils.getAttributeColor(viewHolder.itemView.context, R.attr.blueTextColor)
                )
            } else {
                sortIconView.visibility = View.GONE
                viewHolder.getTextViews()[i].setTextColor(
                    UIUtils.getAttributeColor(viewHolder.itemView.context, R.attr.secondaryTextColor)
                )
            }
        }
    }

    /**
     * Player-row counterpart of setupStatsHeaderView. It shares the section's scroll offset,
     * forwards taps as a player id, highlights the column driving the current sort, and then
     * passes the row's content to the holder's bind method.
     */
    private fun setupStatsItemView(section: Int, viewHolder: BaseSeasonStatsItemView) {
        // Player rows apply the section's offset the same way as headers, so a scrolled section
        // stays lined up with its header as rows are bound.
        viewHolder.getScrollView().post { viewHolder.getScrollView().scrollTo(scrollOffset[section], 0) }
        viewHolder.getScrollView().setOnScrollChangeListener { _, scrollX, _, _, _ ->
            scrollOffset[section] = scrollX
            scrollListener?.onScroll(scrollOffset)
        }
        // One listener serves both the row and its content layout. It reads the position when
        // tapped rather than when bound, so it follows items that have moved, and it ignores taps
        // while the holder has no adapter position.
        val listener = View.OnClickListener {
            if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // The row's content is cast to Player to read playerId, so every stats object
                // placed in a player row must be a Player.
                itemClickListener?.onItemClicked(
                    (items[viewHolder.bindingAdapterPosition].content as Player).playerId
                )
            }
        }
        viewHolder.itemView.setOnClickListener(listener)
        viewHolder.getContentLayout().setOnClickListener(listener)
        for (i in viewHolder.getTextViews().indices) {
            val textView = viewHolder.getTextViews()[i]
            // The selected column gets backgroundCardColor and bold type, and the other columns
            // get backgroundCardSecondaryColor and the default typeface. Both branches run on
            // every bind, so a recycled row drops any highlight from its previous use.
            if (i == selectedStatField[section]) {
                textView.setBackgroundColor(
                    UIUtils.getAttributeColor(viewHolder.itemView.context, R.attr.backgroundCardColor)
                )
                textView.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                textView.setBackgroundColor(
                    UIUtils.getAttributeColor(
                        viewHolder.itemView.context, R.attr.backgroundCardSecondaryColor
                    )
                )
                textView.setTypeface(Typeface.DEFAULT)
            }
        }

        // The content is read from items at the holder's position and cast to the stats class that
        // matches the holder type. That pairing holds because refreshStatsItems gives each row's
        // view type and content together.
        val content = items[viewHolder.bindingAdapterPosition].content
        when (viewHolder) {
            is BaseballSeasonBattingStatsViewHolder -> viewHolder.bind(content as BaseballSeasonBattingStats)
            is BaseballSeasonPitchingStatsViewHolder -> viewHolder.bind(content as BaseballSeasonPitchingStats)
            is FootballSeasonPassingStatsViewHolder -> viewHolder.bind(content as FootballPassingStats)
            is FootballSeasonRushingStatsViewHolder -> viewHolder.bind(content as FootballRushingStats)
            is FootballSeasonReceivingStatsViewHolder -> viewHolder.bind(content as FootballReceivingStats)
            is FootballSeasonKickingStatsViewHolder -> viewHolder.bind(content as FootballKickingStats)
            is FootballSeasonPuntingStatsViewHolder -> viewHolder.bind(content as FootballPuntingStats)
            is FootballSeasonDefensiveStatsViewHolder -> viewHolder.bind(content as FootballDefensiveStats)
            is BasketballSeasonStatsViewHolder -> viewHolder.bind(content as BasketballSeasonStats)
            is HockeySeasonStatsSkatersViewHolder -> viewHolder.bind(content as HockeySeasonPlayerStats)
            is HockeySeasonStatsGoaltendersViewHolder -> viewHolder.bind(content as HockeySeasonGoaltenderStats)
        }
    }

    /**
     * View type ids handed to RecyclerView. Each must stay unique, because onCreateViewHolder,
     * onBindViewHolder and refreshStatsItems all dispatch on them. Header and row ids of the same
     * table differ because they inflate different layouts and holders.
     */
    companion object {
        private const val VIEW_TYPE_BASEBALL_BATTING_STATS_HEADER = 1
        private const val VIEW_TYPE_BASEBALL_PITCHING_STATS_HEADER = 2
        private const val VIEW_TYPE_BASEBALL_BATTING_STATS = 3
        private const val VIEW_TYPE_BASEBALL_PITCHING_STATS = 4
        private const val VIEW_TYPE_FOOTBALL_PASSING_STATS_HEADER = 5
        private const val VIEW_TYPE_FOOTBALL_RUSHING_STATS_HEADER = 6
        private const val VIEW_TYPE_FOOTBALL_RECEIVING_STATS_HEADER = 7
        private const val VIEW_TYPE_FOOTBALL_KICKING_STATS_HEADER = 8
        private const val VIEW_TYPE_FOOTBALL_PUNTING_STATS_HEADER = 9
        private const val VIEW_TYPE_FOOTBALL_DEFENSIVE_STATS_HEADER = 16
        private const val VIEW_TYPE_FOOTBALL_PASSING_STATS = 17
        private const val VIEW_TYPE_FOOTBALL_RUSHING_STATS = 18
        private const val VIEW_TYPE_FOOTBALL_RECEIVING_STATS = 19
        private const val VIEW_TYPE_FOOTBALL_KICKING_STATS = 20
        private const val VIEW_TYPE_FOOTBALL_PUNTING_STATS = 21
        private const val VIEW_TYPE_FOOTBALL_DEFENSIVE_STATS = 22
        private const val VIEW_TYPE_BASKETBALL_STATS_HEADER = 23
        private const val VIEW_TYPE_BASKETBALL_STATS = 24
        private const val VIEW_TYPE_HOCKEY_SKATERS_STATS_HEADER = 25
        private const val VIEW_TYPE_HOCKEY_SKATERS_STATS = 32
        private const val VIEW_TYPE_HOCKEY_GOALTENDERS_STATS_HEADER = 33
        private const val VIEW_TYPE_HOCKEY_GOALTENDERS_STATS = 34
        /**
         * The divider type is shared by all four sports.
         */
        private const val VIEW_TYPE_EMPTY = 80
    }
}
