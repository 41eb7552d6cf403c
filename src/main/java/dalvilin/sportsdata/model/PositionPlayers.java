package dalvilin.sportsdata.model;

/**
 * A team's players of one position, as the team position players endpoint returns them; no
 * caller reads its fields.
 */
public class PositionPlayers {
}
