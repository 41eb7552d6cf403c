package dalvilin.sportsdata.model;

/**
 * A video hosted on YouTube. WatchInApp asks for the YouTube app before the browser.
 */
public class VideoItem {
    public int VideoItemID;
    public String YouTubeID;
    public boolean WatchInApp;
}
