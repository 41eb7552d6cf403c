package dalvilin.sports;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;

import com.google.firebase.FirebaseApp;

import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.sportslib.utils.ApplicationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The application of the sports app. The league the app shows (getLeague()/setLeague(), and
 * SportsApplication.league from Kotlin) and the image loader come from SportsLibraryApplication;
 * this class sets up logging, Firebase and the saved theme, and opens the app's game and line
 * history screens for the library.
 */
public class SportsApplication extends SportsLibraryApplication implements Configuration.Provider {
    /**
     * The game and line history screens are named by class, so this class needs neither screen to
     * build.
     */
    private static final String GAME_ACTIVITY = "dalvilin.sports.activities.GameActivity";
    /**
     * Both strings must match the activities' full class names. A rename or move surfaces only at
     * run time, when startActivity finds no such activity.
     */
    private static final String LINE_HISTORY_ACTIVITY = "dalvilin.sports.modules.line.LineHistoryActivity";

    @Override
    public void onCreate() {
        // The library base sets itself up before the steps below.
        super.onCreate();

        // The app's Timber logs reach logcat in debuggable builds; one tree per process.
        if (ApplicationUtils.isDebugBuild() && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }

        // The options come from the string resources (google_app_id, google_api_key, ...).
        FirebaseApp.initializeApp(this);

        // The theme saved in the settings; -1, nothing saved, follows the system.
        AppCompatDelegate.setDefaultNightMode(LocalStorage.from(this).getActiveTheme());

        // The channels the push notifications are posted on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26 (O), hence the guard.
            dalvilin.sports.utilities.NotificationHelper.INSTANCE.resetChannels(this);
        }
    }

    /**
     * WorkManager (the widget's refresh) starts on its first use with the default settings.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public static SportsApplication getContext() {
        // The cast holds only while the library's context is this application; any other
        // Application type makes it throw.
        return (SportsApplication) SportsLibraryApplication.getContext();
    }

    @Override
    public void startGameActivityWithGameID(Activity activity, int gameID) {
        Intent intent = new Intent().setClassName(activity, GAME_ACTIVITY);
        intent.putExtra("gameID", gameID);
        activity.startActivity(intent);
    }

    /**
     * The line history screen shows a whole game, so the game is loaded first; nothing opens when
     * it can't be loaded.
     */
    @Override
    public void startLinesActivityWithGameIDLineSubType(final Activity activity, int gameID, final int lineSubType) {
        // A new service is made per call, and the request isn't tied to the activity's lifecycle;
        // the callback checks isFinishing for that reason.
        GamesService gamesService = RestClient.getRetrofit(activity).create(GamesService.class);

        gamesService.getGame(gameID, null, null).enqueue(new Callback<Game>() {
            @Override
            public void onResponse(Call<Game> call, Response<Game> response) {
                Game game = response.body();

                // A non-2xx answer has a null body and ends here too, as does an activity that
                // closed while the game loaded.
                if (game == null || activity.isFinishing()) {
                    return;
                }

                Intent intent = new Intent().setClassName(activity, LINE_HISTORY_ACTIVITY);
                // The league is taken from the loaded game, not from the app's current league.
                intent.putExtra("kExtraLeagueId", game.League_2);
                intent.putExtra("kExtraLineType", lineSubType);
                intent.putExtra("kExtraGameID", game.GameID);
                intent.putExtra("kExtraEvent", game.toJson());
                activity.startActivity(intent);
            }

            // A failed request opens nothing and shows nothing to the user.
            @Override
            public void onFailure(Call<Game> call, Throwable t) {
            }
        });
    }
}
