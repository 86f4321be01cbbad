/*
 * Builds a two-line row with a title and a subtitle, as a custom view or as a recycled adapter
 * row. init inflates the layout into this view and opens the a4a attributes. Both setters read
 * their XML defaults from those attributes before the array is recycled and the shared field
 * cleared. After that, a null argument falls back to the class name. The static createView binds
 * plain strings through a ViewHolder kept in the view's tag.
 */
package com.sysalio.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class LineItemS1SS1 extends LayoutBase {

    public LineItemS1SS1(Context context) {
        super(context);
        init(context, null);
    }

    public LineItemS1SS1(Context context, AttributeSet attrs, int defaultStyles) {
        super(context, attrs, defaultStyles);
        init(context, attrs);
    }

    public LineItemS1SS1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * The order matters: both setters read mTypedArray, so they must run before recycle. The field
     * is then nulled so no later call reads the recycled array.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.lineitem_s1_ss1, this, true);
        if (attrs != null) {
            mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.a4a);
        } else {
            mTypedArray = context.obtainStyledAttributes(R.styleable.a4a);
        }
        setTitleSlot(null);
        setSubLabel(null);
        mTypedArray.recycle();
        mTypedArray = null;
    }

    /**
     * Returns whatever text the setters or createView last placed in title_slot.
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
     * Uses the argument, then the sub_slot attribute while init holds the array, then the simple
     * class name. For example, setSubLabel(null) after construction shows "LineItemS1SS1".
     */
    public void setSubLabel(String title) {
        TextView label = (TextView) findViewById(R.id.sub_slot);
        if (label != null) {
            if (title == null && mTypedArray != null) {
                title = mTypedArray.getString(R.styleable.a4a_sub_slot);
            }
            if (title == null) {
                title = this.getClass().getSimpleName();
            }
            label.setText(title);
        }
    }

    /**
     * Same fallback chain as setSubLabel, applied to title_slot.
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
     * Unlike LineItemS1, any parent is passed to the inflater as the root; attachToRoot false
     * keeps the row unattached. pView must be null or a view from this method, since its tag is
     * cast to ViewHolder.
     */
    public static View createView(Context context, View pView, ViewGroup parent, String title_slot, String sub_Slot) {
        View view = pView;
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lineitem_s1_ss1, parent, false);
            holder = new ViewHolder();
            holder.title_slot = (TextView) view.findViewById(R.id.title_slot);
            holder.sub_slot = (TextView) view.findViewById(R.id.sub_slot);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (title_slot == null) {
            holder.title_slot.setText(view.getContext().getString(R.string.title_invalid));
        } else {
            holder.title_slot.setText(title_slot);
        }

        // The empty string clears a subtitle left over from a recycled row.
        if (sub_Slot == null) {
            holder.sub_slot.setText("");
        } else {
            holder.sub_slot.setText(sub_Slot);
        }

        return view;
    }

    /**
     * Passes a null parent, so the row is inflated with no root.
     */
    @Deprecated
    public static View createView(Context context, View pView, String title_slot, String sub_Slot) {
        return createView(context, pView, null, title_slot, sub_Slot);
    }

    private static class ViewHolder {
        TextView title_slot;
        TextView sub_slot;
    }
}
