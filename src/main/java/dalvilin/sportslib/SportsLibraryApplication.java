package dalvilin.sportslib;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;

/**
 * Base of the app's application class. It holds the app-wide context and the league the app
 * shows, sets up the image loader, and leaves the screens of the app layer (games, lines) to the
 * subclass.
 */
public abstract class SportsLibraryApplication extends Application {
    /**
     * Set in the constructor, so it is there before onCreate and before any other component runs.
     */
    private static SportsLibraryApplication instance;

    /**
     * The league the app shows; null until startup has loaded it. Kotlin reads it as
     * SportsLibraryApplication.league.
     */
    public static League league;

    public SportsLibraryApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This sets up the shared image loader once for the process, before any screen loads
        // images.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Returns the Application, which lives as long as the process.
     */
    public static SportsLibraryApplication getContext() {
        return instance;
    }

    public static League getLeague() {
        return league;
    }

    /**
     * Sets the league the app shows and keeps it as the last league, which the dashboard opens on.
     */
    public static void setLeague(League league) {
        SportsLibraryApplication.league = league;
        // The league is also stored through LocalStorage. A null league is stored as JSON null and
        // reads back as null.
        LocalStorage.from(instance).setLastLeague(league);
    }

    /**
     * Opens the game screen of the app for this game.
     */
    public abstract void startGameActivityWithGameID(Activity activity, int gameID);

    /**
     * Opens the line history screen of the app for this game and line sub type (1 spread or run
     * line, 2 money line, 3 over/under).
     */
    public abstract void startLinesActivityWithGameIDLineSubType(Activity activity, int gameID, int lineSubType);
}
