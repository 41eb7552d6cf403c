package dalvilin.sportsdata.model;

import dalvilin.sportsdata.data.Player;

/**
 * A soccer roster player: the same JSON as Player (soccerTeamRoster).
 */
public class SoccerPlayer extends Player {
}
