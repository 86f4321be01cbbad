/*
 * A line-item view with a title, a sub-label and a right-hand image, plus static row builders for
 * lists, one of which turns the image into a toggle. The constructors inflate the layout, fill all
 * three slots from the a4a attributes, then recycle and clear the array. Later null setter calls
 * therefore fall back straight to the class name or the placeholder. The createView pair shares
 * one body that takes the layout id. createViewWithToggle binds a ToggleHolder to the row and
 * swaps the image each time it is tapped.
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
import com.sysalio.widget.base.holder.ToggleHolder;

public class LineItemImgRS1SS1 extends LayoutBase {

    public LineItemImgRS1SS1(Context context) {
        super(context);
        init(context, null);
    }

    public LineItemImgRS1SS1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public LineItemImgRS1SS1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Inflation must precede the setters, which find their views by id and skip any that is
        // missing.
        LayoutInflater.from(context).inflate(R.layout.lineitem_imgr_s1_ss1, this,
                true);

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
     * sets the title of the line-item
     * @param title
     * The text to set as the title of the line-item.
     */
    public void setTitleSlot(String title) {
        TextView textView = (TextView) findViewById(R.id.title_slot);
        if (textView != null) {
            String result = title;
            // Argument, then the title_slot attribute during construction, then the simple class
            // name.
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
     * @return title
     */
    public String getTitle() {
        // Returns the text currently shown, including any fallback such as the class name.
        TextView textView = (TextView) findViewById(R.id.title_slot);
        return textView.getText().toString();
    }

    /**
     * Returns the sublabel of the line-item
     * @return sublabel
     */
    public String getSubLabel() {
        TextView textView = (TextView) findViewById(R.id.sub_slot);
        return textView.getText().toString();
    }

    /**
     * sets the text of the sub-label.
     * @param title
     * The sub label to be set.
     */
    public void setSubLabel(String title) {
        TextView textView = (TextView) findViewById(R.id.sub_slot);
        if (textView != null) {
            String result = title;
            if (result == null && mTypedArray != null) {
                result = mTypedArray.getString(R.styleable.a4a_sub_slot);
            }
            // An unset sub-label shows the class name, not blank text.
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
            // A null drawable uses the image_slot attribute only during construction; otherwise it
            // falls back to the placeholder.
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
     * @param lineItemLayoutId
     * @param label
     * @param subLabel
     * @param imageHolder
     * @return the desired view
     */
    public static View createView(final Context context, View convertView, final ViewGroup viewGroup, int lineItemLayoutId, final String label, final String subLabel, final ImageHolder imageHolder) {

        // convertView must come from this method or the overload that delegates to it, since its
        // tag is cast to the ViewHolder declared here.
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
            // The caller's layout must define title_slot, sub_slot and image_slot, because the
            // binds below use all three directly.
            view = LayoutInflater.from(context).inflate(lineItemLayoutId, listView, false);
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

        if (subLabel == null) {
            holder.sub_slot.setText("");
        } else {
            holder.sub_slot.setText(subLabel);
        }

        // Every branch leaves the image either with the holder's listener or with none and
        // unclickable, so a recycled row never keeps the previous item's handler.
        if (imageHolder == null) {
            holder.image_slot.setImageResource(R.drawable.main_app_default_icon);
            holder.image_slot.setOnClickListener(null);
            holder.image_slot.setClickable(false);
        } else {
            holder.image_slot.setImageResource(imageHolder.getImageRessource());
            if (imageHolder.getOnClickListener() != null) {
                holder.image_slot.setOnClickListener(imageHolder.getOnClickListener());
            } else {
                holder.image_slot.setOnClickListener(null);
                holder.image_slot.setClickable(false);
            }
        }
        return view;
    }

    /**
     * Creates the desired view.
     * @param context
     * @param convertView
     * @param viewGroup
     * @param label
     * @param subLabel
     * @param imageHolder
     * @return the desired view
     */
    public static View createView(final Context context, View convertView, final ViewGroup viewGroup, final String label, final String subLabel, final ImageHolder imageHolder) {
        // Delegates with the default lineitem_imgr_s1_ss1 layout.
        return createView(context, convertView, viewGroup, R.layout.lineitem_imgr_s1_ss1, label, subLabel, imageHolder);
    }


    /**
     * Creates the desired view with toggle icon (if toggleHolder is not null).
     * @param context
     * @param convertView
     * @param viewGroup
     * @param label
     * @param subLabel
     * @param newToggleHolder
     * @return the desired view
     */
    public static View createViewWithToggle(final Context context, View convertView, final ViewGroup viewGroup, final String label, final String subLabel, ToggleHolder newToggleHolder) {

        // convertView must come from this method, because its tag is cast to this method's own
        // ViewHolder, which also carries the toggle state.
        View view = convertView;
        ListView listView = null;
        if (viewGroup instanceof ListView) {
            listView = (ListView) viewGroup;
        }

        class ViewHolder {
            TextView title_slot;
            TextView sub_slot;
            ImageView image_slot;
            ToggleHolder toggleHolder;
        }

        // Declared final so the click listener below can reach the holder.
        final ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lineitem_imgr_s1_ss1, listView, false);
            holder = new ViewHolder();
            holder.title_slot = (TextView) view.findViewById(R.id.title_slot);
            holder.sub_slot = (TextView) view.findViewById(R.id.sub_slot);
            holder.image_slot = (ImageView) view.findViewById(R.id.image_slot);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Set on every bind, and the listener reads holder.toggleHolder at click time, so a
        // recycled row toggles the current item's holder, not the one it was first built for.
        holder.toggleHolder = newToggleHolder;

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

        if (holder.toggleHolder != null) {
            // The image starts from the holder's current toggle image, and a fresh listener
            // replaces any earlier one on each bind.
            holder.image_slot.setImageResource(holder.toggleHolder.getToggleImage());
            holder.image_slot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matters: toggling first makes getToggleImage return the new state's
                    // image, then the view is redrawn, then the listener is notified.
                    // getIToggleListener is called without a check, so a ToggleHolder passed here
                    // needs a listener.
                    holder.toggleHolder.toggle();
                    holder.image_slot.setImageBitmap(BitmapFactory.decodeResource(v.getContext().getResources(), holder.toggleHolder.getToggleImage()));
                    holder.toggleHolder.getIToggleListener().onToggle(holder.toggleHolder);
                }
            });
        } else {
            // With no toggle holder, the image is cleared and left unclickable.
            holder.image_slot.setImageDrawable(null);
            holder.image_slot.setOnClickListener(null);
            holder.image_slot.setClickable(false);
        }

        return view;
    }


}
