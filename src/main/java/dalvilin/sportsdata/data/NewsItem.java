package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * One news item of a league, team or game, filled by Gson. PlayerID is null when the item is
 * about no single player.
 */
public class NewsItem
{
	@SerializedName("NewsItemID")
	private long newsItemId;
	@SerializedName("PlayerID")
	private Integer playerId;
	@SerializedName("Title")
	private String title;
	@SerializedName("Link")
	private String link;
	@SerializedName("ThumbnailURL")
	private String thumbnailUrl;
	@SerializedName("SourceName")
	private String sourceName;
	@SerializedName("PubDateStr")
	private String pubDateStr;
	/**
	 * No annotation, so Gson reads it under the key SourceID.
	 */
	public int SourceID;

	public long getNewsItemId()
	{
		return newsItemId;
	}
	public Integer getPlayerId()
	{
		return playerId;
	}
	public String getTitle()
	{
		return title;
	}
	public String getLink()
	{
		return link;
	}
	public String getThumbnailUrl()
	{
		return thumbnailUrl;
	}
	public String getSourceName()
	{
		return sourceName;
	}

	/**
	 * The publish time, sent as "MM/dd/yy HH:mm" in UTC like the other server times; null when
	 * the item has none.
	 */
	public DateTime getPubDate()
	{
		// A missing string gives null instead of a parse error.
		if (pubDateStr == null)
		{
			return null;
		}
		// Any other form of string makes parseDateTime throw IllegalArgumentException; the year
		// has only two digits.
		return DateTimeFormat.forPattern("MM/dd/yy HH:mm").withZoneUTC().parseDateTime(pubDateStr);
	}
}
