// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase as the dead Room fragments use it.
package sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface Database {
    default void execSql(String sql, Object[] bindArgs) {
        throw new UnsupportedOperationException();
    }

    default SupportSQLiteProgram compile(String sql) {
        throw new UnsupportedOperationException();
    }
}
