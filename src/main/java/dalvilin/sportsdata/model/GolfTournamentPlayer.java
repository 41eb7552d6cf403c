package dalvilin.sportsdata.model;

import com.google.gson.annotations.SerializedName;

import dalvilin.sportsdata.data.Player;

/**
 * Scores are relative to par. CutReason: 1 cut, 2 withdrew, 3 disqualified, 4 made the cut but
 * did not finish (MDF).
 */
public class GolfTournamentPlayer extends Player {
    public Integer Place;
    public boolean PlaceTied;
    @SerializedName("MadeCut")
    public boolean madeCut;
    public int CutReason;
    public Integer TotalScore;
    public Integer TotalStrokes;
    public Integer CurrentRoundScore;
    public Integer CurrentHole;
    /**
     * "M/d/yyyy H:mm".
     */
    @SerializedName("NextRoundTeeTimeStr")
    public String nextRoundTeeTimeStr;
}
