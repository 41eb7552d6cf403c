package dalvilin.sportsdata.data;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * A bought pick package, filled by Gson: the first and last game days it covers, sent as
 * "MM/dd/yyyy" and read as UTC midnight, and the code that activates it on other devices.
 */
public class ToutPickPackagePurchase
{
	public int LeagueID;
	public String ActivationCode;
	public String StartDateStr;
	public String EndDateStr;

	public DateTime getStartDate()
	{
		return parseDate(StartDateStr);
	}

	public DateTime getEndDate()
	{
		return parseDate(EndDateStr);
	}

	private static DateTime parseDate(String str)
	{
		// A missing string gives null instead of a parse error.
		if (str == null)
		{
			return null;
		}
		// Midnight UTC of that day. Shown in a zone west of UTC, it falls on the day before.
		return DateTimeFormat.forPattern("MM/dd/yyyy").withZoneUTC().parseDateTime(str);
	}
}
