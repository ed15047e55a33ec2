// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase as the dead fragment OpenHelperWrapper uses it.
package sqlite;

public interface Database {
}
