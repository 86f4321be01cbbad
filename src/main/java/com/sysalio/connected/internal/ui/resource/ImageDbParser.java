package com.sysalio.connected.internal.ui.resource;

import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * <p>
 * Parser of an app's image database that has been deployed into the car.
 * </p>
 * <p>
 * The image database is a Zip archive. Each entry holds one image and is named
 * after its image id followed by a single extension, e.g. {@code 12.png}.
 * </p>
 */
class ImageDbParser {
    /**
     * Parse failures are logged as warnings on this shared UI logger, never thrown.
     */
    private static final Logger sLogger = Logger
            .getLogger("connected.library.ui");

    /**
     * parse() closes this stream through the wrapping ZipInputStream, so each instance serves a
     * single parse() call.
     */
    private final InputStream mInputStream;

    /**
     * Creates a new {@code ImageDbParser}.
     *
     * @param inputStream
     *        {@inheritDoc InputStream} to the Zip DB file for images
     */
    ImageDbParser(InputStream inputStream) {
        mInputStream = inputStream;
    }

    /**
     * Returns the image data for the selected image ID.
     * 
     * @param imageId
     *        the selected id for which the image would be looked for
     * @return the image data or {@code null} if there is no image for the id
     * @throws IOException
     *         if there is an error during reading the image
     */
    byte[] parse(int imageId) throws IOException {
        byte[] imageDate = null;
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(
                mInputStream));

        try {
            ZipEntry zipEntry = null;
            // Entries are scanned in archive order. The first name that yields the id wins; later
            // entries with the same id are never read.
            while ((zipEntry = zis.getNextEntry()) != null) {
                Integer currentId = getImageId(zipEntry.getName());
                // getImageId returns null for rejected names, so those entries are skipped rather
                // than failing the scan.
                boolean areIdsEqual = (currentId != null && currentId
                        .equals(imageId));
                if (areIdsEqual) {
                    ByteArrayOutputStream baos = null;
                    try {
                        baos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int count;
                        // read() on a ZipInputStream stops at the end of the current entry, so
                        // only this image's bytes are collected.
                        while ((count = zis.read(buffer)) != -1) {
                            baos.write(buffer, 0, count);
                        }
                        imageDate = baos.toByteArray();
                    } finally {
                        if (baos != null) {
                            baos.close();
                        }
                    }
                    break;
                }
            }
        } finally {
            try {
                if (zis != null)
                    zis.close();
            } catch (IOException e) {
            }
        }
        // Stays null when no entry matches, including for an empty archive.
        return imageDate;
    }

    /**
     * Extracts the image id from the name of a Zip entry.
     * 
     * @param fileName
     *        the name of the Zip entry
     * @return the image id or {@code null} if the name does not match
     */
    private Integer getImageId(String fileName) {
        // files whose names don't comply with the expected format are ignored
        Integer imageId = null;
        final String message = "File %s has an unexpected file name. File name should match \"[0-9]*.*\"";
        // Splitting on a literal dot: "12.png" gives ["12", "png"] and id 12. "12" (one part) and
        // "12.big.png" (three parts) are rejected. Leading zeros and signs pass Integer.valueOf,
        // e.g. "007.png" gives 7.
        String[] fileNameParts = fileName.split("\\.");
        if (fileNameParts.length == 2) {
            try {
                imageId = Integer.valueOf(fileNameParts[0]);
            } catch (NumberFormatException e) {
                sLogger.w(message, fileName);
            }
        } else {
            sLogger.w(message, fileName);
        }
        return imageId;
    }
}
