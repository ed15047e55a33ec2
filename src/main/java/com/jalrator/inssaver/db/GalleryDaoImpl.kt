package com.jalrator.inssaver.db

import android.database.Cursor
import androidx.lifecycle.LiveData
import app.database.room.m_2
import app.database.room.p_2
import app.database.room.t_2
import androidx.room.RoomSQLiteQuery as v_2
import dao.GalleryDao
import e1.b_2
import androidx.room.util.DBUtil as c_2
import f1.f_2
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every query and insert here goes through __db; the insertion adapter is built once and reused.
 */
public class GalleryDaoImpl(
  public val __db: t_2,
) : GalleryDao {
  public val __insertionAdapterOfGalleryEntity: m_2<GalleryEntity>

  init {
    this.__insertionAdapterOfGalleryEntity = object : m_2<GalleryEntity>(__db) {
      public override fun c(): String =
          "INSERT OR ABORT INTO `t_gallery` (`id`,`url`,`mediaType`,`filename`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)"

      public override fun e(statement: f_2, entity: GalleryEntity) {
        // Placeholder indices follow the column list in c(): 1 id, 2 url, 3 mediaType, 4 filename,
        // 5 timestamp.
        statement.O(1, entity.getId())
        if (entity.getUrl() == null) {
          statement.s(2)
        } else {
          statement.l(2, entity.getUrl())
        }
        if (entity.getMediaType() == null) {
          statement.s(3)
        } else {
          statement.l(3, entity.getMediaType())
        }
        if (entity.getFilename() == null) {
          statement.s(4)
        } else {
          statement.l(4, entity.getFilename())
        }
        statement.O(5, entity.getTimestamp())
      }
    }
  }

  public override fun getGalleries(): LiveData<List<GalleryEntity>> {
    // Newest rows first, ordered by timestamp.
    val _sql: String = "select * from t_gallery order by timestamp DESC"
    val _statement: v_2 = v_2.acquire(_sql, 0)
    val _tracker: p_2 = __db.e
    val _computeFunction = object : Callable<List<GalleryEntity>> {
      public override fun call(): List<GalleryEntity> {
        val _cursor: Cursor = c_2.query(__db, _statement, false, null)
        try {
          // Column indices are looked up by name once, before the row loop.
          val _cursorIndexOfId: Int = b_2.a(_cursor, "id")
          val _cursorIndexOfUrl: Int = b_2.a(_cursor, "url")
          val _cursorIndexOfMediaType: Int = b_2.a(_cursor, "mediaType")
          val _cursorIndexOfFilename: Int = b_2.a(_cursor, "filename")
          val _cursorIndexOfTimestamp: Int = b_2.a(_cursor, "timestamp")
          // Presized to the row count, so adding rows does not grow the list.
          val _result: MutableList<GalleryEntity> =
              ArrayList<GalleryEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: GalleryEntity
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
          // Closed in finally, so the cursor is released even when reading a row throws.
          _cursor.close()
        }
      }

      // The same statement serves every re-run of this query, so it is released only when the
      // compute function is finalized.
      protected fun finalize() {
        _statement.release()
      }
    }
    val _tableNames: Array<String> = arrayOf("t_gallery")
    // every observed table must be known to the invalidation tracker
    for (_tableName in _tableNames) {
      // Lower-casing with Locale.US keeps the match independent of the device locale, so
      // "T_GALLERY" still matches "t_gallery".
      if (_tableName.lowercase(Locale.US) != "t_gallery") {
        throw IllegalArgumentException("There is no table with name $_tableName")
      }
    }
    return _tracker.createLiveData(_tableNames, false, _computeFunction)
  }

  /**
   * Returns the Long produced by a0() for the new row.
   */
  public override suspend fun insert(entity: GalleryEntity): Long {
    val _callable = object : Callable<Long> {
      public override fun call(): Long {
        __db.a()
        __db.i()
        try {
          val _stmt: f_2 = __insertionAdapterOfGalleryEntity.a()
          // Any exception from binding or executing is rethrown after d() receives the statement.
          val _result: Long = try {
            __insertionAdapterOfGalleryEntity.e(_stmt, entity)
            _stmt.a0()
          } catch (e: Throwable) {
            __insertionAdapterOfGalleryEntity.d(_stmt)
            throw e
          }
          if (_stmt === __insertionAdapterOfGalleryEntity.c) {
            __insertionAdapterOfGalleryEntity.a.set(false)
          }
          // n() runs only after a result was obtained; j() runs on every path because it sits in
          // finally.
          __db.n()
          return _result
        } finally {
          __db.j()
        }
      }
    }
    // When both checks hold, the insert runs directly on the calling thread with no dispatcher
    // switch.
    if (__db.l() && __db.h()) {
      return _callable.call()
    }
    // the transaction dispatcher is created once and cached on the database
    val _backingFieldMap: MutableMap<String, Any> = __db.l_3
    var _dispatcher: Any? = _backingFieldMap["TransactionDispatcher"]
    if (_dispatcher == null) {
      _dispatcher = __db.c.asCoroutineDispatcher()
      _backingFieldMap["TransactionDispatcher"] = _dispatcher
    }
    return withContext(_dispatcher as CoroutineDispatcher) {
      _callable.call()
    }
  }
}
