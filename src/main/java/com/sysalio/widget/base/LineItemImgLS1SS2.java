/*
 * A line-item view with a left image, a title and a sub-label that is hidden when it has no text,
 * plus a static row builder for lists. Unlike the sibling views that drop their attribute array,
 * init copies the title, sub-label and image attributes into fields before the array is recycled.
 * As a result, every later setter call with null still falls back to the XML value. createView
 * reuses a row by reading its cached child views from the tag.
 */
package com.sysalio.widget.base;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class LineItemImgLS1SS2 extends LayoutBase {

    public LineItemImgLS1SS2(Context context) {
        super(context);
        init(context, null);
    }

    public LineItemImgLS1SS2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public LineItemImgLS1SS2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * These attribute values are copied in init and stay set for the life of the view, acting as
     * the fallback for every null setter argument.
     */
    private String mTitleSlotAttr;
    private String mSubSlotAttr;
    private Drawable mImageSlotAttr;

    /**
     * Inflate first so the setters find their views. The attribute values are read from
     * mTypedArray before recycle(), so the setters can use them later.
     */
    private void init(Context context, AttributeSet attrs) {

        LayoutInflater.from(context).inflate(R.layout.lineitem_imgl_s1_ss2, this,
                true);

        if (attrs != null) {
            mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.a4a);
        } else {
            mTypedArray = context.obtainStyledAttributes(R.styleable.a4a);
        }

        // Read before the setters below, which rely on these fields rather than on mTypedArray.
        mTitleSlotAttr = mTypedArray.getString(R.styleable.a4a_title_slot);
        mSubSlotAttr = mTypedArray.getString(R.styleable.a4a_sub_slot);
        mImageSlotAttr = mTypedArray.getDrawable(R.styleable.a4a_image_slot);

        setTitleSlot(null);
        setSubLabel(null);
        setIcon(null);

        mTypedArray.recycle();

    }

    /**
     * sets the title of the line-item
     * 
     * @param title
     *            The text to set as the title of the line-item.
     */
    public void setTitleSlot(String title) {
        TextView textView = (TextView) findViewById(R.id.title_slot);
        if (textView != null) {
            String result = title;
            // Argument, then the cached attribute, then the simple class name; a view with no
            // title_slot attribute shows its class name after setTitleSlot(null).
            if (result == null) {
                result = mTitleSlotAttr;
            }
            if (result == null) {
                result = this.getClass().getSimpleName();
            }

            textView.setText(result);
        }
    }

    /**
     * sets the text of the sub-label.
     * 
     * @param title
     *            The sub label to be set.
     */
    public void setSubLabel(String title) {
        TextView textView = (TextView) findViewById(R.id.sub_slot);
        if (textView != null) {
            String result = title;
            if (result == null) {
                result = mSubSlotAttr;
            }
            // With no argument and no attribute, the sub-label is set to GONE so it takes no
            // space. Any text makes it VISIBLE again, which matters when a hidden label is set
            // later.
            if (result == null) {
                result = "";
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }

            textView.setText(result);
        }
    }

    /**
     * sets the image of the fixed icon.
     * 
     * @param drawable
     *            The drawable to be used as the icon.
     */
    public void setIcon(Drawable drawable) {
        Drawable result = drawable;
        ImageView imageView = (ImageView) findViewById(R.id.image_slot);
        if (imageView != null) {
            // Null falls back to the cached image_slot drawable, then to the placeholder, so the
            // slot always gets an image.
            if (result == null) {
                result = mImageSlotAttr;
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
     *
     * @param context
     * @param convertView
     * @param viewGroup
     * @param label
     * @param subLabel
     * @param rawImage
     * @return the desired view
     */
    public static View createView(final Context context, View convertView, final ViewGroup viewGroup, final String label, final String subLabel, byte[] rawImage) {

        // convertView must have been produced by this method, since its tag is cast to the local
        // ViewHolder declared here.
        View view = convertView;
        ListView listView = null;
        if (viewGroup instanceof ListView) {
            listView = (ListView)viewGroup;
        }

        class ViewHolder {
            TextView title_slot;
            TextView sub_slot;
            ImageView image_slot;
        }

        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lineitem_imgl_s1_ss2, listView, false);

            holder = new ViewHolder();
            holder.title_slot = (TextView) view.findViewById(R.id.title_slot);
            holder.sub_slot = (TextView) view.findViewById(R.id.sub_slot);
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

        // Visibility is set in both branches because rows are reused: a row hidden for a null
        // sub-label is shown again for the next item that has one.
        if (subLabel == null) {
            holder.sub_slot.setVisibility(View.GONE);
            holder.sub_slot.setText("");
        } else {
            holder.sub_slot.setVisibility(View.VISIBLE);
            holder.sub_slot.setText(subLabel);
        }

        // Null shows the default icon; otherwise the whole array is decoded into a bitmap.
        if (rawImage == null) {
            holder.image_slot.setImageResource(R.drawable.main_app_default_icon);
        } else {
            // using rawData of image to decode the bitmap
            holder.image_slot.setImageBitmap(BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length));
        }

        return view;
    }

    @Deprecated
    public static View createView(final Context context, View view, final String label, final String subLabel, byte[] rawImage) {
        // Delegates with a null parent, so the row is inflated without one.
        return createView(context, view, null, label, subLabel, rawImage);
    }

}
