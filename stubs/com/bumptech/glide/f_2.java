// Adapter: Glide's Priority under its obfuscated name.
package com.bumptech.glide;

public final class f_2 {
    public final Priority priority;

    public f_2(Priority priority) {
        this.priority = priority;
    }
}
