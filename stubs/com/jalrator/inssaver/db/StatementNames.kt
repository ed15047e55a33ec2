// Adapter: the obfuscated SupportSQLiteStatement member names that GalleryDaoImpl calls on f1.f_2.
package com.jalrator.inssaver.db

import f1.f_2

internal fun f_2.O(index: Int, value: Long) = bindLong(index, value)

internal fun f_2.s(index: Int) = bindNull(index)

internal fun f_2.l(index: Int, value: String) = bindString(index, value)

internal fun f_2.a0(): Long = executeInsert()
