package dalvilin.sportsdata.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the event counts of each league in the game_count table of the local database, so the
 * games pager and the calendar can show them without asking the server again.
 */
public class DatabaseHelper {

    private final Database.OpenHelper openHelper;

    public DatabaseHelper(Context context) {
        // The application context keeps this helper from holding an activity alive.
        openHelper = new Database.OpenHelper(context.getApplicationContext());
    }

    /**
     * The stored counts of a league, by ascending date; empty when none are stored.
     */
    public ArrayList<EventCount> getEventCounts(int league) {
        ArrayList<EventCount> eventCounts = new ArrayList<>();
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // Ordered by the date column, ascending.
        Cursor cursor = db.query(Tables.GameCountTable.NAME, Tables.GameCountTable.ALL_COLUMNS,
                Tables.GameCountTable.WHERE_LEAGUE, Database.toStringArray(league),
                null, null, Tables.GameCountTable.Columns.DATE);
        // getColumnIndex returns -1 for a column the cursor lacks.
        int dateIndex = cursor.getColumnIndex(Tables.GameCountTable.Columns.DATE);
        int countIndex = cursor.getColumnIndex(Tables.GameCountTable.Columns.GAMES_COUNT);
        while (cursor.moveToNext()) {
            eventCounts.add(new EventCount(cursor.getLong(dateIndex), cursor.getInt(countIndex)));
        }
        cursor.close();
        return eventCounts;
    }

    /**
     * Replaces the stored counts of the league with the given ones, in one transaction.
     */
    public void saveEventCounts(List<EventCount> eventCounts, int league) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        // With an empty list, the transaction only clears the league's stored counts.
        db.beginTransaction();
        try {
            // Delete first so dates that are no longer sent don't linger. Inside the transaction,
            // readers see the old set or the new one, never a mix.
            db.delete(Tables.GameCountTable.NAME, Tables.GameCountTable.WHERE_LEAGUE,
                    Database.toStringArray(league));
            for (EventCount eventCount : eventCounts) {
                ContentValues values = new ContentValues();
                values.put(Tables.GameCountTable.Columns.LEAGUE, league);
                values.put(Tables.GameCountTable.Columns.DATE, eventCount.getDate());
                values.put(Tables.GameCountTable.Columns.GAMES_COUNT, eventCount.getCount());
                // If the table has a unique key, a row that repeats it replaces the earlier one
                // instead of failing the batch.
                db.insertWithOnConflict(Tables.GameCountTable.NAME, null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
            // Without this mark, endTransaction rolls everything back and the old counts stay.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
