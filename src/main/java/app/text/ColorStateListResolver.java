/*
 * Reads colour state lists and drawables from styled attribute arrays, and tests the font scale
 * against two thresholds. The three lookups follow the same order: if the attribute has a value
 * and a non-zero resource id, AppCompatResources resolves it; otherwise the array's own value is
 * returned. TextAppearance reads its text and shadow colours through getColorStateList.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

public class ColorStateListResolver {
    /**
     * A non-zero resource id is resolved through AppCompatResources first. When that gives null, or the
     * attribute holds no reference, the typed array's own value is returned.
     */
    public static ColorStateList getThemeColorStateList(Context context, TintTypedArray tintTypedArray, int index) {
        if (tintTypedArray.hasValue(index)) {
            int resourceId = tintTypedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return tintTypedArray.getColorStateList(index);
    }

    /**
     * This is the same order as the TintTypedArray variant, but for a platform TypedArray. An
     * attribute holding a literal colour gives resource id 0, so it skips AppCompatResources.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * If AppCompatResources returns null for a real id, the array's getDrawable is still tried as
     * a second chance.
     */
    public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Example: fontScale 1.3 counts as large and 1.29 does not. At 2.0 both this and
     * isExtraLargeFontScale are true.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Any scale that passes here also passes isLargeFontScale, since 2.0 is above 1.3.
     */
    public static boolean isExtraLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
