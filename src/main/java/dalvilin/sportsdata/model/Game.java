/*
 * Holds one game's schedule, live state, teams, scores, odds and sport-specific details as
 * Gson-mapped fields, with a few helpers that read them. fromJson builds an instance and turns a
 * null or unreadable string into null. getDisplayDate parses DisplayDateStr once and caches the
 * result in a transient field, so later changes to the string are not picked up. getLineText and
 * getOverUnderText turn the odds fields into display text and share numberText to format numbers.
 */
package dalvilin.sportsdata.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Status: 1 scheduled, 2 in progress, 3 final, 4 delayed, 5 postponed, 6 canceled, 7 suspended.
 * Sides are coded "A" (away), "H" (home) and "N" (neither) in Favorite, Possession, PowerPlay and
 * BallSpotField.
 */
public class Game extends Event {
    public int GameID;
    public String Title;
    public int SeasonType;
    public int Week;
    public boolean IsPlayoffGame;
    public boolean HasGameTracker;
    public int ToutPicksCount;
    public String DisplayDateStr;
    @SerializedName("Notes")
    public String notes;

    // state
    public String Period;
    public int PeriodNumber;
    public int GameTime;
    public float GameTimeFrac;
    public int ExtraTime;
    public List<PeriodScore> PeriodScores;
    public String LastPlay;
    public Integer StatusIndicator;
    public String Possession;
    public String PowerPlay;
    public String BallSpotField;
    public int BallSpotYard;
    public int Down;
    public int YardsToGo;

    // teams
    public int AwayTeamID;
    public String AwayTeamName;
    public String AwayTeamFullName;
    public String AwayTeamAbbrev;
    public int AwayTeamWins;
    public int AwayTeamLosses;
    /**
     * Ties and the light colour are Integer, so they stay null when the JSON lacks them, while the
     * int fields beside them default to 0.
     */
    public Integer AwayTeamTies;
    public int AwayTeamRank;
    public int AwayTeamColor;
    public Integer AwayTeamColorLight;
    public int HomeTeamID;
    public String HomeTeamName;
    public String HomeTeamFullName;
    public String HomeTeamAbbrev;
    public int HomeTeamWins;
    public int HomeTeamLosses;
    public Integer HomeTeamTies;
    public int HomeTeamRank;
    public int HomeTeamColor;
    public Integer HomeTeamColorLight;

    // scores and team stats
    public int AwayScore;
    public int HomeScore;
    /**
     * Sub scores and aggregate scores are null unless the JSON carries them, and the two aggregate
     * getters pass that null through.
     */
    public Integer AwaySubScore;
    public Integer HomeSubScore;
    public Integer AwayAggregateScore;
    public Integer HomeAggregateScore;
    public float AwayWinPct;
    public float HomeWinPct;
    public int AwayHits;
    public int HomeHits;
    public int AwayErrors;
    public int HomeErrors;
    public int AwayShotsOnGoal;
    public int HomeShotsOnGoal;
    public Integer AwayTotalYards;
    public Integer HomeTotalYards;
    public int AwayTimeoutsRemaining;
    public int HomeTimeoutsRemaining;
    public List<BasketballStats> AwayScoringLeaders;
    public List<BasketballStats> HomeScoringLeaders;

    // odds; Line is the favorite's spread, or its US money line in baseball
    public String Favorite;
    /**
     * Line is a plain float, so a game without odds reads 0; getLineText still returns an empty
     * string then, because it checks Favorite first.
     */
    public float Line;
    public Float OverUnder;
    /**
     * The halftime odds are boxed: getLineText reads a null HalftimeLine as 0, and a null
     * HalftimeOverUnder gives an empty total.
     */
    public String HalftimeFavorite;
    public Float HalftimeLine;
    public Float HalftimeOverUnder;

    // baseball
    public int Balls;
    public int Strikes;
    public int Outs;
    public String RunnersOnBase;
    @SerializedName("RunnerOnFirst")
    public BaseballBattingStats runnerOnFirst;
    @SerializedName("RunnerOnSecond")
    public BaseballBattingStats runnerOnSecond;
    @SerializedName("RunnerOnThird")
    public BaseballBattingStats runnerOnThird;
    @SerializedName("Pitches")
    public List<BaseballGamePitch> pitches;
    @SerializedName("Weather")
    public WeatherDetails weather;
    public Integer AwayStartingPitcherID;
    public String AwayStartingPitcherName;
    public Integer AwayStartingPitcherWins;
    public Integer AwayStartingPitcherLosses;
    public Integer HomeStartingPitcherID;
    public String HomeStartingPitcherName;
    public Integer HomeStartingPitcherWins;
    public Integer HomeStartingPitcherLosses;
    public Integer CurrentBatterID;
    public String CurrentBatterName;
    public String CurrentBatterJerseyNumber;
    @SerializedName("CurrentBatterHand")
    public String currentBatterHand;
    public int CurrentBatterHits;
    public int CurrentBatterAtBats;
    public Integer CurrentPitcherID;
    public String CurrentPitcherName;
    public int CurrentPitcherPitchCount;
    public Integer NextBatter1ID;
    public String NextBatter1Name;
    public Integer NextBatter1Hits;
    public Integer NextBatter1AtBats;
    public Integer NextBatter2ID;
    public String NextBatter2Name;
    public Integer NextBatter2Hits;
    public Integer NextBatter2AtBats;
    public Integer WinningPitcherID;
    public String WinningPitcherName;
    public int WinningPitcherWins;
    public int WinningPitcherLosses;
    public Integer LosingPitcherID;
    public String LosingPitcherName;
    public int LosingPitcherWins;
    public int LosingPitcherLosses;
    public Integer SavePitcherID;
    public String SavePitcherName;
    public int SavePitcherSaves;

    // hockey three stars
    public Integer Star1PlayerID;
    public String Star1PlayerName;
    public int Star1Goals;
    public int Star1Assists;
    public int Star1Saves;
    public int Star1PlusMinus;
    public Integer Star2PlayerID;
    public String Star2PlayerName;
    public int Star2Goals;
    public int Star2Assists;
    public int Star2Saves;
    public int Star2PlusMinus;
    public Integer Star3PlayerID;
    public String Star3PlayerName;
    public int Star3Goals;
    public int Star3Assists;
    public int Star3Saves;
    public int Star3PlusMinus;

    // venue
    public String Venue;
    public String Location;
    public String TVStations;

    /**
     * transient keeps Gson from reading or writing this cache; it only ever holds getDisplayDate's
     * parse result.
     */
    private transient Date displayDate;

    /**
     * Returns null for a null or unreadable string.
     */
    public static Game fromJson(String json) {
        if (json == null) {
            return null;
        }
        // Every exception from parsing or mapping is caught, so a malformed string yields null
        // rather than a thrown JsonSyntaxException.
        try {
            return new Gson().fromJson(json, Game.class);
        }
        catch (Exception e) {
            return null;
        }
    }

    public Integer getStatusIndicator() {
        return StatusIndicator;
    }

    public String getPossession() {
        return Possession;
    }

    public int getOuts() {
        return Outs;
    }

    public Integer getAwayAggregateScore() {
        return AwayAggregateScore;
    }

    public Integer getHomeAggregateScore() {
        return HomeAggregateScore;
    }

    /**
     * The date to show for the game, from DisplayDateStr ("MM/dd/yy HH:mm", UTC); null when
     * absent.
     */
    public Date getDisplayDate() {
        if (DisplayDateStr == null) {
            return null;
        }
        // Parsing runs only while nothing is cached; a failed parse leaves displayDate null, so
        // the next call parses again.
        if (displayDate == null) {
            // A new formatter is made for each parse because SimpleDateFormat keeps mutable state.
            // Locale.US fixes the pattern's symbols whatever the device locale, and the UTC zone
            // makes the result the same instant on every device.
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yy HH:mm", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                displayDate = format.parse(DisplayDateStr);
            }
            catch (Exception ignore) {}
        }
        return displayDate;
    }

    /**
     * The favorite and its line, e.g. "NE -3.5", or in baseball the money line, e.g. "NYY -150"
     * (decimal odds "NYY 1.67" when useDecimalOdds). "PK" when neither side is favored; an empty
     * string without a favorite.
     */
    public String getLineText(boolean halftime, boolean useDecimalOdds) {
        // Favorite and line are read from the same half, so they always belong together; a missing
        // halftime line counts as 0.
        String favorite = halftime ? HalftimeFavorite : Favorite;
        float line = halftime ? (HalftimeLine != null ? HalftimeLine : 0) : Line;
        // No favorite means no odds at all, so the result is an empty string even when a line is
        // set.
        if (favorite == null) {
            return "";
        }

        String team;
        // Only "A" and "H" pick a team abbreviation; any other code, such as "N", means neither
        // side is favored and returns "PK" alone.
        if (favorite.equals("A")) {
            team = AwayTeamAbbrev;
        } else if (favorite.equals("H")) {
            team = HomeTeamAbbrev;
        } else {
            return "PK";
        }

        // When League.sportIDFromID gives 1, Line is a US money line and is rounded to whole
        // points, so -149.6 becomes -150.
        if (League.sportIDFromID(League_2) == 1) {
            int usLine = Math.round(line);
            if (useDecimalOdds) {
                // decimal odds include the stake: +150 gives 2.50, -200 gives 1.50
                float decimal = usLine > 0 ? usLine / 100f + 1 : 100f / Math.abs(usLine) + 1;
                // A -125 line gives 100 / 125 + 1 = 1.80, printed with two decimals after the
                // team.
                return String.format(Locale.getDefault(), "%s %.2f", team, decimal);
            }
            // Positive lines get an explicit plus and negative ones keep their own minus, so 120
            // shows "+120" and -150 shows "-150".
            return String.format(Locale.getDefault(), "%s %s%d", team, usLine > 0 ? "+" : "", usLine);
        }

        if (line == 0) {
            return String.format(Locale.getDefault(), "%s PK", team);
        }
        // The favorite always gives points, so the sign is forced from the absolute value: a
        // stored 3.5 or -3.5 both show "-3.5", and 7.0 shows "-7".
        return String.format(Locale.getDefault(), "%s -%s", team, numberText(Math.abs(line)));
    }

    /**
     * The total, e.g. "47.5" or "8".
     */
    public String getOverUnderText(boolean halftime) {
        Float overUnder = halftime ? HalftimeOverUnder : OverUnder;
        if (overUnder == null) {
            return "";
        }
        return numberText(overUnder);
    }

    private static String numberText(float value) {
        // Whole values drop the decimals, so 8.0 gives "8" while 47.5 keeps "47.5"; both formats
        // use the default locale, which may print a comma as the decimal mark.
        if (value == Math.floor(value)) {
            return String.format(Locale.getDefault(), "%d", (int) value);
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }
}
