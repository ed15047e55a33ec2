/*
 * Provides one shared Room database file named DownloaderDB that exposes the gallery DAO.
 * getInstance forwards to Companion.getDatabase, which builds the database lazily with
 * double-checked locking on the Companion object. Concurrent first callers therefore create it
 * only once, and later callers read the volatile INSTANCE without taking the lock.
 */
package com.jalrator.inssaver.db;

import android.content.Context;

import androidx.room.Room;
import app.database.room.BackingFieldRoomDatabase;

import dao.GalleryDao;

public abstract class GalleryDatabase extends BackingFieldRoomDatabase {

    public abstract GalleryDao getGalleryDao();

    public static volatile GalleryDatabase INSTANCE;

    public static final Companion Companion = new Companion(null);

    public static GalleryDatabase getInstance(Context context) {
        return Companion.getDatabase(context);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final GalleryDatabase getDatabase(final Context context) {
            if (INSTANCE == null) {
                synchronized (this) {
                    if (INSTANCE == null) {
                        // Only the context from the first caller that gets here reaches the
                        // builder; contexts passed by later calls are not used.
                        INSTANCE = Room.databaseBuilder(context, GalleryDatabase.class, "DownloaderDB").build();
                    }
                }
            }
            return INSTANCE;
        }
    }
}
