package dalvilin.fanwars.storage;

import android.content.Context;

/**
 * The Fan Wars view of the app's storage: the signed-in fan's auth user id and token
 * (getAuthUserId, getAuthToken and their setters) live in the base class, over the same preferences
 * file, so the app's game screen sees the same sign-in.
 */
public class LocalStorage extends dalvilin.sportsdata.storage.LocalStorage
{
    private static LocalStorage sInstance;

    private LocalStorage(Context context)
    {
        super(context);
    }

    /**
     * Synchronized so concurrent first calls make one instance. Contexts passed on later calls are
     * ignored.
     */
    public static synchronized LocalStorage from(Context context)
    {
        if (sInstance == null)
        {
            sInstance = new LocalStorage(context);
        }

        return sInstance;
    }
}
