// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase as the unused OpenHelperWrapper uses it.
package sqlite;

public interface Database {
}
