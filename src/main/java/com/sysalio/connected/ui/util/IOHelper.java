package com.sysalio.connected.ui.util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Provides a static utility method to read bytes from an {@link InputStream}.
 */
public class IOHelper {

    /**
     * Constructor is private as the class only has static utility methods.
     */
    private IOHelper() {
        // empty placeholder
    }

    /**
     * Reads all bytes from a {@link InputStream} and returns the bytes .
     * 
     * @param in
     *            the {@link InputStream} to read the bytes from.
     * @return The bytes read from the stream.
     * @throws IOException
     *             if the stream could not be read from.
     */
    public static byte[] readBytes(InputStream in) throws IOException {
        // A null stream gives an empty array, never null.
        byte[] bytes = new byte[0];
        if (in != null) {

            ByteArrayOutputStream out = null;

            try {
                out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                // read returns -1 only at end of stream, and a pass may fill less than 1024 bytes,
                // so only len bytes are copied each time.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                bytes = out.toByteArray();
            } finally {
                // The input stream is closed even after a read failure, so the caller must not use
                // it afterwards.
                in.close();
                if (out != null) {
                    out.close();
                }
            }
        }
        return bytes;
    }

    /**
     * Reads all bytes from a {@link InputStream} and returns the read string
     * 
     * @param in
     *            the {@link InputStream} to read the bytes from.
     * @return The string read from the stream.
     */
    public static String readString(InputStream in) {
        String fileAsString = null;
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            // No charset is given, so the bytes are decoded with the platform default charset.
            reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators and lines are joined without a separator, so
                // "a\nb" becomes "ab".
                builder.append(line);
            }
            fileAsString = builder.toString();
        } catch (IOException ioe) {
            // A read failure returns null rather than throwing.
            fileAsString = null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileAsString;
    }

    /**
     * Escapes all invalid character within a string so that it can be used
     * within a Json string.
     * 
     * @param in
     *            the string to escape
     * @return the escaped string
     */
    public static String escapeForJson(String in) {
        // A null input gives an empty string; only backslash and double quote are escaped.
        String out = "";
        if (in != null) {
            // be carefull here! the order of the replacements is important.
            String escaped;
            // Backslashes are doubled first because the quote step adds new ones: a quote becomes
            // \" here, whereas the reverse order would turn it into \\".
            escaped = in.replace("\\", "\\\\");
            escaped = escaped.replace("\"", "\\\"");
            out = escaped;
        }
        return out;
    }
}
