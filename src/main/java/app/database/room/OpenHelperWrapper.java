/*
 * Implements OpenHelper by forwarding the name and write-ahead-logging calls to delegate. It also
 * hands out that same delegate through getOpenHelper.
 */
package app.database.room;

import java.util.ArrayList;
import java.util.Objects;

import sqlite.Database;
import sqlite.OpenHelper;
import sqlite.Statement;

public final class OpenHelperWrapper implements OpenHelper, OpenHelperSource {
    public EmptyDatabaseHandle databaseHandle;
    public OpenHelper delegate;

    public static final class EmptyDatabaseHandle implements Database {
    }

    /**
     * A SQL string with its positional bind arguments; TaggedCallback.apply binds bindArgs in list
     * order, starting at position 1.
     */
    public static class SqlQuery implements Statement {
        public ArrayList<Object> bindArgs;
        public String sql;
    }

    @Override // OpenHelper
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override // OpenHelper
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override // OpenHelperSource
    public OpenHelper getOpenHelper() {
        return this.delegate;
    }

    @Override // OpenHelper
    public Database getDatabaseHandle() {
        // A null databaseHandle makes this line throw, before the throw below is reached.
        Objects.requireNonNull(this.databaseHandle);
        // Always throws NullPointerException.
        throw null;
    }

    @Override // OpenHelper
    public void close() {
        // Always throws NullPointerException.
        throw null;
    }
}
