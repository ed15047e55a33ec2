// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper as the dead fragment OpenHelperWrapper implements it.
package sqlite;

public interface OpenHelper {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    Database getDatabaseHandle();

    void close();
}
