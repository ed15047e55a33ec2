package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

import com.google.android.material.R;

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
        TypedArray attributes = context.obtainStyledAttributes(textAppearanceResId, R.styleable.TextAppearance);
        textSize = attributes.getDimension(R.styleable.TextAppearance_android_textSize, 0.0f);
        textColor = ColorStateListResolver.getColorStateList(context, attributes, R.styleable.TextAppearance_android_textColor);
        ColorStateListResolver.getColorStateList(context, attributes, R.styleable.TextAppearance_android_textColorHint);
        ColorStateListResolver.getColorStateList(context, attributes, R.styleable.TextAppearance_android_textColorLink);
        textStyle = attributes.getInt(R.styleable.TextAppearance_android_textStyle, 0);
        typefaceIndex = attributes.getInt(R.styleable.TextAppearance_android_typeface, 1);
        // fontFamily is preferred over android:fontFamily when it has a value. Both the font
        // resource id and the family string come from the chosen index.
        int fontFamilyIndex = R.styleable.TextAppearance_fontFamily;
        if (!attributes.hasValue(R.styleable.TextAppearance_fontFamily)) {
            fontFamilyIndex = R.styleable.TextAppearance_android_fontFamily;
        }
        fontResourceId = attributes.getResourceId(fontFamilyIndex, 0);
        fontFamily = attributes.getString(fontFamilyIndex);
        attributes.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        shadowColor = ColorStateListResolver.getColorStateList(context, attributes, R.styleable.TextAppearance_android_shadowColor);
        shadowDx = attributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
        shadowDy = attributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
        shadowRadius = attributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
        attributes.recycle();
        TypedArray materialAttributes = context.obtainStyledAttributes(textAppearanceResId, R.styleable.MaterialTextAppearance);
        // Letter spacing is applied later only when present, so an absent attribute keeps the
        // paint's spacing instead of forcing 0.
        hasLetterSpacing = materialAttributes.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
        letterSpacing = materialAttributes.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0.0f);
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
                    TextAppearance.this.typeface = Typeface.create(typeface, TextAppearance.this.textStyle);
                    TextAppearance.this.fontLoaded = true;
                    fontCallback.onFontRetrieved(TextAppearance.this.typeface, false);
                }
            };
            // A restricted context never reaches FontLoader.loadFont; the callback is handed a security violation instead.
            if (context.isRestricted()) {
                callback.callbackFailAsync(FontsContractCompat.FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
            } else {
                FontLoader.loadFont(context, fontId, new TypedValue(), 0, callback, null, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            // A missing resource is passed on as font not found, any other exception as a load error.
            this.fontLoaded = true;
            fontCallback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            fontCallback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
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
        // Opaque black is used when no text colour is set. The shadow colour likewise falls back
        // to 0, which is fully transparent.
        int color = Color.BLACK;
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
        // Example: a bold and italic textStyle on a bold typeface leaves italic, so only the -0.25
        // skew is faked.
        textPaint.setFakeBoldText((style & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((style & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
