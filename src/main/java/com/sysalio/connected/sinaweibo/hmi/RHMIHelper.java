/*
 * Static helpers for the car screens: step a list index, join two texts across a line break, open
 * a user's stored profile image as a stream, and push fresh profile images or post pictures into
 * list adapters and an image widget. The three update methods are static synchronized, so they
 * share the lock on RHMIHelper.class and never overlap one another. The two user overloads write
 * the new bytes into the user objects the adapter already holds and then hand each matching item
 * back through updateItem.
 */
package com.sysalio.connected.sinaweibo.hmi;

import android.graphics.Bitmap;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.Constants;
import com.sysalio.connected.sinaweibo.hmi.adapter.StatusCarListAdapter;
import com.sysalio.connected.sinaweibo.hmi.adapter.WeiboNearbyUsersCarListAdapter;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUser;
import com.sysalio.connected.sinaweibo.model.StatusEntity;
import com.sysalio.connected.sinaweibo.util.ImageUtil;
import com.sysalio.connected.ui.widget.CarImage;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class RHMIHelper {
    private static final Logger sLogger = Logger.getLogger("connected.SinaWeibo");
    
    /**
     * Returns the index of the previous item (if {@code previous} is set) or of the next item,
     * staying at the current index when the start or the end of the list is reached.
     */
    public static int moveToPreviousNextItem(boolean previous, int currentItem, int listSize) {
        // With listSize 5, next from 4 stays at 4, previous from 0 stays at 0, and next from 2
        // gives 3. With listSize 0 the test is 0 < -1, so 0 is returned. An index already outside
        // the list is stepped, not clamped.
        if (previous) {
            if (currentItem > 0) {
                return currentItem - 1;
            }
        } else if (currentItem < listSize - 1) {
            return currentItem + 1;            
        }
        return currentItem;
    }
    
    public static String createLineSeparatedText(String firstPart, String secondPart) {
        // The separator is the running JVM's line.separator property, and string concatenation
        // writes a null part as the text null.
        return firstPart + System.getProperty("line.separator") + secondPart;
    }

    public static InputStream getUserProfilePictureStreamByUser(SinaWeiboUser user) {
        // The assert runs only when assertions are enabled; otherwise a null user fails on the
        // next call. A missing image gives null, not an empty stream.
        assert (user != null);
        InputStream iStream = null;
        if (user.getmProfileImage() != null) {
            iStream = new ByteArrayInputStream(user.getmProfileImage());
        }
        return iStream;
    }
    
    public static synchronized void updateImageForUser(SinaWeiboUser user, StatusCarListAdapter pAdapter) {
        if (user == null || pAdapter == null) {
            return;
        }
        byte[] imgByteArray = user.getmProfileImage();
        StatusEntity statusEntity = null;
        SinaWeiboUser oldUser = null;
        if (imgByteArray != null) {
            // Every matching entry is updated, so a user with several statuses in the list gets
            // the image in each one. A null image leaves the adapter untouched.
            for (int i = 0; i < pAdapter.size(); i++) {
                statusEntity = pAdapter.getItem(i);
                oldUser = statusEntity.getUser();
                if (oldUser != null && oldUser.getmId().equals(user.getmId())) {
                    oldUser.setmProfileImage(imgByteArray);
                    pAdapter.updateItem(i, statusEntity);
                    sLogger.d("loadMissingPictures: image update for user %s and position %d", user.getmName(), i);
                }
            }
        }
    }
    
    public static synchronized void updateImageForUser(SinaWeiboUser user, WeiboNearbyUsersCarListAdapter pAdapter) {
        if (user == null || pAdapter == null) {
            return;
        }
        byte[] imgByteArray = user.getmProfileImage();
        SinaWeiboUser oldUser = null;
        if (imgByteArray != null) {
            for (int i = 0; i < pAdapter.size(); i++) {
                oldUser = pAdapter.getItem(i);
                if (oldUser != null && oldUser.getmId().equals(user.getmId())) {
                    oldUser.setmProfileImage(imgByteArray);
                    pAdapter.updateItem(i, oldUser);
                    sLogger.d("loadMissingPictures: image update for nearby user %s and position %d", user.getmName(),
                            i);
                }
            }
        }
    }
    
    public static synchronized void updateImageForPostDetail(CarImage statusImage, Bitmap bitmap) {
        if (statusImage == null || bitmap == null) {
            return;
        }
        
        int originalWidth = bitmap.getWidth();
        int originalHeigth = bitmap.getHeight();
        float newW = originalWidth;
        float newH = originalHeigth;
        InputStream imageInputStream = null;
        // Only an oversized bitmap is rescaled, and its height-to-width ratio is kept. On the
        // width branch the width becomes MAX_POST_IMG_WIDTH and the height follows, so a bitmap
        // twice as wide as tall ends half that high. Otherwise the height becomes
        // MAX_POST_IMG_HEIGHT and the width is derived from it.
        if (originalWidth > Constants.MAX_POST_IMG_WIDTH || originalHeigth > Constants.MAX_POST_IMG_HEIGHT) {
            float originalWidthHeightRatio = newH / newW;
            if ((int) (Constants.POST_IMG_WIDTH_HEIGHT_RATIO * originalWidth) > originalHeigth) {//width > height
                newW = Constants.MAX_POST_IMG_WIDTH;
                newH = originalWidthHeightRatio * newW;
            } else {
                newH = Constants.MAX_POST_IMG_HEIGHT;
                newW = newH / originalWidthHeightRatio;
            }
            
            imageInputStream = ImageUtil.bitmapToInputStream(
                    bitmap, newW, newH);
            sLogger.d("Scaled big pic, width =%d, height = %d",
                    (int) newW, (int) newH);
        } else {
            imageInputStream = ImageUtil.bitmapToInputStream(bitmap);
        }
        // If no stream was produced, the widget keeps its old image, size and visibility. The
        // float sizes are truncated to int.
        if (imageInputStream != null) {
            statusImage.setHeight((int) newH);
            statusImage.setWidth((int) newW);
            statusImage.setImage(imageInputStream);
            statusImage.setVisible(true);
            sLogger.d("update Image For Post Detail finished!");
        }
    }

}
