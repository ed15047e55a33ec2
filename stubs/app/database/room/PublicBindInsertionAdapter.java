// Adapter: androidx.room.EntityInsertionAdapter with bind public (Room's is protected), so a DAO can bind before it inserts.
package app.database.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class PublicBindInsertionAdapter<T> extends EntityInsertionAdapter<T> {
    public PublicBindInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public abstract void bind(SupportSQLiteStatement statement, T entity);
}
