/*
 * A compound line-item view with a title, a sub-label and an image, plus static builders for list
 * rows that use the same layout. The constructors inflate the layout into the view itself, open
 * the a4a styled attributes, and call each setter with null so it picks up the XML value. The
 * attribute array is then recycled and the field cleared, so later null calls skip the XML value.
 * Each createView overload follows the view-holder pattern: a new row caches its child views in a
 * local holder stored as its tag, and a reused convertView is refilled from that tag.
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

import com.sysalio.widget.base.holder.ImageHolder;

public class LineItemImgLS1SS1 extends LayoutBase {

    public LineItemImgLS1SS1(Context context) {
        super(context);
        // Every constructor ends in init, so the child views exist and hold their attribute values
        // as soon as construction returns.
        init(context, null);
    }

    public LineItemImgLS1SS1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public LineItemImgLS1SS1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Inflated with attachToRoot true so the slots become children of this view. This must
        // come before the setters, which find their views with findViewById and do nothing when a
        // view is missing.
        LayoutInflater.from(context).inflate(R.layout.lineitem_imgl_s1_ss1, this,
                true);

        if (attrs != null) {
            // With attrs, the values written on this XML tag are read; without attrs, only theme
            // values for a4a are available.
            mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.a4a);
        } else {
            mTypedArray = context.obtainStyledAttributes(R.styleable.a4a);
        }

        // The setters run while mTypedArray is open, which is the only time a null argument falls
        // back to an attribute value.
        setTitleSlot(null);
        setSubLabel(null);
        setIcon(null);

        mTypedArray.recycle();
        // Clearing the field after recycle makes later null calls skip the attribute step. For
        // example, setTitleSlot(null) after construction shows the runtime class's simple name,
        // LineItemImgLS1SS1 for a plain instance.
        mTypedArray = null;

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
            // Resolution order is the argument, then the title_slot attribute during construction,
            // then the simple class name, so the text view never receives null.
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
     * Returns the title of the line-item
     *
     * @return title
     */
    public String getTitle() {
        TextView textView = (TextView) findViewById(R.id.title_slot);
        // Reads the text back from the view, so it returns whatever the last setter or fallback
        // put there, class name included; it needs title_slot to be present.
        return textView.getText().toString();
    }

    /**
     * Returns the sublabel of the line-item
     *
     * @return sublabel
     */
    public String getSubLabel() {
        TextView textView = (TextView) findViewById(R.id.sub_slot);
        return textView.getText().toString();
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
            // Same order as the title: argument, sub_slot attribute during construction, then the
            // simple class name, so an unset sub-label shows the class name rather than blank
            // text.
            if (result == null && mTypedArray != null) {
                result = mTypedArray.getString(R.styleable.a4a_sub_slot);
            }
            if (result == null) {
                result = this.getClass().getSimpleName();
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
            // A null argument falls back to the image_slot attribute while it is still available.
            // If that is absent too, the placeholder drawable is shown, so the slot always gets an
            // image.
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
     *
     * @param context
     * @param convertView
     * @param viewGroup
     * @param label
     * @param subLabel
     * @param rawImage
     * @return the desired view
     */
    @Deprecated
    public static View createView(final Context context, View convertView, final ViewGroup viewGroup, final String label, final String subLabel, byte[] rawImage) {

        // Byte-array variant. A given convertView must have been produced by this same method,
        // since its tag is cast to this method's own local ViewHolder class; a row from another
        // createView overload carries a different holder class and the cast fails.
        View view = convertView;
        ListView listView = null;
        // Only a ListView is used as the inflation parent; any other group gives a null parent, so
        // the root's XML layout parameters are not applied.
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
            // attachToRoot is false because the list attaches the returned row itself.
            view = LayoutInflater.from(context).inflate(R.layout.lineitem_imgl_s1_ss1, listView, false);

            holder = new ViewHolder();
            holder.title_slot = (TextView) view.findViewById(R.id.title_slot);
            holder.sub_slot = (TextView) view.findViewById(R.id.sub_slot);
            holder.image_slot = (ImageView) view.findViewById(R.id.image_slot);

            // Storing the holder in the tag saves the three findViewById lookups on every later
            // bind of this row.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (label == null) {
            // Every field is rewritten on each call, null cases included, so a recycled row never
            // keeps the previous item's text or image; a null label shows a string resource.
            holder.title_slot.setText(view.getContext().getString(R.string.car_application_name_invalid));
        } else {
            holder.title_slot.setText(label);
        }

        if (subLabel == null) {
            holder.sub_slot.setText("");
        } else {
            holder.sub_slot.setText(subLabel);
        }

        // A null array shows the default icon; otherwise the whole array is decoded, and
        // decodeByteArray returns null for data it cannot decode.
        if (rawImage == null) {
            holder.image_slot.setImageResource(R.drawable.main_app_default_icon);
        } else {
            // using rawData of image to decode the bitmap
            holder.image_slot.setImageBitmap(BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length));
        }

        return view;
    }

    /**
     * Resource-image variant: the image and its click listener come from the ImageHolder, and
     * convertView must come from this overload for the tag cast to hold.
     */
    public static View createView(final Context context, View convertView, final ViewGroup viewGroup, final String label, final String subLabel, final ImageHolder imgHolder) {

        View view = convertView;
        ListView listView = null;
        if (viewGroup instanceof ListView) {
            listView = (ListView)viewGroup;
        }

        class ViewHolder {
            TextView title_slot;
            TextView sub_slot;
            TextView title_slot_right;
            ImageView image_slot;
        }

        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lineitem_imgl_s1_ss1, listView, false);

            holder = new ViewHolder();
            holder.title_slot = (TextView) view.findViewById(R.id.title_slot);
            holder.sub_slot = (TextView) view.findViewById(R.id.sub_slot);
            holder.title_slot_right = (TextView) view.findViewById(R.id.title_slot_right);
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

        if (subLabel == null) {
            holder.sub_slot.setText("");
        } else {
            holder.sub_slot.setText(subLabel);
        }

        // Both branches set the listener, so a reused row never keeps a previous item's click
        // handler; a null ImageHolder clears it.
        if (imgHolder == null) {
            holder.image_slot.setImageResource(R.drawable.main_app_default_icon);
            holder.image_slot.setOnClickListener(null);
        } else {
            holder.image_slot.setImageResource(imgHolder.getImageRessource());
            holder.image_slot.setOnClickListener(imgHolder.getOnClickListener());
        }
        return view;
    }

    /**
     * Same as the ImageHolder variant but also fills title_slot_right.
     */
    public static View createView(final Context context, View convertView, final ViewGroup viewGroup, final String label, final String label_right,
            final String subLabel, final ImageHolder imgHolder) {

        View view = convertView;
        ListView listView = null;
        if (viewGroup instanceof ListView) {
            listView = (ListView)viewGroup;
        }

        class ViewHolder {
            TextView title_slot;
            TextView sub_slot;
            TextView title_slot_right;
            ImageView image_slot;
        }

        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lineitem_imgl_s1_ss1, listView, false);

            holder = new ViewHolder();
            holder.title_slot = (TextView) view.findViewById(R.id.title_slot);
            holder.sub_slot = (TextView) view.findViewById(R.id.sub_slot);
            holder.title_slot_right = (TextView) view.findViewById(R.id.title_slot_right);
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

        // A null right label becomes empty text so a reused row drops its old value.
        if (label_right == null) {
            holder.title_slot_right.setText("");
        } else {
            holder.title_slot_right.setText(label_right);
        }

        if (subLabel == null) {
            holder.sub_slot.setText("");
        } else {
            holder.sub_slot.setText(subLabel);
        }

        if (imgHolder == null) {
            holder.image_slot.setImageResource(R.drawable.main_app_default_icon);
            holder.image_slot.setOnClickListener(null);
        } else {
            holder.image_slot.setImageResource(imgHolder.getImageRessource());
            holder.image_slot.setOnClickListener(imgHolder.getOnClickListener());
        }

        return view;
    }


    @Deprecated
    public static View createView(final Context context, View view, final String label, final String subLabel, byte[] rawImage) {
        // Delegates with a null parent, so the row is inflated without one and without the root
        // layout parameters.
        return createView(context, view, null, label, subLabel, rawImage);
    }

}
