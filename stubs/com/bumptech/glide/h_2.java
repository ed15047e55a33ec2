// Adapter: Glide's RequestBuilder with the obfuscated member names the app's GlideRequest calls.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.util.List;

public class h_2<T> extends RequestBuilder<T> implements e3.a_2<RequestBuilder<T>> {
    protected Object F;
    protected List G;
    protected boolean H;

    protected h_2(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public e3.a_2 a(e3.a_2 options) {
        return x_4(options);
    }

    public e3.a_2 d(Class type) {
        return (h_2<T>) decode(type);
    }

    public e3.a_2 e(o2.k_2 strategy) {
        return (h_2<T>) diskCacheStrategy(strategy);
    }

    public e3.a_2 f(DownsampleStrategy strategy) {
        return (h_2<T>) downsample(strategy);
    }

    public e3.a_2 j() {
        return (h_2<T>) optionalCenterCrop();
    }

    public e3.a_2 k() {
        return (h_2<T>) optionalCenterInside();
    }

    public e3.a_2 l() {
        return (h_2<T>) optionalFitCenter();
    }

    public e3.a_2 n(int width, int height) {
        return (h_2<T>) override(width, height);
    }

    public e3.a_2 o(f_2 value) {
        return (h_2<T>) priority(value.priority);
    }

    public e3.a_2 q(m2.d_2 key, Object value) {
        return (h_2<T>) set(key.option, value);
    }

    public e3.a_2 r(m2.c_2 key) {
        return (h_2<T>) signature(key);
    }

    public e3.a_2 s(boolean enabled) {
        return (h_2<T>) skipMemoryCache(enabled);
    }

    public e3.a_2 v(boolean enabled) {
        return (h_2<T>) useAnimationPool(enabled);
    }

    public h_2 x_4(e3.a_2 options) {
        return (h_2<T>) apply((BaseRequestOptions<?>) options);
    }

    public h_2 c_5() {
        return (h_2<T>) super.clone();
    }

    public h_2 g(int value) {
        return (h_2<T>) error(value);
    }

    public h_2 C(Object obj) {
        return (h_2<T>) load(obj);
    }

    public h_2 D(String str) {
        return (h_2<T>) load(str);
    }

    public h_2 w(RequestListener listener) {
        return (h_2<T>) addListener(listener);
    }
}
