/*
 * Implements the gallery DAO over the `t_gallery` table by preparing SQL, binding entity fields
 * and mapping cursor rows back to `GalleryEntity` objects. `getGalleries` returns a `LiveData`
 * that the database's invalidation tracker recomputes when `t_gallery` changes, listing rows
 * newest first by timestamp. `insert` writes one entity inside a transaction through the shared
 * insertion adapter. It runs directly when the caller is already inside a transaction, and
 * otherwise on a coroutine dispatcher built from the database's transaction executor and cached on
 * the database.
 */
package com.jalrator.inssaver.db

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.InvalidationTracker
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.room.BackingFieldRoomDatabase
import app.database.room.PublicBindInsertionAdapter
import dao.GalleryDao
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

public class GalleryDaoImpl(
  public val __db: BackingFieldRoomDatabase,
) : GalleryDao {
  /**
   * Built once in `init` and shared by every insert; each use pairs `acquire()` with `release()`,
   * so the adapter can hand the prepared statement out again.
   */
  public val __insertionAdapterOfGalleryEntity: PublicBindInsertionAdapter<GalleryEntity>

  init {
    this.__insertionAdapterOfGalleryEntity = object : PublicBindInsertionAdapter<GalleryEntity>(__db) {
      // `nullif(?, 0)` turns an id of 0 into NULL, while any other id is inserted as given: id 0
      // stores NULL in the id column, id 7 stores 7. `OR ABORT` makes a constraint conflict fail
      // the statement with an error.
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `t_gallery` (`id`,`url`,`mediaType`,`filename`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: GalleryEntity) {
        // Placeholder indices follow the column list in createQuery(): 1 id, 2 url, 3 mediaType, 4 filename,
        // 5 timestamp.
        statement.bindLong(1, entity.getId())
        // `bindString` takes a non-null value, so each nullable text column sends nulls through
        // `bindNull` instead.
        if (entity.getUrl() == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.getUrl())
        }
        if (entity.getMediaType() == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.getMediaType())
        }
        if (entity.getFilename() == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.getFilename())
        }
        statement.bindLong(5, entity.getTimestamp())
      }
    }
  }

  public override fun getGalleries(): LiveData<List<GalleryEntity>> {
    val _sql: String = "select * from t_gallery order by timestamp DESC"
    // The query has no bind arguments, hence 0. It is released only in `finalize()` below, not
    // after each `call()`, because the `LiveData` may rerun `call()` many times.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _tracker: InvalidationTracker = __db.invalidationTracker
    val _computeFunction = object : Callable<List<GalleryEntity>> {
      public override fun call(): List<GalleryEntity> {
        // Each `call()` opens a fresh cursor over the same statement, so every invalidation yields
        // a newly built list.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per call, and any missing column throws
          // before rows are read.
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfMediaType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType")
          val _cursorIndexOfFilename: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "filename")
          val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")
          val _result: MutableList<GalleryEntity> =
              ArrayList<GalleryEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: GalleryEntity
            // The three text columns are null-checked because `getString` is only called for
            // non-null cells; NULL becomes a null field on the entity.
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpMediaType: String?
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType)
            }
            val _tmpFilename: String?
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename)
            }
            _item = GalleryEntity()
            _item.id = _cursor.getLong(_cursorIndexOfId)
            _item.url = _tmpUrl
            _item.mediaType = _tmpMediaType
            _item.filename = _tmpFilename
            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close()
        }
      }

      // Returns the pooled query only when the callable itself is garbage collected, since the
      // `LiveData` keeps calling it until then.
      protected fun finalize() {
        _statement.release()
      }
    }
    val _tableNames: Array<String> = arrayOf("t_gallery")
    // every observed table must be known to the invalidation tracker
    for (_tableName in _tableNames) {
      // The comparison lowercases with `Locale.US`, so the result does not depend on the device's
      // default locale.
      if (_tableName.lowercase(Locale.US) != "t_gallery") {
        throw IllegalArgumentException("There is no table with name $_tableName")
      }
    }
    // `false` means the compute callable runs outside a transaction; the tracker reruns it while
    // the `LiveData` is observed and `t_gallery` is invalidated.
    return _tracker.createLiveData(_tableNames, false, _computeFunction)
  }

  /**
   * Returns the Long produced by executeInsert() for the new row.
   */
  public override suspend fun insert(entity: GalleryEntity): Long {
    val _callable = object : Callable<Long> {
      public override fun call(): Long {
        // Stops a blocking insert from running on the main thread.
        __db.assertNotMainThread()
        __db.beginTransaction()
        try {
          val _stmt: SupportSQLiteStatement = __insertionAdapterOfGalleryEntity.acquire()
          // Any exception from binding or executing is rethrown after release() receives the statement.
          val _result: Long = try {
            __insertionAdapterOfGalleryEntity.bind(_stmt, entity)
            _stmt.executeInsert()
          } catch (e: Throwable) {
            __insertionAdapterOfGalleryEntity.release(_stmt)
            throw e
          }
          // The success path releases too, so the statement goes back to the adapter whether
          // binding and executing succeed or throw.
          __insertionAdapterOfGalleryEntity.release(_stmt)
          // setTransactionSuccessful() runs only after a result was obtained; endTransaction() runs on
          // every path because it sits in finally.
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    }
    // Inside an open transaction the insert runs on the current thread and nests in the outer
    // transaction, instead of switching threads.
    if (__db.isOpen() && __db.inTransaction()) {
      return _callable.call()
    }
    // the transaction dispatcher is created once and cached on the database
    val _backingFieldMap: MutableMap<String, Any> = __db.backingFieldMap
    // The dispatcher is stored under the key `TransactionDispatcher`, so later inserts reuse the
    // one built from `transactionExecutor`.
    var _dispatcher: Any? = _backingFieldMap["TransactionDispatcher"]
    if (_dispatcher == null) {
      _dispatcher = __db.transactionExecutor.asCoroutineDispatcher()
      _backingFieldMap["TransactionDispatcher"] = _dispatcher
    }
    // `withContext` suspends the caller until the insert finishes on the executor thread, then
    // returns its result.
    return withContext(_dispatcher as CoroutineDispatcher) {
      _callable.call()
    }
  }
}
