/*
 * A golf player: the shared Player fields plus a nullable cup rank.
 */
package dalvilin.sportsdata.model;

import com.google.gson.annotations.SerializedName;

import dalvilin.sportsdata.data.Player;

public class GolfPlayer extends Player {
    @SerializedName("CupRank")
    public Integer cupRank;
}
