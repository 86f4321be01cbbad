/*
 * Builds a title bar that pages a ViewPager: the layout is inflated into this view, the title text
 * takes its appearance, color and size from the XML attributes, and the left and right images step
 * the pager back or forward by one page. Once setViewPager is called, the bar wraps the pager's
 * page listener so each page selection rewrites the title as "current/count" and hides whichever
 * arrow would step past an end. The arrow clicks do nothing until a pager is set, and the initial
 * indicator is only shown if the pager already has an adapter.
 */
package com.sysalio.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Provides an Actionbar including two icons, a pageindicator and text slot. The
 * underlying widget consists of a RelativeLayout, containing TextViews and
 * ImageViews.
 * 
 * <h3>Styleable Attributes</h3>
 * <p>
 * In addition to the attributes provided by RelativeLayout.LayoutParams
 * ActionbarContentSwitchImgLRS1 provides the following distinct attributes:
 * <ul>
 * <li>android:textAppearance</li>
 * <li>android:textColor</li>
 * <li>android:textSize</li>
 * </ul>
 * These attributes are passed on to the title text slot.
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
 *     <com.sysalio.widget.base.ActionbarContentSwitchImgLRS1
 *               android:id="@+id/widget_pager" 
 *               android:layout_width="@dimen/lbl_element_width_100"
 *               android:layout_height="@dimen/lbl_element_height_10"/>
 * </LinearLayout>
 * }
 * 
 * </pre>
 * 
 */
public class ActionbarContentSwitchImgLRS1 extends LayoutBase {

    // Android resources used by this view
    private static final int[] ATTRS = { android.R.attr.textAppearance,
            android.R.attr.textColor, android.R.attr.textSize };

    /**
     * Pager driven by the arrows and read for the indicator; null until setViewPager is called, so
     * the click handlers check it before use.
     */
    private ViewPager mViewPager;

    public ActionbarContentSwitchImgLRS1(Context context) {
        super(context);
        init(context, null);
    }

    public ActionbarContentSwitchImgLRS1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(
                R.layout.actionbar_contentswitch_imglr_s1, this, true);

        TextView titleSlotTextView = (TextView) findViewById(R.id.title_slot);
        ImageView leftImageView = (ImageView) findViewById(R.id.image_slot_left);
        ImageView rightImageView = (ImageView) findViewById(R.id.image_slot_right);

        // The indexes 0, 1 and 2 read below follow the order of ATTRS, so that array and these
        // indexes must change together.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        int appearance = a.getResourceId(0 /* android.R.attr.textAppearance */,
                0);

        int color = a.getColor(1 /* android.R.attr.textColor */, 0);

        int textSize = a
                .getDimensionPixelSize(2 /* android.R.attr.textSize */, 0);

        // The appearance is applied first so that an explicit color or size from the XML overrides
        // what it sets.
        if (appearance != 0) {
            titleSlotTextView.setTextAppearance(context, appearance);
        }
        // hasValue is checked because 0 is itself a valid color (fully transparent), so the
        // default value alone cannot tell whether the attribute was given.
        if (a.hasValue(1 /* android.R.attr.textColor */)) {
            titleSlotTextView.setTextColor(color);
        }
        if (textSize != 0) {
            // getDimensionPixelSize has already converted the size to pixels, hence the PX unit so
            // the value is not scaled a second time.
            titleSlotTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // All values are read before this point; the array must not be used after it is recycled.
        a.recycle();

        // Steps back one page; updateButtonVisibility sets this image to GONE on page 0, so it
        // cannot be clicked there once a pager is set.
        leftImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mViewPager) {
                    int pos = mViewPager.getCurrentItem() - 1;
                    mViewPager.setCurrentItem(pos);
                }
            }
        });

        rightImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mViewPager) {
                    int pos = mViewPager.getCurrentItem() + 1;
                    mViewPager.setCurrentItem(pos);
                }
            }
        });
    }

    /**
     * Needs mViewPager and its adapter to be non-null. With 3 pages, item 0 hides the left image,
     * item 2 hides the right one and item 1 shows both; with a single page both are hidden.
     */
    private void updateButtonVisibility() {
        ImageView imageViewLeft = (ImageView) findViewById(R.id.image_slot_left);
        ImageView imageViewRight = (ImageView) findViewById(R.id.image_slot_right);

        boolean hideRight = false;
        int currentItem = mViewPager.getCurrentItem();
        int countItems = mViewPager.getAdapter().getCount();
        if ((currentItem + 1) == countItems) {
            hideRight = true;
        }

        // if hideRight then hide right.
        if (hideRight) {
            imageViewRight.setVisibility(View.GONE);
        }
        else {
            imageViewRight.setVisibility(View.VISIBLE);
        }

        if (currentItem == 0) {
            imageViewLeft.setVisibility(View.GONE);
        }
        else {
            imageViewLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null title falls back to the class name; setViewPager always passes indicator text such as
     * "2/5".
     */
    private void setTitleSlot(String title) {
        TextView titleView = (TextView) findViewById(R.id.title_slot);
        if (titleView != null) {
            String titleString = title;
            if (titleString == null) {
                titleString = getClass().getSimpleName();
            }
            titleView.setText(titleString);
        }
    }

    /**
     * Installs its own listener on the pager, which forwards every event to pageChangeListener
     * when that is non-null and refreshes the indicator and arrows on each page selection; any
     * listener previously set on the pager with setOnPageChangeListener is replaced.
     */
    public void setViewPager(ViewPager viewPager,
            final ViewPager.OnPageChangeListener pageChangeListener) {
        this.mViewPager = viewPager;

        if (null != this.mViewPager) {
            // trick to get page change event
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    if (null != pageChangeListener) {
                        pageChangeListener.onPageSelected(position);
                    }
                    // position is zero-based, so position 1 of 5 pages shows "2/5".
                    setTitleSlot((position + 1) + "/"
                            + mViewPager.getAdapter().getCount());
                    updateButtonVisibility();
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (null != pageChangeListener) {
                        pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (null != pageChangeListener) {
                        pageChangeListener.onPageScrollStateChanged(state);
                    }
                }
            });

            
            // show the initial page indicator
            if( null != mViewPager.getAdapter()){
                setTitleSlot((mViewPager.getCurrentItem() + 1) + "/"
                        + mViewPager.getAdapter().getCount());
                updateButtonVisibility();
            }
        }
    }

    
    
    @Override
    public void requestLayout() {
        super.requestLayout();

        
    }
}
