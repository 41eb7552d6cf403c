package dalvilin.sportsdata.utilities;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Turns objects into JSON strings and back with Gson, e.g. to pass a model in an Intent extra or
 * to keep it in the shared preferences.
 */
public class JSONObjectCreator {

    /**
     * A Gson instance is thread-safe and shared by every call.
     */
    private static final Gson gson = new Gson();

    /**
     * Returns null for a null object.
     */
    public static String createJson(Object object) {
        // Gson writes a null object as the text "null". This check returns null instead.
        if (object == null) {
            return null;
        }
        return gson.toJson(object);
    }

    /**
     * Returns null for a null or empty string.
     */
    public static <T> T createObject(String json, Class<T> classOfT) {
        // Malformed JSON throws a JsonSyntaxException rather than returning null.
        return gson.fromJson(json, classOfT);
    }

    /**
     * For generic types (lists, maps), given as a Gson TypeToken's type. Returns null for a null or
     * empty string.
     */
    public static <T> T createObjectCollection(String json, Type typeOfT) {
        // The type must carry the generics, or Gson fills the collection with its own map types.
        return gson.fromJson(json, typeOfT);
    }
}
