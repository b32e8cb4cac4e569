package com.venmo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the tooltip library's view: a plain text view that shows the layout's text.
 */
public class TooltipView extends TextView {
    public TooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
