package com.jalrator.inssaver;

import com.bumptech.glide.f_2;

import e3.e_2;

import m2.c_2;
import m2.d_2;

import o2.k_2;

/**
 * Every override calls the superclass and casts the result back. Chaining keeps this type only
 * while the superclass returns an AppRequestOptions; any other object makes the cast throw
 * ClassCastException.
 */
public final class AppRequestOptions extends e_2 {
    /**
     * Same path as a, under a name that returns this type directly.
     */
    public AppRequestOptions applyOptions(e3.a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public e3.a_2 a(e3.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public e3.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public e3.a_2 c_5() {
        return (AppRequestOptions) super.c_5();
    }

    /**
     * Copying goes through c_5, not Object.clone.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public e3.a_2 d(Class type) {
        return (AppRequestOptions) super.d(type);
    }

    @Override
    public e3.a_2 e(k_2 strategy) {
        return (AppRequestOptions) super.e(strategy);
    }

    @Override
    public e3.a_2 f(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public e3.a_2 g(int value) {
        return (AppRequestOptions) super.g(value);
    }

    /**
     * Sets t on this object and returns it; no superclass code runs here.
     */
    @Override
    public e3.a_2 i() {
        t = true;
        return this;
    }

    @Override
    public e3.a_2 j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public e3.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public e3.a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public e3.a_2 n(int width, int height) {
        return (AppRequestOptions) super.n(width, height);
    }

    @Override
    public e3.a_2 o(f_2 value) {
        return (AppRequestOptions) super.o(value);
    }

    @Override
    public e3.a_2 q(d_2 key, Object value) {
        return (AppRequestOptions) super.q(key, value);
    }

    @Override
    public e3.a_2 r(c_2 key) {
        return (AppRequestOptions) super.r(key);
    }

    @Override
    public e3.a_2 s(boolean enabled) {
        return (AppRequestOptions) super.s(enabled);
    }

    @Override
    public e3.a_2 v(boolean enabled) {
        return (AppRequestOptions) super.v(enabled);
    }
}
