// Adapter: androidx.room.RoomDatabase with a public backing-field map (Room's own is package-private).
package app.database.room;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class BackingFieldRoomDatabase extends RoomDatabase {
    /** Per-database cache, e.g. of the "TransactionDispatcher". */
    public final Map<String, Object> backingFieldMap = Collections.synchronizedMap(new HashMap<>());
}
