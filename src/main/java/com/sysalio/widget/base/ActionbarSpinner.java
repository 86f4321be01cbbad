/*
 * Builds a custom action bar row holding an icon, an up caret, a title text and a spinner, either
 * as a layout inflated into this view or installed on an Activity's action bar. The constructors
 * inflate the layout and read the a4a attributes into the shared mTypedArray. While init holds
 * that array, the instance setters can take null and fall back to those attributes; after that
 * they fall back to built-in drawables or a resource string array. The static setAsActionBar sets
 * up an activity's action bar with a fresh copy of the same layout, wires the spinner's adapter,
 * selection and listener, and routes clicks on the icon and up caret to an ImageHolder's listener
 * and target activity. setTextSlot changes that bar's title afterwards.
 */
package com.sysalio.widget.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Class ActionbarSpinner,usage <action bar> with icon (optional) title (text
 * view) and spinner.
 * 
 */
public class ActionbarSpinner extends LayoutBase {

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	public ActionbarSpinner(Context context) {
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
	public ActionbarSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param attrs
	 */
	public ActionbarSpinner(Context context, AttributeSet attrs) {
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
		// Inflation must come first, because every setter below looks its view up by id in this
		// layout and does nothing when the view is absent.
		LayoutInflater.from(context).inflate(
				R.layout.actionbar_spinner, this, true);

		// With attributes the values come from the XML tag; without them only theme-level values
		// for the a4a set are read.
		if (attrs != null) {
			mTypedArray = context.obtainStyledAttributes(attrs,
					R.styleable.a4a);
		} else {
			mTypedArray = context
					.obtainStyledAttributes(R.styleable.a4a);
		}

		// The setters run while mTypedArray is still open, so a null argument lets each of them
		// try the XML attribute before its built-in default.
		setSpinnerAdapter(null);
		setUpCaret(null);
		setIcon(null);

		// Nulling the field after recycling makes later setter calls with null skip the attribute
		// lookup and go straight to the defaults.
		mTypedArray.recycle();
		mTypedArray = null;
	}


	/**
	 * Method setSpinnerAdapter
	 * 
	 * @param adapter
	 */
	public void setSpinnerAdapter(final SpinnerAdapter adapter) {
		// Null selects the default adapter, so calling this with null resets the spinner to the
		// resource string array rather than leaving it empty.
		Spinner spinnerView = (Spinner) findViewById(R.id.spinner);
		if (spinnerView != null) {
			SpinnerAdapter result = adapter;
			if (result == null) {
				result = getDefaultAdapter();
			}

			spinnerView.setAdapter(result);
		}
	}

	/**
	 * Method getDefaultAdapter
	 * 
	 * @return
	 */
	private SpinnerAdapter getDefaultAdapter() {
		// Each string in the array resource becomes one row, laid out with the platform's simple
		// spinner item.
		return ArrayAdapter.createFromResource(getContext(),
				R.array.spinner_array,
				android.R.layout.simple_spinner_item);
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
			// Fallback order for the icon: the argument, then the image_slot attribute (only
			// during init), then the placeholder drawable.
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
	 * Method setUpCaret
	 * 
	 * @param drawable
	 */
	public void setUpCaret(final Drawable drawable) {
		Drawable icon = drawable;
		ImageView imageView = (ImageView) findViewById(R.id.up_caret);

		if (imageView != null) {
			// Same fallback order as setIcon, but it reads the up_caret attribute and ends at the
			// back-arrow drawable.
			if (icon == null && mTypedArray != null) {
				icon = mTypedArray
						.getDrawable(R.styleable.a4a_up_caret);
			}

			if (icon != null) {
				imageView.setImageDrawable(icon);
			} else {
				imageView.setImageResource(R.drawable.main_common_android_icon_backarrow);
			}
		}
	}
	
	/**
	 * Method setTextSlot
	 * 
	 * @param activity
	 * @param title
	 */
	public static void setTextSlot(final Activity activity, final String title) {
		// Works only after setAsActionBar has installed the custom view on this activity's action
		// bar; the title is looked up there, not in any ActionbarSpinner instance.
		TextView textView = (TextView) activity.getActionBar().getCustomView()
				.findViewById(R.id.title_slot);

		textView.setText(title);
	}

	/**
	 * Method setAsActionBar
	 * 
	 * @param activity
	 * @param imageHolderUpCaret
	 * @param adapter
	 * @param spinnerIndex
	 * @param select
	 */
	public static void setAsActionBar(final Activity activity, final ImageHolder imageHolderUpCaret,
			final SpinnerAdapter adapter, int spinnerIndex, final AdapterView.OnItemSelectedListener select) {

		// The platform accepts feature requests only before the activity's content is added, so
		// this method must run before setContentView.
		activity.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		
		ActionBar actionBar = activity.getActionBar();
		// The standard title, home icon, logo and up affordance are all turned off so the custom
		// view is the only thing shown in the bar.
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);

		// This is a separate inflation of the same layout with no parent, and no ActionbarSpinner
		// instance is created, so none of its attribute defaults apply here.
		View cView = activity.getLayoutInflater().inflate(
				R.layout.actionbar_spinner, null);
		
		actionBar.setCustomView(cView);

		// Activity lookup searches the whole window, which now contains the custom view, so this
		// finds the spinner that was just attached to the bar.
		Spinner spinner = (Spinner) activity.findViewById(R.id.spinner);
		if (spinner != null) {
            // The listener is set before the adapter and index so it is already in place when the
            // selection given by spinnerIndex is applied.
            spinner.setOnItemSelectedListener(select);
            spinner.setAdapter(adapter);
            spinner.setSelection(spinnerIndex);
		}

		View.OnClickListener	upCaretClickListner = null;
		
		if (imageHolderUpCaret != null) {
			// The title icon and the up caret share this one listener; it first forwards the click
			// to the holder's own listener, then navigates if a target class is set.
			upCaretClickListner		= new View.OnClickListener() {
				@Override
				public void onClick(final View v) {

					if (imageHolderUpCaret.getOnClickListener() != null) {
						imageHolderUpCaret.getOnClickListener().onClick(v);
					}

					Intent intent = null;

					Class upCaretClass = imageHolderUpCaret
							.getUpCaretClass();

					if (upCaretClass != null) {
						intent = new Intent(activity.getApplicationContext(),
								upCaretClass);
					}

					if (intent != null) {
						// NEW_TASK is needed because the start goes through the application
						// context rather than the activity; CLEAR_TOP with SINGLE_TOP reuses an
						// existing instance of the target, and the current activity is finished
						// right after.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_SINGLE_TOP
								| Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NO_HISTORY);

						activity.getApplicationContext().startActivity(intent);
						activity.finish();
					}

				}
			};	
		}
		
		ImageView titleIcon = (ImageView) activity.findViewById(R.id.image_slot);
		if (titleIcon != null) {
			// A resource id of 0 or less means the holder has no image, so the placeholder is used
			// instead.
			if ((imageHolderUpCaret != null) && (imageHolderUpCaret.getImageRessource() > 0)) {
				titleIcon.setImageResource(imageHolderUpCaret.getImageRessource());
			} else {
				titleIcon.setImageResource(R.drawable.placeholder);
			}
			
			if (imageHolderUpCaret != null) {
				titleIcon.setOnClickListener(upCaretClickListner);
			}
		}
		
		ImageView upCaret = (ImageView) activity
				.findViewById(R.id.up_caret);
		if (upCaret != null) {
			// The caret is shown and clickable only when there is a target class; otherwise it is
			// hidden but keeps its layout space, and the title icon is made non-clickable.
			if ((imageHolderUpCaret != null)
					&& (imageHolderUpCaret.getUpCaretClass() != null)) {
				upCaret.setImageResource(R.drawable.main_common_android_icon_backarrow);
				upCaret.setOnClickListener(upCaretClickListner);
			} else {
				upCaret.setVisibility(View.INVISIBLE);
				
				titleIcon.setSelected(false);
				titleIcon.setClickable(false);
			}
		}
	}
}
