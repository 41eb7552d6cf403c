package dalvilin.sportsdata.model;

import java.util.Locale;

/**
 * One bout of a CombatEvent. WinnerCode is 1 or 2 for the player; CardType groups the bouts of a
 * card (e.g. main card, prelims). VictoryRoundTime is in seconds.
 */
public class CombatMatch extends Event {
    public int MatchID;
    public Integer CardType;
    public String WeightClass;
    public CombatPlayer Player1;
    public CombatPlayer Player2;
    /**
     * An int, so a missing winner reads 0, naming neither player.
     */
    public int WinnerCode;
    public String VictoryType;
    public String VictoryMethod;
    public Integer VictoryRound;
    public Integer VictoryRoundTime;
    public String Scorecard;

    /**
     * The time into the round the bout ended, e.g. "2:05"; null when unknown.
     */
    public String getRoundTime() {
        if (VictoryRoundTime == null) {
            return null;
        }
        // 125 seconds gives "2:05": seconds are padded to two digits, minutes are not.
        return String.format(Locale.getDefault(), "%d:%02d", VictoryRoundTime / 60, VictoryRoundTime % 60);
    }
}
