package dalvilin.sportsdata.model;

/**
 * A video hosted on YouTube. WatchInApp asks for the YouTube app before the browser. Title and
 * ThumbnailURL fill the video cards of the game details.
 */
public class VideoItem {
    public int VideoItemID;
    public String YouTubeID;
    /**
     * Only a preference. The browser is the fallback when the YouTube app is missing.
     */
    public boolean WatchInApp;
    public String Title;
    public String ThumbnailURL;
}
