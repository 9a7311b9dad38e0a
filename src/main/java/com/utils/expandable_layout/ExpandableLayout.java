/*
 * A FrameLayout whose open state is kept as a boolean next to its visibility. Each of the three
 * constructors, used from code or by layout inflation, calls init, so every instance starts
 * hidden.
 */
package com.utils.expandable_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel that is either shown (expanded) or gone (collapsed). It starts collapsed, whatever
 * visibility the layout gives it.
 */
public class ExpandableLayout extends FrameLayout {

    /**
     * Kept in step with visibility only by setExpanded; a setVisibility call from elsewhere leaves
     * it stale.
     */
    boolean expanded = false;

    public ExpandableLayout(Context context) {
        super(context);
        init();
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Visibility changes at once either way; with animate, expanding also fades the panel in.
     */
    public void setExpanded(boolean expand, boolean animate) {
        expanded = expand;
        if (expand) {
            setVisibility(VISIBLE);
            if (animate) {
                // Starting from fully transparent makes the fade show even when an earlier fade
                // left alpha at 1.
                setAlpha(0f);
                animate().alpha(1f).setDuration(200);
            }
        } else {
            // Collapsing is immediate even when animate is true, and a fade-in still running is
            // not cancelled here.
            setVisibility(GONE);
        }
    }
}
