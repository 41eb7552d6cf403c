/*
 * Adds a racer's current and starting position, car number and points to Player.
 */
package dalvilin.sportsdata.model;

import dalvilin.sportsdata.data.Player;

public class AutoRacingEventPlayer extends Player {
    public int CurrentPosition;
    public Integer StartingPosition;
    public Integer CarNumber;
    public int Points;
}
