package com.sysalio.connected.kaixin.hmi;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.kaixin.hmi.adapter.CommentListCarListAdapter;
import com.sysalio.connected.kaixin.hmi.adapter.StatusCarListAdapter;
import com.sysalio.connected.kaixin.model.KaixinComment;
import com.sysalio.connected.kaixin.model.KaixinUser;
import com.sysalio.connected.kaixin.model.StatusEntity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class RHMIHelper {

    private static final Logger sLogger = Logger.getLogger("connected.kaixin");

    /**
     * Moves selection index of list adapters to the next / previous item by
     * checking if next / previous item exists.
     * 
     * @param isPrevious
     *            - true if previous item should be selected, false if next item should
     *            be selected
     * @param currentIndex
     *            - the index of the currently selected item
     * @param itemCount
     *            - the number of all items
     * @return selection index which can be used for the model / adapter
     */
    public static int moveToPreviousNextItem(final boolean isPrevious,
            final int currentIndex, final int itemCount) {

        // The index is clamped, never wrapped: previous at 0 stays 0, and next at 4 with itemCount
        // 5 stays 4. With itemCount 0 or 1, next never moves. An out-of-range index is not
        // corrected, e.g. next from 7 with itemCount 3 returns 7.
        int result = currentIndex;
        if (isPrevious) {
          
            if (result > 0) {
                result--;
            }
        } else {
            if (result < itemCount - 1) {
                result++;
            }
        }
        return result;
    }

    /**
     * Creates a line separated text from two strings.
     * 
     * @param firstPart
     *            the first line
     * @param secondPart
     *            the second line
     * @return the string
     */
    public static String createLineSeparatedText(final String firstPart, final String secondPart) {
        // Uses the platform line separator, not a fixed newline; a null part is concatenated as
        // the text "null".
        return firstPart + System.getProperty("line.separator") + secondPart;
    }

    /**
     * Gets the user profile picture stream by user.
     * 
     * @param pUser
     *            the user
     * @return the user profile picture stream by user
     */
    public static InputStream getUserProfilePictureStreamByUser(final KaixinUser pUser) {
        // The assert only runs with assertions enabled; otherwise a null user throws
        // NullPointerException below.
        assert (pUser != null);
        InputStream defaultProfileImage = null;

        // Returns null, not an empty stream, when the user has no image, so callers must check for
        // null.
        if (null != pUser.getProfileImageBinary()) {
            defaultProfileImage = new ByteArrayInputStream(pUser.getProfileImageBinary());
        }

      
        return defaultProfileImage;
    }

    /**
     * Updates all profile pictures of a given user in the provided StatusCarListAdapter.
     *
     * @param pUser the user
     * @param pAdapter the adapter
     */
    public static synchronized void updateImageForUser(final KaixinUser pUser,
            final StatusCarListAdapter pAdapter) {

        // Both overloads are static synchronized and so share one lock on RHMIHelper.class. Every
        // row whose user has the same uid is refreshed, not just the first; a row user with a null
        // uid would throw.
        if (pUser != null && pAdapter != null) {
            byte[] imgByteArray = null;

            imgByteArray = pUser.getProfileImageBinary();

            // Without image bytes nothing is refreshed. Each matching row is set again to its own
            // unchanged item.
            if (imgByteArray != null) {
                for (int position = 0; position < pAdapter.size(); position++) {
                    final StatusEntity item = pAdapter.getItem(position);
                    if (item.getUser() != null
                            && item.getUser().getUid().equals(pUser.getUid())) {
                        pAdapter.updateItem(position, item);
                        sLogger.d(
                                "loadMissingPictures: image update for user %s and position %d",
                                pUser.getUsername(), position);
                    }
                }
            }
        }
    }

    /**
     * Updates all profile pictures of a given user in the provided CommentListCarListAdapter.
     *
     * @param pUser the user
     * @param pAdapter the adapter
     */
    public static synchronized void updateImageForUser(final KaixinUser pUser,
            final CommentListCarListAdapter pAdapter) {

        // Same matching rules as the StatusCarListAdapter overload, applied to comment rows.
        if (pUser != null && pAdapter != null) {
            byte[] imgByteArray = null;

            imgByteArray = pUser.getProfileImageBinary();


            if (imgByteArray != null) {
                for (int position = 0; position < pAdapter.size(); position++) {
                    final KaixinComment item = pAdapter.getItem(position);
                    if (item.getUser() != null
                            && item.getUser().getUid().equals(pUser.getUid())) {
                        pAdapter.updateItem(position, item);
                        sLogger.d(
                                "loadMissingPictures: image update for user %s and position %d",
                                pUser.getUsername(), position);
                    }
                }
            }
        }
    }

}
