/*
 * Renders an app tile with a title, an icon and a status ribbon, either as a layout inflated into
 * this view or through the static createView, which fills a reusable row view for an adapter. The
 * constructors inflate the layout and take defaults from the a4a attributes through the shared
 * mTypedArray, which exists only during init; later setter calls with null fall back to built-in
 * values. createView and setRibbon share the status rules in showRibbon and getAppStatusRibbon,
 * which decide whether the ribbon is visible and which drawable it shows. getItemWidth and
 * getItemHeight give the tile size from dimension resources.
 */
package com.sysalio.widget.base;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Class DBAppBtnImgCS2,usage <whole button is app>
 * 
 */
public class DBAppBtnImgCS2 extends LayoutBase {

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	public DBAppBtnImgCS2(Context context) {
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
	public DBAppBtnImgCS2(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param attrs
	 */
	public DBAppBtnImgCS2(Context context, AttributeSet attrs) {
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

		// Any runtime failure while inflating or reading attributes is swallowed, which leaves a
		// partly built view instead of failing construction.
		try {
			LayoutInflater.from(context).inflate(R.layout.db_appbtn_static_imgc_s2_ss1, this,
					true);

			if (attrs != null) {
				mTypedArray = context.obtainStyledAttributes(attrs,
						R.styleable.a4a);
			} else {
				mTypedArray = context
						.obtainStyledAttributes(R.styleable.a4a);
			}

			// Called while mTypedArray is open so the title_slot and image_slot attributes can
			// supply the defaults.
			setTextSlot(null);
			setIcon(null);

			mTypedArray.recycle();
			mTypedArray = null;
		} catch (RuntimeException rex) {
			// initialisation failures are ignored
			if (mTypedArray != null) {
				// The array is recycled here too because the exception may come after it was
				// obtained; if the failure came first, the field is still null.
				mTypedArray.recycle();
				mTypedArray = null;
			}
		}
	}

	/**
	 * Method getItemWidth
	 * 
	 * @param context
	 * 
	 * @return
	 */
	public static int getItemWidth(Context context) {
		// getDimension returns pixels as a float and the cast truncates, so 120.75 becomes 120.
		return (int) context.getResources().getDimension(
				R.dimen.db_item_width);
	}

	/**
	 * Method getItemHeight
	 * 
	 * @param context
	 * 
	 * @return
	 */
	public static int getItemHeight(Context context) {
		return (int) context.getResources().getDimension(
				R.dimen.db_item_height);
	}

	/**
	 * Method createView
	 * 
	 * @param pView
	 * @param context
	 * @param title
	 * @param appStatus
	 * @param icon
	 * @return
	 */
	public static View createView(final View pView, final Context context,
			final String title, final String appStatus, final byte[] icon) {
		View view = pView;

		// Caches the child views, stored as the view's tag, so a reused row skips the findViewById
		// lookups.
		class ViewHolder {
			ImageView image_slot;
			ImageView ribbon;
			TextView text_slot;
		}

		ViewHolder viewHolder;

		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.db_appbtn_static_imgc_s2_ss1, null);

			viewHolder = new ViewHolder();

			viewHolder.text_slot = (TextView) view
					.findViewById(R.id.text_slot);

			viewHolder.image_slot = (ImageView) view
					.findViewById(R.id.image_slot);

			viewHolder.ribbon = (ImageView) view
					.findViewById(R.id.ribbon);

			view.setTag(viewHolder);
		} else {
			// A reused view must have been built by this method, since its tag is cast to this
			// local holder class.
			viewHolder = (ViewHolder) view.getTag();
		}

		if (title == null) {
			// A null title shows the invalid-name string rather than an empty label.
			viewHolder.text_slot.setText(view.getContext().getString(
					R.string.car_application_name_invalid));
		} else {
			viewHolder.text_slot.setText(title);
		}

		// The ribbon shows for every status except ACTIVATED.
		if ((appStatus != null) && (showRibbon(appStatus))) {
			viewHolder.ribbon.setVisibility(View.VISIBLE);

			// A status that shows the ribbon but maps to -1, such as DEACTIVATED, leaves the
			// ribbon visible with whatever image it already had, which on a reused row is the
			// drawable from the previous status.
			int ribbonRessource = getAppStatusRibbon(view.getContext(), appStatus);
			if (ribbonRessource != -1) {
				viewHolder.ribbon.setImageResource(ribbonRessource);
			}
		} else {
			viewHolder.ribbon.setVisibility(View.INVISIBLE);
		}

		if (icon == null) {
			viewHolder.image_slot
					.setImageResource(R.drawable.main_app_default_icon);
		} else {
			// The icon bytes must be an encoded image that BitmapFactory can decode, and the whole
			// array is used.
			viewHolder.image_slot.setImageBitmap(BitmapFactory.decodeByteArray(icon, 0,
					icon.length));
		}

		return view;
	}

	/**
	 * Method getTextSlot
	 * 
	 * @return
	 */
	public String getTextSlot() {
		TextView textView = (TextView) findViewById(R.id.text_slot);
		// Stays empty when the layout has no text_slot view.
		String result = "";

		if (textView != null) {
			result = textView.getText().toString();
		}

		return result;
	}

	/**
	 * Method setTextSlot
	 * 
	 * @param title
	 */
	public void setTextSlot(final String title) {
		TextView textView = (TextView) findViewById(R.id.text_slot);

		if (textView != null) {
			String result = title;
			// Fallback order: the argument, then the title_slot attribute during init, then this
			// class's simple name, so a null never leaves the label blank.
			if (result == null && mTypedArray != null) {
				result = mTypedArray
						.getString(R.styleable.a4a_title_slot);
			}

			if (result == null) {
				result = getClass().getSimpleName();
			}

			textView.setText(result);
		}
	}

	/**
	 * Method setRibbon
	 * 
	 * @param appStatus
	 */
	public void setRibbon(String appStatus) {
		ImageView ribbon = (ImageView) findViewById(R.id.ribbon);

		// Follows the same rules as createView: the ribbon is visible for every status but
		// ACTIVATED, and its image changes only when a drawable is mapped.
		if (showRibbon(appStatus)) {
			ribbon.setVisibility(View.VISIBLE);
			int ribbonRessource = getAppStatusRibbon(getContext(), appStatus);
			if (ribbonRessource != -1) {
				ribbon.setImageResource(ribbonRessource);
			}
		} else {
			ribbon.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Method setIconRaw
	 * 
	 * @param icon
	 */
	public void setIconRaw(final byte[] icon) {
		ImageView imageView = (ImageView) findViewById(R.id.image_slot);

		if (imageView != null) {
			// Decodes the whole byte array into a bitmap; unlike setIcon, there is no placeholder
			// fallback.
			imageView.setImageBitmap(BitmapFactory.decodeByteArray(icon, 0,
					icon.length));
		}
	}

	/**
	 * Method setIcon
	 * 
	 * @param drawable
	 */
	public void setIcon(final Drawable drawable) {
		Drawable icon = drawable;
		ImageView imageView = (ImageView) findViewById(R.id.image_slot);

		if (imageView != null) {
			// Fallback order: the argument, then the image_slot attribute during init, then the
			// placeholder.
			if (icon == null && mTypedArray != null) {
				icon = mTypedArray
						.getDrawable(R.styleable.a4a_image_slot);
			}

			if (icon != null) {
				imageView.setImageDrawable(icon);
			} else {
				imageView.setImageResource(R.drawable.placeholder);
			}
		}
	}
	
	private static boolean showRibbon(final String appStatus) {
		// This is an exact, case-sensitive match, so only the string ACTIVATED hides the ribbon.
		return !appStatus.equals("ACTIVATED");
	}
	
	private static int getAppStatusRibbon(final Context context, String appStatus) {
		// Maps a status to its ribbon drawable, or to -1 when none applies. The three logged-out
		// statuses and NOT_CONFIGURED get the setup ribbon, and NOT_INSTALLED gets the download
		// ribbon. ACTIVATED, DEACTIVATED, READ_DISCLAIMER and unknown values get -1.
		if (appStatus.equals("ACTIVATED")) {
			return -1;
			
		} else if (appStatus.equals("LOGGED_OUT")
				|| appStatus.equals("DEACTIVATED_AND_LOGGED_OUT")
				|| appStatus.equals("ACTIVATED_AND_LOGGED_OUT")) {
			return R.drawable.main_common_android_app_bg_ribbon_setup;
			
		} else if (appStatus.equals("NOT_CONFIGURED")) {
			return R.drawable.main_common_android_app_bg_ribbon_setup;
			
		} else if (appStatus.equals("DEACTIVATED") || appStatus.equals("READ_DISCLAIMER")) {
			return -1;
			
		} else if (appStatus.equals("NOT_INSTALLED")) {
			return R.drawable.main_common_android_app_bg_ribbon_download;
			
		} else {
			return -1;
		}
	}

}
