package dalvilin.sportsdata.data;

/**
 * A tout's pick counts for today and tomorrow, as the toutPickCountsTodayTomorrow endpoint returns
 * them; no caller reads its content yet.
 */
public class ToutPickCount
{
}
