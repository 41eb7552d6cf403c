/*
 * Describes the batting order and starting pitcher for each side of a baseball game.
 */
package dalvilin.sportsdata.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseballGameLineup
{
    public List<Batter> AwayBatters;
    public Pitcher AwayPitcher;
    public List<Batter> HomeBatters;
    public Pitcher HomePitcher;

    public static class Batter
    {
        /**
         * Maps the BatsHand JSON key to this lower-case field name.
         */
        @SerializedName("BatsHand")
        public String batsHand;
        /**
         * BattingAvg is boxed, so a missing average stays null rather than 0.
         */
        public Float BattingAvg;
        public int BattingOrder;
        public String FirstName;
        public int Homeruns;
        public int JerseyNumber;
        public String LastName;
        public int PlayerID;
        public String Position;
        public int RBIs;
    }

    public static class Pitcher
    {
        /**
         * EarnedRunAvg and JerseyNumber are boxed, so missing values stay null; the int fields
         * fall back to 0.
         */
        public Float EarnedRunAvg;
        public String FirstName;
        public Integer JerseyNumber;
        public String LastName;
        public int Losses;
        public int PlayerID;
        @SerializedName("ThrowsHand")
        public String throwsHand;
        public int Wins;
    }
}
