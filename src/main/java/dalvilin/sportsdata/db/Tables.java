/*
 * Names the game_count table, its columns and the selection clauses used to query it, with
 * placeholders filled in the order they appear.
 */
package dalvilin.sportsdata.db;

public interface Tables
{
    interface GameCountTable {
        String NAME = "game_count";
        String[] ALL_COLUMNS = {
                Columns.LEAGUE,
                Columns.DATE,
                Columns.GAMES_COUNT
        };
        /**
         * The composite primary key allows only one row per league and date pair.
         */
        String SQL_CREATE = "CREATE TABLE IF NOT EXISTS "+NAME+" (" +
                ""+Columns.LEAGUE+" INTEGER, " +
                ""+Columns.DATE+" INTEGER, " +
                ""+Columns.GAMES_COUNT+" INTEGER, " +
                "PRIMARY KEY ("+Columns.LEAGUE+","+Columns.DATE+")" +
                ");";

        String WHERE_LEAGUE = Columns.LEAGUE+"=?";
        String WHERE_LEAGUE_AND_DATE = Columns.LEAGUE+"=? AND "+Columns.DATE+"=?";
        /**
         * Both bounds are inclusive; the first argument is the start and the second is the end.
         */
        String WHERE_DATE_RANGE = "("+Columns.DATE+">=?) AND ("+Columns.DATE+"<=?)";

        interface Columns {
            String LEAGUE = "league";
            String DATE = "date";
            String GAMES_COUNT = "games_count";
        }
    }
}
