package dalvilin.sportsdata.data;

import java.util.List;

/**
 * The line-ups of a soccer match, as the soccerGameLineups endpoint returns them: each side's
 * starters and substitutes. A side not announced yet is null.
 */
public class MatchLineupItem
{
    /**
     * Each list is null until that side is announced; check before iterating.
     */
    public List<Player> HomeStarters;
    public List<Player> HomeSubstitutes;
    public List<Player> AwayStarters;
    public List<Player> AwaySubstitutes;

    public static class Player
    {
        public int PlayerID;
        /**
         * Boxed, so a player without a number stays null rather than 0.
         */
        public Integer JerseyNumber;
        public String FirstName;
        public String LastName;
        public String Position;
    }
}
