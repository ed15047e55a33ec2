// Stand-in for androidx.sqlite.db.SupportSQLiteStatement as the dead Room fragments use it.
package sqlite;

public interface Statement {
    default long executeInsert() {
        throw new UnsupportedOperationException();
    }
}
