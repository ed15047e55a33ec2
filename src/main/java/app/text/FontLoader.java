/*
 * Loads a font resource either from the cache alone or asynchronously through a callback.
 */
package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Font resource loading through ResourcesCompat for TextAppearance.
 */
public final class FontLoader {
    private FontLoader() {
    }

    /**
     * cachedOnly asks only the cache; otherwise the font is loaded and handed to the callback.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, ResourcesCompat.FontCallback callback, Handler handler, boolean fromLayoutInflater, boolean cachedOnly) {
        // In this mode the callback is not used, and the result is null when the font is not
        // cached.
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        ResourcesCompat.getFont(context, id, callback, handler);
        // The typeface reaches the caller only through callback on handler, so this path always
        // returns null.
        return null;
    }
}
