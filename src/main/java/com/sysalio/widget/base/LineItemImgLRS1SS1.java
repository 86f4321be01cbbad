/*
 * Displays a list row with a title, a subtitle and an image on each side, either as a layout
 * inflated into this view or through the static createView, which fills a reusable row for an
 * adapter. During construction the a4a attributes are held in the shared mTypedArray so the four
 * setters can take their defaults from XML. Afterwards, null arguments fall back to the class name
 * for text and a placeholder for images. createView caches child views in a holder stored as the
 * view's tag and takes images and optional click listeners from ImageHolder objects; the shorter
 * overload supplies a default layout.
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

/**
 * Class LineItemImgLRS1SS1,usage <whole layer is selectable>
 *
 */
public class LineItemImgLRS1SS1 extends LayoutBase {

	/**
	 * Constructor
	 *
	 * @param context
	 */
	public LineItemImgLRS1SS1(final Context context) {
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
	public LineItemImgLRS1SS1(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/**
	 * Constructor
	 *
	 * @param context
	 * @param attrs
	 */
	public LineItemImgLRS1SS1(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Method init
	 *
	 * @param context
	 * @param attrs
	 */
	private void init(final Context context, final AttributeSet attrs) {
		// Inflates before the setters, which find their views by id and do nothing when a view is
		// missing.
		LayoutInflater.from(context).inflate(R.layout.lineitem_imgr_s1_ss1, this,
				true);

		if (attrs != null) {
			mTypedArray = context.obtainStyledAttributes(attrs,
					R.styleable.a4a);
		} else {
			// With no attributes, only theme values for the a4a set are read.
			mTypedArray = context.obtainStyledAttributes(R.styleable.a4a);
		}

		// The setters run while the typed array is open; recycling and nulling it afterwards turns
		// later null arguments into the plain defaults.
		setTitleSlot(null);
		setSubLabel(null);
		setIconLeft(null);
		setIconRight(null);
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
				result = mTypedArray
						.getString(R.styleable.a4a_title_slot);
			}

			if (result == null) {
				result = getClass().getSimpleName();
			}

			textView.setText(result);
		}
	}


	public String getTitle() {
		// Reads back the text currently shown, which may be the class-name fallback set by
		// setTitleSlot.
		TextView textView = (TextView) findViewById(R.id.title_slot);
		return textView.getText().toString();
	}
	
	
	public String getSubLabel() {
		TextView textView = (TextView) findViewById(R.id.sub_slot);
		return textView.getText().toString();
	}

	public void setSubLabel(final String title) {
		TextView textView = (TextView) findViewById(R.id.sub_slot);

		if (textView != null) {
			String result = title;
			// Same fallback order as setTitleSlot, but it reads the sub_slot attribute.
			if (result == null && mTypedArray != null) {
				result = mTypedArray
						.getString(R.styleable.a4a_sub_slot);
			}

			if (result == null) {
				result = getClass().getSimpleName();
			}

			textView.setText(result);
		}
	}

	/**
	 * Method setIconLeft
	 *
	 * @param drawable
	 */
	public void setIconLeft(final Drawable drawable) {
		Drawable icon = drawable;
		ImageView imageView = (ImageView) findViewById(R.id.image_left);

		if (imageView != null) {
			// The left icon comes from the image_left attribute; the right one in setIconRight
			// uses image_slot.
			if (icon == null && mTypedArray != null) {
				icon = mTypedArray
						.getDrawable(R.styleable.a4a_image_left);
			}

			if (icon != null) {
				imageView.setImageDrawable(icon);
			} else {
				imageView.setImageResource(R.drawable.placeholder);
			}
		}
	}


	/**
	 * Method setIconRight
	 *
	 * @param drawable
	 */
	public void setIconRight(final Drawable drawable) {
		Drawable icon = drawable;
		// The right icon lives in the view with id image_slot, the same view that createView fills
		// through its image_slot holder field.
		ImageView imageView = (ImageView) findViewById(R.id.image_slot);

		if (imageView != null) {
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

	/**
	 * Method createView
	 *
	 * @param context
	 * @param pView
	 * @param viewGroup
	 * @param layoutID
	 * @param title
	 * @param subTitle
	 * @param imageHolderLeft
	 * @param imageHolderRight
	 *
	 * @return a view
	 */
	public static View createView(final Context context, final View pView,
			final ViewGroup viewGroup, final int layoutID, final String title, final String subTitle,
			final ImageHolder imageHolderLeft,
			final ImageHolder imageHolderRight) {

		View view = pView;
		ListView listView = null;

		// Only a ListView parent is passed to the inflater; with any other group, the row is
		// inflated with no parent.
		if (viewGroup instanceof ListView) {
			listView = (ListView) viewGroup;
		}

		class ViewHolder {
			TextView title_slot;
			TextView sub_slot;
			ImageView image_left;
			ImageView image_slot;
		}

		ViewHolder viewHolder;

		if (view == null) {
			// attachToRoot is false because the caller adds the returned row itself; the parent,
			// when present, only supplies layout parameters.
			view = LayoutInflater.from(context).inflate(layoutID, listView,
					false);

			viewHolder = new ViewHolder();

			viewHolder.title_slot = (TextView) view
					.findViewById(R.id.title_slot);

			viewHolder.sub_slot = (TextView) view
					.findViewById(R.id.sub_slot);

			viewHolder.image_left = (ImageView) view
					.findViewById(R.id.image_left);

			viewHolder.image_slot = (ImageView) view
					.findViewById(R.id.image_slot);

			view.setTag(viewHolder);
		} else {
			// A recycled view must come from this method, since its tag is cast to this local
			// holder class.
			viewHolder = (ViewHolder) view.getTag();
		}

		if (title == null) {
			viewHolder.title_slot.setText(view.getContext().getString(
					R.string.car_application_name_invalid));
		} else {
			viewHolder.title_slot.setText(title);
		}
		
		if (subTitle == null) {
			// A null subtitle clears the text so a reused row does not keep the previous subtitle.
			viewHolder.sub_slot.setText("");
		} else {
			viewHolder.sub_slot.setText(subTitle);
		}
		
		// Without a holder, the default app icon is shown and any listener on a reused view stays
		// as it was.
		if (imageHolderLeft == null) {
			viewHolder.image_left.setImageResource(R.drawable.main_app_default_icon);
		} else {
			viewHolder.image_left.setImageResource(imageHolderLeft.getImageRessource());
			
			// Without a holder listener, a listener already set on a reused view is cleared.
			if (imageHolderLeft.getOnClickListener() != null) {
				viewHolder.image_left.setOnClickListener(imageHolderLeft.getOnClickListener());
			} else {
				viewHolder.image_left.setOnClickListener(null);
				viewHolder.image_left.setClickable(false);
			}
		}
		
		if (imageHolderRight == null) {
			viewHolder.image_slot.setImageResource(R.drawable.main_app_default_icon);
		} else {
			viewHolder.image_slot.setImageResource(imageHolderRight.getImageRessource());
			
			// The right image follows the same rule as the left: the holder's listener is attached
			// if present; otherwise the listener is cleared and clicks are disabled.
			if (imageHolderRight.getOnClickListener() != null) {
				viewHolder.image_slot.setOnClickListener(imageHolderRight.getOnClickListener());
			} else {
				viewHolder.image_slot.setOnClickListener(null);
				viewHolder.image_slot.setClickable(false);
			}
		}
		
		return view;
	}

	
	
	/**
	 * Method createView
	 *
	 * @param context
	 * @param view
	 * @param viewGroup
	 * @param title
	 * @param subTitle
	 * @param imageHolderLeft
	 * @param imageHolderRight 
	 *
	 * @return a view
	 */
	public static View createView(Context context, View view, ViewGroup viewGroup, String title, String subTitle,
            ImageHolder imageHolderLeft, ImageHolder imageHolderRight) {
		// Uses the lineitem_imglr_s1_ss1 layout, which must contain all four ids that the holder
		// looks up.
		return createView(context, view, viewGroup, 
				R.layout.lineitem_imglr_s1_ss1, title, subTitle, imageHolderLeft, imageHolderRight);
	}

}
