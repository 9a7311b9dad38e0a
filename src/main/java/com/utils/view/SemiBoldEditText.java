/*
 * An EditText whose init applies FontUtils' medium face after the platform's construction and
 * styling have run. The face is the same whether the field is inflated from a layout or built in
 * code.
 */
package com.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.utils.FontUtils;

/**
 * An EditText in the medium face. Each constructor passes its arguments on unchanged, so the
 * platform's EditText style still applies.
 */
public class SemiBoldEditText extends EditText {

    public SemiBoldEditText(Context context) {
        super(context);
        init();
    }

    public SemiBoldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SemiBoldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(FontUtils.getMED());
    }
}
