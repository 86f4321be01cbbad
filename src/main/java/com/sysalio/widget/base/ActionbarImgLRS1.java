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
 * Action bar layout with a left icon, a title and a right icon.
 */
public class ActionbarImgLRS1 extends LayoutBase {

    /**
     * Shared by all instances and set only by the String overload of setAsActionBar below, so it
     * holds the right icon of the activity set up most recently. It is null until then, and while
     * that view is detached from its window.
     */
    private static ImageView imageViewRight1 = null;

    /**
     * Constructor for use when instantiating a view in code.
     * 
     * @param context
     *            A context.
     */
    public ActionbarImgLRS1(final Context context) {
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
    public ActionbarImgLRS1(final Context context, final AttributeSet attrs, final int defStyle) {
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
    public ActionbarImgLRS1(final Context context, final AttributeSet attrs) {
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
        // Inflated first so the setters below can find the child views. The third argument
        // attaches the layout directly to this view.
        LayoutInflater.from(context).inflate(R.layout.actionbar_imglr_s1, this, true);
        if (attrs != null) {
            mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.a4a);
        } else {
            // Without an attribute set, values come from the theme only.
            mTypedArray = context.obtainStyledAttributes(R.styleable.a4a);
        }

        // Every setter below falls back to mTypedArray, so they must all run before it is
        // recycled.
        setTitleSlot(null);
        setUpCaret(null);
        setIcon(null);
        setIconRight(null);
        setBackgound(0);

        // The typed array must not be read after this.
        mTypedArray.recycle();
        mTypedArray = null;
    }

    /**
     * Sets background.
     * 
     * @param stringResource
     *            Background color.
     */
    public void setBackgound(final int stringResource) {
        RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.widget_frame);

        if (relativeLayout != null) {
            // The value is used as a color, not a resource id. 0 means "not given": the
            // background_color attribute is tried next, then white. A color value of exactly 0
            // therefore never reaches the view.
            int colorToUse = stringResource;
            if (colorToUse == 0 && mTypedArray != null) {
                colorToUse = mTypedArray.getInt(R.styleable.a4a_background_color, 0);
            }

            if (colorToUse == 0) {
                colorToUse = getResources().getColor(R.color.white);
            }
            relativeLayout.setBackgroundColor(colorToUse);
        }
    }

    /**
     * Sets the title slot.
     * 
     * @param stringResource
     *            String for title text.
     */
    public void setTitleSlot(final String stringResource) {
        TextView tvTitle = (TextView)findViewById(R.id.title_slot);
        if (tvTitle != null) {
            String strToSet = stringResource;
            // Fallback order is the argument, then the title_slot attribute, then the runtime
            // class name. A subclass instance shows its own name, e.g. "ActionbarImgLRS1SS1".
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
     * Sets right icon.
     * 
     * @param drawable
     *            png for right icon.
     */
    public void setIconRight(final Drawable drawable) {

        ImageView imageView = (ImageView)findViewById(R.id.image_right);

        if (imageView != null) {
            Drawable drawableToSet = drawable;
            if (drawableToSet == null && mTypedArray != null) {
                drawableToSet = mTypedArray.getDrawable(R.styleable.a4a_image_right);
            }

            // If neither the argument nor the attribute yields a drawable, the placeholder is
            // shown.
            if (drawableToSet != null) {
                imageView.setImageDrawable(drawableToSet);
            } else {
                imageView.setImageResource(R.drawable.placeholder);
            }
        }
    }

    /**
     * Sets the visibility of the right icon of the action bar.
     * 
     * @param imageButtonRight
     *            visibility for the right icon.
     */
    public static void setIconRightVisible(final int imageButtonRight) {
        // Does nothing until setAsActionBar has stored a view. Expects a View visibility constant
        // such as View.GONE.
        if (imageViewRight1 != null) {
            imageViewRight1.setVisibility(imageButtonRight);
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
     * Uses this actionbar in activity. 1.Button - 1.Textview 1.Textview
     * 
     * @param activity
     *            Caller's activity.
     * @param imageHolderUpCaret
     *            Image Holder.
     * @param titleTextRes
     *            ressource for title text.
     * @param imageHolderR1
     *            image button R1 holder.
     */
    public static void setAsActionBar(final Activity activity, final ImageHolder imageHolderUpCaret,
                                      final String titleTextRes, final ImageHolder imageHolderR1) {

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
        // Inflated without a parent, so the action bar applies its default layout params to it.
        final View cView = activity.getLayoutInflater().inflate(R.layout.actionbar_imglr_s1, null);

        actionBar.setCustomView(cView);

        // Looked up through the activity window, so this resolves only after setCustomView has
        // attached the custom view.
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
                        // context rather than an activity. CLEAR_TOP with SINGLE_TOP reuses an
                        // existing instance of the target and drops the activities above it.
                        // NO_HISTORY keeps the target out of the back stack once the user leaves
                        // it.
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
                // clickable off, taps are ignored even though a listener stays attached.
                titleIcon.setClickable(false);
            }
        }

        // imageHolderR1 must not be null. The view is kept in the static field so
        // setIconRightVisible can reach it later.
        imageViewRight1 = (ImageView)activity.findViewById(R.id.image_right);
        imageViewRight1.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(final View v) {
                imageViewRight1 = (ImageView)v;
            }

            @Override
            public void onViewDetachedFromWindow(final View v) {
                if (imageViewRight1 == v) {
                    imageViewRight1 = null;
                }
            }
        });
        imageViewRight1.setImageResource(imageHolderR1.getImageRessource());
        imageViewRight1.setOnClickListener(imageHolderR1.getOnClickListener());
    }

    /**
     * Uses this actionbar in activity. 1.Button - 1.Textview 1.Textview
     * 
     * @param activity
     *            Caller's activity.
     * @param imageHolderUpCaret
     *            Image Holder.
     * @param titleTextRes
     *            ressource for title text.
     * @param imageHolderR1
     *            image button R1 holder.
     */
    public static void setAsActionBar(final Activity activity, final ImageHolder imageHolderUpCaret,
                                      final int titleTextRes, final ImageHolder imageHolderR1) {
        // Resolved through application resources; an unknown id throws
        // Resources.NotFoundException.
        final String titleString = activity.getApplicationContext().getResources().getString(titleTextRes);
        setAsActionBar(activity, imageHolderUpCaret, titleString, imageHolderR1);
    }
}
