package dalvilin.sportsdata.utilities;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Holder class for typefaces. Ensures each asset is only loaded once.
 */
public class TypefacesHolder {

    private Map<String, Typeface> typefaces = new HashMap<String, Typeface>();

    /**
     * volatile lets the unlocked null check in getInstance see a fully built instance published by
     * another thread.
     */
    private static volatile TypefacesHolder instance;


    private TypefacesHolder() {
    }


    public static TypefacesHolder getInstance() {
        if (instance == null) {
            // The second null check stops two threads that both passed the first check from each
            // creating an instance.
            synchronized (TypefacesHolder.class) {
                if (instance == null) {
                    instance = new TypefacesHolder();
                }
            }
        }
        return instance;
    }

    public Typeface getTypeface(Context context, String asset) {
        // Try to load from the "cache"
        if (typefaces.containsKey(asset)) {
            return typefaces.get(asset);
        }

        // Otherwise create the typeface...
        synchronized (this) {

            Typeface typeface = Typeface.createFromAsset(context.getAssets(), asset);
            // .. and store locally
            typefaces.put(asset, typeface);

            return typeface;
        }
    }
}
