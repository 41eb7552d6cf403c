/*
 * A hockey game's scoring plays, penalties and shootout attempts, each as GameDrivesPlays rows.
 */
package dalvilin.sportsdata.model;

import java.util.List;

public class HockeyScoringPenaltyShootoutPlays {
    public List<GameDrivesPlays> ScoringPlays;
    public List<GameDrivesPlays> Penalties;
    public List<GameDrivesPlays> ShootoutPlays;
}
