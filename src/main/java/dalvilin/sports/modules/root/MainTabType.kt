/*
 * Lists the main tab kinds and decides which of them a league may appear in. isLeagueValidInTab
 * switches on the tab, then checks the league's SportID and LeagueID. It hands the leaders tab to
 * supportsSeasonLeaders and the video tab to isVirtualLeague. Any tab without its own branch, such
 * as SETTINGS or MORE, is never valid.
 */
package dalvilin.sports.modules.root

import dalvilin.sportsdata.model.League

/**
 * Each route equals its constant's name, so valueOf(route) turns a route back into its tab.
 */
enum class MainTabType(val route: String) {
    MAIN_TAB_GAMES("MAIN_TAB_GAMES"),
    MAIN_TAB_TEAMS("MAIN_TAB_TEAMS"),
    MAIN_TAB_STANDINGS("MAIN_TAB_STANDINGS"),
    MAIN_TAB_LEADERS("MAIN_TAB_LEADERS"),
    MAIN_TAB_PLAYERS("MAIN_TAB_PLAYERS"),
    MAIN_TAB_ALERTS("MAIN_TAB_ALERTS"),
    MAIN_TAB_TOUTS("MAIN_TAB_TOUTS"),
    MAIN_TAB_SETTINGS("MAIN_TAB_SETTINGS"),
    MAIN_TAB_APPINFO("MAIN_TAB_APPINFO"),
    MAIN_TAB_FANWARS("MAIN_TAB_FANWARS"),
    MAIN_TAB_FANTASY_PICKS("MAIN_TAB_FANTASY_PICKS"),
    MAIN_TAB_SCHEDULE("MAIN_TAB_SCHEDULE"),
    MAIN_TAB_PLAYER_RANKINGS("MAIN_TAB_PLAYER_RANKINGS"),
    MAIN_TAB_NEWS("MAIN_TAB_NEWS"),
    MAIN_TAB_GOLF_LEADERBOARD("MAIN_TAB_GOLF_LEADERBOARD"),
    MAIN_TAB_BOXING_ODDS("MAIN_TAB_BOXING_ODDS"),
    MAIN_TAB_VIDEO("MAIN_TAB_VIDEO"),
    MAIN_TAB_MORE("MAIN_TAB_MORE")
}

// Whether the given league can be shown in the given main tab, decided by sport and league ids.
fun isLeagueValidInTab(league: League, mainTab: MainTabType): Boolean =
    when (mainTab) {
        // Sport 6 is still allowed here, unlike in the teams and standings tabs.
        MainTabType.MAIN_TAB_GAMES ->
            league.SportID != 7 && league.SportID != 8 && league.SportID != 9
        MainTabType.MAIN_TAB_TEAMS ->
            when (league.SportID) {
                // The sport check comes first: a SportID of 6 gives false before the LeagueID is
                // looked at.
                6, 7, 8, 9 -> false
                else -> league.LeagueID != 77 && league.LeagueID != 97 && league.LeagueID != 98
            }
        MainTabType.MAIN_TAB_STANDINGS ->
            when (league.SportID) {
                6, 7, 8, 9 -> false
                else -> true
            }
        MainTabType.MAIN_TAB_LEADERS -> league.supportsSeasonLeaders()
        MainTabType.MAIN_TAB_PLAYERS ->
            when (league.SportID) {
                // Sport 5 is also excluded here, e.g. SportID 5 gives false.
                5, 6, 7, 8, 9 -> false
                else -> league.LeagueID != 10 && league.LeagueID != 78 && league.LeagueID != 79 && league.LeagueID != 80
            }
        MainTabType.MAIN_TAB_SCHEDULE ->
            when (league.SportID) {
                6, 7, 9 -> true
                // Example: SportID 8 with LeagueID 59 gives true, while any other sport 8 league
                // gives false.
                8 -> league.LeagueID == 59
                else -> false
            }
        MainTabType.MAIN_TAB_NEWS ->
            when (league.SportID) {
                // These sports always qualify; every other sport qualifies only for the listed
                // LeagueIDs.
                6, 7, 8, 9 -> true
                else -> {
                    // Other sports only for these leagues
                    league.LeagueID == 1 || league.LeagueID == 2 || league.LeagueID == 4 || league.LeagueID == 6 || league.LeagueID == 77 || league.LeagueID == 78 || league.LeagueID == 97 || league.LeagueID == 98
                }
            }
        // Only the LeagueID is checked here; the sport does not matter.
        MainTabType.MAIN_TAB_PLAYER_RANKINGS ->
            league.LeagueID == 55 || league.LeagueID == 56 || league.LeagueID == 59
        MainTabType.MAIN_TAB_ALERTS -> true
        MainTabType.MAIN_TAB_GOLF_LEADERBOARD -> league.SportID == 7
        MainTabType.MAIN_TAB_VIDEO -> league.isVirtualLeague
        MainTabType.MAIN_TAB_BOXING_ODDS -> league.LeagueID == 60
        else -> false
    }
