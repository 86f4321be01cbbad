/*
 * Builds a one-line title row, as a custom view or as a recycled adapter row. Unlike its sibling
 * rows, init copies the title attribute into mTitleAttr before recycling the array. setTitleSlot
 * reads only that saved string, never mTypedArray. So the XML title stays the fallback for a null
 * title for as long as the view lives. The static createView binds a title string through a
 * ViewHolder tag.
 */
package com.sysalio.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class LineItemS3 extends LayoutBase {

    private String mTitleAttr;

    public LineItemS3(Context context) {
        super(context);
        init(context, null);
    }

    public LineItemS3(Context context, AttributeSet attrs, int defaultStyles) {
        super(context, attrs, defaultStyles);
        init(context, attrs);
    }

    public LineItemS3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Without an AttributeSet the attribute comes from the theme alone and may be null. In that
     * case the title falls through to the class name.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.lineitem_s3, this, true);

        if (attrs != null) {
            mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.a4a);
        } else {
            mTypedArray = context.obtainStyledAttributes(R.styleable.a4a);
        }

        // The title_slot attribute is kept so that a later null title can fall back to it.
        mTitleAttr = mTypedArray.getString(R.styleable.a4a_title_slot);
        setTitleSlot(null);

        mTypedArray.recycle();
    }

    /**
     * Reads back the text currently shown in title_slot.
     */
    public String getTitle() {
        TextView label = (TextView) findViewById(R.id.title_slot);
        return label.getText().toString();
    }

    public String getSubLabel() {
        TextView label = (TextView) findViewById(R.id.sub_slot);
        return label.getText().toString();
    }

    /**
     * The fallback order is the argument, then the saved mTitleAttr, then the simple class name.
     * So setTitleSlot(null) shows the XML title even after construction, or "LineItemS3" if none
     * was given.
     */
    public void setTitleSlot(String title) {
        TextView label = (TextView) findViewById(R.id.title_slot);
        if (label != null) {
            if (title == null) {
                title = mTitleAttr;
            }
            if (title == null) {
                title = this.getClass().getSimpleName();
            }
            label.setText(title);
        }
    }

    /**
     * Any parent is passed as the inflation root without attaching. A recycled pView must carry
     * this class's ViewHolder tag. A null title shows title_invalid.
     */
    public static View createView(Context context, View pView, ViewGroup parent, String title_slot) {
        View view = pView;
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lineitem_s3, parent, false);
            holder = new ViewHolder();
            holder.title_slot = (TextView) view.findViewById(R.id.title_slot);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (title_slot == null) {
            holder.title_slot.setText(view.getContext().getString(R.string.title_invalid));
        } else {
            holder.title_slot.setText(title_slot);
        }

        return view;
    }

    /**
     * Delegates with a null parent, so the row is inflated with no root.
     */
    @Deprecated
    public static View createView(Context context, View pView, String title_slot) {
        return createView(context, pView, null, title_slot);
    }

    private static class ViewHolder {
        TextView title_slot;
    }
}
