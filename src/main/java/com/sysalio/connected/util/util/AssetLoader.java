package com.sysalio.connected.util.util;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Helper class that provides convenient access to assets.
 */
public class AssetLoader {
    private static final Logger sLogger = Logger
            .getLogger("connected.util.util");

    /**
     * Read the assets file and return a spanned string. This can be used to
     * directly store a html string in the fields resources.
     * 
     * @param context
     *            The context to retrieve the assets for.
     * @param fileRef
     *            The file reference
     * @return The spanned string.
     */
    public static Spanned readAssetFileToSpanned(Context context, String fileRef) {
        // The asset text is parsed as HTML, so its markup becomes spans instead of showing as
        // literal tags.
        String htmlTermsAndConditions = readAssetFileToString(context, fileRef);
        return Html.fromHtml(htmlTermsAndConditions);
    }

    /**
     * Read the assets file and return the string content.
     * 
     * @param context
     *            The context to retrieve the assets for.
     * @param fileRef
     *            The file reference
     * 
     * @return The content as String, or null if the file could not be read.
     */
    public static String readAssetFileToString(Context context, String fileRef) {
        String result = null;
        try {

            // Throws IOException when no asset exists under fileRef; the catch below then leaves
            // the result null.
            final InputStream inputStream = context.getAssets().open(fileRef);

            // Decodes as UTF-8 whatever the platform default charset is.
            try {
                result = CharStreams.toString(new InputStreamReader(inputStream, Charsets.UTF_8));
            } finally {
                inputStream.close();
            }
        }
        catch (IOException e) {
            sLogger.e(e, "Error reading asset file.");
        }
        return result;

    }
}
