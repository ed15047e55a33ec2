package com.jalrator.inssaver;

import android.content.Context;

import com.bumptech.glide.f_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import m2.c_2;
import m2.d_2;

import o2.k_2;

/**
 * Each override calls the superclass and casts the result. This holds only while the superclass
 * returns an AppRequestBuilder; any other object makes the cast throw ClassCastException.
 */
public class AppRequestBuilder<TranscodeType> extends h_2 {
    public AppRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * a is routed through x_4 rather than super.a, so both names share one path.
     */
    @Override
    public e3.a_2 a(e3.a_2 options) {
        return (AppRequestBuilder) super.x_4(options);
    }

    @Override
    public e3.a_2 d(Class type) {
        return (AppRequestBuilder) super.d(type);
    }

    @Override
    public e3.a_2 e(k_2 strategy) {
        return (AppRequestBuilder) super.e(strategy);
    }

    @Override
    public e3.a_2 f(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public e3.a_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public e3.a_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public e3.a_2 l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public e3.a_2 n(int width, int height) {
        return (AppRequestBuilder) super.n(width, height);
    }

    @Override
    public e3.a_2 o(f_2 value) {
        return (AppRequestBuilder) super.o(value);
    }

    @Override
    public e3.a_2 q(d_2 key, Object value) {
        return (AppRequestBuilder) super.q(key, value);
    }

    @Override
    public e3.a_2 r(c_2 key) {
        return (AppRequestBuilder) super.r(key);
    }

    @Override
    public e3.a_2 s(boolean enabled) {
        return (AppRequestBuilder) super.s(enabled);
    }

    @Override
    public e3.a_2 v(boolean enabled) {
        return (AppRequestBuilder) super.v(enabled);
    }

    @Override
    public h_2 x_4(e3.a_2 options) {
        return (AppRequestBuilder) super.x_4(options);
    }

    /**
     * Same call as j, returned as this builder type.
     */
    public AppRequestBuilder<TranscodeType> autoCloneBuilder() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public AppRequestBuilder<TranscodeType> c_5() {
        return (AppRequestBuilder) super.c_5();
    }

    @Override
    public AppRequestBuilder<TranscodeType> g(int value) {
        return (AppRequestBuilder) super.g(value);
    }

    /**
     * Copying goes through c_5, not Object.clone.
     */
    @Override
    public h_2 clone() {
        return c_5();
    }

    /**
     * Each call replaces any earlier model in F and sets H, so the last C or D call wins.
     */
    @Override
    public h_2 C(Object obj) {
        this.F = obj;
        this.H = true;
        return this;
    }

    @Override
    public h_2 D(String str) {
        this.F = str;
        this.H = true;
        return this;
    }

    /**
     * A null listener is ignored. G is created on the first listener, and listeners accumulate, so
     * adding one twice stores it twice.
     */
    @Override
    public h_2 w(com.bumptech.glide.request.RequestListener listener) {
        if (listener != null) {
            if (this.G == null) {
                this.G = new ArrayList();
            }
            this.G.add(listener);
        }
        return this;
    }
}
