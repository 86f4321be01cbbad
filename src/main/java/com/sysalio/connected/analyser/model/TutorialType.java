/*
 * Maps each tutorial topic to the resources its pages show: one title string id, an ordered array
 * of text string ids, and an ordered array of drawable ids. The drawable array is chosen by the
 * language of the default locale at call time, so German gets the DE set and every other language
 * gets the EN set. For each topic the text and image arrays have the same length (4, 3, 2, 3, 2 in
 * declaration order), so page i can pair text i with image i.
 */
package com.sysalio.connected.analyser.model;

import com.sysalio.connected.analyser.R;

import java.util.Locale;

public enum TutorialType {
    ECO_PRO_MODE, ANALYSER, ACCELERATION, ANTICIPATION, GEARING;

    /**
     * Every constant has its own case, so the AssertionError branch is reached only if a constant
     * is added to the enum without a matching case here; the same holds for the switches below.
     */
    public int getPageTitleId() {
        switch (this) {
            case ECO_PRO_MODE:
                return R.string.SID_CE_CA_ECOPRO_TUTORIALLIST_BTN_EPMODUS;
            case ANALYSER:
                return R.string.SID_CE_CA_ECOPRO_TUTORIALLIST_BTN_EPANALYSER;
            case ACCELERATION:
                return R.string.SID_CE_CA_ECOPRO_TUTORIALLIST_BTN_ACCELERATION;
            case ANTICIPATION:
                return R.string.SID_CE_CA_ECOPRO_TUTORIALLIST_BTN_ANTICIPATION;
            case GEARING:
                return R.string.SID_CE_CA_ECOPRO_TUTORIALLIST_BTN_GEARSHIFT;
            default:
                throw new AssertionError();
        }
    }

    /**
     * Returns the shared static array itself, not a copy, so a caller that writes into it changes
     * the pages for every later call; the image arrays below are handed out the same way.
     */
    public int[] getPageContentIds() {
        switch (this) {
            case ECO_PRO_MODE:
                return PAGE_CONTENT_IDS_ECO_PRO_MODE;
            case ANALYSER:
                return PAGE_CONTENT_IDS_ANALYSER;
            case ACCELERATION:
                return PAGE_CONTENT_IDS_ACCELERATION;
            case ANTICIPATION:
                return PAGE_CONTENT_IDS_ANTICIPATION;
            case GEARING:
                return PAGE_CONTENT_IDS_GEARING;
            default:
                throw new AssertionError();
        }
    }

    public int[] getPageImageContentIds() {
        // getLanguage() yields only the language code, so de_DE, de_AT and de_CH all match. The
        // default locale is read on every call, so a locale change at runtime takes effect on the
        // next call.
        String lang = Locale.getDefault().getLanguage();
        // Locale.GERMAN.toString() is "de"; for a default locale of fr_FR the language is "fr",
        // the test fails and the EN branch is used.
        if (Locale.GERMAN.toString().equals(lang)) {
            switch (this) {
                case ECO_PRO_MODE:
                    return PAGE_IMAGE_CONTENT_IDS_ECO_PRO_MODE_DE;
                case ANALYSER:
                    return PAGE_IMAGE_CONTENT_IDS_ANALYSER_DE;
                case ACCELERATION:
                    return PAGE_IMAGE_CONTENT_IDS_ACCELERATION_DE;
                case ANTICIPATION:
                    return PAGE_IMAGE_CONTENT_IDS_ANTICIPATION_DE;
                case GEARING:
                    return PAGE_IMAGE_CONTENT_IDS_GEARING_DE;
                default:
                    throw new AssertionError();
            }
        } else {
            // Every language other than German, English included, ends up in this branch.
            switch (this) {
                case ECO_PRO_MODE:
                    return PAGE_IMAGE_CONTENT_IDS_ECO_PRO_MODE_EN;
                case ANALYSER:
                    return PAGE_IMAGE_CONTENT_IDS_ANALYSER_EN;
                case ACCELERATION:
                    return PAGE_IMAGE_CONTENT_IDS_ACCELERATION_EN;
                case ANTICIPATION:
                    return PAGE_IMAGE_CONTENT_IDS_ANTICIPATION_EN;
                case GEARING:
                    return PAGE_IMAGE_CONTENT_IDS_GEARING_EN;
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * These arrays are declared after the methods but are set during class initialisation, which
     * finishes before outside code can call the getters.
     */
    private static final int[] PAGE_CONTENT_IDS_ECO_PRO_MODE = {
            R.string.SID_IP_MINIMALISM_TRIP_REPORT_GS_INFO_ECO_PRO_MODE_1,
            R.string.SID_IP_MINIMALISM_TRIP_REPORT_GS_INFO_ECO_PRO_MODE_2,
            R.string.SID_IP_MINIMALISM_TRIP_REPORT_GS_INFO_ECO_PRO_MODE_3,
            R.string.SID_IP_MINIMALISM_TRIP_REPORT_GS_INFO_ECO_PRO_MODE_4};

    private static final int[] PAGE_CONTENT_IDS_ANALYSER = {
            R.string.SID_IP_MINIMALISM_TRIP_REPORT_GS_INFO_ECO_PRO_ANALYSER_1,
            R.string.SID_IP_MINIMALISM_TRIP_REPORT_GS_INFO_ECO_PRO_ANALYSER_2,
            R.string.SID_IP_MINIMALISM_TRIP_REPORT_GS_INFO_ECO_PRO_ANALYSER_3};

    private static final int[] PAGE_CONTENT_IDS_ACCELERATION = {
            R.string.SID_IP_MINIMALISM_TRIP_REPORT_GS_INFO_ACCELERATION,
            R.string.SID_IP_MINIMALISM_TUTORIAL_DETAIL_CONTENT_PAGE_05};

    private static final int[] PAGE_CONTENT_IDS_ANTICIPATION = {
            R.string.SID_IP_MINIMALISM_TRIP_REPORT_GS_INFO_BREAK1,
            R.string.SID_IP_MINIMALISM_TRIP_REPORT_GS_INFO_BREAK2,
            R.string.SID_IP_MINIMALISM_TRIP_REPORT_GS_INFO_BREAK3};

    private static final int[] PAGE_CONTENT_IDS_GEARING = {
            R.string.SID_IP_MINIMALISM_TRIP_REPORT_GS_INFO_WITH_MANUAL,
            R.string.SID_IP_MINIMALISM_TRIP_REPORT_GS_INFO_WITH_MANUAL2};

    /**
     * The EN and DE sets differ only at page 4 of ECO_PRO_MODE (mode_4_en versus mode_4_de) and
     * page 2 of ACCELERATION; the other topics list the same drawables in both languages.
     */
    private static final int[] PAGE_IMAGE_CONTENT_IDS_ECO_PRO_MODE_EN = {
            R.drawable.app_eco_android_tutorial_mode_1, R.drawable.app_eco_android_tutorial_mode_2,
            R.drawable.app_eco_android_tutorial_mode_3,
            R.drawable.app_eco_android_tutorial_mode_4_en};

    private static final int[] PAGE_IMAGE_CONTENT_IDS_ANALYSER_EN = {
            R.drawable.app_eco_android_tutorial_analyser_1,
            R.drawable.app_eco_android_tutorial_analyser_2,
            R.drawable.app_eco_android_tutorial_analyser_3};

    private static final int[] PAGE_IMAGE_CONTENT_IDS_ACCELERATION_EN = {
            R.drawable.app_eco_android_tutorial_acceleration_1,
            R.drawable.app_eco_android_tutorial_acceleration_2};

    private static final int[] PAGE_IMAGE_CONTENT_IDS_ANTICIPATION_EN = {
            R.drawable.app_eco_android_tutorial_anticipation_1,
            R.drawable.app_eco_android_tutorial_anticipation_2,
            R.drawable.app_eco_android_tutorial_anticipation_3};

    private static final int[] PAGE_IMAGE_CONTENT_IDS_GEARING_EN = {
            R.drawable.app_eco_android_tutorial_charging_gear_1,
            R.drawable.app_eco_android_tutorial_charging_gear_2};

    private static final int[] PAGE_IMAGE_CONTENT_IDS_ECO_PRO_MODE_DE = {
            R.drawable.app_eco_android_tutorial_mode_1, R.drawable.app_eco_android_tutorial_mode_2,
            R.drawable.app_eco_android_tutorial_mode_3,
            R.drawable.app_eco_android_tutorial_mode_4_de};

    private static final int[] PAGE_IMAGE_CONTENT_IDS_ANALYSER_DE = {
            R.drawable.app_eco_android_tutorial_analyser_1,
            R.drawable.app_eco_android_tutorial_analyser_2,
            R.drawable.app_eco_android_tutorial_analyser_3};

    /**
     * Page 2 here uses acceleration_3, where the EN set uses acceleration_2.
     */
    private static final int[] PAGE_IMAGE_CONTENT_IDS_ACCELERATION_DE = {
            R.drawable.app_eco_android_tutorial_acceleration_1,
            R.drawable.app_eco_android_tutorial_acceleration_3};

    private static final int[] PAGE_IMAGE_CONTENT_IDS_ANTICIPATION_DE = {
            R.drawable.app_eco_android_tutorial_anticipation_1,
            R.drawable.app_eco_android_tutorial_anticipation_2,
            R.drawable.app_eco_android_tutorial_anticipation_3};

    private static final int[] PAGE_IMAGE_CONTENT_IDS_GEARING_DE = {
            R.drawable.app_eco_android_tutorial_charging_gear_1,
            R.drawable.app_eco_android_tutorial_charging_gear_2};
}
