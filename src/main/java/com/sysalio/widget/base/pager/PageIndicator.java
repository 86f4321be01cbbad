package com.sysalio.widget.base.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.sysalio.widget.base.R;

/**
 * Draws a row of page dots, right-aligned along the top edge. Nothing is drawn unless there are at
 * least two pages.
 */
public class PageIndicator extends View implements IPageListener {
    
    private final int INDICATOR_WIDTH = 13;
    private final int INDICATOR_HEIGHT = 13;
    private final int INDICATOR_MARGIN = 2;
    private final int MARGIN_RIGHT = 8;
    
    private int mPageActive = 0;
    private int mPageCount = 1;
    
    private final int INDICATOR_WIDTH_PX;
    private final int INDICATOR_HEIGHT_PX;
    private final int INDICATOR_MARGIN_PX;
    
    protected TypedArray mTypedArray;
    
    private final Bitmap mIndicator;
    private final Bitmap mIndicatorActive;
    
    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Sizes are in dp and converted once here. The bitmaps below are scaled to these pixel
        // sizes, so onDraw draws them without further scaling.
        INDICATOR_WIDTH_PX = getDensityPixels(INDICATOR_WIDTH);
        INDICATOR_HEIGHT_PX = getDensityPixels(INDICATOR_HEIGHT);
        INDICATOR_MARGIN_PX = getDensityPixels(INDICATOR_MARGIN);
        
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap inactive = BitmapFactory.decodeResource(getResources(), 
                R.drawable.main_common_android_indicators_inactive, options);
        mIndicator = resizeImageSameRatio(inactive, INDICATOR_HEIGHT_PX, INDICATOR_WIDTH_PX);
        Bitmap active = BitmapFactory.decodeResource(getResources(), 
                R.drawable.main_common_android_indicators_active, options);
        mIndicatorActive = resizeImageSameRatio(active, INDICATOR_HEIGHT_PX, INDICATOR_WIDTH_PX);
        
        init(context, attrs);
    }
    
    public PageIndicator(Context context) {
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        if (mTypedArray != null) mTypedArray.recycle();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {

        // Each dot takes its width plus margin, and the right margin is subtracted. At density 2,
        // 3 pages in a 200 px view start at 200 - 3*30 - 16 = 94. A row wider than the view makes
        // this negative, pushing the leftmost dots out of view.
        int xOffset = ( (getWidth() - (mPageCount * (INDICATOR_WIDTH_PX + INDICATOR_MARGIN_PX)))
                - getDensityPixels(MARGIN_RIGHT));
        if (mPageCount > 1) {
            for (int i = 0; i < mPageCount; i++) {
                // mPageActive is compared with the zero-based index, so 0 marks the first dot and
                // a value outside 0..count-1 marks none.
                if (i == (mPageActive)) {
                    canvas.drawBitmap(mIndicatorActive, (INDICATOR_WIDTH_PX + INDICATOR_MARGIN_PX) * i + xOffset, 0, null); // bitmap is already scaled to density
                } else {
                    canvas.drawBitmap(mIndicator, (INDICATOR_WIDTH_PX + INDICATOR_MARGIN_PX) * i + xOffset, 0, null);

                }
            }
        }
    }

    /**
     * Initializes the indicator with the current page and the page count.
     *
     * @param pageNumber        The current page to begin with.
     * @param pageCount         The total count of the pages.
     */
    public void setPage(final int pageNumber, final int pageCount) {
        mPageActive = pageNumber;
        mPageCount = pageCount;
        invalidate();
    }

    @Override
    public void setMaxPages(int count) {
        mPageCount = count;
        invalidate();
    }
    
    /**
     * Brings the indicator to the specific page.
     *
     * @param pageNumber     The target page to mark as active.
     */
    public void showPage(final int pageNumber) {
        mPageActive = pageNumber;
        invalidate();
    }
    
    /**
     * Rescales a {@link Bitmap} to the given parameter. Ensures to keep the ratio.
     * Returns the original image if scaling fails.
     *
     * @param image         The {@link Bitmap} to be rescaled.
     * @param height        The target height of the image in px.
     * @param width         The target width of the image in px.
     * @return Rescaled {@link Bitmap}.
     */
    public static Bitmap resizeImageSameRatio(final Bitmap image, final int height, final int width) {
        Bitmap result = null;

        try {
            final Matrix matrix = new Matrix();
            float yScale = (float) height / image.getHeight();
            float xScale = (float) width / image.getWidth();
            // When the ratios are equal they are both set to the height ratio. Otherwise both take
            // the smaller one, so the image fits inside height x width. For a 26x26 target and a
            // 20 px wide, 40 px high image: 0.65 vs 1.3 gives 0.65, about 13x26.
            if (Math.abs(yScale - xScale) < 0.0000001) {
                float minScale = (float) height / image.getHeight();
                xScale = minScale;
                yScale = minScale;
            } else if (yScale < xScale) {
                xScale = yScale;
            } else {
                yScale = xScale;
            }
            // Both scales are already equal here, so this only picks that value.
            float scale = (xScale < yScale) ? xScale : yScale;

            matrix.postScale(scale, scale);
            result = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, false);

        } catch (RuntimeException e) {
            result = image;
        }

        return result;
    }
    
    private int getDensityPixels(int dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Truncates toward zero: 13 dp at density 1.5 is 19.5 and becomes 19 px.
        return (int) (dp * scale);
    }
}
