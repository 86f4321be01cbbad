package com.sysalio.widget.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Action bar layout with a left icon and a title.
 */
public class ActionbarImgLS1 extends LayoutBase {

    /**
     * Constructor for use when instantiating a view in code.
     * 
     * @param context
     *            A context.
     */
    public ActionbarImgLS1(final Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Constructor for use when instantiating a view from the layout XML.
     * 
     * @param context
     *            A context.
     * @param attrs
     *            A set of attributes.
     * @param defStyle
     *            A default style.
     */
    public ActionbarImgLS1(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Constructor for use when instantiating a view from the layout XML.
     * 
     * @param context
     *            A context.
     * @param attrs
     *            A set of attributes.
     */
    public ActionbarImgLS1(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Initialize this class.
     * 
     * @param context
     *            Caller's context.
     * @param attrs
     *            Caller's attribute.
     */
    private void init(final Context context, final AttributeSet attrs) {
        // Inflated first so the setters below can find the child views. This layout has no right
        // icon.
        LayoutInflater.from(context).inflate(R.layout.actionbar_imgl_s1, this, true);
        if (attrs != null) {
            mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.a4a);
        } else {
            // Without an attribute set, values come from the theme only.
            mTypedArray = context.obtainStyledAttributes(R.styleable.a4a);
        }

        // These setters read mTypedArray, so they must run before it is recycled.
        setTextSlot(null);
        setUpCaret(null);
        setIcon(null);

        // The typed array must not be read after this.
        mTypedArray.recycle();
        mTypedArray = null;
    }

    /**
     * Sets the title slot.
     * 
     * @param stringResource
     *            String for title text.
     */
    public void setTextSlot(final String stringResource) {
        TextView tvTitle = (TextView)findViewById(R.id.title_slot);
        if (tvTitle != null) {
            String strToSet = stringResource;
            // Fallback order is the argument, then the title_slot attribute, then the runtime
            // class name, e.g. "ActionbarImgLS1".
            if (strToSet == null && mTypedArray != null) {
                strToSet = mTypedArray.getString(R.styleable.a4a_title_slot);
            }
            if (strToSet == null) {
                strToSet = getClass().getSimpleName();
            }
            tvTitle.setText(strToSet);
        }
    }

    /**
     * Sets left icon.
     * 
     * @param drawable
     *            png for left icon.
     */
    public void setIcon(final Drawable drawable) {

        ImageView imageSlot = (ImageView)findViewById(R.id.image_slot);

        if (imageSlot != null) {
            Drawable drawableToSet = drawable;
            if (drawableToSet == null && mTypedArray != null) {
                drawableToSet = mTypedArray.getDrawable(R.styleable.a4a_image_slot);
            }

            // If neither the argument nor the attribute yields a drawable, the placeholder is
            // shown.
            if (drawableToSet != null) {
                imageSlot.setImageDrawable(drawableToSet);
            } else {
                imageSlot.setImageResource(R.drawable.placeholder);
            }
        }
    }

    /**
     * Sets up caret.
     * 
     * @param drawable
     *            png for up caret.
     */
    public void setUpCaret(final Drawable drawable) {
        ImageView imageSlot = (ImageView)findViewById(R.id.up_caret);
        if (imageSlot != null) {
            Drawable drawableToSet = drawable;
            // A given drawable wins. Otherwise the up_caret attribute is used, then the back-arrow
            // default.
            if (drawableToSet == null && mTypedArray != null) {
                drawableToSet = mTypedArray.getDrawable(R.styleable.a4a_up_caret);
            }

            if (drawableToSet != null) {
                imageSlot.setImageDrawable(drawableToSet);
            } else {
                imageSlot.setImageResource(R.drawable.main_common_android_icon_backarrow);
            }
        }
    }

    /**
     * Sets the title slot.
     * 
     * @param activity
     *            Caller's activity.
     * @param textSlot
     *            String for title text.
     */
    public static void setTextSlot(final Activity activity, final String textSlot) {
        // Requires setAsActionBar to have run on this activity first. Before that the action bar
        // has no custom view to search.
        final TextView tvTitle = (TextView)activity.getActionBar().getCustomView().findViewById(R.id.title_slot);
        tvTitle.setText(textSlot);
    }

    /**
     * Uses this actionbar in activity. 1.Button - 1.Textview
     * 
     * @param activity
     *            Caller's activity.
     * @param imageHolderUpCaret
     *            Image Holder.
     * @param titleTextRes
     *            ressource for title text.
     */
    public static void setAsActionBar(final Activity activity, final ImageHolder imageHolderUpCaret,
                                      final String titleTextRes) {

        // Must run before the activity's content view is set, because Android rejects feature
        // requests after that.
        activity.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        final ActionBar actionBar = activity.getActionBar();
        // The default title, home, logo and up affordance are hidden so only the custom view
        // shows.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        actionBar.setDisplayShowCustomEnabled(true);
        // Inflated without a parent, so the layout params passed to setCustomView decide its size.
        final View cView = activity.getLayoutInflater().inflate(R.layout.actionbar_imgl_s1, null);

        // Full action bar width and only as tall as its content.
        actionBar.setCustomView(cView, new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Looked up through the activity window, so this resolves only after setCustomView has
        // attached the view.
        final TextView titleText = (TextView)activity.findViewById(R.id.title_slot);
        if (titleText != null) {
            titleText.setText(titleTextRes);
        }

        final Activity callerActivity = activity;
        final ImageHolder ih = imageHolderUpCaret;
        View.OnClickListener upCaretClickListner = null;

        if (imageHolderUpCaret != null) {
            upCaretClickListner = new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // The holder's own listener is read at click time and runs before any
                    // navigation.
                    if (ih.getOnClickListener() != null) {
                        ih.getOnClickListener().onClick(view);
                    }

                    Intent upCaretIntent = null;
                    final Class upCaretClass = ih.getUpCaretClass();
                    if (upCaretClass != null) {
                        upCaretIntent = new Intent(callerActivity.getApplicationContext(), upCaretClass);
                    }

                    if (upCaretIntent != null) {
                        // NEW_TASK is required because the start goes through the application
                        // context. CLEAR_TOP with SINGLE_TOP reuses an existing target instance
                        // and drops the activities above it. NO_HISTORY keeps the target out of
                        // the back stack.
                        upCaretIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        callerActivity.getApplicationContext().startActivity(upCaretIntent);
                        // The caller is finished, so back does not return to it.
                        callerActivity.finish();
                    }
                }
            };
        }

        final ImageView titleIcon = (ImageView)activity.findViewById(R.id.image_slot);
        if (titleIcon != null) {
            // A resource id above 0 counts as given; 0 or below falls back to the placeholder.
            if (imageHolderUpCaret != null && imageHolderUpCaret.getImageRessource() > 0) {
                titleIcon.setImageResource(imageHolderUpCaret.getImageRessource());
            } else {
                titleIcon.setImageResource(R.drawable.placeholder);
            }
            // Icon and caret share one listener, so tapping either one navigates the same way.
            if (imageHolderUpCaret != null) {
                titleIcon.setOnClickListener(upCaretClickListner);
            }
        }

        final ImageView upCaret = (ImageView)activity.findViewById(R.id.up_caret);
        if (upCaret != null) {
            // The caret is shown only when there is a target class to go up to.
            if (imageHolderUpCaret != null && imageHolderUpCaret.getUpCaretClass() != null) {
                upCaret.setImageResource(R.drawable.main_common_android_icon_backarrow);
                upCaret.setOnClickListener(upCaretClickListner);
            } else {
                // INVISIBLE keeps the caret's space in the layout, so the title does not shift.
                upCaret.setVisibility(ImageView.INVISIBLE);
                titleIcon.setSelected(false);
                // This must follow setOnClickListener, which makes the view clickable. With
                // clickable off, taps are ignored.
                titleIcon.setClickable(false);
            }
        }
    }

    /**
     * Use this class in code for setup actionbar.
     * 
     * @param activity
     *            Caller's activity.
     * @param imageHolderUpCaret
     *            Image Holder.
     * @param titleTextRes
     *            ressource for title text.
     */
    public static void setAsActionBar(final Activity activity, final ImageHolder imageHolderUpCaret,
                                      final int titleTextRes) {
        // Resolved through application resources; an unknown id throws
        // Resources.NotFoundException.
        final String titleString = activity.getApplicationContext().getResources().getString(titleTextRes);
        setAsActionBar(activity, imageHolderUpCaret, titleString);
    }
}
