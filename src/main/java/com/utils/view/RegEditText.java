/*
 * Every constructor applies the regular face from FontUtils, so the field looks the same built in
 * code or inflated from XML. A typeface set later replaces it.
 */
package com.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.utils.FontUtils;

/**
 * An EditText in the regular face.
 */
public class RegEditText extends EditText {

    public RegEditText(Context context) {
        super(context);
        init();
    }

    public RegEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RegEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(FontUtils.getREG());
    }
}
