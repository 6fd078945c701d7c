/*
 * A text view that centers its text in dark gray at 14sp, set once by init from the constructor;
 * callers supply the text.
 */
package com.lorrafen.ads.badge.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class CountdownView extends AppCompatTextView {

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setTextSize(14f);
    }
}
