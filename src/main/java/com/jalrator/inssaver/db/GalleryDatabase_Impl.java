/*
 * Implements GalleryDatabase for Room with a single table, t_gallery, at schema version 1.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and validates that
 * table, then passes the configuration to the configured SQLite helper factory, which calls the
 * delegate hooks as the file is created or opened. createInvalidationTracker registers t_gallery
 * for change tracking. getGalleryDao lazily builds one shared DAO, and clearAllTables empties the
 * table inside a transaction.
 */
package com.jalrator.inssaver.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import dao.GalleryDao;

import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GalleryDatabase_Impl extends GalleryDatabase {
  // Written once, under the lock in getGalleryDao; volatile lets the unlocked fast path see a
  // fully built DAO.
  public volatile GalleryDao _galleryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version. The two strings passed after the delegate
    // are the identity hash and the legacy hash, which RoomOpenHelper compares with the hash
    // stored in room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // These columns and NOT NULL flags must match the expected table built in onValidateSchema() below. Any
        // difference makes validation report a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_gallery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `filename` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps its identity hash under the fixed row id 42. This hash must equal the
        // identity hash passed to RoomOpenHelper, or a later open treats the schema as changed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8b01819b9c1d020ede799fa9a99cdc4')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only t_gallery is dropped here; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `t_gallery`");
        if (GalleryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GalleryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback is only checked for null, which throws NullPointerException
            // on a null entry; none of its methods is called.
            Objects.requireNonNull(GalleryDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (GalleryDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GalleryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // As in dropAllTables, the loop only null-checks each callback and calls none of them.
            Objects.requireNonNull(GalleryDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is assigned before internalInitInvalidationTracker(db) runs and before any
        // callback receives db, so both see it already set.
        GalleryDatabase_Impl.this.mDatabase = db;
        // Prepares the tracker built by createInvalidationTracker() on this connection, before any
        // callback can run queries.
        GalleryDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = GalleryDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // The size is read from field mCallbacks again, not from _callbacks. Both refer to the same list
          // here.
          for (int _i = 0, _size = GalleryDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Callbacks get onOpen in registration order, after the tracker is ready.
            GalleryDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers after a migration. The shadow-table map in
        // createInvalidationTracker is empty, so this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTGallery = new HashMap<String, TableInfo.Column>(5);
        // Arguments are name, SQL type, notNull, primary-key position and default value. Position
        // 1 makes id the only key column, 0 means the column is not part of the key, and the
        // trailing 1 marks the column as coming from an entity definition.
        _columnsTGallery.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTGallery.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsTGallery.put("mediaType", new TableInfo.Column("mediaType", "TEXT", true, 0, null, 1));
        _columnsTGallery.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
        _columnsTGallery.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTGallery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTGallery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTGallery = new TableInfo("t_gallery", _columnsTGallery, _foreignKeysTGallery, _indicesTGallery);
        // Reads the live table's columns, foreign keys and indices from the open database so they
        // can be compared with the expected TableInfo.
        final TableInfo _existingTGallery = TableInfo.read(db, "t_gallery");
        if (!_infoTGallery.equals(_existingTGallery)) {
          // A false result makes RoomOpenHelper throw with this expected-versus-found text, so a
          // database with a mismatched table is not used.
          return new RoomOpenHelper.ValidationResult(false, "t_gallery(com.jalrator.inssaver.db.GalleryEntity).\n"
                  + " Expected:\n" + _infoTGallery + "\n"
                  + " Found:\n" + _existingTGallery);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f8b01819b9c1d020ede799fa9a99cdc4", "b2a4974e348fcbcb96e7c3232778fc60");
    final Context _context = config.context;
    final String _name = config.name;
    // A null context is rejected before the SQLite configuration is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The RoomOpenHelper becomes the SQLite callback, so the factory's helper calls the delegate
    // hooks above when the file is created, migrated or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only t_gallery is tracked. Both maps are empty because there are no FTS shadow tables and no
    // views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_gallery");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // GalleryDao is listed with an empty converter list, so Room expects no type converters for
    // it.
    _typeConvertersMap.put(GalleryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no automatic migrations, which matches the empty spec set returned by getRequiredAutoMigrationSpecs().
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public GalleryDao getGalleryDao() {
    // The common path reads the volatile field without locking. The lock guards only the first
    // creation, so every caller shares one GalleryDaoImpl.
    if (_galleryDao != null) {
      return _galleryDao;
    } else {
      synchronized(this) {
        if(_galleryDao == null) {
          _galleryDao = new GalleryDaoImpl(this);
        }
        return _galleryDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed in the builder, and
    // GalleryDatabase's builder does not allow them.
    super.assertNotMainThread();
    // The delete commits as one unit. DELETE does not reset SQLite's AUTOINCREMENT counter, so ids
    // of rows inserted after a clear keep rising.
    runInTransaction(() -> getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `t_gallery`"));
  }
}
