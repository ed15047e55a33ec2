// Stand-in for androidx.sqlite.db.SupportSQLiteStatement as the dead fragment OpenHelperWrapper uses it.
package sqlite;

public interface Statement {
}
