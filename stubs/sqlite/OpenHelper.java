// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper as the unused OpenHelperWrapper implements it.
package sqlite;

public interface OpenHelper {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    Database getDatabaseHandle();

    void close();
}
