package com.jalrator.inssaver.db;

import android.content.Context;

import app.database.room.s_2;
import app.database.room.t_2;

import dao.GalleryDao;

public abstract class GalleryDatabase extends t_2 {

    public abstract GalleryDao getGalleryDao();

    public static volatile GalleryDatabase INSTANCE;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(v7.e_2 marker) {
        }

        /**
         * Double-checked locking. Because INSTANCE is volatile, the unlocked first check sees only
         * a fully built instance, so this method builds DownloaderDB at most once.
         */
        public final GalleryDatabase getDatabase(final Context context) {
            if (INSTANCE == null) {
                synchronized (this) {
                    if (INSTANCE == null) {
                        INSTANCE = (GalleryDatabase) s_2.a(context, GalleryDatabase.class, "DownloaderDB").b();
                    }
                }
            }
            return INSTANCE;
        }
    }
}
