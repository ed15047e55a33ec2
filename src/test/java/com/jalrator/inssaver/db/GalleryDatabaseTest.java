/*
 * Exercises the Room GalleryDatabase on its DownloaderDB file: inserting through the suspend DAO
 * method, observing getGalleries as LiveData, and opening a file whose identity table was dropped.
 * Room does its work on ArchTaskExecutor's IO pool and posts LiveData values to the main looper.
 * settle therefore drains both before any check. Every test goes through
 * GalleryDatabase.getInstance. closeDatabase removes the observer, drains the pool, then closes
 * and clears INSTANCE, so no test reuses an open instance.
 */
package com.jalrator.inssaver.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dao.GalleryDao;

@RunWith(RobolectricTestRunner.class)
public class GalleryDatabaseTest {
    /** ArchTaskExecutor's IO pool, on which Room runs queries, refreshes and the transaction executor. */
    private static final int ROOM_IO_THREADS = 4;

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept in fields so closeDatabase can remove the observer even after a failed assertion; a
     * LiveData that is still observed would keep queuing refreshes.
     */
    private LiveData<List<GalleryEntity>> observed;
    private Observer<List<GalleryEntity>> observer;

    @After
    public void closeDatabase() throws Exception {
        if (observed != null) {
            observed.removeObserver(observer);
        }
        // Drains work started by the last insert or refresh before the database is closed under
        // it.
        settle();
        closeInstance();
    }

    /** The suspend insert, called from a coroutine on the main thread, returns the new id and stores the row. */
    @Test
    public void insertFromCoroutineReturnsIdAndStoresRow() throws Exception {
        // Ids come from AUTOINCREMENT on a new table, so they are 1 and 2 in insert order.
        assertEquals(1L, insert(entity("https://host/a.jpg", "a.jpg", 100L, "image")));
        assertEquals(2L, insert(entity("https://host/b.mp4", "b.mp4", 200L, "video")));

        // timestamp is read with getString, so 200 comes back as text.
        assertEquals(Arrays.asList("https://host/b.mp4", "video", "b.mp4", "200"), readRow(2L));
        assertEquals(Arrays.asList("https://host/a.jpg", "image", "a.jpg", "100"), readRow(1L));
    }

    /** getGalleries emits the rows newest first, and again after every insert. */
    @Test
    public void galleriesEmitNewestFirstAndAgainAfterEachInsert() throws Exception {
        List<List<String>> emitted = new ArrayList<>();
        observed = GalleryDatabase.Companion.getDatabase(context).getGalleryDao().getGalleries();
        observer = list -> {
            List<String> urls = new ArrayList<>();
            for (GalleryEntity item : list) {
                urls.add(item.getUrl());
            }
            emitted.add(urls);
        };
        // observeForever needs no lifecycle owner. The first query runs on the IO pool and
        // delivers the empty table as the first emission.
        observed.observeForever(observer);
        awaitEmissions(emitted, 1);

        // Each insert invalidates t_gallery, which makes the LiveData query again and emit the
        // whole list.
        insert(entity("first", "first.jpg", 100L, "image"));
        awaitEmissions(emitted, 2);
        insert(entity("second", "second.jpg", 200L, "image"));
        awaitEmissions(emitted, 3);

        // The second row, with the later timestamp and the higher id, comes first.
        assertEquals(Arrays.asList(
                Arrays.asList(),
                Arrays.asList("first"),
                Arrays.asList("second", "first")), emitted);
    }

    /** Opening checks t_gallery when the identity row is missing; the real table passes, a differing one is refused. */
    @Test
    public void openingValidatesTheGalleryTable() throws Exception {
        insert(entity("kept", "kept.jpg", 100L, "image"));
        // The database file must be closed before it is edited outside Room.
        closeInstance();
        // Removes the stored identity, so the next open has to validate the schema.
        execOnFile("DROP TABLE room_master_table");

        // getWritableDatabase is what actually opens the file and runs the check.
        GalleryDatabase.getInstance(context).getOpenHelper().getWritableDatabase();
        // The row inserted earlier survives, showing the valid table was accepted as it was.
        assertEquals(Arrays.asList("kept", "image", "kept.jpg", "100"), readRow(1L));
        closeInstance();

        // The identity is removed again, and t_gallery is replaced by a table with only id and
        // url, so validation runs against a mismatching table.
        execOnFile("DROP TABLE room_master_table", "DROP TABLE t_gallery",
                "CREATE TABLE t_gallery (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, url TEXT)");
        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> GalleryDatabase.getInstance(context).getOpenHelper().getWritableDatabase());
        String message = refused.getMessage();
        // The message names the table and entity and lists the Expected and Found schemas; the
        // mediaType column it expects is TEXT NOT NULL.
        assertTrue(message, message.contains("t_gallery(com.jalrator.inssaver.db.GalleryEntity).\n Expected:\n"));
        assertTrue(message, message.contains("\n Found:\n"));
        assertTrue(message, message.contains("name='mediaType', type='TEXT', affinity='2', notNull=true"));
    }

    private static GalleryEntity entity(String url, String filename, long timestamp, String mediaType) {
        GalleryEntity entity = new GalleryEntity();
        entity.setUrl(url);
        entity.setFilename(filename);
        entity.setTimestamp(timestamp);
        entity.setMediaType(mediaType);
        return entity;
    }

    /** Runs the DAO's suspend insert from a coroutine, as the download does. */
    private long insert(GalleryEntity entity) throws InterruptedException {
        GalleryDao dao = GalleryDatabase.getInstance(context).getGalleryDao();
        // runBlocking with an empty context runs the coroutine on this thread and blocks until it
        // ends. The lambda is the suspend block: it hands its continuation to the DAO's suspend
        // insert, whose result is the new row id.
        return BuildersKt.<Long>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> dao.insert(entity, continuation));
    }

    private List<String> readRow(long id) {
        try (Cursor cursor = GalleryDatabase.getInstance(context).getOpenHelper().getReadableDatabase()
                .query("SELECT url, mediaType, filename, timestamp FROM t_gallery WHERE id = ?", new Object[] {id})) {
            assertTrue("no row " + id, cursor.moveToFirst());
            return Arrays.asList(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
        }
    }

    /** Changes the closed database file directly, outside Room. */
    private void execOnFile(String... statements) {
        SQLiteDatabase file = SQLiteDatabase.openDatabase(
                context.getDatabasePath("DownloaderDB").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        try {
            for (String sql : statements) {
                file.execSQL(sql);
            }
        } finally {
            file.close();
        }
    }

    private void closeInstance() {
        if (GalleryDatabase.INSTANCE != null) {
            // Clearing INSTANCE makes the next getInstance build and open a new database.
            GalleryDatabase.INSTANCE.close();
            GalleryDatabase.INSTANCE = null;
        }
    }

    private void awaitEmissions(List<?> emitted, int count) throws Exception {
        // Up to 50 settles. The check after the loop needs the exact count, so one emission too
        // many fails as well.
        for (int round = 0; round < 50 && emitted.size() < count; round++) {
            settle();
        }
        assertEquals(count, emitted.size());
    }

    /** Lets Room's IO threads finish what they have and delivers what they posted to the main looper. */
    private static void settle() throws Exception {
        // Three rounds are used because a finished IO task may post to the main looper, and the
        // handlers there can queue new IO work, such as the refresh after an insert.
        for (int round = 0; round < 3; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Once all IO threads wait at the barrier together, every task queued before has ended.
            CyclicBarrier barrier = new CyclicBarrier(ROOM_IO_THREADS + 1);
            // A pool thread that is waiting at the barrier cannot take another task, so the four
            // tasks spread over all four threads. If a thread stays busy longer than 5 seconds,
            // the await times out and the test fails.
            for (int i = 0; i < ROOM_IO_THREADS; i++) {
                ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
                    try {
                        barrier.await(5, TimeUnit.SECONDS);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
            // The test thread is the fifth party, so it passes only when every pool thread has
            // reached the barrier.
            barrier.await(5, TimeUnit.SECONDS);
        }
        // A final idle delivers what the last round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
