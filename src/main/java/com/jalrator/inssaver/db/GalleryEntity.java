/*
 * Holds one gallery record with the five values of a t_gallery row: an id, the url, mediaType and
 * filename strings, and a timestamp. The strings start as empty text rather than null, and their
 * setters reject null through Kotlin's parameter checks, which keeps them consistent with the NOT
 * NULL columns. id and timestamp start at 0.
 */
package com.jalrator.inssaver.db;

import com.brivarix.common.INoProguard;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryEntity implements INoProguard {

    public static final Companion Companion = new Companion(null);

    private long id;

    private String url = "";

    private String mediaType = "";

    private String filename = "";

    private long timestamp;

    public GalleryEntity() {
    }

    public final String getFilename() {
        return this.filename;
    }

    public final long getId() {
        return this.id;
    }

    public final String getMediaType() {
        return this.mediaType;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setFilename(String filename) {
        // Throws when filename is null, so the field never holds null; setMediaType and setUrl
        // check their arguments the same way.
        Intrinsics.checkNotNullParameter(filename, "<set-?>");
        this.filename = filename;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setMediaType(String mediaType) {
        Intrinsics.checkNotNullParameter(mediaType, "<set-?>");
        this.mediaType = mediaType;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
