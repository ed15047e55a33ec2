/*
 * Sits between a font load and the caller's callback so the paint is updated before the caller
 * hears of the new typeface; failures are passed on unchanged.
 */
package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Wraps the caller's callback for TextAppearance.updateTypeface: a font that arrives later is put
 * on the paint first, then passed on.
 */
final class PaintUpdatingFontCallback extends TextAppearanceFontCallback {
    private final TextAppearance textAppearance;
    private final TextPaint textPaint;
    private final TextAppearanceFontCallback callback;

    PaintUpdatingFontCallback(TextAppearance textAppearance, TextPaint textPaint, TextAppearanceFontCallback callback) {
        this.textAppearance = textAppearance;
        this.textPaint = textPaint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // Applying first means the callback can measure or redraw with the paint already using the
        // typeface.
        textAppearance.applyTypefaceToPaint(textPaint, typeface);
        callback.onFontRetrieved(typeface, fontResolvedSynchronously);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // No fallback typeface is put on the paint here; it keeps whatever it had.
        callback.onFontRetrievalFailed(reason);
    }
}
