// Adapter: androidx.room.EntityInsertionAdapter under its obfuscated name; owns the shared statement (c) and its lock (a).
package app.database.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class m_2<T> extends EntityInsertionAdapter<T> {
    /** Set while the cached statement is in use. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    /** The cached statement, compiled on first use. */
    public volatile SupportSQLiteStatement c;
    private final RoomDatabase database;

    public m_2(RoomDatabase database) {
        super(database);
        this.database = database;
    }

    /** The insert SQL. */
    public abstract String c();

    /** Binds the entity into the statement. */
    public abstract void e(SupportSQLiteStatement statement, T entity);

    @Override
    protected final String createQuery() {
        return c();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        e(statement, entity);
    }

    public SupportSQLiteStatement a() {
        return acquire();
    }

    public void d(SupportSQLiteStatement statement) {
        release(statement);
    }

    @Override
    public SupportSQLiteStatement acquire() {
        assertNotMainThread();
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                c = database.compileStatement(c());
            }
            return c;
        }
        return database.compileStatement(c());
    }

    @Override
    public void release(SupportSQLiteStatement statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
