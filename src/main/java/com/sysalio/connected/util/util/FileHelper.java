/*
 * Reads a raw resource into a String as UTF-8, using Guava's CharStreams to read the whole stream.
 */
package com.sysalio.connected.util.util;

import android.content.Context;

import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Helper class for reading files.
 */
public class FileHelper {

    private FileHelper() {
    }

    /**
     * Reads a raw resource as UTF-8 text.
     */
    public static String readString(Context context, int rawResId) throws IOException {
        InputStream in = context.getResources().openRawResource(rawResId);
        try {
            return CharStreams.toString(new InputStreamReader(in, Charsets.UTF_8));
        } finally {
            // Runs even when decoding throws, so the resource stream is closed on every path.
            in.close();
        }
    }
}
