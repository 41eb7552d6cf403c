/*
 * Adds a fighter's country ID and record text to Player.
 */
package dalvilin.sportsdata.model;

import dalvilin.sportsdata.data.Player;

public class CombatPlayer extends Player {
    public Integer CountryID;
    /**
     * Win-loss(-draw) record, e.g. "21-3".
     */
    public String Record;
}
