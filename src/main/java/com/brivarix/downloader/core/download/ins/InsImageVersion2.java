/*
 * Holds a list of image candidates and returns the first one as the image to download, or null
 * when there are none.
 */
package com.brivarix.downloader.core.download.ins;

import com.brivarix.common.INoProguard;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InsImageVersion2 implements INoProguard {

    private List<InsResource> candidates = new ArrayList<>();

    public final InsResource getDownloadResource() {
        // Returns null instead of throwing when the list is empty. The first candidate is taken as
        // it is, with no ranking.
        return CollectionsKt.firstOrNull(this.candidates);
    }

    public final List<InsResource> getCandidates() {
        return this.candidates;
    }

    public final void setCandidates(List<InsResource> candidates) {
        this.candidates = candidates;
    }
}
