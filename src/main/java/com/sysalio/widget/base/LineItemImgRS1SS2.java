/*
 * Builds a list row with a title, a subtitle and an image, either as a custom view placed in XML
 * or as a recycled adapter row. The constructors run init, which inflates the row layout into this
 * view and reads the a4a styled attributes into the inherited mTypedArray. Each setter takes its
 * XML default from that array, and then init recycles the array and clears the field. Later setter
 * calls therefore find mTypedArray null and go straight to a built-in default. The static
 * createView fills a row from plain values and an ImageHolder, caching the child lookups in a
 * ViewHolder stored as the view's tag.
 */
package com.sysalio.widget.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.widget.base.holder.ImageHolder;

public class LineItemImgRS1SS2 extends LayoutBase {

    public LineItemImgRS1SS2(Context context) {
        super(context);
        init(context, null);
    }

    public LineItemImgRS1SS2(Context context, AttributeSet attrs, int defaultStyles) {
        super(context, attrs, defaultStyles);
        init(context, attrs);
    }

    public LineItemImgRS1SS2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Without an AttributeSet the values come from the context's theme alone. The three setters
     * must run between obtaining and recycling the array, because they read from it, and a
     * recycled TypedArray must not be read.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.lineitem_imgr_s1_ss2, this, true);
        if (attrs != null) {
            mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.a4a);
        } else {
            mTypedArray = context.obtainStyledAttributes(R.styleable.a4a);
        }
        setTitleSlot(null);
        setSubLabel(null);
        setIcon(null);
        mTypedArray.recycle();
        mTypedArray = null;
    }

    /**
     * Resolves the text in three steps: the argument, then the XML title_slot attribute (only
     * while init holds the array), then the class's simple name. So setTitleSlot(null) after
     * construction shows "LineItemImgRS1SS2". Does nothing if the layout has no title_slot view.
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

    public String getTitle() {
        TextView label = (TextView) findViewById(R.id.title_slot);
        return label.getText().toString();
    }

    public String getSubLabel() {
        TextView label = (TextView) findViewById(R.id.sub_slot);
        return label.getText().toString();
    }

    /**
     * Uses the same three-step fallback as setTitleSlot, reading the sub_slot attribute and
     * writing to the sub_slot view.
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
     * A null drawable takes the image_slot attribute during init only. It ends on the placeholder
     * resource when that attribute is unset or the call comes after construction.
     */
    public void setIcon(Drawable drawable) {
        ImageView iv = (ImageView) findViewById(R.id.image_slot);

        if (iv != null) {
            if (drawable == null && mTypedArray != null) {
                drawable = mTypedArray.getDrawable(R.styleable.a4a_image_slot);
            }

            if (drawable != null) {
                iv.setImageDrawable(drawable);
            } else {
                iv.setImageResource(R.drawable.placeholder);
            }
        }
    }

    /**
     * pView must be null or a view made by this method, because its tag is cast to this class's
     * ViewHolder. Only a ListView parent is used as the inflation root; any other parent becomes
     * null. With attachToRoot false, the row is never added to the parent here.
     */
    public static View createView(Context context, View pView, ViewGroup parent, String title, String subTitle,
            ImageHolder image) {
        ListView lv = parent instanceof ListView ? (ListView) parent : null;

        View view = pView;
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lineitem_imgr_s1_ss2, lv, false);
            holder = new ViewHolder();
            holder.title_slot = (TextView) view.findViewById(R.id.title_slot);
            holder.sub_slot = (TextView) view.findViewById(R.id.sub_slot);
            holder.image_slot = (ImageView) view.findViewById(R.id.image_slot);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A null title shows a localized fallback string, so a recycled row never keeps its
        // previous item's title.
        if (title == null) {
            holder.title_slot.setText(view.getContext().getString(R.string.car_application_name_invalid));
        } else {
            holder.title_slot.setText(title);
        }

        // The empty string clears any subtitle left on a recycled row.
        if (subTitle == null) {
            holder.sub_slot.setText("");
        } else {
            holder.sub_slot.setText(subTitle);
        }
        // Click state is reset in every branch because a recycled row keeps the listener and
        // clickability of its previous item. When a listener is set, setOnClickListener makes the
        // image clickable again.
        if (image == null) {
            holder.image_slot.setImageResource(R.drawable.main_app_default_icon);
            holder.image_slot.setOnClickListener(null);
            holder.image_slot.setClickable(false);
        } else {
            holder.image_slot.setImageResource(image.getImageRessource());
            if (image.getOnClickListener() != null) {
                holder.image_slot.setOnClickListener(image.getOnClickListener());
            } else {
                holder.image_slot.setOnClickListener(null);
                holder.image_slot.setClickable(false);
            }
        }
        return view;
    }

    /**
     * Calls the main overload with no parent, so the row is inflated with a null root.
     */
    @Deprecated
    public static View createView(Context context, View pView, String title, String subTitle, ImageHolder image) {
        return createView(context, pView, null, title, subTitle, image);
    }

    private static class ViewHolder {
        TextView title_slot;
        TextView sub_slot;
        ImageView image_slot;
    }
}
