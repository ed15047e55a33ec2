package com.jalrator.inssaver;

/**
 * Declares no members of its own; all behaviour comes from AppGlideModule.
 */
public final class MyGlideApp extends com.bumptech.glide.module.AppGlideModule {
}
