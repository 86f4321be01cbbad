/*
 * Builds a title row whose subtitle sits in an EllipsizingTextView, as a custom view or as a
 * recycled adapter row. init inflates the layout, lets both setters take XML defaults from the a4a
 * attributes, then recycles the array and clears the reference. setSubLabel also limits the
 * subtitle to two lines ending in an ellipsis. createView binds strings through a ViewHolder tag.
 * createViewNews builds on it and toggles the optional batch view.
 */
package com.sysalio.widget.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysalio.connected.internal.util.Logger;

public class LineItemS1SS2 extends LayoutBase {
    protected static final Logger sLogger = Logger.getLogger("WidgetBase");

    public LineItemS1SS2(Context context) {
        super(context);
        init(context, null);
    }

    public LineItemS1SS2(Context context, AttributeSet attrs, int defaultStyles) {
        super(context, attrs, defaultStyles);
        init(context, attrs);
    }

    public LineItemS1SS2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Both setters read mTypedArray, so they run before recycle. Clearing the field afterwards
     * sends later null arguments straight to the class-name fallback.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.lineitem_s1_ss2, this, true);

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

    public String getTitle() {
        TextView label = (TextView) findViewById(R.id.title_slot);
        return label.getText().toString();
    }

    public String getSubLabel() {
        TextView label = (TextView) findViewById(R.id.sub_slot);
        return label.getText().toString();
    }

    /**
     * The sub_slot view is cast to EllipsizingTextView, so the layout must declare that type for
     * it. Each call sets the two-line, end-ellipsis style before the text fallback runs: the
     * argument, then the sub_slot attribute during init, then "LineItemS1SS2".
     */
    public void setSubLabel(String title) {
        EllipsizingTextView label = (EllipsizingTextView) findViewById(R.id.sub_slot);
        label.setMaxLines(2);
        label.setEllipsize(TextUtils.TruncateAt.END);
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
     * Falls back from the argument to the title_slot attribute during init, and then to the simple
     * class name.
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
     * Binds the row through createView, then shows the batch view when isNewFlag is true.
     * INVISIBLE keeps its space, so the row's layout does not shift with the flag. Layouts without
     * a batch view are left unchanged.
     */
    public static View createViewNews(Context context, View pView, ViewGroup parent, String title_slot,
            String sub_Slot, boolean isNewFlag) {
        View view = createView(context, pView, parent, title_slot, sub_Slot);

        View newBatch = view.findViewById(R.id.batch);
        if (newBatch != null) {
            if (isNewFlag) {
                newBatch.setVisibility(View.VISIBLE);
            } else {
                newBatch.setVisibility(View.INVISIBLE);
            }
        }

        return view;
    }

    /**
     * Any parent is used as the inflation root without attaching. A recycled pView must carry this
     * class's ViewHolder, whose sub_slot is typed as EllipsizingTextView.
     */
    public static View createView(Context context, View pView, ViewGroup parent, String title_slot, String sub_Slot) {
        View view = pView;
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lineitem_s1_ss2, parent, false);
            holder = new ViewHolder();
            holder.title_slot = (TextView) view.findViewById(R.id.title_slot);
            holder.sub_slot = (EllipsizingTextView) view.findViewById(R.id.sub_slot);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A null title shows title_invalid, and a null subtitle is cleared to empty, so no text
        // carries over from a recycled row.
        if (title_slot == null) {
            holder.title_slot.setText(view.getContext().getString(R.string.title_invalid));
        } else {
            holder.title_slot.setText(title_slot);
        }

        if (sub_Slot == null) {
            holder.sub_slot.setText("");
        } else {
            holder.sub_slot.setText(sub_Slot);
        }

        return view;
    }

    private static class ViewHolder {
        public TextView title_slot;
        public EllipsizingTextView sub_slot;
    }
}
