package app.database.room;

import sqlite.Statement;

public abstract class EntityInsertAdapter<T> extends SharedStatement {
    public abstract void bind(Statement receiver, T obj);

    public EntityInsertAdapter(BaseDatabase database) {
        super(database);
    }

    /**
     * Binds the entity into the shared statement and runs the insert. On any throwable, the
     * statement goes back through release before the error is rethrown unchanged.
     */
    public final void insert(T entity) {
        Statement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } catch (Throwable e) {
            release(stmt);
            throw e;
        }
        // Mark the shared statement as free again.
        if (stmt == statement) {
            inUse.set(false);
        }
    }
}
