/*
 * Wraps one SQLite database that caches how many games a league has on a given day. initialize
 * must run before any query, because getGamesCount reaches the helper through a static field that
 * stays null until then. Rows are looked up by league and date together.
 */
package dalvilin.sportsdata.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dalvilin.sportsdata.data.GameCount;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class Database
{
    private static final String DATABASE_NAME = "content.db";
    private static final int DATABASE_VERSION = 3;

    private static OpenHelper openHelper;

    public static void initialize(Context context) {
        // Opening and closing once makes onCreate or onUpgrade run now rather than on the first
        // query.
        openHelper = new OpenHelper(context);
        openHelper.getReadableDatabase().close();
    }

    /**
     * Returns null when no row matches. The stored date is epoch milliseconds, which becomes a
     * DateTime in UTC.
     */
    public static GameCount getGamesCount(long date, int league) {
        SQLiteDatabase db = getReadableDatabase();
        // Arguments go in league, date order to match the two placeholders of
        // WHERE_LEAGUE_AND_DATE.
        Cursor cursor = db.query(Tables.GameCountTable.NAME, Tables.GameCountTable.ALL_COLUMNS,
                Tables.GameCountTable.WHERE_LEAGUE_AND_DATE, toStringArray(league, date),
                null, null, null);
        GameCount info = null;
        if (cursor.moveToFirst()) {
            int dateIndex = cursor.getColumnIndex(Tables.GameCountTable.Columns.DATE);
            int countIndex = cursor.getColumnIndex(Tables.GameCountTable.Columns.GAMES_COUNT);
            info = new GameCount();
            info.setDate(new DateTime(cursor.getLong(dateIndex)).withZone(DateTimeZone.UTC));
            info.setGamesCount(cursor.getInt(countIndex));
        }
        cursor.close();
        return info;

    }

    static SQLiteDatabase getReadableDatabase() {
        return openHelper.getReadableDatabase();
    }

    /**
     * Converts each value with toString for use as selection arguments; a null element throws
     * NullPointerException.
     */
    static String[] toStringArray(Object... values) {
        String[] rtn = new String[values.length];
        for (int i=0; i<rtn.length; i++) {
            rtn[i] = values[i].toString();
        }
        return rtn;
    }

    static class OpenHelper extends SQLiteOpenHelper
    {
        private Context context;

        public OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(Tables.GameCountTable.SQL_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops the table and recreates it empty, so all cached counts are
            // lost.
            db.execSQL("DROP TABLE IF EXISTS " + Tables.GameCountTable.NAME);
            onCreate(db);
        }
    }
}
