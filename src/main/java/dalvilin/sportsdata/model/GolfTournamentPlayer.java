package dalvilin.sportsdata.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import dalvilin.sportsdata.data.Player;

/**
 * Scores are relative to par. CutReason: 1 cut, 2 withdrew, 3 disqualified, 4 made the cut but
 * did not finish (MDF).
 */
public class GolfTournamentPlayer extends Player {
    /**
     * Null when the player has not been placed yet. PlaceTied shows that the place is shared.
     */
    public Integer Place;
    public boolean PlaceTied;
    @SerializedName("MadeCut")
    public boolean madeCut;
    public int CutReason;
    /**
     * Relative to par, so -3 is three under. TotalStrokes holds the raw count.
     */
    public Integer TotalScore;
    public Integer TotalStrokes;
    public Integer CurrentRoundScore;
    public Integer CurrentHole;
    /**
     * Strokes of each round played, in round order (a playoff counts as round 5).
     */
    public List<Integer> RoundStrokes;
    /**
     * "M/d/yyyy H:mm".
     */
    @SerializedName("NextRoundTeeTimeStr")
    public String nextRoundTeeTimeStr;
}
