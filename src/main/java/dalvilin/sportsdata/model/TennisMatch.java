package dalvilin.sportsdata.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * Player 1 and player 2 are the two sides; "A" is the first (singles) player of a side.
 * WinnerCode and ServingCode are 1 or 2 for the side; SubStatus 1 is a retirement and 2 a
 * walkover.
 */
public class TennisMatch extends Event {
    public int MatchID;
    public int TournamentID;
    public String TournamentName;
    public String RoundTitle;
    public int SubStatus;
    /**
     * A missing code reads 0, which matches neither side.
     */
    public int WinnerCode;
    public int ServingCode;
    public List<TennisMatchSet> Sets;

    public int Player1AID;
    public String Player1AFirstName;
    public String Player1ALastName;
    /**
     * An int, so a missing rank reads 0.
     */
    public int Player1ASinglesRank;
    /**
     * An Integer, unlike the rank, so an unknown country stays null.
     */
    public Integer Player1ACountryID;
    public String Player1ACountryName;
    public int Player1SetsWon;
    public String Player1GameScore;

    public int Player2AID;
    public String Player2AFirstName;
    public String Player2ALastName;
    public int Player2ASinglesRank;
    public Integer Player2ACountryID;
    public String Player2ACountryName;
    public int Player2SetsWon;
    public String Player2GameScore;

    /**
     * Games won in a set; the sub scores are the tie-break points, null without a tie-break.
     */
    public static class TennisMatchSet {
        public int Player1Score;
        public int Player2Score;
        public Integer Player1SubScore;
        public Integer Player2SubScore;

        /**
         * A set without a tie-break has no sub-score; it reads as 0.
         */
        public int getPlayer1SubScore() {
            return Player1SubScore != null ? Player1SubScore : 0;
        }

        public int getPlayer2SubScore() {
            return Player2SubScore != null ? Player2SubScore : 0;
        }
    }

    /**
     * Returns null for a null or unreadable string.
     */
    public static TennisMatch fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            // Gson also fills the fields inherited from Event, since it reads superclass fields.
            return new Gson().fromJson(json, TennisMatch.class);
        }
        catch (Exception e) {
            // Malformed JSON throws JsonSyntaxException. Every exception becomes null, so callers
            // must check the result.
            return null;
        }
    }
}
