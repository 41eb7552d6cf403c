package dalvilin.sportsdata.model;

/**
 * A play of a soccer match, as the soccer plays endpoints return it; no caller reads its fields.
 */
public class SoccerGamePlay {
}
