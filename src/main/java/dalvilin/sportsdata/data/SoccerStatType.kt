/*
 * The only soccer leaders stat; LeaderStatType offers it only for players.
 */
package dalvilin.sportsdata.data

enum class SoccerStatType(override val id: Int, override val title: String) : LeaderStatType {
    SOCCER_STAT_GOALS(1, "Goals");
}
