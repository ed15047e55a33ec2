/*
 * Reads gallery rows as observable LiveData and inserts one row at a time from a coroutine,
 * returning a Long.
 */
package dao

import androidx.lifecycle.LiveData
import com.jalrator.inssaver.db.GalleryEntity

interface GalleryDao {
    fun getGalleries(): LiveData<List<GalleryEntity>>

    suspend fun insert(entity: GalleryEntity): Long
}
