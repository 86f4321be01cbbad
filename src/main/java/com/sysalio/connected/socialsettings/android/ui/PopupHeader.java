package com.sysalio.connected.socialsettings.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sysalio.connected.socialsettings.R;
import com.sysalio.widget.base.LayoutBase;

/**
 * The View which consists of Popup Header.
 */
public class PopupHeader extends LayoutBase {

	public PopupHeader(final Context context) {
		super(context);
		init(context, null);
	}

	public PopupHeader(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public PopupHeader(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/*** Initialize the view, load layout and attributes */
	private void init(final Context pContext, final AttributeSet pAttrs) {
		// find the layout
		LayoutInflater.from(pContext).inflate(
				R.layout.socsettings_popup_header, this, true);
		// load the attributes
		if (null != pAttrs) {
			// With XML attributes, explicit values are read; without them only theme and style
			// defaults for a4a apply.
			mTypedArray = pContext.
					obtainStyledAttributes(pAttrs, R.styleable.a4a);
		} else {
			mTypedArray = pContext.
					obtainStyledAttributes(R.styleable.a4a);
		}
		// Passing null makes the title fall back to the styled attribute, then to the class name.
		setTitleSlot(null);
		// Recycled here because the title is the only attribute read during init.
		mTypedArray.recycle();
		mTypedArray = null;
	}

	/*** Sets the value for title
	 * @param pValue title string */
	public void setTitleSlot(final String pValue) {
		// If the layout has no title_slot view, the call does nothing.
		TextView text = (TextView) findViewById(R.id.title_slot);
		if (text != null) {
			String value = pValue;
			if (null == value && mTypedArray != null) {
				// get from attributes
				value = mTypedArray.getString(R.styleable.a4a_title_slot);
			}
			// Fallback order is explicit value, then the title_slot attribute, then the simple
			// class name, for example "PopupHeader".
			if (null == value) {
				// get from class object 
				value = this.getClass().getSimpleName(); 
			}
			text.setText(value);
		}
	}

	/*** Creates the view for the parameters given.
	 * @param pContext Context
	 * @param pConvertView The old view to reuse, if possible
	 * @param pText title string
	 * @param pIcon icon in byte array
	 * @return view to add */
	public static View createView(final Context pContext, View pConvertView,
			final String pText, final byte[] pIcon) {
		class ViewHolder {
			public TextView title_slot;
		}
		View convertView = pConvertView;
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(pContext).
							inflate(R.layout.socsettings_popup_header, null);
			holder = new ViewHolder();
			holder.title_slot = (TextView)
					convertView.findViewById(R.id.title_slot);
			convertView.setTag(holder);
		} else {
			// A reused view must have been created by this method, because its tag is cast to this
			// local holder class.
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title_slot.setText(pText);
		return convertView;
	}
}
