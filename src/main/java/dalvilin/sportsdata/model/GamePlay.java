package dalvilin.sportsdata.model;

/**
 * A scoring play of a game, as the scoring plays endpoints return it; no caller reads its fields.
 */
public class GamePlay {
}
