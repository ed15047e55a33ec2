/*
 * Holds a URL and a media type as a parcelable value. `writeToParcel` writes `url` then
 * `mediaType`, and the `Parcel` constructor reads the two strings back in that same order. A null
 * string read back becomes an empty string. `CREATOR` exposes the creator the platform uses to
 * rebuild instances and arrays.
 */
package com.jalrator.inssaver.entity

import android.os.Parcel
import android.os.Parcelable
import com.brivarix.common.INoProguard

data class PreviewEntity(val url: String, val mediaType: String) : INoProguard, Parcelable {
    /**
     * The read order must match `writeToParcel`; swapping it would exchange `url` and `mediaType`.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(mediaType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = PreviewCreator()
    }

    class PreviewCreator : Parcelable.Creator<PreviewEntity> {
        override fun createFromParcel(parcel: Parcel): PreviewEntity {
            return PreviewEntity(parcel)
        }

        override fun newArray(size: Int): Array<PreviewEntity?> {
            return arrayOfNulls(size)
        }

    }
}
