/*
 * Holds one alert record read by Gson, whose League key fills LeagueID, and turns its text
 * timestamp into a Date only when asked.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SentNotification 
{
	public double SentNotificationID;
	public int NotificationType;
	@SerializedName("League")
	public int LeagueID;
	public int GameID;
	public int TeamID;
	public int PlayerID;
	public int TennisMatchID;
	public int CombatEventID;
	public int CombatEventMatchID;
	public int NewsItemID;
	public String AlertText;
	public boolean NewAlert;
	
	@SerializedName("AlertDateStr")
	private String alertDateStr;
	private Date alertDate;
	/**
	 * Created by the first getAlertDate call and then shared by every instance.
	 */
	private static SimpleDateFormat dateFormat;
	private static final String formatStr = "MM/dd/yy HH:mm";
	
	/**
	 * Parses alertDateStr with the UTC formatter and caches the result. It returns null if the
	 * string is absent or fails to parse, and a failed parse is tried again on the next call
	 * because alertDate stays null.
	 */
	public Date getAlertDate()
	{
		if(alertDate == null && alertDateStr != null)
		{
			if (dateFormat == null)
			{
				dateFormat = new SimpleDateFormat(formatStr,Locale.getDefault());
				dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			}
			
			try
			{
				alertDate = dateFormat.parse(alertDateStr);
			} 
			catch (ParseException e)
			{
				e.printStackTrace();
			}
		}
		
		return alertDate;
	}
}
