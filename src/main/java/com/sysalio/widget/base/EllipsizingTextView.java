package com.sysalio.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view for sub-labels that are limited to a number of lines and cut with an ellipsis
 * (LineItemS1SS2 sets the lines and the ellipsis).
 */
public class EllipsizingTextView extends TextView {

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
