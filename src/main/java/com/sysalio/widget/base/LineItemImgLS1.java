/*
 * Displays a list row with a title and a left-side image, either inflated into this view as a
 * custom layout or filled through the static createView for an adapter. Construction reads the a4a
 * attributes into the shared mTypedArray so setTitleSlot and setIcon can take XML defaults, then
 * recycles it. createView reuses rows through a holder stored as the view's tag and decodes icons
 * from raw image bytes; the deprecated overload forwards with no parent group.
 */
package com.sysalio.widget.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Class LineItemImgLS1,usage <whole layer is selectable>
 * 
 */
public class LineItemImgLS1 extends LayoutBase {

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	public LineItemImgLS1(Context context) {
		super(context);
		init(context, null);
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public LineItemImgLS1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param attrs
	 */
	public LineItemImgLS1(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Method init
	 * 
	 * @param context
	 * @param attrs
	 */
	private void init(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(R.layout.lineitem_imgl_s1, this,
				true);

		// With XML attributes the values come from the tag; otherwise only theme values for the
		// a4a set are read.
		if (attrs != null) {
			mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.a4a);
		} else {
			mTypedArray = context.obtainStyledAttributes(R.styleable.a4a);
		}

		// Both setters run while the array is open; once it is nulled, null arguments go straight
		// to the class name and the placeholder.
		setTitleSlot(null);
		setIcon(null);

		mTypedArray.recycle();
		mTypedArray = null;
	}

	/**
	 * Method setTitleSlot
	 * 
	 * @param title
	 */
	public void setTitleSlot(final String title) {
		TextView textView = (TextView) findViewById(R.id.title_slot);

		if (textView != null) {
			String result = title;
			// Fallback order: the argument, then the title_slot attribute during init, then this
			// class's simple name.
			if (result == null && mTypedArray != null) {
				result = mTypedArray.getString(R.styleable.a4a_title_slot);
			}

			if (result == null) {
				result = getClass().getSimpleName();
			}

			textView.setText(result);
		}
	}

	/**
	 * Method setIcon
	 * 
	 * @param drawable
	 */
	public void setIcon(Drawable drawable) {
		Drawable icon = drawable;
		ImageView imageView = (ImageView) findViewById(R.id.image_slot);

		if (imageView != null) {
			// Fallback order: the argument, then the image_slot attribute during init, then the
			// placeholder drawable.
			if (icon == null && mTypedArray != null) {
				icon = mTypedArray.getDrawable(R.styleable.a4a_image_slot);
			}

			if (icon != null) {
				imageView.setImageDrawable(icon);
			} else {
				imageView.setImageResource(R.drawable.placeholder);
			}
		}
	}

	/**
	 * Method createView (non-deprecated)
	 * 
	 * @param context
	 * @param pView
	 * @param viewGroup
	 * @param title
	 * @param icon
	 * @return a view
	 */
	public static View createView(Context context, final View pView,
			final ViewGroup viewGroup, final String title, final byte[] icon) {

		View view = pView;
		ListView listView = null;

		// A ListView parent supplies layout parameters to the inflated row; any other group is
		// ignored and the row gets no parent.
		if (viewGroup instanceof ListView) {
			listView = (ListView) viewGroup;
		}

		class ViewHolder {
			TextView title_slot;
			ImageView image_slot;
		}

		ViewHolder viewHolder;

		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.lineitem_imgl_s1, listView, false);

			viewHolder = new ViewHolder();

			viewHolder.title_slot = (TextView) view
					.findViewById(R.id.title_slot);

			viewHolder.image_slot = (ImageView) view
					.findViewById(R.id.image_slot);

			view.setTag(viewHolder);
		} else {
			// A reused view must have been built here, since its tag is cast to this local holder
			// class.
			viewHolder = (ViewHolder) view.getTag();
		}

		// A null title shows the invalid-name string instead of a blank label.
		if (title == null) {
			viewHolder.title_slot.setText(view.getContext().getString(
					R.string.car_application_name_invalid));
		} else {
			viewHolder.title_slot.setText(title);
		}

		// A null icon shows the default app icon; otherwise the whole byte array is decoded as an
		// encoded image.
		if (icon == null) {
			viewHolder.image_slot
					.setImageResource(R.drawable.main_app_default_icon);
		} else {
			Bitmap bitmap = BitmapFactory.decodeByteArray(icon, 0,
					icon.length);

			viewHolder.image_slot.setImageBitmap(bitmap);
		}

		return view;
	}

	/**
	 * Method createView
	 * 
	 * @param context
	 * @param view
	 * @param title
	 * @param icon
	 * @deprecated use {@link #createView(Context, View, ViewGroup, String, byte[])} instead 
	 * @return a view
	 */
	@Deprecated
	public static View createView(Context context, final View view,
			final String title, final byte[] icon) {
		// Passing null as the group means the row is inflated without layout parameters from a
		// parent.
		return createView(context, view, null, title, icon);
	}

}
