// Adapter: Glide's RequestOptions with the obfuscated member names the app's GlideOptions calls.
package e3;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class e_2 extends RequestOptions implements a_2<RequestOptions> {
    protected boolean t;

    public a_2 a(a_2 options) {
        return (e_2) apply((BaseRequestOptions<?>) options);
    }

    public a_2 b() {
        return (e_2) autoClone();
    }

    public a_2 c_5() {
        return (e_2) super.clone();
    }

    public a_2 d(Class type) {
        return (e_2) decode(type);
    }

    public a_2 e(o2.k_2 strategy) {
        return (e_2) diskCacheStrategy(strategy);
    }

    public a_2 f(DownsampleStrategy strategy) {
        return (e_2) downsample(strategy);
    }

    public a_2 g(int value) {
        return (e_2) error(value);
    }

    public a_2 i() {
        return (e_2) lock();
    }

    public a_2 j() {
        return (e_2) optionalCenterCrop();
    }

    public a_2 k() {
        return (e_2) optionalCenterInside();
    }

    public a_2 l() {
        return (e_2) optionalFitCenter();
    }

    public a_2 n(int width, int height) {
        return (e_2) override(width, height);
    }

    public a_2 o(f_2 value) {
        return (e_2) priority(value.priority);
    }

    public a_2 q(m2.d_2 key, Object value) {
        return (e_2) set(key.option, value);
    }

    public a_2 r(m2.c_2 key) {
        return (e_2) signature(key);
    }

    public a_2 s(boolean enabled) {
        return (e_2) skipMemoryCache(enabled);
    }

    public a_2 v(boolean enabled) {
        return (e_2) useAnimationPool(enabled);
    }
}
