package com.sysalio.widget.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base header popup class with title text and image slot.
 */
public class PopupHeaderImgLS1 extends LayoutBase {
    /**
     * Inflates the layout and calls initialization of the widget items.
     * 
     * @param context The Activity Context the widget is related with.
     */
    public PopupHeaderImgLS1(Context context) {
        // The one-argument constructor passes no attributes, so every slot falls back to its
        // default.
        super(context);
        init(context, null);
    }

    /**
     * Inflates the layout and calls initialization of the widget items.
     * 
     * @param context The Activity Context the widget is related with.
     * @param attrs Set of attributes to customize the appearance of the widget. Matching with "a4a" prefix.
     * @param defStyle An attribute in the current theme that contains a reference to a style resource that supplies default values for the view.
     */
    public PopupHeaderImgLS1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Inflates the layout and calls initialization of the widget items.
     * 
     * @param context The Activity Context the widget is related with.
     * @param attrs Set of attributes to customize the appearance of the widget.
     */
    public PopupHeaderImgLS1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Takes care of styling the popup (parameterized through xml attributes) and sets default values. 
     * 
     * @param context The Activity Context the widget is related with.
     * @param attrs Set of attributes to customize the appearance of the widget.
     */
    private void init(Context context, AttributeSet attrs) {
        // Inflate first. The setters below find their views by id and do nothing if the layout is
        // not attached yet.
        LayoutInflater.from(context).inflate(R.layout.popup_header_imgl_s1, this, true);

        if (attrs != null) {
            mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.a4a);
        } else {
            mTypedArray = context.obtainStyledAttributes(R.styleable.a4a);
        }

        // Passing null makes each setter read its default from mTypedArray, so both calls must
        // come before the recycle below.
        setTitleSlot(null);
        setIcon(null);

        // Both setters have read their defaults by now. Later calls with null fall back to the class
        // name and the placeholder.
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

    /**
     * Sets the icon.
     * 
     * @param icon If null the Drawable provided as xml attribute is set.
     */
    public void setIcon(final Drawable icon) {
        ImageView im = (ImageView) this.findViewById(R.id.image_slot);

        if (im != null) {
            Drawable bm = icon;
            // With no argument, the a4a_image_slot attribute is used. The placeholder is shown
            // only when neither gives a drawable.
            if (bm == null && mTypedArray != null) {
                bm = mTypedArray.getDrawable(R.styleable.a4a_image_slot);
            }
            if (bm != null) {
                im.setImageDrawable(bm);
            } else {
                im.setImageResource(R.drawable.placeholder);
            }
        }
    }

    /**
     * Sets the icon.
     * 
     * @param bytestream Encoded image as byte array.
     */
    public void setIconRaw(final byte[] bytestream) {
        // bytestream must not be null, because its length is read. Bytes that cannot be decoded
        // give a null bitmap and show the placeholder.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytestream, 0, bytestream.length);
        ImageView im = (ImageView) this.findViewById(R.id.image_slot);

        if (im != null) {
            if (bitmap != null) {
                im.setImageBitmap(bitmap);
            } else {
                im.setImageResource(R.drawable.placeholder);
            }
        }
    }
    
    /**
     * View that can be added to a list. 
     */
    public static View createView(final Context context,
                                  final View view,
                                  final String appName,
                                  final byte[] appImage) {

        // Reuses a recycled row when given one. Its ViewHolder tag saves repeating the
        // findViewById lookups.
        View theView = view;
        ViewHolder viewHolder;

        if (view == null) {
            // Inflated without a parent, so the list attaches the row itself.
            theView = LayoutInflater.from(context).inflate(R.layout.popup_header_imgl_s1, null);
            viewHolder = new ViewHolder();
            viewHolder.title_slot = (TextView) theView.findViewById(R.id.title_slot);

            viewHolder.image_slot = (ImageView) theView.findViewById(R.id.image_slot);

            theView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) theView.getTag();
        }

        // A null name shows the invalid-name string. A null image shows the default app icon, not
        // the placeholder.
        if (appName == null) {
            viewHolder.title_slot.setText(theView.getContext().getString(
                    R.string.car_application_name_invalid));
        } else {
            viewHolder.title_slot.setText(appName);
        }

        if (appImage == null) {
            viewHolder.image_slot.setImageResource(R.drawable.main_app_default_icon);
        } else {
            viewHolder.image_slot.setImageBitmap(BitmapFactory
                    .decodeByteArray(appImage, 0,
                            appImage.length));
        }

        return theView;
    }

    /**
     * Holds a row's two slot views, stored as the row's tag.
     */
    private static class ViewHolder {
        TextView title_slot;
        ImageView image_slot;
    }

}
