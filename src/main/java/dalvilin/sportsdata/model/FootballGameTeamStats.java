/*
 * Team totals of a football game, with mirrored away and home fields filled from JSON keys of the
 * same name.
 */
package dalvilin.sportsdata.model;

/**
 * PossessionTime is in seconds.
 */
public class FootballGameTeamStats {
    /**
     * Every field is a primitive, so a key missing from the JSON leaves 0 rather than null.
     */
    public int AwayFirstDowns;
    public int AwayTotalYards;
    public int AwayPassingYards;
    public int AwayRushingYards;
    /**
     * Third and fourth downs are stored as separate made and attempt counts and no rate is kept,
     * so any rate taken from them must allow for 0 attempts.
     */
    public int AwayThirdDownsMade;
    public int AwayThirdDownAttempts;
    public int AwayFourthDownsMade;
    public int AwayFourthDownAttempts;
    public int AwayPenalties;
    public int AwayPenaltyYards;
    public int AwayTimesSacked;
    public int AwaySackYardsLost;
    public int AwayFumblesLost;
    public int AwayInterceptionsThrown;
    public int AwayPunts;
    /**
     * The average punt is the only float on each side.
     */
    public float AwayAvgPunt;
    /**
     * Seconds, so 1805 stands for 30:05 of possession.
     */
    public int AwayPossessionTime;

    public int HomeFirstDowns;
    public int HomeTotalYards;
    public int HomePassingYards;
    public int HomeRushingYards;
    public int HomeThirdDownsMade;
    public int HomeThirdDownAttempts;
    public int HomeFourthDownsMade;
    public int HomeFourthDownAttempts;
    public int HomePenalties;
    public int HomePenaltyYards;
    public int HomeTimesSacked;
    public int HomeSackYardsLost;
    public int HomeFumblesLost;
    public int HomeInterceptionsThrown;
    public int HomePunts;
    public float HomeAvgPunt;
    public int HomePossessionTime;
}
