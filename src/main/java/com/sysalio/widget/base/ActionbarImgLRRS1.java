/*
 * Builds a title bar with an up caret, a left icon, a title and two right icons, usable either as
 * a view inflated from XML or, through the static methods, as the custom view of an Activity's
 * action bar. As a view, init reads the a4a styleable attributes into mTypedArray, calls each
 * setter once with null so it falls back to the XML value and then to a built-in default, and then
 * recycles and clears the array. The static setAsActionBar fills the same layout from ImageHolder
 * objects and wires navigation to an up target; the other static helpers then find those views
 * through the Activity.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Provides an Actionbar including two right icons and a text slot. The
 * underlying widget consists of a RelativeLayout, containing a TextView and
 * ImageViews.
 * 
 * <h3>Styleable Attributes</h3>
 * <p>
 * In addition to the attributes provided by RelativeLayout.LayoutParams
 * ActionbarImgLRRS1 provides the following distinct attributes:
 * <ul>
 * <li>a4a_background_color</li>
 * <li>a4a_up_caret</li>
 * <li>a4a_image_slot</li>
 * <li>a4a_title_slot</li>
 * <li>a4a_image_right</li>
 * </ul>
 * </p>
 * 
 * <pre>
 * 
 * {@code
 * 
 * <LinearLayout android:orientation="vertical"
 *               android:layout_width="fill_parent"
 *               android:layout_height="fill_parent"
 *               android:padding="0dp">
 *     <com.sysalio.widget.base.ActionbarImgLRRS1
 *               android:id="@+id/widget_pager" 
 *               android:layout_width="@dimen/lbl_element_width_100"
 *               android:layout_height="@dimen/lbl_element_height_10"/>
 * </LinearLayout>
 * }
 * 
 * </pre>
 *  
 */
public class ActionbarImgLRRS1 extends LayoutBase {

    public ActionbarImgLRRS1(Context context) {
        super(context);
        init(context, null);
    }

    public ActionbarImgLRRS1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public ActionbarImgLRRS1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.actionbar_imglrr_s1, this,
                true);

        // Without an AttributeSet the styled attributes come only from the theme.
        if (attrs != null) {
            mTypedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.a4a);
        }
        else {
            mTypedArray = context.obtainStyledAttributes(R.styleable.a4a);
        }        

        // Each setter is called with null while mTypedArray is still set, so these calls are the
        // only ones that can pick up the XML attributes; once the array is cleared below, passing
        // null to a setter yields the built-in default instead.
        setTitleSlot(null);
        setIconLeft(null);
        setUpCaret(null);
        setIconRight1(null);
        setIconRight2(null);
        setBackgound(0);
        mTypedArray.recycle();
        mTypedArray = null;
    }
    
    /**
     * The argument is used as a color value, not a resource id. 0 falls back to
     * a4a_background_color and then to the white color resource, so a fully transparent color (0)
     * cannot be set through this method.
     */
    public void setBackgound(int color) {
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.widget_frame);
        if (layout != null) {
            int resourceId = color;
            if (resourceId == 0 && mTypedArray != null) {
                resourceId = mTypedArray.getInt(
                        R.styleable.a4a_background_color, 0);
            }

            if (resourceId == 0) {
                resourceId = getResources().getColor(R.color.white);
            }

            layout.setBackgroundColor(resourceId);
        }
    }
    
    /**
     * A null title falls back to a4a_title_slot while init runs, then to the class name.
     */
    public void setTitleSlot(String title) {
        TextView titleView = (TextView) findViewById(R.id.title_slot);
        if (titleView != null) {
            String titleString = title;
            if (titleString == null && mTypedArray != null) {
                titleString = mTypedArray
                        .getString(R.styleable.a4a_title_slot);
            }
            if (titleString == null) {
                titleString = getClass().getSimpleName();
            }
            titleView.setText(titleString);
        }
    }   
    
    public void setIconLeft(Drawable icon) {
        ImageView imageView = (ImageView) findViewById(R.id.image_slot);
        if (imageView != null) {
            Drawable result = icon;
            if (result == null && mTypedArray != null) {
                result = mTypedArray.getDrawable(R.styleable.a4a_image_slot);
            }
            if (result != null) {
                imageView.setImageDrawable(result);
            }
            else {
                imageView.setImageResource(R.drawable.placeholder);
            }
        }
    }
    
    
    /**
     * Both right icons read the same a4a_image_right attribute, so from XML they can only get the
     * same drawable; the placeholder is the default.
     */
    public void setIconRight1(Drawable icon) {
        ImageView imageView = (ImageView) findViewById(R.id.image_right1);
        if (imageView != null) {
            Drawable result = icon;
            if (result == null && mTypedArray != null) {
                //use a4a_image_right for 1 and 2
                result = mTypedArray.getDrawable(R.styleable.a4a_image_right);
            }
            if (result != null) {
                imageView.setImageDrawable(result);
            }
            else {
                imageView.setImageResource(R.drawable.placeholder);
            }
        }
    }
    
    
    /**
     * A null listener is ignored, so an earlier listener cannot be removed through this method.
     */
    public void setIconRight1_OnClickListener(View.OnClickListener onClickListner) {
        
        ImageView imageViewRight1  = (ImageView) findViewById(R.id.image_right1);
        if (onClickListner != null) {
            imageViewRight1.setOnClickListener(onClickListner);
        }

    }
    
    public void setIconRight2_OnClickListener(View.OnClickListener onClickListner) {
        
        ImageView imageViewRight2  = (ImageView) findViewById(R.id.image_right2);
        if (onClickListner != null) {
            imageViewRight2.setOnClickListener(onClickListner);
        }

    }
    
    public void setIconRight2(Drawable icon) {
        ImageView imageView = (ImageView) findViewById(R.id.image_right2);
        if (imageView != null) {
            Drawable result = icon;
            if (result == null && mTypedArray != null) {
                result = mTypedArray.getDrawable(R.styleable.a4a_image_right);
            }
            if (result != null) {
                imageView.setImageDrawable(result);
            }
            else {
                imageView.setImageResource(R.drawable.placeholder);
            }
        }
    }
    
    
    /**
     * Unlike the other image setters, the default here is the back arrow rather than the
     * placeholder.
     */
    public void setUpCaret(Drawable icon) {
        ImageView imageView = (ImageView) findViewById(R.id.up_caret);
        if (imageView != null) {
            Drawable result = icon;
            if (result == null && mTypedArray != null) {
                result = mTypedArray.getDrawable(R.styleable.a4a_up_caret);
            }
            if (result != null) {
                imageView.setImageDrawable(result);
            }
            else {
                imageView
                        .setImageResource(R.drawable.main_common_android_icon_backarrow);
            }
        }
    }
    
    
    /**
     * Needs an action bar whose custom view contains title_slot, as installed by setAsActionBar.
     */
    public static void setTextSlot(Activity activity, String title) {
        TextView titleView = (TextView) activity.getActionBar().getCustomView()
                .findViewById(R.id.title_slot);
        titleView.setText(title);
    }

    /**
     * set as ActionBar
     * 
     * @param activity
     * @param imageHolderUpCaret
     * @param titleTextRes
     * @param imageHolderR1
     * @param imageHolderR2
     */
    public static void setAsActionBar(final Activity activity,final ImageHolder imageHolderUpCaret,
            String titleTextRes, ImageHolder imageHolderR1,
            ImageHolder imageHolderR2) {

        // requestFeature has to run before the Activity's content is set, so this method must be
        // called before setContentView.
        activity.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        ActionBar actionbar = activity.getActionBar();
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayUseLogoEnabled(false);
        actionbar.setDisplayHomeAsUpEnabled(false);
        actionbar.setDisplayShowCustomEnabled(true);

        // Inflated without a parent and handed to the action bar; the activity.findViewById calls
        // below then reach its views through the window's view hierarchy.
        View cView = activity.getLayoutInflater().inflate(
                R.layout.actionbar_imglrr_s1, null);
        actionbar.setCustomView(cView);

        TextView titleText = (TextView) activity.findViewById(R.id.title_slot);
        if (titleText != null) {
            titleText.setText(titleTextRes);
        }

        // Shared by the title icon and the up caret: it first runs the holder's own listener,
        // then, if an up class is given, starts that Activity and finishes this one.
        View.OnClickListener upCaretClickListner = null;
        if ((imageHolderUpCaret != null)) {
            upCaretClickListner = new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (imageHolderUpCaret.getOnClickListener() != null) {
                        imageHolderUpCaret.getOnClickListener().onClick(v);
                    }

                    Intent intent = null;
                    Class<?> upClass = imageHolderUpCaret.getUpCaretClass();
                    if (upClass != null) {
                        intent = new Intent(activity
                                .getApplicationContext(), upClass);

                    }

                    if (intent != null) {
                        // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the
                        // application context rather than an Activity; CLEAR_TOP with SINGLE_TOP
                        // reuses an existing instance of the target and removes the activities
                        // above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        activity.getApplicationContext().startActivity(intent);

                        // finish activity.
                        activity.finish();
                    }

                }
            };
        }

        ImageView titleIcon = (ImageView) activity.findViewById(R.id.image_slot);
        if (titleIcon != null) {
            // Resource ids are positive, so a value of 0 or less means no image and the
            // placeholder is shown.
            if ((imageHolderUpCaret != null)
                    && (imageHolderUpCaret.getImageRessource() > 0)) {
                titleIcon.setImageResource( imageHolderUpCaret.getImageRessource() );
            }
            else {
                titleIcon.setImageResource(R.drawable.placeholder);
            }
            if( imageHolderUpCaret != null){
                titleIcon.setOnClickListener(upCaretClickListner);
            }
        }

        ImageView upCaret = (ImageView) activity.findViewById(R.id.up_caret);
        if (upCaret != null) {
            // The caret is shown only when there is an up target, and then shares the title icon's
            // listener.
            if ((imageHolderUpCaret != null)
                    && (imageHolderUpCaret.getUpCaretClass() != null)) {
                upCaret
                        .setImageResource(R.drawable.main_common_android_icon_backarrow);
                upCaret.setOnClickListener(upCaretClickListner);
            }
            else {
                // No up target, deactivate up caret
                upCaret.setVisibility(View.INVISIBLE);
                // setOnClickListener above marks the title icon clickable, so turning that off has
                // to come after it.
                titleIcon.setSelected(false);
                titleIcon.setClickable(false);
            }
        }

        // Set the images for the additional right side logos
        ImageView imageViewRight1 = (ImageView) activity
                .findViewById(R.id.image_right1);
        // Both right holders are dereferenced without a check, so callers must pass non-null
        // holders.
        imageViewRight1.setImageResource(imageHolderR1.getImageRessource());
        imageViewRight1.setOnClickListener(imageHolderR1.getOnClickListener());

        ImageView imageViewRight2 = (ImageView) activity
                .findViewById(R.id.image_right2);
        imageViewRight2.setImageResource(imageHolderR2.getImageRessource());
        imageViewRight2.setOnClickListener(imageHolderR2.getOnClickListener());

    }

    public static void deactivateImgR1(Activity activity) {
        // Hide the first right side logo
        ImageView imageViewRight1 = (ImageView) activity
                .findViewById(R.id.image_right1);

        // INVISIBLE rather than GONE keeps the space the icon takes in the layout.
        imageViewRight1.setVisibility(View.INVISIBLE);
    }

    public static void activateImgR1(Activity activity) {
        // Show the first right side logo
        ImageView imageViewRight1 = (ImageView) activity
                .findViewById(R.id.image_right1);

        imageViewRight1.setVisibility(View.VISIBLE);
    }

    public static void setAsActionBar(Activity activity,
            ImageHolder imageHolderUpCaret, int titleTextRes,
            ImageHolder imageHolderR1, ImageHolder imageHolderR2) {

        // Resolves the string resource and delegates to the String overload.
        String titleString = activity.getApplicationContext().getResources()
                .getString(titleTextRes);

        setAsActionBar(activity, imageHolderUpCaret, titleString, imageHolderR1, imageHolderR2);

    }

}
