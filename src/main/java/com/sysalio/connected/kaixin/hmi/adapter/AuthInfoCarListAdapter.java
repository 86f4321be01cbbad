/*
 * Turns each status into a two-cell list row: an image stream made from the author's profile image
 * bytes, and a text giving the author's name and the date the status was created.
 */
package com.sysalio.connected.kaixin.hmi.adapter;

import com.sysalio.connected.kaixin.model.KaixinUser;
import com.sysalio.connected.kaixin.model.StatusEntity;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * CarListAdapter showing the author's profile image, name and the creation date of a status.
 */
public class AuthInfoCarListAdapter extends CarListAdapter<StatusEntity> {
    public AuthInfoCarListAdapter() {
    }

    public AuthInfoCarListAdapter(List<StatusEntity> statusEntityList) {
        super(statusEntityList);
    }

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        // The order must match itemToArray: the image stream comes first and the text second, two
        // cells in all, which also matches getColumnCount.
        CarListItemCell.ItemCellType[] types = new CarListItemCell.ItemCellType[2];
        types[0] = CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM;
        types[1] = CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING;

        return types;
    }

    @Override
    public Object[] itemToArray(int position) {
        StatusEntity currentStatusEntity = getItem(position);
        KaixinUser user = currentStatusEntity.getUser();

        InputStream is = null;
        String screenName = "";
        String createdDate = "";

        // The date uses the day.month.year hour:minute pattern with an English locale; a null date
        // leaves the text empty.
        if (currentStatusEntity.getCreatedDate() != null) {
            DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);
            createdDate = dateFormat.format(currentStatusEntity.getCreatedDate());
        }

        // A null user, name or image leaves the defaults, so the row gets a null image and an
        // empty name.
        if (user != null) {
            if (user.getUsername() != null) {
                screenName = user.getUsername();
            }
            if (user.getProfileImageBinary() != null) {
                is = new ByteArrayInputStream(user.getProfileImageBinary());
            }
        }

        // The name and date are joined by a newline, so with neither present the text is just
        // "\n".
        return new Object[] { is, screenName + "\n" + createdDate };
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

}
