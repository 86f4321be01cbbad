/*
 * Builds a row with a title and an image, as a custom view or as a recycled adapter row. init
 * inflates the layout into this view and reads the a4a attributes so setTitleSlot and setIcon can
 * pick XML defaults. It then recycles the array and clears the reference. createView binds a title
 * and raw image bytes through a ViewHolder tag, decoding the bytes into a bitmap each time.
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

public class MapOverlayImgLS1 extends LayoutBase {

    public MapOverlayImgLS1(Context context) {
        super(context);
        init(context, null);
    }

    public MapOverlayImgLS1(Context context, AttributeSet attrs, int defaultStyles) {
        super(context, attrs, defaultStyles);
        init(context, attrs);
    }

    public MapOverlayImgLS1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Both setters read mTypedArray, so they must run before recycle. Nulling it afterwards keeps
     * later calls from touching the recycled array.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.mapoverlay_imgl_s1, this, true);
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
     * The fallback order is the argument, then the title_slot attribute during init only, then the
     * simple class name. For example, setTitleSlot(null) after construction shows
     * "MapOverlayImgLS1".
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
     * A null drawable uses the image_slot attribute during init. Otherwise, or when the attribute
     * is unset, it falls back to the placeholder resource.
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
     * Only a ListView parent serves as the inflation root; any other parent is replaced by null.
     * With attachToRoot false, the row is never attached here. A recycled pView must carry this
     * class's ViewHolder tag.
     */
    public static View createView(Context context, View pView, ViewGroup parent, String title, byte[] image) {
        ListView lv = parent instanceof ListView ? (ListView) parent : null;

        View view = pView;
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.mapoverlay_imgl_s1, lv, false);
            holder = new ViewHolder();
            holder.title_slot = (TextView) view.findViewById(R.id.title_slot);
            holder.image_slot = (ImageView) view.findViewById(R.id.image_slot);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A null title shows car_application_name_invalid, so a recycled row loses its old title.
        if (title == null) {
            holder.title_slot.setText(view.getContext().getString(R.string.car_application_name_invalid));
        } else {
            holder.title_slot.setText(title);
        }

        // A null array shows the default icon. Otherwise the bytes are decoded on every bind. An
        // empty or undecodable array makes decodeByteArray return null, which clears the image.
        if (image == null) {
            holder.image_slot.setImageResource(R.drawable.main_app_default_icon);
        } else {
            holder.image_slot.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        }
        return view;
    }

    private static class ViewHolder {
        TextView title_slot;
        ImageView image_slot;
    }
}
