package com.jalrator.inssaver;

/**
 * Declares no members of its own; all behaviour comes from c3.a_2.
 */
public final class MyGlideApp extends com.bumptech.glide.module.AppGlideModule {
}
