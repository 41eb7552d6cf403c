package dalvilin.sportsdata.model;

import dalvilin.sportsdata.data.Player;

/**
 * A batter, as a base runner of a game.
 */
public class BaseballBattingStats extends Player {
    /**
     * Gson fills these private fields by reflection, matching the capitalised JSON keys.
     */
    private int StolenBases;
    private int CaughtStealing;

    public int getStolenBases() {
        return StolenBases;
    }

    public int getCaughtStealing() {
        return CaughtStealing;
    }
}
