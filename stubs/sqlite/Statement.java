// Stand-in for androidx.sqlite.db.SupportSQLiteStatement as the unused OpenHelperWrapper uses it.
package sqlite;

public interface Statement {
}
