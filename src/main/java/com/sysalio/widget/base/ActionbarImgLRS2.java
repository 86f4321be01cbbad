package com.sysalio.widget.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Action bar layout with a left icon, a title, a sub slot and a right icon.
 */
public class ActionbarImgLRS2 extends ActionbarImgLRS1 {

    /**
     * Constructor for use when instantiating a view in code.
     * 
     * @param context
     *            A context.
     */
    public ActionbarImgLRS2(final Context context) {
        // Construction runs the parent's init, which fills the title, icons and background. The
        // sub label is not set there.
        super(context);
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
    public ActionbarImgLRS2(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Constructor for use when instantiating a view from the layout XML.
     * 
     * @param context
     *            A context.
     * @param attrs
     *            A set of attributes.
     */
    public ActionbarImgLRS2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the sub label.
     * 
     * @param stringResource
     *            String for sub label text.
     */
    public void setSubLabel(final String stringResource) {
        TextView tvSub = (TextView)findViewById(R.id.sub_slot);

        if (tvSub != null) {
            String strToSet = stringResource;
            if (strToSet == null && mTypedArray != null) {
                // Fallback order is the argument, then the sub_slot attribute, then the class name
                // twice on two lines, e.g. "ActionbarImgLRS2\nActionbarImgLRS2".
                strToSet = mTypedArray.getString(R.styleable.a4a_sub_slot);
            }
            if (strToSet == null) {
                strToSet = new StringBuilder(getClass().getSimpleName()).append("\n").append(getClass().getSimpleName())
                        .toString();
            }

            tvSub.setText(strToSet);
        }
    }

    /**
     * Sets the sub slot.
     * 
     * @param activity
     *            Caller's activity.
     * @param textSlot
     *            String for sub textslot text.
     */
    public static void setSubSlot(final Activity activity, final String textSlot) {
        // Requires setAsActionBar to have run on this activity first. Before that the action bar
        // has no custom view to search.
        final TextView tvSub = (TextView)activity.getActionBar().getCustomView().findViewById(R.id.sub_slot);
        tvSub.setText(textSlot);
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
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        actionBar.setDisplayShowCustomEnabled(true);
        // The layout has a sub slot, but this method leaves its text as inflated. Use setSubSlot
        // afterwards to fill it.
        final View cView = activity.getLayoutInflater().inflate(R.layout.actionbar_imglr_s2, null);

        actionBar.setCustomView(cView);

        // Looked up through the activity window, so this resolves only after setCustomView above.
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
                        // NEW_TASK is required when starting from the application context.
                        // CLEAR_TOP with SINGLE_TOP reuses an existing target instance, and
                        // NO_HISTORY keeps the target out of the back stack.
                        upCaretIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        callerActivity.getApplicationContext().startActivity(upCaretIntent);
                        callerActivity.finish();
                    }
                }
            };
        }

        final ImageView titleIcon = (ImageView)activity.findViewById(R.id.image_slot);
        if (titleIcon != null) {
            // A resource id above 0 counts as given; otherwise the placeholder is shown.
            if (imageHolderUpCaret != null && imageHolderUpCaret.getImageRessource() > 0) {
                titleIcon.setImageResource(imageHolderUpCaret.getImageRessource());
            } else {
                titleIcon.setImageResource(R.drawable.placeholder);
            }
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
                upCaret.setVisibility(ImageView.INVISIBLE);
                titleIcon.setSelected(false);
                // This must follow setOnClickListener, which makes the view clickable again.
                titleIcon.setClickable(false);
            }
        }

        // A local variable, so ActionbarImgLRS1.setIconRightVisible does not reach this icon.
        // imageHolderR1 must not be null.
        final ImageView imageViewRight1 = (ImageView)activity.findViewById(R.id.image_right);
        imageViewRight1.setImageResource(imageHolderR1.getImageRessource());
        imageViewRight1.setOnClickListener(imageHolderR1.getOnClickListener());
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
