/*
 * A line-item view with a title and a right-hand image, plus a static row builder for lists. The
 * constructors inflate the layout, fill both slots from the a4a attributes, then recycle the array
 * and clear the field. After construction, a null title becomes the simple class name and a null
 * icon becomes the placeholder. createView caches child views in a holder stored as the row's tag
 * and rebinds the title, image and click handler on each call.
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

public class LineItemImgRS1 extends LayoutBase {

    public LineItemImgRS1(Context context) {
        super(context);
        init(context, null);
    }

    public LineItemImgRS1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public LineItemImgRS1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Inflating first lets the setters find title_slot and image_slot. init is the only place
        // mTypedArray is set, so the attribute fallback works only during construction.
        LayoutInflater.from(context).inflate(R.layout.lineitem_imgr_s1, this,
                true);

        if (attrs != null) {
            mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.a4a);
        } else {
            mTypedArray = context.obtainStyledAttributes(R.styleable.a4a);
        }

        setTitleSlot(null);
        setIcon(null);

        mTypedArray.recycle();
        mTypedArray = null;

    }

    /**
     * sets the title of the line-item
     * @param title
     * The text to set as the title of the line-item.
     */
    public void setTitleSlot(String title) {
        TextView textView = (TextView) findViewById(R.id.title_slot);
        if (textView != null) {
            String result = title;
            // Argument, then the title_slot attribute during construction, then the simple class
            // name; the view never receives null.
            if (result == null && mTypedArray != null) {
                result = mTypedArray.getString(R.styleable.a4a_title_slot);
            }
            if (result == null) {
                result = this.getClass().getSimpleName();
            }

            textView.setText(result);
        }
    }

    /**
     * sets the image of the fixed icon.
     * @param drawable
     * The drawable to be used as the icon.
     */
    public void setIcon(Drawable drawable) {
        Drawable result = drawable;
        ImageView imageView = (ImageView) findViewById(R.id.image_slot);
        if (imageView != null) {
            // A null drawable uses the image_slot attribute while it is available, else the
            // placeholder.
            if (result == null && mTypedArray != null) {
                result = mTypedArray.getDrawable(R.styleable.a4a_image_slot);
            }
            if (result != null) {
                imageView.setImageDrawable(result);
            } else {
                imageView.setImageResource(R.drawable.placeholder);
            }
        }
    }

    /**
     * Creates the desired view.
     * @param context
     * @param convertView
     * @param viewGroup
     * @param label
     * @param imgHolder
     * @return the desired view
     */
    public static View createView(final Context context, View convertView, final ViewGroup viewGroup, final String label, final ImageHolder imgHolder) {

        View view = convertView;
        ListView listView = null;
        if (viewGroup instanceof ListView) {
            listView = (ListView)viewGroup;
        }

        class ViewHolder {
            TextView title_slot;
            ImageView image_slot;
        }

        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lineitem_imgr_s1, listView, false);
            holder = new ViewHolder();
            holder.title_slot = (TextView) view.findViewById(R.id.title_slot);
            holder.image_slot = (ImageView) view.findViewById(R.id.image_slot);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (label == null) {
            holder.title_slot.setText(view.getContext().getString(R.string.car_application_name_invalid));
        } else {
            holder.title_slot.setText(label);
        }

        // The handler is cleared and the image made unclickable first, so a recycled row carries
        // no old handler; setOnClickListener below makes the view clickable again when a listener
        // is given.
        holder.image_slot.setOnClickListener(null);
        holder.image_slot.setClickable(false);
        if (imgHolder == null) {
            holder.image_slot.setImageResource(R.drawable.main_app_default_icon);
        } else {
            holder.image_slot.setImageResource(imgHolder.getImageRessource());
            // An ImageHolder without a listener leaves the image unclickable.
            if (imgHolder.getOnClickListener() != null) {
                holder.image_slot.setOnClickListener(imgHolder.getOnClickListener());
            }
        }
        return view;
    }

    @Deprecated
    public static View createView(final Context context, View view, final String label, final ImageHolder imgHolder) {
        // Delegates with a null parent, so the row is inflated without one.
        return createView(context, view, null, label, imgHolder);
    }
}
