package com.sysalio.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

/**
 * Base divider line with title slot.
 */
public class SectionDividerS1 extends LayoutBase {

    /**
     * Inflates the layout and calls initialization of the widget items.
     * 
     * @param context The Activity Context the widget is related with.
     */
    public SectionDividerS1(Context context) {
        super(context);
        // No attributes are given here, so the title comes from the defaults.
        init(context, null);
    }

    /**
     * Inflates the layout and calls initialization of the widget items.
     * 
     * @param context The Activity Context the widget is related with.
     * @param attrs   Set of attributes to customize the appearance of the widget. Matching with "a4a" prefix.
     * @param defStyle An attribute in the current theme that contains a reference to a style resource that supplies default values for the view.
     */
    public SectionDividerS1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Inflates the layout and calls initialization of the widget items.
     * 
     * @param context The Activity Context the widget is related with.
     * @param attrs   Set of attributes to customize the appearance of the widget.
     */
    public SectionDividerS1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Takes care of parameterizing the divider with xml attributes and initializing default values. 
     * 
     * @param context The Activity Context the widget is related with.
     * @param attrs   Set of attributes to customize the appearance of the widget.
     */
    private void init(Context context, AttributeSet attrs) {
        // Inflate before setTitleSlot, which finds the title view by id.
        LayoutInflater.from(context).inflate(R.layout.sectiondivider_s1, this, true);

        if (attrs != null) {
            mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.a4a);
        } else {
            mTypedArray = context.obtainStyledAttributes(R.styleable.a4a);
        }

        // The android:text is the title slot.
        int[] attrsArray = new int[1];
        attrsArray[0] = android.R.attr.text;
        TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray);
        if (ta.getText(0) != null) {
            String title = ta.getText(0).toString(); // the title is stored in the index 0.
            ta.recycle();
            // The title is passed as an argument, so the a4a attribute and the class name are not
            // used.
            setTitleSlot(title);
        } else {
            ta.recycle();
            setTitleSlot(null);
        }

        // Recycled after setTitleSlot has read a4a_title_slot from it.
        mTypedArray.recycle();
        mTypedArray = null;
    }

    /**
     * Sets the title 
     * 
     * @param title If null the String provided as xml attribute is set.
     */
    public void setTitleSlot(final String title) {
        TextView titleView = (TextView) this.findViewById(R.id.title_slot);

        if (titleView != null) {
            // Fallback order: the argument, then the a4a_title_slot attribute, then the simple
            // class name.
            String result = title;
            if (result == null && mTypedArray != null) {
                result = mTypedArray.getString(R.styleable.a4a_title_slot);
            }
            if (result == null) {
                result = this.getClass().getSimpleName();
            }
            titleView.setText(result);
        }
    }
}
