package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public class TextAppearance {
    public final ColorStateList textColor;
    public final String fontFamily;
    public final int textStyle;
    public final int typefaceIndex;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList shadowColor;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public final int fontResourceId;
    public float textSize;
    public Typeface typeface;
    public boolean fontLoaded = false;

    /**
     * Reads two styleable sets from the same appearance resource. The first array is recycled
     * before the second is obtained.
     */
    public TextAppearance(Context context, int textAppearanceResId) {
        TypedArray attributes = context.obtainStyledAttributes(textAppearanceResId, com.google.android.material.R.styleable.TextAppearance);
        textSize = attributes.getDimension(0, 0.0f);
        textColor = ColorStateListResolver.getColorStateList(context, attributes, 3);
        ColorStateListResolver.getColorStateList(context, attributes, 4);
        ColorStateListResolver.getColorStateList(context, attributes, 5);
        textStyle = attributes.getInt(2, 0);
        typefaceIndex = attributes.getInt(1, 1);
        // Index 12 is preferred over index 10 when it has a value. Both the font resource id and
        // the family string come from the chosen index.
        int fontFamilyIndex = 12;
        if (!attributes.hasValue(12)) {
            fontFamilyIndex = 10;
        }
        fontResourceId = attributes.getResourceId(fontFamilyIndex, 0);
        fontFamily = attributes.getString(fontFamilyIndex);
        attributes.getBoolean(14, false);
        shadowColor = ColorStateListResolver.getColorStateList(context, attributes, 6);
        shadowDx = attributes.getFloat(7, 0.0f);
        shadowDy = attributes.getFloat(8, 0.0f);
        shadowRadius = attributes.getFloat(9, 0.0f);
        attributes.recycle();
        TypedArray materialAttributes = context.obtainStyledAttributes(textAppearanceResId, com.google.android.material.R.styleable.MaterialTextAppearance);
        // Letter spacing is applied later only when present, so an absent attribute keeps the
        // paint's spacing instead of forcing 0.
        hasLetterSpacing = materialAttributes.hasValue(0);
        letterSpacing = materialAttributes.getFloat(0, 0.0f);
        materialAttributes.recycle();
    }

    /**
     * Resolves a typeface synchronously first, then requests the font resource asynchronously
     * unless loading is already settled. Every path sets fontLoaded before the callback is told,
     * so later calls reuse the cached typeface.
     */
    public void fetchFont(final Context context, final com.google.android.material.resources.TextAppearanceFontCallback fontCallback) {
        if (canLoadFontResource(context)) {
            getFontTypeface(context);
        } else {
            ensureDefaultTypeface();
        }
        int fontId = this.fontResourceId;
        // A zero font id means there is nothing to fetch, so the synchronous typeface is reported
        // with true.
        if (fontId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            fontCallback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback callback = new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    TextAppearance.this.fontLoaded = true;
                    fontCallback.onFontRetrievalFailed(reason);
                }

                @Override
                public void onFontRetrieved(Typeface typeface) {
                    TextAppearance textAppearance = TextAppearance.this;
                    textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
                    TextAppearance textAppearance2 = TextAppearance.this;
                    textAppearance2.fontLoaded = true;
                    fontCallback.onFontRetrieved(textAppearance2.typeface, false);
                }
            };
            // A restricted context never reaches FontLoader.loadFont; the callback is handed -4 instead.
            if (context.isRestricted()) {
                callback.callbackFailAsync(-4, null);
            } else {
                FontLoader.loadFont(context, fontId, new TypedValue(), 0, callback, null, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            // Codes passed on are 1 for a missing resource and -3 for any other exception.
            this.fontLoaded = true;
            fontCallback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            fontCallback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * Returns true only for a non-zero font id, an unrestricted context and a non-null result from
     * FontLoader.loadFont. It changes no field.
     */
    public final boolean canLoadFontResource(Context context) {
        int fontId = this.fontResourceId;
        Typeface typeface = null;
        if (fontId != 0) {
            if (!context.isRestricted()) {
                typeface = FontLoader.loadFont(context, fontId, new TypedValue(), 0, null, null, false, true);
            }
        }
        return typeface != null;
    }

    /**
     * The paint gets a usable typeface at once. When synchronous loading fails, the fallback is
     * applied now, and fetchFont delivers the real font later through the wrapping callback.
     */
    public void updateTypeface(Context context, TextPaint textPaint, com.google.android.material.resources.TextAppearanceFontCallback fontCallback) {
        if (canLoadFontResource(context)) {
            applyTypefaceToPaint(textPaint, getFontTypeface(context));
            return;
        }
        ensureDefaultTypeface();
        applyTypefaceToPaint(textPaint, this.typeface);
        fetchFont(context, new PaintUpdatingFontCallback(this, textPaint, fontCallback));
    }

    /**
     * Fills typeface only while it is null. The family name is tried first, then typefaceIndex: 1
     * sans serif, 2 serif, 3 monospace, any other value the default.
     */
    public final void ensureDefaultTypeface() {
        if (this.typeface == null) {
            String family = this.fontFamily;
            if (family != null) {
                this.typeface = Typeface.create(family, this.textStyle);
            }
        }
        if (this.typeface == null) {
            int index = this.typefaceIndex;
            Typeface baseTypeface = index != 1 ? index != 2 ? index != 3 ? Typeface.DEFAULT : Typeface.MONOSPACE : Typeface.SERIF : Typeface.SANS_SERIF;
            this.typeface = Typeface.create(baseTypeface, this.textStyle);
        }
    }

    /**
     * Loads at most once. After the first call fontLoaded is true and the cached typeface is
     * returned, even if loading failed. Missing or unsupported resources fall back silently; other
     * errors are logged first.
     */
    public Typeface getFontTypeface(Context context) {
        Typeface typeface;
        if (this.fontLoaded) {
            return this.typeface;
        }
        try {
            if (!context.isRestricted()) {
                typeface = ResourcesCompat.getFont(context, this.fontResourceId);
                this.typeface = typeface;
                if (typeface != null) {
                    this.typeface = Typeface.create(typeface, this.textStyle);
                }
            }
        } catch (Resources.NotFoundException | UnsupportedOperationException unused) {
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
        }
        ensureDefaultTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    public void updateDrawState(Context context, TextPaint textPaint, com.google.android.material.resources.TextAppearanceFontCallback fontCallback) {
        updateTypeface(context, textPaint, fontCallback);
        // -16777216 is 0xFF000000, opaque black, used when no text colour is set. The shadow
        // colour likewise falls back to 0, which is fully transparent.
        int color = -16777216;
        ColorStateList colorStateList = this.textColor;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
        }
        textPaint.setColor(color);
        float radius = this.shadowRadius;
        float dx = this.shadowDx;
        float dy = this.shadowDy;
        ColorStateList shadowColorList = this.shadowColor;
        textPaint.setShadowLayer(radius, dx, dy, shadowColorList != null ? shadowColorList.getColorForState(textPaint.drawableState, shadowColorList.getDefaultColor()) : 0);
    }

    public void applyTypefaceToPaint(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Fake the requested style bits that the typeface itself lacks.
        int style = this.textStyle & (~typeface.getStyle());
        // Example: textStyle 3 (bold and italic) on a typeface whose style is 1 leaves 2, so only
        // the -0.25 skew is faked.
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
