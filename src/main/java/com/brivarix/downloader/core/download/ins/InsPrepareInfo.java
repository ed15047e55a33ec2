/*
 * Carries a list of resource info items together with a result count, as plain fields with getters
 * and setters.
 */
package com.brivarix.downloader.core.download.ins;

import com.brivarix.common.INoProguard;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class InsPrepareInfo implements INoProguard {
    private List<InsResourceInfo> items = new ArrayList<>();
    /**
     * Gson fills num from the JSON field num_results. It stays 0 when that field is absent, and
     * nothing here checks it against items.size().
     */
    @SerializedName("num_results")
    private int num;

    public final List<InsResourceInfo> getItems() {
        return this.items;
    }

    public final void setItems(List<InsResourceInfo> items) {
        this.items = items;
    }

    public final int getNum() {
        return this.num;
    }

    public final void setNum(int num) {
        this.num = num;
    }
}
