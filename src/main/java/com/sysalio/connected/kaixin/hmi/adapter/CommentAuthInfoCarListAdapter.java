/*
 * Builds a two-cell row for each comment's author: a profile picture and the author's name. Image
 * bytes already held by the user are resized to 50 by 50. If there are none, the picture is read
 * from the profile image URL on the calling thread.
 */
package com.sysalio.connected.kaixin.hmi.adapter;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.kaixin.model.KaixinComment;
import com.sysalio.connected.kaixin.model.KaixinUser;
import com.sysalio.connected.kaixin.util.ImageUtil;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * CarListAdapter showing the profile image and name of a comment's author.
 * 
 */
public class CommentAuthInfoCarListAdapter extends CarListAdapter<KaixinComment> {

    /**
     * The width and height, in pixels, that ImageUtil.resize gets for stored profile images.
     */
    private static final int PROFILE_IMAGE_WIDTH = 50;
    private static final int PROFILE_IMAGE_HEIGHT = 50;

    private static final Logger sLogger = Logger.getLogger("connected.kaixin");

    public CommentAuthInfoCarListAdapter() {
    }

    public CommentAuthInfoCarListAdapter(List<KaixinComment> commentList) {
        super(commentList);
    }

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {

        CarListItemCell.ItemCellType[] types = new CarListItemCell.ItemCellType[2];
        types[0] = CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM;
        types[1] = CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING;

        return types;
    }

    @Override
    public Object[] itemToArray(int position) {

        InputStream is = null;

        KaixinComment currentComment = getItem(position);
        // The user is dereferenced without a null check, so every comment must carry a user.
        KaixinUser user = currentComment.getUser();
        String screenName = user.getUsername();
        // Stored bytes take priority; the URL is tried only when there are no bytes and the URL is
        // not empty.
        if (user.getProfileImageBinary() != null) {
            is = ImageUtil.resize(new ByteArrayInputStream(
                    user.getProfileImageBinary()), PROFILE_IMAGE_WIDTH,
                    PROFILE_IMAGE_HEIGHT);
        } else if (user.getProfileImageUrl() != null
                && user.getProfileImageUrl().length() > 0) {
            // A bad URL or read error (MalformedURLException is an IOException) is logged, and the
            // image stays null.
            try {
                URL url = new URL(user.getProfileImageUrl());
                is = url.openConnection().getInputStream();
            } catch (IOException e) {
                sLogger.e(e.toString());
            }
        }

        // The name is passed as is, so a null username reaches the text cell as null.
        return new Object[] { is, screenName };
    }

    @Override
    public int getColumnCount() {

        return 2;
    }
}
