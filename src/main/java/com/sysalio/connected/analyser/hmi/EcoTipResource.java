/*
 * Maps each DrivingEcoTip to the resources used to show it: forEcoTip pairs a text id with an icon
 * id, picking between mph and km/h icons from the context's distance setting for two tips, and
 * getImageIdForEcoTipCharacter returns an illustration id that never depends on units. Instances
 * are immutable and only forEcoTip creates them.
 */
package com.sysalio.connected.analyser.hmi;

import android.content.Context;

import com.sysalio.connected.car.data.DrivingEcoTip;
import com.sysalio.connected.util.localization.LocalizationManager;

/**
 * Delivers icon/text resources depending on the context and a resource type
 */
public class EcoTipResource {

    /**
     * Ids from the CarR.Text and CarR.Gfx tables, fixed at construction.
     */
    private final int mTextId;
    private final int mIconId;

    /**
     * Private, so the switch in forEcoTip is the only place where text and icon pairs are formed.
     */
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
        // Switching on a null enum throws NullPointerException, so ecoTip must be non-null; the
        // context is only consulted for the two unit-dependent tips.
        switch (ecoTip) {
            case REDUCE_ACCELERATION:
                // This tip shares its icon with ANTICIPATE_BRAKE; only the text differs.
                return new EcoTipResource(CarR.Text.SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_LOWER_ACCELERATION,
                        CarR.Gfx.GID_ICON_ED_TIP_ANTICIPATE_BREAK);
            case ANTICIPATE_BRAKE:
                return new EcoTipResource(CarR.Text.SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_BRAKING,
                        CarR.Gfx.GID_ICON_ED_TIP_ANTICIPATE_BREAK);
            case REDUCE_SPEED:
                // The text is the same either way; only the speed icon follows the distance unit,
                // so a miles setting gives the mph icon.
                if (LocalizationManager.isDistanceInMiles(context)) {
                    return new EcoTipResource(CarR.Text.SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_REDUCTION_SPEED,
                            CarR.Gfx.GID_ICON_ED_TIP_ECO_SPEED_MPH);
                } else {
                    return new EcoTipResource(CarR.Text.SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_REDUCTION_SPEED,
                            CarR.Gfx.GID_ICON_ED_TIP_ECO_SPEED_KMH);
                }
            case REDUCE_SPEED_SPEEDLIMIT:
                if (LocalizationManager.isDistanceInMiles(context)) {
                    return new EcoTipResource(CarR.Text.SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_VZA_SPEED_LIMIT,
                            CarR.Gfx.GID_ICON_ED_TIP_ECO_SPEED_MPH);
                } else {
                    return new EcoTipResource(CarR.Text.SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_VZA_SPEED_LIMIT,
                            CarR.Gfx.GID_ICON_ED_TIP_ECO_SPEED_KMH);
                }
            // The tip itself fixes the unit here, so the icon ignores the context's distance
            // setting.
            case REDUCE_SPEED_SPEEDLIMIT_KMH:
                return new EcoTipResource(CarR.Text.SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_VZA_SPEED_LIMIT,
                        CarR.Gfx.GID_ICON_ED_VZA_SPEEDLIMITKMH);
            case REDUCE_SPEED_SPEEDLIMIT_MPH:
                return new EcoTipResource(CarR.Text.SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_VZA_SPEED_LIMIT,
                        CarR.Gfx.GID_ICON_ED_VZA_SPEEDLIMITMPH);
            case CHANGE_TO_RECOMMENDED_GEAR:
                return new EcoTipResource(CarR.Text.SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_RECOMMENDED_GEAR, CarR.Gfx.GID_ICON_ED_TIP_GEAR);
            case SELECT_GEAR_DRIVE:
                return new EcoTipResource(CarR.Text.SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_SWITCH_TO_D,
                        CarR.Gfx.GID_ICON_ED_TIP_GEAR_D);
            // Both standing-still tips fall through to one shared text and icon.
            case NEUTRAL_WHILE_IDLE:
                // no break
            case USE_BRAKE_WHILE_STANDING:
                return new EcoTipResource(CarR.Text.SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_MSA_INTERVENTION, CarR.Gfx.GID_ICON_ED_TIP_MSA);
            // The generic roundabout tip falls through to the right-hand variant and gets its
            // icon.
            case REDUCE_SPEED_ROTARY_TRAFFIC:
                // no break
            case REDUCE_SPEED_ROTARY_TRAFFIC_RIGHT:
                return new EcoTipResource(CarR.Text.SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_VZA_ROUNDABOUT,
                        CarR.Gfx.GID_ICON_ED_VZA_ROUNDABOUTRIGHT);
            case REDUCE_SPEED_ROTARY_TRAFFIC_LEFT:
                return new EcoTipResource(CarR.Text.SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_VZA_ROUNDABOUT,
                        CarR.Gfx.GID_ICON_ED_VZA_ROUNDABOUTLEFT);
            case REDUCE_SPEED_COURSE_OF_ROAD:
                return new EcoTipResource(CarR.Text.SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_VZA_CURVE,
                        CarR.Gfx.GID_ICON_ED_VZA_CURVERIGHT);
            case REDUCE_SPEED_POSSIBILITY_TO_TURN:
                return new EcoTipResource(CarR.Text.SID_RHMI_ICIDOM_MINIMALISM_ANALYSER_ECO_TIPPS_VZA_TURN,
                        CarR.Gfx.GID_ICON_ED_VZA_TURNAHEAD);

            // Tips without an entry yield null, so callers must check before reading the ids.
            default:
                // should not occur
                return null;
        }
    }

    /**
     * Needs no context, since the illustration does not depend on the distance unit; a null ecoTip
     * throws NullPointerException in the switch, and unmapped tips return 0.
     */
    public static int getImageIdForEcoTipCharacter(DrivingEcoTip ecoTip) {
        switch (ecoTip) {
            case REDUCE_ACCELERATION:
                return CarR.Gfx.GID_ILLUSTRATION_ED_HINT_ACCEL_MODERATE;
            case ANTICIPATE_BRAKE:
                return CarR.Gfx.GID_ILLUSTRATION_ED_HINT_ANTICIPATE_BRAKE;
            case REDUCE_SPEED:
                return CarR.Gfx.GID_ILLUSTRATION_ED_HINT_ECO_SPEED;
            // All three speed-limit variants share one illustration, though forEcoTip gives them
            // different icons.
            case REDUCE_SPEED_SPEEDLIMIT:
            case REDUCE_SPEED_SPEEDLIMIT_KMH:
            case REDUCE_SPEED_SPEEDLIMIT_MPH:
                return CarR.Gfx.GID_ILLUSTRATION_ED_HINT_VZA_SPEEDLIMIT;
            case CHANGE_TO_RECOMMENDED_GEAR:
                return CarR.Gfx.GID_ILLUSTRATION_ED_HINT_GEAR;
            // Both gear tips share one illustration although their icons differ.
            case SELECT_GEAR_DRIVE:
                return CarR.Gfx.GID_ILLUSTRATION_ED_HINT_GEAR;
            case NEUTRAL_WHILE_IDLE:
                return CarR.Gfx.GID_ILLUSTRATION_ED_HINT_MSA;
            case USE_BRAKE_WHILE_STANDING:
                return CarR.Gfx.GID_ILLUSTRATION_ED_HINT_MSA;
            // As in forEcoTip, the generic roundabout tip uses the right-hand image.
            case REDUCE_SPEED_ROTARY_TRAFFIC:
                return CarR.Gfx.GID_ILLUSTRATION_ED_HINT_VZA_ROUNDABOUTRIGHT;
            case REDUCE_SPEED_ROTARY_TRAFFIC_RIGHT:
                return CarR.Gfx.GID_ILLUSTRATION_ED_HINT_VZA_ROUNDABOUTRIGHT;
            case REDUCE_SPEED_ROTARY_TRAFFIC_LEFT:
                return CarR.Gfx.GID_ILLUSTRATION_ED_HINT_VZA_ROUNDABOUTLEFT;
            case REDUCE_SPEED_COURSE_OF_ROAD:
                return CarR.Gfx.GID_ILLUSTRATION_ED_HINT_VZA_CURVE_AHEAD;
            case REDUCE_SPEED_POSSIBILITY_TO_TURN:
                return CarR.Gfx.GID_ILLUSTRATION_ED_HINT_VZA_TURN_AHEAD;
            default:
                return 0;
        }
    }
}
