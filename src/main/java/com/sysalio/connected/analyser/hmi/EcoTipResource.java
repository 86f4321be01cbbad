package com.sysalio.connected.analyser.hmi;

import android.content.Context;

import com.sysalio.connected.car.data.DrivingEcoTip;
import com.sysalio.connected.util.localization.LocalizationManager;

/**
 * Delivers icon/text resources depending on the context and a resource type
 */
public class EcoTipResource {

    /**
     * Text and icon resource ids for one eco tip. Only forEcoTip creates instances.
     */
    private final int mTextId;
    private final int mIconId;

    private EcoTipResource(int textId, int iconId) {
        mTextId = textId;
        mIconId = iconId;
    }

    public int getTextId() {
        return mTextId;
    }

    /**
     * Returns the Resource Id of the needed icon
     *
     * @return Resource Id of the needed icon
     */
    public int getIconId() {
        return mIconId;
    }

    /**
     * @param context Android context, needed for determining the current distance unit
     * @param ecoTip  EcoTip
     * @return EcoTip resources for the given EcoTip
     */
    public static EcoTipResource forEcoTip(Context context, DrivingEcoTip ecoTip) {
        // Speed tips without a fixed unit choose the icon by the context's distance unit. The km/h
        // and mph variants have fixed icons and ignore the context. Fall-through cases share text
        // and icon. Unlisted tips return null, and a null ecoTip throws NullPointerException in
        // the switch.
        switch (ecoTip) {
            case REDUCE_ACCELERATION:
                return new EcoTipResource(58,
                        55056);
            case ANTICIPATE_BRAKE:
                return new EcoTipResource(60,
                        55056);
            case REDUCE_SPEED:
                if (LocalizationManager.isDistanceInMiles(context)) {
                    return new EcoTipResource(61,
                            55058);
                } else {
                    return new EcoTipResource(61,
                            55057);
                }
            case REDUCE_SPEED_SPEEDLIMIT:
                if (LocalizationManager.isDistanceInMiles(context)) {
                    return new EcoTipResource(68,
                            55058);
                } else {
                    return new EcoTipResource(68,
                            55057);
                }
            case REDUCE_SPEED_SPEEDLIMIT_KMH:
                return new EcoTipResource(68,
                        55067);
            case REDUCE_SPEED_SPEEDLIMIT_MPH:
                return new EcoTipResource(68,
                        55068);
            case CHANGE_TO_RECOMMENDED_GEAR:
                return new EcoTipResource(59, 55059);
            case SELECT_GEAR_DRIVE:
                return new EcoTipResource(63,
                        55060);
            case NEUTRAL_WHILE_IDLE:
                // no break
            case USE_BRAKE_WHILE_STANDING:
                return new EcoTipResource(62, 55062);
            case REDUCE_SPEED_ROTARY_TRAFFIC:
                // no break
            case REDUCE_SPEED_ROTARY_TRAFFIC_RIGHT:
                return new EcoTipResource(69,
                        55066);
            case REDUCE_SPEED_ROTARY_TRAFFIC_LEFT:
                return new EcoTipResource(69,
                        55065);
            case REDUCE_SPEED_COURSE_OF_ROAD:
                return new EcoTipResource(70,
                        55064);
            case REDUCE_SPEED_POSSIBILITY_TO_TURN:
                return new EcoTipResource(67,
                        55069);

            default:
                // should not occur
                return null;
        }
    }

    /**
     * Character image for an eco tip. Related tips share one image, and unlisted tips return 0. A
     * null ecoTip throws NullPointerException.
     */
    public static int getImageIdForEcoTipCharacter(DrivingEcoTip ecoTip) {
        switch (ecoTip) {
            case REDUCE_ACCELERATION:
                return 55070;
            case ANTICIPATE_BRAKE:
                return 55071;
            case REDUCE_SPEED:
                return 55072;
            case REDUCE_SPEED_SPEEDLIMIT:
            case REDUCE_SPEED_SPEEDLIMIT_KMH:
            case REDUCE_SPEED_SPEEDLIMIT_MPH:
                return 55078;
            case CHANGE_TO_RECOMMENDED_GEAR:
                return 55073;
            case SELECT_GEAR_DRIVE:
                return 55073;
            case NEUTRAL_WHILE_IDLE:
                return 55074;
            case USE_BRAKE_WHILE_STANDING:
                return 55074;
            case REDUCE_SPEED_ROTARY_TRAFFIC:
                return 55077;
            case REDUCE_SPEED_ROTARY_TRAFFIC_RIGHT:
                return 55077;
            case REDUCE_SPEED_ROTARY_TRAFFIC_LEFT:
                return 55076;
            case REDUCE_SPEED_COURSE_OF_ROAD:
                return 55075;
            case REDUCE_SPEED_POSSIBILITY_TO_TURN:
                return 55079;
            default:
                return 0;
        }
    }
}
