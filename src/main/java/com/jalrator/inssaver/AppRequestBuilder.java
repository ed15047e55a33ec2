/*
 * Subclasses Glide's RequestBuilder so that each listed override calls the superclass and casts
 * the returned builder to AppRequestBuilder, which keeps chained calls on this type and its
 * generic parameter. No state is added: loading, caching and listener handling all come from
 * Glide. Each cast throws ClassCastException if a superclass method ever returns a builder of
 * another class.
 */
package com.jalrator.inssaver;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * The arguments go straight to Glide's constructor. transcodeClass is a raw Class for the
     * resource type the request produces, and TranscodeType is expected to match it.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        // Fields set in options overwrite the same fields already set on this builder. Fields that
        // options leaves unset keep their current values.
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class type) {
        return (AppRequestBuilder) super.decode(type);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        // Width and height are in pixels and are used instead of the target's measured size.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(Priority value) {
        return (AppRequestBuilder) super.priority(value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> set(Option key, Object value) {
        return (AppRequestBuilder) super.set(key, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean enabled) {
        return (AppRequestBuilder) super.skipMemoryCache(enabled);
    }

    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean enabled) {
        return (AppRequestBuilder) super.useAnimationPool(enabled);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the copy is still an AppRequestBuilder and the
        // cast holds. Later edits to the copy do not change this builder.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> error(int value) {
        // The int is an Android drawable resource id, shown when the load fails.
        return (AppRequestBuilder) super.error(value);
    }

    /**
     * Each call replaces any earlier model, so the last load call wins.
     */
    @Override
    public AppRequestBuilder<TranscodeType> load(Object obj) {
        return (AppRequestBuilder) super.load(obj);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String str) {
        return (AppRequestBuilder) super.load(str);
    }

    /**
     * A null listener is ignored. The list is created on the first listener, and listeners accumulate, so
     * adding one twice stores it twice.
     */
    @Override
    public AppRequestBuilder<TranscodeType> addListener(RequestListener listener) {
        return (AppRequestBuilder) super.addListener(listener);
    }
}
