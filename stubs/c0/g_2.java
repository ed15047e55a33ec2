// Adapter: androidx.core ResourcesCompat (font loading) under its obfuscated names.
package c0;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class g_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private g_2() {
    }

    public static Typeface a(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    /**
     * cachedOnly asks only the cache; otherwise the font is loaded and handed to the callback.
     */
    public static Typeface b(Context context, int id, TypedValue value, int style, c_2 callback, Handler handler, boolean fromLayoutInflater, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        ResourcesCompat.getFont(context, id, callback, handler);
        return null;
    }

    public abstract static class c_2 extends ResourcesCompat.FontCallback {
        public abstract void d(int reason);

        public abstract void e(Typeface typeface);

        @Override
        public final void onFontRetrievalFailed(int reason) {
            d(reason);
        }

        @Override
        public final void onFontRetrieved(Typeface typeface) {
            e(typeface);
        }

        public final void a(int reason, Handler handler) {
            callbackFailAsync(reason, handler);
        }
    }
}
