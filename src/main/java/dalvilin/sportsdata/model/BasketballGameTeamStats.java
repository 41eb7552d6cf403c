/*
 * Team totals of a basketball game, one int per stat for each side, filled straight from JSON keys
 * of the same name.
 */
package dalvilin.sportsdata.model;

public class BasketballGameTeamStats {
    /**
     * These are primitive ints, so a key missing from the JSON reads as 0, not null.
     */
    public int AwayFieldGoalsMade;
    public int AwayFieldGoalAttempts;
    public int AwayThreePointersMade;
    public int AwayThreePointerAttempts;
    public int AwayFreeThrowsMade;
    public int AwayFreeThrowAttempts;
    public int AwayOffensiveRebounds;
    public int AwayRebounds;
    public int AwayAssists;
    public int AwaySteals;
    public int AwayBlocks;
    public int AwayTurnovers;
    public int AwayPersonalFouls;

    /**
     * The home fields mirror the away ones one for one.
     */
    public int HomeFieldGoalsMade;
    public int HomeFieldGoalAttempts;
    public int HomeThreePointersMade;
    public int HomeThreePointerAttempts;
    public int HomeFreeThrowsMade;
    public int HomeFreeThrowAttempts;
    public int HomeOffensiveRebounds;
    public int HomeRebounds;
    public int HomeAssists;
    public int HomeSteals;
    public int HomeBlocks;
    public int HomeTurnovers;
    public int HomePersonalFouls;
}
