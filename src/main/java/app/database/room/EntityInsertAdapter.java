/*
 * Inserts one entity through a shared statement. Subclasses supply bind, and insert acquires the
 * statement, binds, executes the insert and releases it.
 */
package app.database.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertAdapter<T> extends SharedSQLiteStatement {
    public abstract void bind(SupportSQLiteStatement statement, T entity);

    public EntityInsertAdapter(RoomDatabase database) {
        super(database);
    }

    public final void insert(T entity) {
        SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } catch (Throwable e) {
            // The statement is released before the rethrow, so a failed bind or insert does not
            // leave the shared statement held.
            release(stmt);
            throw e;
        }
        // Mark the shared statement as free again.
        release(stmt);
    }
}
