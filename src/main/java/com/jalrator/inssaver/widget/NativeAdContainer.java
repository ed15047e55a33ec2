/*
 * A plain FrameLayout subtype whose single constructor takes layout attributes, so instances come
 * from inflated layouts.
 */
package com.jalrator.inssaver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Slot that holds one native ad view.
 */
public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
