package com.sysalio.widget.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Class LayoutBase,usage <abstract>
 *
 */
public abstract class LayoutBase extends RelativeLayout {

    /**
     * The typed array.
     */
    protected TypedArray mTypedArray;

    /**
     * Background from XML, kept so it can be applied to the inner frame once the children exist.
     */
    private Drawable mBackground;
    
    /**
     * Constructor
     *
     * @param context .
     */
    public LayoutBase(Context context) {
        // No attributes are given here, so no background is stored.
        super(context);
    }

    /**
     * Constructor
     *
     * @param context .
     * @param attrs   .
     */
    public LayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBase(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context  .
     * @param attrs    .
     * @param defStyle .
     */
    public LayoutBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBase(context, attrs);
    }
    
    @Override
    protected void onAttachedToWindow() {
    	super.onAttachedToWindow();
    	// On attach the inflated children exist, so the stored background reaches widget_frame.
    	if (mBackground != null) {
    		setBackground(mBackground);
    	}
    }

    /**
     * Method initBase
     *
     * @param context .
     * @param attrs   .
     */
    protected void initBase(final Context context, final AttributeSet attrs) {
    	int[] attrsArray = new int[] {
    	        android.R.attr.background
    	};
    	TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsArray);
    	// Only a non-null drawable replaces the stored background.
    	if(typedArray.getDrawable(0) != null) {
            mBackground = typedArray.getDrawable(0);
    	}
    	typedArray.recycle();
    }
    
    /**
     * Applies the background to the inner widget frame instead of this layout.
     */
    @Override
    public void setBackground(final Drawable drawable) {
    	// Before the children are inflated there is no widget_frame, and the call has no effect.
    	View layout = findViewById(R.id.widget_frame);
    	if (layout != null) {
    		layout.setBackground(drawable);
    	}
    }

    /**
     * Method updateTitleSlot
     *
     * @param activity .
     * @param title .
     */
    public static void updateTitleSlot(final Activity activity, final String title) {
        // Needs an action bar whose custom view contains title_slot.
        TextView textView = (TextView) activity.getActionBar().getCustomView()
                .findViewById(R.id.title_slot);

        textView.setText(title);
    }

    /**
     * Method updateVisiblityImageR
     *
     * @param activity .
     * @param visibility .
     */
    public static void updateVisiblityImageR(final Activity activity, final int visibility) {
        // Needs an action bar whose custom view contains image_right; visibility takes one of the
        // View visibility constants.
        View view = activity.getActionBar().getCustomView().findViewById(R.id.image_right);

        view.setVisibility(visibility);
    }
}
