/*
 * A text view subtype with only the two-argument constructor, so it is created from layout XML and
 * never from a context alone.
 */
package com.jalrator.inssaver.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Home-screen tile; its text and drawableTop come from the layout.
 */
public class HomeButton extends AppCompatTextView {
    public HomeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
