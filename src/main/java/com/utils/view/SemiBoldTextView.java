/*
 * Every constructor ends in init, which applies FontUtils' medium face. The face is the same built
 * in code or inflated from XML, until other code sets another typeface.
 */
package com.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.utils.FontUtils;

/**
 * A TextView in the medium face, the platform's nearest to semi-bold.
 */
public class SemiBoldTextView extends TextView {

    public SemiBoldTextView(Context context) {
        super(context);
        init();
    }

    public SemiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SemiBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(FontUtils.getMED());
    }
}
