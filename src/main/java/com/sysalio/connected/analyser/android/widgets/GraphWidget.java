package com.sysalio.connected.analyser.android.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.FormatHelper;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Custom view drawing a consumption graph.
 */
public class GraphWidget extends View {

    /**
     * Typed attributes.
     */
    protected TypedArray mTypedArray;

    /**
     * Line stroke width.
     */
    private final int STROKE_WIDTH = 6;

    /**
     * Line color.
     */
    private final Paint mGraphLineColor = new Paint();

    /**
     * Line shader color.
     */
    private final Paint mGraphLineShaderColor = new Paint();

    /**
     * Background line color.
     */
    private final Paint mGraphBackLineColor = new Paint();
    
    /**
     * Paint object for text Styling.
     */
    private final Paint mPaintText = new Paint();

    /**
     * Paint object for text Styling.
     */
    private final Paint mPaintTextBelow = new Paint();

    /**
     * Ressource for slider.
     */
    private final int mGraphSliderRessource =
            R.drawable.app_eco_android_light;

    /**
     * Calculated graph slider.
     */
    private final Bitmap mGraphSliderBitmap;

    /**
     * Top line y.
     */
    private float mTopY;

    /**
     * Center line y.
     */
    private float mCenterY;

    /**
     * Bottom line y.
     */
    private float mBottomY;

    /**
     * Right axis x.
     */
    private float mAxisRightX;

    /**
     * Context reference.
     */
    private Context mContext;

    /**
     * Selected index.
     */
    private int mSelectedIndex = 0;

    /**
     * Path to draw some lines.
     */
    private final Path mPath = new Path();

    /**
     * List of values to display.
     */
    private List<Double> mDriverConsumptionValues;

    /**
     * Start Date of trips.
     */
    private String mFirstDate;

    /**
     * End Date of trips.
     */
    private String mLastDate;

    /**
     * C'tor with pre initialization.
     * 
     * @param context
     *            {@link Context}
     * @param attrs
     *            {@link AttributeSet}
     */
    public GraphWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // In layout preview sample values are set so the graph draws without any trips.
        if (isInEditMode()) {
            // Add some values for easier preview
            mDriverConsumptionValues =
                    Lists.newArrayList(6.3d, 6.4d, 5.4d, 6.2d, 5.0d, 4.0d,
                            2.2d, 4.4d, 2.7d, 5.5d, 5.7d, 4.2d, 4.4d, 3.7d,
                            3.2d);
        }
        mGraphLineColor.setColor(Color.parseColor("#dbe2e6"));
        mGraphLineColor.setStyle(Paint.Style.STROKE);
        mGraphLineColor.setStrokeWidth(STROKE_WIDTH);
        mGraphLineShaderColor.setColor(Color.parseColor("#dbe2e6"));
        mGraphLineShaderColor.setStyle(Paint.Style.STROKE);
        mGraphLineShaderColor.setStrokeWidth(STROKE_WIDTH);
        mGraphBackLineColor.setColor(Color.parseColor("#6c6c6c"));
        // set default text color & size
        mPaintText.setColor(getResources().getColor(android.R.color.white));
        // In layout preview the text size is 14 dp computed directly instead of the dimension
        // resource.
        if (isInEditMode()) {
            mPaintText.setTextSize(convertDpToPixel(14));
        } else {
            mPaintText.setTextSize(context.getResources().getDimension(
                    R.dimen.fontsize_medium));
        }
        mPaintText.setTextAlign(Paint.Align.RIGHT);
        // set default text color & size
        mPaintTextBelow.setColor(getResources().getColor(android.R.color.white));
        if (isInEditMode()) {
            mPaintTextBelow.setTextSize(convertDpToPixel(14));
        } else {
            mPaintTextBelow.setTextSize(context.getResources().getDimension(
                    R.dimen.fontsize_medium));
        }
        mPaintTextBelow.setTextAlign(Paint.Align.LEFT);

        // Both date labels show the not-available text until setTrips is called.
        mFirstDate = mContext.getString(R.string.VALUE_NOT_AVAILABLE);
        mLastDate =  mContext.getString(R.string.VALUE_NOT_AVAILABLE);
        
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

        // The slider bitmap is decoded once here with alpha (ARGB_8888) and reused on every draw.
        mGraphSliderBitmap =
                BitmapFactory.decodeResource(getResources(),
                        mGraphSliderRessource, bmOptions);
    }

    /**
     * C'tor with pre initialization.
     * 
     * @param context
     *            {@link Context}
     */
    public GraphWidget(final Context context) {
        this(context, null);
        this.mContext = context;
    }

    /**
     * Selects the trip to highlight.
     * @param index index of the trip
     */
    public void setTripSelector(int index) {
        // Indices outside the current value list, or any index before values exist, are ignored
        // and the previous selection stays.
        if (index >= 0 && mDriverConsumptionValues != null
                && index < mDriverConsumptionValues.size()) {
            mSelectedIndex = index;
            invalidate();
        }
    }

    
    /**
     * Sets the trips to display.
     * 
     * @param trips
     *            List of Trip objects.
     * @param firstTrip
     *            date of first trip in list.
     * @param lastTrip
     *            date of last trip in list.
     */
    public void setTrips(List<Trip> trips, DateTime firstTrip,
            DateTime lastTrip) {
        // A null list keeps the previous values, but both dates are still formatted, so firstTrip
        // and lastTrip must not be null.
        if (trips != null) {
            mDriverConsumptionValues = Lists.newArrayList();
            for (Trip trip : trips) {
                // Values are converted to the locale's consumption unit, so the axis labels show
                // that unit.
                mDriverConsumptionValues.add(LocalizationManager
                        .getLocationBasedConsumptionValue(mContext,
                                trip.getAvgConsumption()));
            }
            if (mSelectedIndex >= mDriverConsumptionValues.size()) {
                mSelectedIndex = 0;
            }
        }
        mFirstDate = FormatHelper.getDefaultDateFormat(mContext).format(
                firstTrip.toDate());
        mLastDate = FormatHelper.getDefaultDateFormat(mContext).format(
                lastTrip.toDate());

        invalidate();
    }

    /**
     * Get the right chart width for line.
     * 
     * @return the width available
     */
    private float getChartWidth() {
        // Chart width is the view width minus the right axis gap and the left margin, e.g. 1000 px
        // wide at 320 dpi: 1000 - 100 - 24 = 876 px. mAxisRightX is only set in onDraw.
        return getWidth() - mAxisRightX - getChartMarginLeft();
    }
    
    /**
     * Get the margin left.
     * 
     * @return the margin from left
     */
    private float getChartMarginLeft() {
        // 12 dp, e.g. 18 px at 240 dpi.
        return convertDpToPixel(12);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (mDriverConsumptionValues != null
                && mDriverConsumptionValues.size() > 0) {
            // line positions relative to the view size
            mTopY = getRealHeight(10);
            mCenterY = getRealHeight(40);
            mBottomY = getRealHeight(70);
            mAxisRightX = getRealWidth(10);

            mPath.reset();
            final float stepSize;
            // n values have n - 1 gaps, e.g. 5 values over 800 px give 200 px steps. A single
            // value gets the whole width as its step.
            if (mDriverConsumptionValues.size() > 1) {
                stepSize =
                        getChartWidth() / (mDriverConsumptionValues.size() - 1);
            } else {
                stepSize = getChartWidth();
            }
            boolean first = true;
            // The largest value maps to the top line and 0 to the bottom line.
            double maxValue = Collections.max(mDriverConsumptionValues);
            // Draw lines between all values
            for (int i = 0; i < mDriverConsumptionValues.size(); i++) {
                if (first) {
                    first = false;
                    mPath.moveTo(getChartMarginLeft(),
                            getLineYPos(mDriverConsumptionValues.get(i),
                                    maxValue));
                } else {
                    mPath.lineTo(i * stepSize + getChartMarginLeft(),
                            getLineYPos(mDriverConsumptionValues.get(i),
                                    maxValue));
                }
                // Draw horizontal line
                if (mDriverConsumptionValues.size() == 1) {
                    // A single value has no second point, so it is drawn as a flat line from the
                    // left margin across one full step.
                    mPath.lineTo(
                            (i + 1) * stepSize + getChartMarginLeft(),
                            getLineYPos(mDriverConsumptionValues.get(i),
                                    maxValue));
                }
            }
            // Draw background lines
            canvas.drawLine(getChartMarginLeft(), mTopY,
                    getWidth() - mAxisRightX, mTopY, mGraphBackLineColor);
            canvas.drawLine(getChartMarginLeft(), mCenterY,
                    getWidth() - mAxisRightX, mCenterY, mGraphBackLineColor);
            // The top and center labels show the maximum and half of it rounded to one decimal,
            // e.g. max 6.44 gives 6.4 and 3.2; the bottom label is always 0.
            canvas.drawLine(getChartMarginLeft(), mBottomY,
                    getWidth() - mAxisRightX, mBottomY, mGraphBackLineColor);
            // Draw Top Y label
            canvas.drawText(
                    String.valueOf(Math.round(10 * maxValue) / 10f), getWidth(),
                    mTopY + convertDpToPixel(8),
                    mPaintText);
            // Draw Y center label
            canvas.drawText(
                    String.valueOf(Math.round(10 * maxValue / 2) / 10f),
                    getWidth(), mCenterY + convertDpToPixel(8),
                    mPaintText);
            // Draw Y bottom label
            canvas.drawText(String.valueOf(0), getWidth(), mBottomY,
                    mPaintText);
            // Draw date from
            canvas.drawText(mFirstDate, 0, getHeight(), mPaintTextBelow);
            // Draw date to
            canvas.drawText(mLastDate, getWidth(), getHeight(),
                    mPaintText);
            canvas.drawPath(mPath, mGraphLineColor);
            // moveTo only starts a new contour with no segment, so the shader pass strokes the
            // same segments as the graph line.
            mPath.moveTo(0, convertDpToPixel(20));
            // Draw shader line
            canvas.drawPath(mPath, mGraphLineShaderColor);
            // Draw selected slider
            final float selectedPosX = mSelectedIndex * stepSize;
            final float selectedPosY =
                    getLineYPos(mDriverConsumptionValues.get(mSelectedIndex),
                            maxValue);
            // The slider is not drawn in layout preview.
            if (!isInEditMode()) {
                float calcX = selectedPosX;
                // With one value the slider sits at the right end of the flat line instead of its
                // start.
                if (mDriverConsumptionValues.size() == 1) {
                    calcX = stepSize;
                }
                // Half the bitmap size is subtracted so the slider is centered on the point.
                canvas.drawBitmap(
                        mGraphSliderBitmap,
                        calcX + getChartMarginLeft()
                                - mGraphSliderBitmap.getWidth() / 2, selectedPosY
                                - mGraphSliderBitmap.getHeight() / 2, null);
            }
        }
    }

    /**
     * Convert DP to real pixel size.
     * 
     * @param dp
     *            presentation
     * @return used pixels
     */
    public float convertDpToPixel(final int dp) {
        final Resources resources = mContext.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline density; the float divisor keeps the fraction, e.g. 8 dp at 480
        // dpi = 24 px.
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Get the real height based on view height.
     * 
     * @param relativeHeight
     *            relative size.
     * @return relative real height in pixel
     */
    private float getRealHeight(final float relativeHeight) {
        return getHeight() * relativeHeight / 100;
    }

    /**
     * Get the real width based on view width.
     * 
     * @param relativeWidth
     *            relative size.
     * @return relative real width in pixel
     */
    private float getRealWidth(final float relativeWidth) {
        return getWidth() * relativeWidth / 100;
    }

    /**
     * Calculate the y position of a value between top and bottom line.
     * 
     * @param value
     *            value
     * @param maxValue
     *            maximum of the values.
     * @return y position in pixel
     */
    private float getLineYPos(final double value, final double maxValue) {
        // y = top + (bottom - top) / max * |max - value|, e.g. top 20, bottom 140, max 6.0, value
        // 3.0 gives 20 + 20 * 3 = 80, the center line.
        return (float) (mTopY + (mBottomY - mTopY) / maxValue
                * Math.abs(maxValue - value));
    }
}
