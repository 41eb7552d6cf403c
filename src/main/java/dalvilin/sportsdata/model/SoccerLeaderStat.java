package dalvilin.sportsdata.model;

import dalvilin.sportsdata.data.Player;

/**
 * A soccer stat leader: the same JSON as Player (soccerLeagueStatLeaders).
 */
public class SoccerLeaderStat extends Player {
}
