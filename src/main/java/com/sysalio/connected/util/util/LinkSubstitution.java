package com.sysalio.connected.util.util;

import android.content.Context;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.DynTexts;
import com.sysalio.connected.util.localization.LocalizationManager;

/**
 * Replaces links in text with localized replacement texts for the car's locale. Each text is
 * looked up once per instance and then reused, so a later locale change is not picked up.
 */
public class LinkSubstitution {

    private static final Logger sLogger = Logger
            .getLogger("connected.library.util");

    // Regex for http links
    private static final String REGEX_HTTP = "((?:http|https)(?::\\/{2}[\\w]+)(?:[\\/|\\.]?)(?:[^\\s\"]*))";

    // Regex for ftp links
    private static final String REGEX_FTP = "((?:ftp|ftps)(?::\\/{2}[\\w]+)(?:[\\/|\\.]?)(?:[^\\s\"]*))";

    // Regex for other links
    private static final String REGEX_OTHER = "((?:[a-z][a-z\\.\\d\\-]+)\\.(?:[a-z][a-z\\-]+)(?:[\\/|\\.]?)(?:[^\\s\"]*))";

    // Replacement for http links
    private String mHttpSubstitution;

    // Replacement for ftp links
    private String mFtpSubstitution;

    // Replacement for other links
    private String mOtherSubstitution;

    private final CarApplication mCarApplication;

    public LinkSubstitution(CarApplication carApplication) {
        mCarApplication = carApplication;
    }

    /**
     * <p>
     * Replace all unsupported links by the corresponding text for the car's
     * locale. <br>
     * The method uses three regex, one for http links, one for ftp links, one
     * for other links.
     * </p>
     * <p>
     * The special character '$' in the replacement have to be escaped by
     * double-backslashes.
     * </p>
     * 
     * @param textToSubstitute
     *            The String to check
     * @return <code>String</code> with unsupported links replaced by the
     *         corresponding text, or the original String is none were found.
     */
    public String substituteAllLinks(String textToSubstitute) {

        // Substitution for http links
        String substitutedText = substituteHttpLinks(textToSubstitute);

        // Substitution for ftp links
        substitutedText = substituteFtpLinks(substitutedText);

        // Substitution for other links
        substitutedText = substituteOtherLinks(substitutedText);

        return substitutedText;
    }

    /**
     * Replace all HTTP links by a dynamic text.
     * 
     * @param textToSubstitute
     *            The String to check
     * @return the text with HTTP links replaced
     */
    public String substituteHttpLinks(String textToSubstitute) {

        // Callers must pass non-null text whenever a replacement exists, since replaceAll is
        // invoked on it.
        String substitutedText = textToSubstitute;

        // Looked up lazily on first use; while the lookup yields null it is retried on every call.
        if (mHttpSubstitution == null) {
            // dyn text id of the HTTP replacement
            mHttpSubstitution = getSubstitutionText(59012);
        }

        // Without a localized text the input is returned unchanged.
        if (mHttpSubstitution != null) {
            sLogger.d("Replacing HTTP Link with %s: ", mHttpSubstitution);
            // The replacement goes through replaceAll, so a dollar sign or backslash in the
            // localized text counts as a group reference or escape.
            substitutedText = substitutedText.replaceAll(REGEX_HTTP,
                mHttpSubstitution);
            sLogger.d("Replaced text: %s", substitutedText);
        }

        return substitutedText;
    }

    /**
     * Replace all FTP links by a dynamic text.
     * 
     * @param textToSubstitute
     *            The String to check
     * @return the text with FTP links replaced
     */
    public String substituteFtpLinks(String textToSubstitute) {

        String substitutedText = textToSubstitute;

        if (mFtpSubstitution == null) {
            // dyn text id of the FTP replacement
            mFtpSubstitution = getSubstitutionText(59013);
        }

        if (mFtpSubstitution != null) {
            substitutedText = substitutedText.replaceAll(REGEX_FTP,
                mFtpSubstitution);
        }

        return substitutedText;
    }

    /**
     * Replace all other links by a dynamic text.
     * 
     * @param textToSubstitute
     *            The String to check
     * @return the text with other links replaced
     */
    public String substituteOtherLinks(String textToSubstitute) {

        String substitutedText = textToSubstitute;

        if (mOtherSubstitution == null) {
            // dyn text id of the replacement for other links
            mOtherSubstitution = getSubstitutionText(59014);
        }

        if (mOtherSubstitution != null) {
            substitutedText = substitutedText.replaceAll(REGEX_OTHER,
                mOtherSubstitution);
        }

        return substitutedText;
    }

    /**
     * Returns null when DynTexts has no entry for the id in the current locale.
     */
    private String getSubstitutionText(int textId) {

        String text = null;

        final Context context = mCarApplication.getAndroidContext();
        final String locale = LocalizationManager.getLocaleString(context);

        text = DynTexts.getLocalizedText(textId, locale);

        if (text != null) {
            sLogger.d("Localized text found: %s", text);
        }
        else {
            sLogger.d("No substitution text found for textId = %d ", textId);

        }

        return text;
    }
}
