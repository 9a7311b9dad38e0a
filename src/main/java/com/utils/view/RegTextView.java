/*
 * Every constructor applies the regular face from FontUtils, so the text looks the same built in
 * code or inflated from XML. A typeface set later replaces it.
 */
package com.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.utils.FontUtils;

/**
 * A TextView in the regular face.
 */
public class RegTextView extends TextView {

    public RegTextView(Context context) {
        super(context);
        init();
    }

    public RegTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RegTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(FontUtils.getREG());
    }
}
