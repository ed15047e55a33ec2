// Stands in for androidx.room.RoomDatabase under the readable name the dead Room fragments use.
package app.database.room;

import androidx.room.RoomDatabase;

public abstract class BaseDatabase extends RoomDatabase {
}
