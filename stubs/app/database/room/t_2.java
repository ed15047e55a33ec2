// Adapter: androidx.room.RoomDatabase under its obfuscated name and the short member names of the generated code.
package app.database.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public abstract class t_2 extends BaseDatabase {
    /** The invalidation tracker. */
    public final p_2 e;
    /** The transaction executor, set by init. */
    public Executor c;
    /** The registered callbacks, or null when none was added. */
    public List<b_2> g;
    /** Per-database cache, e.g. of the "TransactionDispatcher". */
    public final Map<String, Object> l_3 = Collections.synchronizedMap(new HashMap<>());

    public t_2() {
        this.e = (p_2) getInvalidationTracker();
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        this.c = getTransactionExecutor();
        if (mCallbacks != null) {
            this.g = new ArrayList<>();
            for (Callback callback : mCallbacks) {
                this.g.add(new b_2(callback));
            }
        }
    }

    public abstract p_2 c();

    public abstract Map<Class<?>, List<Class<?>>> g();

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return c();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return g();
    }

    public void a() {
        assertNotMainThread();
    }

    public boolean h() {
        return inTransaction();
    }

    public void i() {
        beginTransaction();
    }

    public void j() {
        endTransaction();
    }

    public void k(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }

    public boolean l() {
        return isOpen();
    }

    public void n() {
        setTransactionSuccessful();
    }

    /** RoomDatabase.Callback under its obfuscated name. */
    public static class b_2 {
        public final Callback callback;

        public b_2(Callback callback) {
            this.callback = callback;
        }

        public void a(SupportSQLiteDatabase db) {
            callback.onOpen(db);
        }
    }
}
