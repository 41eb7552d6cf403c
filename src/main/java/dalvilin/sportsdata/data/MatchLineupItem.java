package dalvilin.sportsdata.data;

/**
 * The line-ups of a soccer match, as the soccerGameLineups endpoint returns them; no caller reads
 * its content yet.
 */
public class MatchLineupItem
{
}
