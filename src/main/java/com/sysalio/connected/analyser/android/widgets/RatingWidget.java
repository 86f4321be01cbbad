package com.sysalio.connected.analyser.android.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.util.conversion.ImageHelper;

/**
 * This widget displays a 5 star rating (fixed images for drawable*) with an
 * rating value choice between 0..5 stars.
 */
public class RatingWidget extends View {

    /**
     * Rating value.
     */
    private int mRating = 5;

    /**
     * Whether big stars are used.
     */
    private final boolean isBig;

    /**
     * Number of stars.
     */
    private static final int STARTS_COUNT = 5;
    /**
     * Star off.
     */
    private Bitmap mStarOff;
    /**
     * Star on.
     */
    private Bitmap mStarOn;

    /**
     * C'tor with pre initialization.
     * 
     * @param context
     *            {@link Context}
     * @param attrs
     *            {@link AttributeSet}
     */
    public RatingWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        isBig = true;
    }

    /**
     * C'tor with pre initialization.
     * 
     * @param context
     *            {@link Context}
     */
    public RatingWidget(final Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // The bitmaps are loaded on the first draw because their size depends on the laid-out
        // width and height; later size changes do not rescale them.
        if (mStarOn == null) {
            initialize();
        }
        // Each star gets one fifth of the width, e.g. 250 px gives 50 px slots; integer division
        // drops any remainder.
        final int stepSize = getWidth() / STARTS_COUNT;
        for (int i = 0; i < STARTS_COUNT; i++) {
            // The first mRating stars are drawn on and the rest off, e.g. rating 3 lights stars 0
            // to 2.
            if (mRating > i) {
                canvas.drawBitmap(mStarOn, i * stepSize, 0, null);

            } else {
                canvas.drawBitmap(mStarOff, i * stepSize, 0, null);
            }
        }
    }

    /**
     * Loads and scales the star images.
     */
    private void initialize() {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // ARGB_8888 keeps the alpha channel of the star images.
        bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        mStarOff =
                BitmapFactory.decodeResource(getResources(),
                        R.drawable.app_eco_android_star_big_off,
                        bmOptions);
        // Each star is bounded by the full view height and one fifth of the width, the same slot
        // width used in onDraw.
        mStarOff =
                ImageHelper.resizeImageSameRatio(mStarOff, getHeight(),
                        getWidth() / STARTS_COUNT);

        mStarOn =
                BitmapFactory.decodeResource(getResources(),
                        R.drawable.app_eco_android_star_big_on,
                        bmOptions);
        mStarOn =
                ImageHelper.resizeImageSameRatio(mStarOn, getHeight(),
                        getWidth() / STARTS_COUNT);
    }

    /**
     * Set the new rating, clamped to 0 <= rating <= 5.
     * 
     * @param rating
     *            new rating
     */
    public void setRating(final int rating) {
        // Values outside 0..5 are clamped, so onDraw never lights more than five or fewer than
        // zero stars.
        if (rating < 0) {
            mRating = 0;
        } else if (rating > STARTS_COUNT) {
            mRating = STARTS_COUNT;
        } else {
            mRating = rating;
        }
        // start repainting
        invalidate();
    }
}
