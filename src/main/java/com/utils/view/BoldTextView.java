/*
 * Every constructor applies the bold face from FontUtils, so the view looks the same built in code
 * or inflated from XML. A typeface set later by other code replaces it.
 */
package com.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.utils.FontUtils;

/**
 * A TextView in the bold face.
 */
public class BoldTextView extends TextView {

    public BoldTextView(Context context) {
        super(context);
        init();
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(FontUtils.getBOLD());
    }
}
