/*
 * Builds a one-line title row, either as a custom view inflated from XML or as a recycled adapter
 * row. The constructors run init, which inflates the layout into this view and reads the a4a
 * attributes so setTitleSlot can take its XML default. init then recycles the array and clears the
 * inherited reference. The static createView fills a row from a title string, keeping the TextView
 * lookup in a ViewHolder tag.
 */
package com.sysalio.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

public class LineItemS1 extends LayoutBase {

    public LineItemS1(Context context) {
        super(context);
        init(context, null);
    }

    public LineItemS1(Context context, AttributeSet attrs, int defaultStyles) {
        super(context, attrs, defaultStyles);
        init(context, attrs);
    }

    public LineItemS1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * setTitleSlot must run while mTypedArray is still live. Once the field is null, later calls
     * skip the attribute lookup.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.lineitem_s1, this, true);

        if (attrs != null) {
            mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.a4a);
        } else {
            mTypedArray = context.obtainStyledAttributes(R.styleable.a4a);
        }

        setTitleSlot(null);
        mTypedArray.recycle();
        mTypedArray = null;
    }

    /**
     * Falls back from the argument to the title_slot attribute (during init only) and then to the
     * simple class name. For example, setTitleSlot(null) after construction shows "LineItemS1".
     */
    public void setTitleSlot(String title) {
        TextView label = (TextView) findViewById(R.id.title_slot);
        if (label != null) {
            if (title == null && mTypedArray != null) {
                title = mTypedArray.getString(R.styleable.a4a_title_slot);
            }
            if (title == null) {
                title = this.getClass().getSimpleName();
            }
            label.setText(title);
        }
    }

    /**
     * Returns an empty string when the layout has no title_slot view.
     */
    public String getTitle() {
        TextView label = (TextView) findViewById(R.id.title_slot);
        if (label != null) {
            return (String) label.getText();
        } else {
            return "";
        }
    }

    /**
     * A recycled pView must carry this class's ViewHolder tag. A parent that is not a ListView is
     * replaced by null as the inflation root. A null title shows the title_invalid string
     * resource.
     */
    public static View createView(Context context, View pView, ViewGroup parent, String title_slot) {
        ListView lv = parent instanceof ListView ? (ListView) parent : null;

        View view = pView;
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lineitem_s1, lv, false);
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
     * Inflates with no parent root.
     */
    @Deprecated
    public static View createView(Context context, View pView, String title_slot) {
        return createView(context, pView, null, title_slot);
    }

    private static class ViewHolder {
        TextView title_slot;
    }
}
