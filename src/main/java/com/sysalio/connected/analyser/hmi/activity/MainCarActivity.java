/*
 * Drives the car head-unit main screen of the driving style analyser: it finds its widgets once in
 * onInitialize, then while resumed a one-second timer posts a task to the car thread, and that
 * task pulls the latest MainStateUpdateEvent from the application and renders it through
 * updateMainState. Star ratings map to StarImage values; any per-category improvement can start a
 * StarWinAnimation thread, which posts its frames back to the car thread. Cached flags and ids
 * mirror what the widgets show, so redraws happen only on change. BMW builds add eco tips and an
 * eco range won label, and MINI builds add a bonus points counter.
 */
package com.sysalio.connected.analyser.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.analyser.Constants;
import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.business.analysis.DrivingAnalysisController;
import com.sysalio.connected.analyser.business.analysis.EcoTipAnalysis;
import com.sysalio.connected.analyser.business.cds.VehicleUnitsListener;
import com.sysalio.connected.analyser.event.MainStateUpdateEvent;
import com.sysalio.connected.analyser.event.RefuelingEvent;
import com.sysalio.connected.analyser.hmi.CarR;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.analyser.hmi.EcoTipResource;
import com.sysalio.connected.analyser.model.DataHolder;
import com.sysalio.connected.analyser.model.EngineInfoCDSListener;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.analyser.util.Categories;
import com.sysalio.connected.analyser.util.ConversionHelper;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.data.DrivingStyle;
import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.util.concurrent.BaseThread;
import com.squareup.otto.Subscribe;

import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Main screen of the driving style analyser application.
 * 
 */
public class MainCarActivity extends CarActivity {

    private static final Logger sLogger = Logger.getLogger("connected.analyser");

    /**
     * Star images for a rating, from no stars up to five full stars in half
     * star steps.
     * 
     */
    private enum StarImage {

        /**
         * The declaration order matters: ordinals run from empty through alternating half and full
         * steps, so compareTo ranks ratings and an odd ordinal marks a half-star image.
         */
        ALL_EMPTY(CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_ALL_EMPTY),

        ONE_HALF(CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_ONE_HALF),

        ONE_FULL(CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_ONE_FULL),

        ONE_FULL_ONE_HALF(CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_ONE_FULL_ONE_HALF),

        TWO_FULL(CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_TWO_FULL),

        TWO_FULL_ONE_HALF(CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_TWO_FULL_ONE_HALF),

        THREE_FULL(CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_THREE_FULL),

        THREE_FULL_ONE_HALF(CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_THREE_FULL_ONE_HALF),

        FOUR_FULL(CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_FOUR_FULL),

        FOUR_FULL_ONE_HALF(CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_FOUR_FULL_ONE_HALF),

        FIVE_FULL(CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_STARS_GRAPHICS_FIVE_FULL);

        private final int mImageId;

        private StarImage(int imageId) {
            mImageId = imageId;
        }

        int getImageId() {
            return mImageId;
        }

        /**
         * An odd ordinal means the image ends in a half star. For example, ONE_HALF is 1 and
         * THREE_FULL_ONE_HALF is 7, both half, while FOUR_FULL is 8 and is not.
         */
        boolean isHalfStarImage() {
            return ordinal() % 2 != 0;
        }

        /**
         * Each bucket is half a star wide and closed at its upper bound, so 2.3 and exactly 2.5
         * both give TWO_FULL_ONE_HALF, and 2.51 gives THREE_FULL.
         */
        static StarImage forRatio(double ratio) {
            final StarImage image;
            // Zero and any negative ratio give the empty image.
            if (ratio <= 0) {
                image = ALL_EMPTY;
            } else if (ratio <= 0.5) {
                image = ONE_HALF;
            } else if (ratio <= 1) {
                image = ONE_FULL;
            } else if (ratio <= 1.5) {
                image = ONE_FULL_ONE_HALF;
            } else if (ratio <= 2) {
                image = TWO_FULL;
            } else if (ratio <= 2.5) {
                image = TWO_FULL_ONE_HALF;
            } else if (ratio <= 3) {
                image = THREE_FULL;
            } else if (ratio <= 3.5) {
                image = THREE_FULL_ONE_HALF;
            } else if (ratio <= 4) {
                image = FOUR_FULL;
            } else if (ratio <= 4.5) {
                image = FOUR_FULL_ONE_HALF;
            } else if (ratio <= 5) {
                image = FIVE_FULL;
            } else {
                // Ratios above 5 and NaN, which fails every comparison above, land here; they are
                // logged and shown as ALL_EMPTY rather than null.
                sLogger.w("Received invalid stars %f, returning null", ratio);
                image = ALL_EMPTY;
            }

            return image;
        }
    }

    /**
     * This represents a star animation frame on the car. Two CarImages are
     * wrapped for left and right stars, and they can be set visible/invisible.
     * 
     */
    private static class AnimationStage {

        private final CarImage mLeftImage;

        private final CarImage mRightImage;

        AnimationStage(CarImage leftImage, CarImage rightImage) {
            mLeftImage = leftImage;
            mRightImage = rightImage;
        }

        /**
         * Left and right images of one frame always switch together.
         */
        void setVisible(boolean visible) {
            mLeftImage.setVisible(visible);
            mRightImage.setVisible(visible);
        }
    }

    /**
     * Represents the star win animation; this is a separate thread that takes
     * care of displaying itself on the car.
     * 
     */
    private class StarWinAnimation extends BaseThread {

        /**
         * Volatile because cancel() is called from the car thread while run() polls the flag on
         * the animation thread.
         */
        private volatile boolean mCancelled;

        @Override
        public void run() {
            // This is set again here although triggerStarWinAnimation already set it; it stays
            // true until one of the three exit paths clears it.
            mStarWinAnimationRunning = true;
            sLogger.i("Starting star win animation...");

            for (int i = 0; i < mAnimationStages.length; i++) {

                final int currentFrameIndex = i;
                // Widgets are only touched on the car thread. Each posted frame hides the previous
                // stage and shows the current one, so at most one stage is visible. With five
                // stages and 500 ms per frame, a full run takes about 2.5 s.
                getCarApplication().runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        if (currentFrameIndex > 0) {
                            mAnimationStages[currentFrameIndex - 1].setVisible(false);
                        }
                        mAnimationStages[currentFrameIndex].setVisible(true);
                    }
                });

                // An interrupt only cuts the current frame short and is logged; the loop then
                // carries on with the next frame.
                try {
                    // wait until next animation frame
                    sleep(500);
                } catch (InterruptedException e) {
                    sLogger.e("Internal threading issue.");
                }

                // The flag is checked after each sleep, so a cancel takes effect within one frame.
                // Only the current stage needs hiding, because the earlier ones were already
                // hidden by the frame steps.
                if (mCancelled) {
                    sLogger.i("Star win animation cancelled.");
                    getCarApplication().runOnCarThread(new Runnable() {

                        @Override
                        public void run() {
                            mAnimationStages[currentFrameIndex].setVisible(false);
                        }
                    });
                    mStarWinAnimationRunning = false;
                    return;
                }
            }

            // After the last frame, the final stage is hidden so that the screen is left without
            // stars.
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    mAnimationStages[mAnimationStages.length - 1].setVisible(false);
                }
            });

            sLogger.i("Star win animation finished.");
            mStarWinAnimationRunning = false;
        }

        /**
         * This only requests a stop; run() notices it after its current sleep.
         */
        void cancel() {
            mCancelled = true;
        }

        /**
         * On failure, every stage is hidden because the last visible frame is unknown. The running
         * flag is cleared so that later improvements can start a new animation.
         */
        @Override
        protected void onError(Exception e) {
            sLogger.e(e, "Error during the star win animation.");
            // make sure animation is not displayed anymore...
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    for (int i = 0; i < mAnimationStages.length; i++) {
                        mAnimationStages[i].setVisible(false);
                    }
                }
            });

            mStarWinAnimationRunning = false;
        }
    }

    /**
     * This is the default character image.
     */
    private static final int INITIAL_CHARACTER_IMAGE_ID = CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_CHARACTER_STUFE1;

    /**
     * Starts true, so the first hideEcoTip really pushes invisibility to the widgets. While this
     * is true, eco range won is not shown and star win animations are suppressed.
     */
    private boolean mEcoTipVisible = true;

    /**
     * Cached visibility of both activation hint labels; while it is true, the bonus points and eco
     * range won updates in updateMainState are skipped.
     */
    private boolean mActivationHintVisible;

    private CarImage mAcceleratingImage;
    private CarImage mBrakingImage;
    private CarImage mShiftingImage;
    private CarImage mBonusImage;
    private CarImage mEcoRangeWonImage;
    private CarImage mCharacterImage;

    private CarLabel mShiftingLabel;
    private CarLabel mActivationHintLabel;
    private CarLabel mActivationHintShortLabel;
    private CarLabel mBonusPointsLabel;
    private CarLabel mEcoRangeWonLabel;
    private CarLabel mEcoTipLabel;

    private CarToolbarButton mActivationButton;
    private CarToolbarButton mHighscoreButton;
    private CarToolbarButton mAllstarModeButton;

    /**
     * Stays without the shifting category until updateUIWithGearProperty finds a manual gearbox;
     * it decides whether shifting stars are drawn and sets the divisor for the character malus.
     */
    private Categories mDisplayedCategories = Categories.EXCLUDING_SHIFITING;

    /**
     * Written by the car thread and by the animation thread. It blocks a second animation while
     * one is still running.
     */
    private volatile boolean mStarWinAnimationRunning;

    /**
     * Five frames, stage 0 to 4, filled in onInitialize; the animation walks them in index order.
     */
    private AnimationStage[] mAnimationStages;

    /**
     * Starts at the default character image, so a computed first-level image does not cause a
     * redundant setImage.
     */
    private int mCurrentCharacterImageId = INITIAL_CHARACTER_IMAGE_ID;

    /**
     * Only the most recent animation is kept, so that updateCharacterRatioDisplay can cancel it.
     */
    private StarWinAnimation mStarWinAnimation;

    /**
     * Single-thread timer for mUIUpdater; it exists only between onResume and onPause.
     */
    private ScheduledThreadPoolExecutor mExecutor;

    /**
     * Last bonus value written to the MINI label, kept so the label is only rewritten on change.
     */
    private int mCurrentBonusPoints;

    /**
     * Last eco range won value, kept so that the units listener can redraw the label with a new
     * unit.
     */
    private double mCurrentEcoRangeWon;

    private boolean mEcoRangeWonVisible;

    /**
     * True once a BMW update has delivered a value, and false after a reset or refuel; it gates
     * the units listener.
     */
    private boolean mEcoRangeWonAvailable;

    /**
     * Text and icon ids of the eco tip on screen; both start at 0, so the first real tip always
     * gets pushed.
     */
    private int mCurrentEcoTipTextId;

    private int mCurrentEcoTipIconId;

    /**
     * The three star caches record the image each category currently shows. The update methods
     * compare against them to skip redraws and to detect an improvement.
     */
    private StarImage mCurrentShiftingStarImage = StarImage.ALL_EMPTY;

    private StarImage mCurrentBrakingStarImage = StarImage.ALL_EMPTY;

    private StarImage mCurrentAcceleratingStarImage = StarImage.ALL_EMPTY;

    /**
     * Identifies the head-unit state that this activity renders into.
     */
    @Override
    public int getStateId() {
        return CarR.Components.HST_MAIN_RHMI_ICIDOM_MINIMALISMANALYSER;
    }

    /**
     * Initializes the car user interface.
     */
    @Override
    public void onInitialize() {
        // The parent is initialised first, before any widget is looked up.
        super.onInitialize();
        // The terms-and-conditions flag only controls whether the highscore and MINI allstar
        // buttons are shown.
        boolean termsAndConditionsAccepted = AnalyserPreferences
                .isTermsAndConditionsAccepted(getCarApplication().getAndroidContext());
        sLogger.d("Terms and conditions accepted? %b", termsAndConditionsAccepted);
        final CarImage animationImageLeft0 = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_LEFT_0);
        final CarImage animationImageLeft1 = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_LEFT_1);
        final CarImage animationImageLeft2 = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_LEFT_2);
        final CarImage animationImageLeft3 = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_LEFT_3);
        final CarImage animationImageLeft4 = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_LEFT_4);

        final CarImage animationImageRight0 = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_RIGHT_0);
        final CarImage animationImageRight1 = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_RIGHT_1);
        final CarImage animationImageRight2 = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_RIGHT_2);
        final CarImage animationImageRight3 = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_RIGHT_3);
        final CarImage animationImageRight4 = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_STAR_RIGHT_4);

        // The stage index matches the widget suffix 0 to 4, which is the order in which the
        // animation shows them.
        mAnimationStages = new AnimationStage[] {
                new AnimationStage(animationImageLeft0, animationImageRight0),
                new AnimationStage(animationImageLeft1, animationImageRight1),
                new AnimationStage(animationImageLeft2, animationImageRight2),
                new AnimationStage(animationImageLeft3, animationImageRight3),
                new AnimationStage(animationImageLeft4, animationImageRight4)
        };

        mCharacterImage = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_C508_30821);

        mBrakingImage = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_BRAKING_GRAPHIC_C508_37030);
        mShiftingImage = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_CHANGINGGEARS_GRAPHIC_C508_36988);
        mShiftingLabel = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_CHANGINGGEARS_TEXT_C508_36980);

        mAcceleratingImage = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_ACCELERATING_GRAPHIC_C508_37043);

        mEcoTipLabel = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_ECO_TIP_TEXT);
        mBonusImage = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_BONUS_GRAPHIC);

        mEcoRangeWonImage = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_ECO_RANGE_WON);

        mActivationHintLabel = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_ACTIVATION_HINT);
        mActivationHintShortLabel = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_ACTIVATION_HINT_SH);

        mBonusPointsLabel = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BONUS_POINTS_TEXT);

        mActivationButton = (CarToolbarButton) findWidgetById(CarR.Components.BTN_RHMI_ICIDOM_MINIMALISMANALYSER_ACTIVATION_C508_30794);

        mEcoRangeWonLabel = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_ECO_RANGE_WON);

        mHighscoreButton = (CarToolbarButton) findWidgetById(CarR.Components.BTN_RHMI_ICIDOM_MINIMALISMANALYSER_HIGHSCORE_C508_31077);
        mAllstarModeButton = (CarToolbarButton) findWidgetById(CarR.Components.BTN_RHMI_ICIDOM_MINIMALISMANALYSER_ALLSTAR);

        mHighscoreButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                Bundle bundle = new Bundle();
                // The highscore screen is asked to reset whenever no trip is running.
                boolean reset = !isAnalyserActive();
                bundle.putBoolean("reset", reset);
                startCarActivity(HighscoreCarActivity.class, bundle);
            }
        });

        // Toggles the analyser. The preference is written with the inverse of the current trip
        // state, then the branch reads the trip state again from the controller. An active trip is
        // stopped and the screen is reset; otherwise a trip is started.
        mActivationButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                // disable the button to avoid triggering multiple events
                mActivationButton.setEnabled(false);
                sLogger.d("Enabling analyser: %s", !isAnalyserActive() ? "true" : "false");
                AnalyserPreferences.setAnalyserActive(getCarApplication()
                        .getAndroidContext(), !isAnalyserActive());
                // Stopping also calls reset so that stars, bonus points and the BMW widgets go
                // back to their idle state.
                if (isAnalyserActive()) {
                    stopAnalyser();
                    reset();
                } else {
                    startAnalyser();
                }
                updateActivationButton();

                // enable button again
                mActivationButton.setEnabled(true);
            }
        });

        // Hidden until terms and conditions are accepted.
        mHighscoreButton.setVisible(termsAndConditionsAccepted);

        if (Connected.isDebug()) {
            CarToolbarButton debugButton = (CarToolbarButton) findWidgetById(CarR.Components.BTN_RHMI_ICIDOM_MINIMALISMANALYSER_DEBUG);
            debugButton.setVisible(true);
        }

        // MINI shows the allstar button under the same condition as highscore; BMW instead starts
        // the eco range label at "--".
        if (Connected.sBrand == CarBrand.MINI) {
            mAllstarModeButton.setVisible(termsAndConditionsAccepted);
        } else if (Connected.sBrand == CarBrand.BMW) {
            resetEcoRangeWon();
        }

        updateActivationButton();

        // The gearbox layout needs engine info. If it has already arrived, the layout is applied
        // now; otherwise a listener applies it on the car thread once it arrives.
        if (DataHolder.getInstance().getEngineInfo() != null) {
            updateUIWithGearProperty(DataHolder.getInstance().getEngineInfo());
        } else {
            // Register a listener to get notified if the engine info have been
            // received from the vehicle
            // so that we can update the UI with the right gearbox
            // configuration.
            DataHolder.getInstance().registerEngineInfoListener(new EngineInfoCDSListener() {

                @Override
                public void engineInfoAvailable() {
                    // CDS did send engine info.
                    getCarApplication().runOnCarThread(new Runnable() {
                        @Override
                        public void run() {
                            updateUIWithGearProperty(DataHolder.getInstance().getEngineInfo());
                        }
                    });
                };
            });
        }

        // listen to VehicleUnits (km/mi) to know how ecoRangeWon should be
        // displayed
        getCarApplication().getCdsManager().getValue(CarData.Vehicle.UNITS, mVehicleUnitsListener);
        // getValue fetches the current units once, and this listener follows later changes;
        // onDestroy removes it again.
        getCarApplication().getCdsManager().addVehicleUnitsListener(mVehicleUnitsListener);

        // Registered last, so a RefuelingEvent only arrives once every widget it touches has been
        // found.
        AnalyserCarApplication.BUS.register(this);
    }

    /**
     * Refreshes the button, which may have been toggled elsewhere while paused, then starts the
     * one-second updates.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateActivationButton();
        startUIUpdates();
    }

    /**
     * Stops the periodic updates so nothing is redrawn while the screen is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopUIUpdates();
    }

    /**
     * Starts the UI updates resulting from the returned driving style data.
     */
    private void startUIUpdates() {
        sLogger.d("Starting main state ui updates...");
        // Any earlier timer is shut down first, so only one updater ever runs, even if onResume
        // comes twice without onPause.
        if (mExecutor != null) {
            mExecutor.shutdownNow();
        }

        mExecutor = new ScheduledThreadPoolExecutor(1);
        // Set updater task into scheduledThreadPoolExecutor with fixed rate
        try {
            // Runs first with no delay, then every second. The catch covers only the scheduling
            // call; each run only posts work to the car thread.
            mExecutor.scheduleAtFixedRate(mUIUpdater, 0, 1, TimeUnit.SECONDS);
        } catch (RuntimeException e) {
            sLogger.e(e, "Error during the execution of the ui updater");
        }
    }

    /**
     * Stops the UI updates resulting from the returned driving style data.
     */
    private void stopUIUpdates() {
        // shutdownNow drops pending runs; a task already posted to the car thread may still
        // execute once.
        sLogger.d("Stopping main state ui updates...");
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }

    /**
     * Returns the screen to its idle look after the analyser is switched off; setupAnalysis on the
     * application runs last.
     */
    private void reset() {
        mCurrentBonusPoints = 0;
        // Stars are cleared without animation, and the caches are zeroed too, so that the next
        // rating counts as an improvement.
        updateStarsNoAnimation(0, 0, 0, 0);
        if (Connected.sBrand == CarBrand.BMW) {
            hideEcoRangeWon();
            resetEcoRangeWon();
            hideEcoTip();
            hideActivationHint();
        }
        getCarApplication().setupAnalysis();
    }

    private void stopAnalyser() {
        getCarApplication().getDrivingAnalysisController().stopTrip();
    }

    /**
     * After the trip starts, the last known driving style, if there is one, is drawn at once
     * instead of waiting for the next timer tick.
     */
    private void startAnalyser() {
        getCarApplication().getDrivingAnalysisController().startTrip();

        AnalyserCarApplication app = getCarApplication();
        // Passing true as drivingStyleActive keeps the BMW eco tip malus out of this first redraw.
        if (app.getLastDrivingStyle() != null) {
            DrivingStyle drivingStyle = app.getLastDrivingStyle();
            updateStarsNoAnimation(drivingStyle.accelerationStars, drivingStyle.brakeStars,
                    drivingStyle.shiftStars, app.getRoadStars());
            updateMainState(drivingStyle.accelerationStars, drivingStyle.brakeStars,
                    drivingStyle.shiftStars, app.getRoadStars(), app
                            .getBonusFuel(), app.getEcoRangeWon(), app.getVehicleDistance(), true);
        }
    }

    /**
     * Sets the images directly and writes the caches, so the later updateXImage calls see no
     * change and trigger no star win animation.
     */
    private void updateStarsNoAnimation(double acceleratingStars, double brakingStars,
            double shiftingStars, double characterStars) {
        updateCarImage(mAcceleratingImage, StarImage.forRatio(acceleratingStars));
        mCurrentAcceleratingStarImage = StarImage.forRatio(acceleratingStars);

        updateCarImage(mBrakingImage, StarImage.forRatio(brakingStars));
        mCurrentBrakingStarImage = StarImage.forRatio(brakingStars);

        // The shifting stars and cache are only touched when the shifting category is shown.
        if (mDisplayedCategories == Categories.INCLUDING_SHIFTING) {
            updateCarImage(mShiftingImage, StarImage.forRatio(shiftingStars));
            mCurrentShiftingStarImage = StarImage.forRatio(shiftingStars);
        }
        // Passing true skips the BMW malus for the character image.
        updateCharacterRatioDisplay(characterStars, true);
    }

    /**
     * The cast holds because this activity runs inside AnalyserCarApplication.
     */
    @Override
    public AnalyserCarApplication getCarApplication() {
        return (AnalyserCarApplication) super.getCarApplication();
    }

    @Override
    public void onDestroy() {
        // Unsubscribes from the bus and the units feed, so that the destroyed screen gets no more
        // callbacks.
        super.onDestroy();
        AnalyserCarApplication.BUS.unregister(this);

        // unregister any listeners that are no longer of interest
        getCarApplication().getCdsManager().removeVehicleUnitsListener(mVehicleUnitsListener);
    }

    /**
     * Active means a controller exists and reports a started trip; a null controller counts as
     * inactive.
     */
    private boolean isAnalyserActive() {
        DrivingAnalysisController ctrl = getCarApplication().getDrivingAnalysisController();
        return ctrl != null && ctrl.isTripStarted();
    }

    /**
     * Unpacks the event and forwards its values to the detailed overload.
     */
    private void updateMainState(MainStateUpdateEvent event) {
        sLogger.i("Updating UI; MainStateUpdateEvent: %s", event);
        updateMainState(event.getAcceleratingStars(), event.getBrakingStars(),
                event.getShiftingStars(), event.getCharacterStars(), event.getBonusFuel(),
                event.getEcoRangeWon(), event.getUnitDistance(), event.isDrivingStyleActive());
    }

    /**
     * Renders one update in three steps: the idle state if no trip runs, otherwise the
     * mode-dependent hint, tip and range visibility; then the adjusted stars and character; then
     * the brand-specific counter.
     */
    protected void updateMainState(double acceleratingStars, double brakingStars,
            double shiftingStars, double characterStars, double bonusFuel,
            double ecoRangeWon, Unit.Distance unitDistance, boolean drivingStyleActive) {
        // The mode is null until the vehicle has reported one.
        final DrivingVehicleMode vehicleMode = getCurrentVehicleMode();
        // Debug builds also record a compact summary of this update, with the stars cut to
        // integers, in the shared debug field.
        if (Connected.isDebug()) {
            Constants.DEBUG_DATA = String.format(
                    "[UI] s:%d/%d/%d/%d,a:%s,m:%s,e:%f",
                    (int) acceleratingStars, (int) brakingStars, (int) shiftingStars,
                    (int) characterStars, drivingStyleActive ? "1" : "0", vehicleMode,
                    ecoRangeWon);
        }

        // Without a trip, every optional widget is hidden and all stars go back to zero.
        if (!isAnalyserActive()) {
            sLogger.d("Showing default state as analyser is inactive (trip not started)");
            hideEcoRangeWon();
            resetEcoRangeWon();
            hideEcoTip();
            hideActivationHint();

            // as trip is not started yet, show no stars at all
            updateStarsNoAnimation(0, 0, 0, 0);
        } else {
            // Outside ECO_PRO, the tip and the range won are hidden. The activation hint only
            // appears once a real mode is known, so a null mode shows nothing.
            if (vehicleMode != DrivingVehicleMode.ECO_PRO) {
                sLogger.d("Vehicle mode is not eco pro but %s", vehicleMode);
                hideEcoRangeWon();
                hideEcoTip();
                if (vehicleMode != null) {
                    showActivationHint();
                }
            } else {
                hideActivationHint();
            }

            // On BMW, while no driving style data is active, the EcoTipAnalysis adjusts each
            // category's stars.
            if (Connected.sBrand == CarBrand.BMW) {
                EcoTipAnalysis ecoTipAnalysis =
                        getCarApplication().getDrivingAnalysisController().getEcoTipAnalysis();
                if (!drivingStyleActive) {
                    acceleratingStars = ecoTipAnalysis.getAcceleratingStarsWithEcoTips(acceleratingStars);
                    brakingStars = ecoTipAnalysis.getBrakingStarsWithEcoTips(brakingStars);
                    shiftingStars = ecoTipAnalysis.getShiftingStarsWithEcoTips(shiftingStars);
                    sLogger.d("Stars after EcoTips: Accelerating: %f, Shifting: %f, Braking: %f",
                            acceleratingStars, shiftingStars, brakingStars);
                }
            }

            // Star win animations can start from these calls when a category improves.
            if (mDisplayedCategories == Categories.INCLUDING_SHIFTING) {
                updateShiftingImage(shiftingStars);
            }

            updateBrakingImage(brakingStars);
            updateAcceleratingImage(acceleratingStars);
            updateCharacterRatioDisplay(characterStars, drivingStyleActive);

            // Skipped while the hint is showing or the mode is unknown, so the counter and range
            // keep their last values.
            if (!mActivationHintVisible && vehicleMode != null) {
                if (Connected.sBrand == CarBrand.MINI) {
                    // show number of bonus points to the user
                    int bonusFuelConv = (int) ConversionHelper.getDispBonusFuel(bonusFuel);
                    // The label is rewritten only on change. Each multiple of 20 is logged, for
                    // example on reaching 40 points.
                    if (mCurrentBonusPoints != bonusFuelConv) {
                        mCurrentBonusPoints = bonusFuelConv;

                        if (bonusFuelConv % 20 == 0) {
                            sLogger.i("Reached %d bonus points.", bonusFuelConv);
                        }

                        mBonusPointsLabel.setText(String.valueOf(bonusFuelConv));
                    }
                } else if (Connected.sBrand == CarBrand.BMW) {
                    // Storing the value and setting the available flag lets the units listener
                    // redraw it later with a different unit.
                    mCurrentEcoRangeWon = ecoRangeWon;
                    mEcoRangeWonAvailable = true;
                    // The range won is only shown when neither the hint nor an eco tip takes its
                    // place.
                    if (!mActivationHintVisible && !mEcoTipVisible) {
                        showEcoRangeWon();
                    }
                    updateEcoRangeWonLabel(mCurrentEcoRangeWon, unitDistance);
                }
            }
        }
    }

    /**
     * Get current driving vehicle mode. May be null if no vehicle mode has
     * been received yet.
     * 
     * @return Current driving vehicle mode, if available.
     */
    private DrivingVehicleMode getCurrentVehicleMode() {
        return getCarApplication().getLastVehicleMode();
    }

    /**
     * Refueling clears the range won; the work runs on the car thread because it touches a label.
     */
    @Subscribe
    public void onRefuelingEvent(final RefuelingEvent event) {
        getCarApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                sLogger.i("Received RefuelingEvent.");
                resetEcoRangeWon();
            }
        });
    }

    private void showActivationHint() {
        setActivationHintVisibility(true);
    }

    private void hideActivationHint() {
        setActivationHintVisibility(false);
    }

    /**
     * The hint can only be visible during a trip. The labels are touched only when the cached flag
     * changes, so the flag always mirrors both widgets.
     */
    private void setActivationHintVisibility(boolean visible) {
        visible = visible && isAnalyserActive();
        if (mActivationHintVisible != visible) {
            mActivationHintVisible = visible;
            mActivationHintLabel.setVisible(visible);
            mActivationHintShortLabel.setVisible(visible);
        }
    }

    private void showEcoRangeWon() {
        setEcoRangeWonVisibility(true);
    }

    private void hideEcoRangeWon() {
        setEcoRangeWonVisibility(false);
    }

    /**
     * Same scheme as the hint: forced off without a trip, and widgets updated only on change.
     */
    private void setEcoRangeWonVisibility(boolean visible) {
        visible = visible && isAnalyserActive();
        if (mEcoRangeWonVisible != visible) {
            mEcoRangeWonVisible = visible;
            mEcoRangeWonImage.setVisible(visible);
            mEcoRangeWonLabel.setVisible(visible);
        }
    }

    /**
     * Shows "--" and marks the value unavailable, so unit changes leave the label alone until the
     * next BMW update supplies a value.
     */
    private void resetEcoRangeWon() {
        sLogger.d("Resetting ecoRangeWon to not available.");
        mEcoRangeWonLabel.setText("--");
        mEcoRangeWonAvailable = false;
    }

    /**
     * Outside ECO_PRO the tip is hidden, even if the analysis has one.
     */
    private void showEcoTip(EcoTipResource resource) {
        if (getCurrentVehicleMode() != DrivingVehicleMode.ECO_PRO) {
            // Handling of special cases that may occur when we are not in
            // ECO-PRO mode
            setEcoTipVisibility(false);
            sLogger.w("Not showing eco tip as driving mode is %s", getCurrentVehicleMode());
        } else {
            final int textId = resource.getTextId();
            final int iconId = resource.getIconId();

            // Icon and text are each pushed only when their id differs from the one on screen.
            if (mCurrentEcoTipIconId != iconId) {
                mBonusImage.setImage(iconId);
                mCurrentEcoTipIconId = iconId;
            }

            if (mCurrentEcoTipTextId != textId) {
                mEcoTipLabel.setText(textId);
                mCurrentEcoTipTextId = textId;
            }

            setEcoTipVisibility(true);
        }
    }

    private void hideEcoTip() {
        setEcoTipVisibility(false);
    }

    /**
     * Forced off without a trip. Showing a tip also hides the range won, which keeps the two
     * exclusive.
     */
    private void setEcoTipVisibility(boolean visible) {
        visible = visible && isAnalyserActive();
        if (mEcoTipVisible != visible) {
            mEcoTipVisible = visible;
            mEcoTipLabel.setVisible(visible);
            mBonusImage.setVisible(visible);

            if (visible) {
                hideEcoRangeWon();
            }
        }
    }

    /**
     * The image and tooltip follow the trip state; BMW also sets the checked state of the toolbar
     * button.
     */
    private void updateActivationButton() {
        int imageId;
        int textId;
        if (isAnalyserActive()) {
            imageId = CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ON;
            textId = CarR.Text.SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_ACTIVE;
        } else {
            imageId = CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISM_ANALYSER_OFF;
            textId = CarR.Text.SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_INACTIVE;
        }
        mActivationButton.setImage(imageId);
        mActivationButton.setToolTipText(textId);

        if (Connected.sBrand == CarBrand.BMW) {
            mActivationButton.setChecked(isAnalyserActive());
        }
    }

    /**
     * The image is redrawn only when the bucket changes. A move to a higher bucket can start the
     * star win animation before the cache is updated, because the check needs the old value.
     */
    private void updateAcceleratingImage(double stars) {
        // no need to update if ratio not changed
        StarImage starImage = StarImage.forRatio(stars);
        if (mCurrentAcceleratingStarImage != starImage) {
            triggerStarWinAnimationIfNecessary(mCurrentAcceleratingStarImage, starImage);
            mCurrentAcceleratingStarImage = starImage;
            sLogger.i("Stars for accelerating image now on ratio %f", stars);
            updateCarImage(mAcceleratingImage, starImage);
        }
    }

    /**
     * Same as accelerating, for the braking category.
     */
    private void updateBrakingImage(double stars) {
        // no need to update if ratio not changed
        StarImage starImage = StarImage.forRatio(stars);
        if (mCurrentBrakingStarImage != starImage) {
            triggerStarWinAnimationIfNecessary(mCurrentBrakingStarImage, starImage);
            mCurrentBrakingStarImage = starImage;
            sLogger.i("Stars for braking image now on ratio %f", stars);
            updateCarImage(mBrakingImage, starImage);
        }
    }

    /**
     * Same as accelerating; it is only called when the shifting category is shown.
     */
    private void updateShiftingImage(double stars) {
        // no need to update if ratio not changed
        StarImage starImage = StarImage.forRatio(stars);
        if (mCurrentShiftingStarImage != starImage) {
            triggerStarWinAnimationIfNecessary(mCurrentShiftingStarImage, starImage);
            mCurrentShiftingStarImage = starImage;
            sLogger.i("Stars for shifting image now on ratio %f", stars);
            updateCarImage(mShiftingImage, starImage);
        }
    }

    private void triggerStarWinAnimationIfNecessary(StarImage currentStarImage, StarImage starImage) {
        if (shouldTriggerStarWinAnimation(currentStarImage, starImage)) {
            triggerStarWinAnimation();
        }
    }

    /**
     * An animation needs a rise, by enum order, to a non-empty image; on BMW the new image must
     * also be a whole-star one. None may be running, and no eco tip may be visible. For example,
     * THREE_FULL to THREE_FULL_ONE_HALF animates on MINI but not on BMW.
     */
    private boolean shouldTriggerStarWinAnimation(StarImage currentStarImage, StarImage starImage) {
        return starImage != StarImage.ALL_EMPTY
                && (!(Connected.sBrand == CarBrand.BMW && starImage.isHalfStarImage()))
                && starImage.compareTo(currentStarImage) > 0
                && !mStarWinAnimationRunning
                && !mEcoTipVisible;
    }

    /**
     * The flag is set before the thread starts, so that a second category improving in the same
     * update is not allowed to start another animation.
     */
    private void triggerStarWinAnimation() {
        mStarWinAnimation = new StarWinAnimation();
        mStarWinAnimationRunning = true;
        mStarWinAnimation.start();
    }

    /**
     * Shows the graphic of the given rating on the image.
     */
    private static void updateCarImage(CarImage carImage, StarImage starImage) {
        carImage.setImage(starImage.getImageId());
    }

    /**
     * On BMW with a displayable eco tip, the character image comes from that tip. Otherwise it
     * comes from the stars; on BMW without active driving style, the summed category malus is
     * averaged and subtracted. For example, 3.0 stars with malus 0.4 and 0.2 over a divisor of 2
     * gives 2.7, which is the third level.
     */
    private void updateCharacterRatioDisplay(double characterStars, boolean drivingStyleActive) {
        sLogger.d("Updating character image...");
        double charStars = characterStars;
        final int imageId;

        EcoTipAnalysis ecoTipAnalysis =
                getCarApplication().getDrivingAnalysisController().getEcoTipAnalysis();
        if (Connected.sBrand == CarBrand.BMW && ecoTipAnalysis.hasEcoTipForDisplaying()) {
            imageId = EcoTipResource.getImageIdForEcoTipCharacter(ecoTipAnalysis.getCurrentEcoTip());
        } else {
            if (Connected.sBrand == CarBrand.BMW && !drivingStyleActive) {
                double accumulatedMalus =
                        ecoTipAnalysis.getCurrentAcceleratingMalus() + ecoTipAnalysis.getCurrentBrakingMalus();
                if (mDisplayedCategories == Categories.INCLUDING_SHIFTING) {
                    accumulatedMalus += ecoTipAnalysis.getCurrentShiftingMalus();
                }
                // The malus is averaged over the number of displayed categories, so the shifting
                // malus only counts when shifting is shown.
                double relativeMalus = accumulatedMalus / mDisplayedCategories.getNumber();
                charStars = charStars - relativeMalus;
            }
            // On BMW, a negative result is clamped to zero, which shows the first level.
            if (Connected.sBrand == CarBrand.BMW && charStars < 0) {
                charStars = 0;
            }
            imageId = getCharacterImage(charStars);
        }

        // On BMW, the tip display is refreshed here on every update; a visible tip cancels a
        // running star animation.
        if (Connected.sBrand == CarBrand.BMW) {
            handleEcoTip(ecoTipAnalysis);
            if (mEcoTipVisible && mStarWinAnimationRunning) {
                sLogger.i("Cancelling star win animation.");
                mStarWinAnimation.cancel();
            }
        }

        // A zero id, or one equal to the current image, leaves the character unchanged.
        if (mCurrentCharacterImageId != imageId && imageId != 0) {
            mCurrentCharacterImageId = imageId;
            sLogger.i("Character image now based on ratio %f - image %d", characterStars, imageId);
            mCharacterImage.setImage(imageId);
        } else {
            sLogger.d("Update of character image not necessary. current character image id: %d - calculated character image id: %d",
                    mCurrentCharacterImageId, imageId);
        }
    }

    /**
     * A null resource means there is no tip to show, so the tip widgets are hidden.
     */
    private void handleEcoTip(EcoTipAnalysis ecoTipAnalysis) {
        EcoTipResource ecoTip =
                EcoTipResource.forEcoTip(getCarApplication().getAndroidContext(),
                        ecoTipAnalysis.getCurrentEcoTip());

        if (ecoTip != null) {
            // BMW only
            showEcoTip(ecoTip);
        } else {
            // BMW only
            hideEcoTip();
        }
    }

    /**
     * The lower levels use strict bounds and the upper ones inclusive bounds: 0.9 gives level 1,
     * 2.0 and 3.0 give level 3, 3.01 gives level 4, and anything above 4 gives level 5.
     */
    private int getCharacterImage(double characterStars) {
        final int imageId;
        if (characterStars < 1.0) {
            imageId = CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_CHARACTER_STUFE1;
        } else if (characterStars < 2.0) {
            imageId = CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_CHARACTER_STUFE2;
        } else if (characterStars <= 3.0) {
            imageId = CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_CHARACTER_STUFE3;
        } else if (characterStars <= 4.0) {
            imageId = CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_CHARACTER_STUFE4;
        } else {
            imageId = CarR.Gfx.GID_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_CHARACTER_STUFE5;
        }
        return imageId;
    }

    /**
     * The value is printed with one decimal after a plus sign. Locale.UK fixes the decimal point,
     * so 1.24 becomes "+1.2" followed by a space and the localized unit string.
     */
    private void updateEcoRangeWonLabel(double ecoRangeWon, Unit.Distance unitDistance) {
        int distanceLabelId = unitDistance == Unit.Distance.MILES ? R.string.SID_CE_UNIT_DISTANCE_MILE
                : R.string.SID_CE_UNIT_DISTANCE_KILOMETER;
        String distanceLabel = getCarApplication().getAndroidContext().getString(distanceLabelId);

        sLogger.d("Updating ecoRangeWon label with value %f and distance unit %s", ecoRangeWon,
                unitDistance);
        mEcoRangeWonLabel.setText(String.format(Locale.UK, "+%.1f %s", ecoRangeWon, distanceLabel));
    }

    /**
     * With no engine info, only a warning is logged. The gearbox decision comes from the
     * application's hasManualGearbox, not from the logged type.
     */
    private void updateUIWithGearProperty(EngineInfo engineInfo) {
        if (engineInfo == null) {
            sLogger.w("Did not get engine info.");
        } else {
            sLogger.i("Got engine info. Gearbox type is %s.", engineInfo.gearBoxType);
            // A manual gearbox adds the shifting category and selects the manual mask; otherwise
            // shifting is excluded and the automatic mask is used.
            boolean hasManualGearbox = getCarApplication().hasManualGearbox();
            int maskImageId;
            if (hasManualGearbox) {
                mDisplayedCategories = Categories.INCLUDING_SHIFTING;
                maskImageId = CarR.Gfx.SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_MASK_7ZOLL_MANUAL;
            } else {
                mDisplayedCategories = Categories.EXCLUDING_SHIFITING;
                maskImageId = CarR.Gfx.SID_SERVICES_MAIN_RHMI_ICIDOM_MINIMALISM_ANALYSER_MASK_7ZOLL_AUTOMATIC;
            }

            // The shifting image and label show only with a manual gearbox.
            mShiftingImage.setVisible(hasManualGearbox);
            mShiftingLabel.setVisible(hasManualGearbox);

            final CarImage maskImage = (CarImage) findWidgetById(CarR.Components.IMG_RHMI_ICIDOM_MINIMALISMANALYSER_GRAPHIC_MASK_7ZOLL);
            maskImage.setImage(maskImageId);
        }
    }

    /**
     * Runs on the timer thread. It only posts to the car thread, where the latest event is fetched
     * and rendered, so all widget work stays on one thread.
     */
    private final Runnable mUIUpdater = new Runnable() {
        @Override
        public void run() {
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    MainStateUpdateEvent event = getCarApplication().getMainStateUpdateEvent();
                    updateMainState(event);
                }
            });
        }
    };

    /**
     * The label is redrawn only on BMW and only when a value is available. It reuses the stored
     * number and swaps only the unit string.
     */
    private final VehicleUnitsListener mVehicleUnitsListener = new VehicleUnitsListener() {

        @Override
        public void onVehicleUnits(final VehicleUnits units) {
            // The captured units are used on the car thread, where the label is rewritten.
            if (Connected.sBrand == CarBrand.BMW && mEcoRangeWonAvailable) {
                getCarApplication().runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        updateEcoRangeWonLabel(mCurrentEcoRangeWon, units.distance);
                    }
                });
            }
        }
    };
}
