// Stand-in for androidx.room.SharedSQLiteStatement as the dead fragment EntityInsertAdapter uses it (sqlite.Statement).
package app.database.room;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.Statement;

public abstract class SharedStatement {
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile Statement statement;

    public SharedStatement(BaseDatabase database) {
    }

    public Statement acquire() {
        inUse.set(true);
        return statement;
    }

    public void release(Statement stmt) {
        if (stmt == statement) {
            inUse.set(false);
        }
    }
}
