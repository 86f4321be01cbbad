package com.sysalio.connected.internal.ui.resource;

import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Charsets;
import com.google.common.collect.Maps;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Parser of an app's text database that has been deployed into the car.
 */
class TextDbParser {
    private static final Logger sLogger = Logger
            .getLogger("connected.library.ui");

    /**
     * parse() closes this stream through the wrapping ZipInputStream, so each instance serves a
     * single parse() call.
     */
    private final InputStream mInputStream;

    /**
     * Creates a new {@code TextDbParser}.
     * 
     * @param inputStream
     *        {@inheritDoc InputStream}
     */
    TextDbParser(InputStream inputStream) {
        mInputStream = inputStream;
    }

    /**
     * Returns the texts found for the given string resource id.
     * 
     * @param textId
     *        The resource id, used as property key in each locale file.
     * @return Map that maps locale to the text defined for this resource id.
     * @throws IOException
     *         Is thrown if something goes wrong substantially during parsing
     *         the file.
     */
    Map<String, String> parse(int textId) throws IOException {
        Map<String, String> values = Maps.newHashMap();
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(
                mInputStream));

        try {
            ZipEntry zipEntry;

            // Every entry is read in full, one locale file each. There is no early exit, since
            // each locale may define the id.
            while ((zipEntry = zis.getNextEntry()) != null) {
                ByteArrayOutputStream baos = null;
                try {
                    baos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = zis.read(buffer)) != -1) {
                        baos.write(buffer, 0, count);
                    }
                    byte[] bytesText = baos.toByteArray();

                    // Each entry is loaded as a properties file whose keys are decimal text ids,
                    // e.g. id 42 looks up key "42".
                    Properties resources = new Properties();
                    // text files are read as UTF-8
                    InputStreamReader reader = new InputStreamReader(new BufferedInputStream(new ByteArrayInputStream(bytesText)),
                            Charsets.UTF_8);
                    resources.load(reader);
                    final String textValue = resources.getProperty(String.valueOf(textId));
                    final String locale = getLocale(zipEntry.getName());
                    // Locales that lack the id, or whose file name is rejected, are left out. The
                    // map can therefore be empty but is never null.
                    if (textValue != null && locale != null) {
                        // A second entry with the same locale name overwrites the first.
                        values.put(locale, textValue);
                    }
                } finally {
                    if (baos != null) {
                        baos.close();
                    }
                }
            }
        } finally {
            try {
                if (zis != null)
                    zis.close();
            } catch (IOException e) {
            }
        }

        return values;
    }

    private String getLocale(String fileName) {
        String locale = null;
        // "de.txt" gives ["de"] because trailing empty parts are dropped. "de.txt.bak" gives two
        // parts and is rejected. A name without ".txt" at all, e.g. "readme", also gives one part
        // and is used whole as the locale.
        String[] fileNameParts = fileName.split("\\.txt");
        if (fileNameParts.length == 1) {
            locale = fileNameParts[0];
        } else {
            sLogger.w("File %s has an unexpected file name. File name should match \"[a-zA-Z]*.txt\"",
                            fileName);
        }
        return locale;
    }
}
