/*
 * Supplies the comments header row: a label string id, an icon id and the current comment count as
 * text. The count is held here and set from outside.
 */
package com.sysalio.connected.kaixin.hmi.adapter;

import com.sysalio.connected.kaixin.hmi.CarR;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Header CarListAdapter showing the number of comments.
 * 
 */
public class CommentsHeaderCarListAdapter extends CarListAdapter<Object> {

    /**
     * The count shown in the third cell; changing it does not refresh the list here.
     */
    private int mCommentCount = 0;

    /**
     * Get comments count.
     * 
     * @return comments count
     */
    public int getCommentCount() {
        return mCommentCount;
    }

    /**
     * Set comments count.
     * 
     */
    public void setCommentCount(int pCommentCount) {
        mCommentCount = pCommentCount;
    }

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        // Three cells: a string resource id, a drawable resource id and a literal string, in the
        // same order as itemToArray.
        CarListItemCell.ItemCellType[] types = new CarListItemCell.ItemCellType[3];
        types[0] = CarListItemCell.ItemCellType.CELLTYPE_TEXT_ID;
        types[1] = CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID;
        types[2] = CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING;
        return types;
    }

    @Override
    public Object[] itemToArray(int position) {

        // The position is ignored, so every row is the same header; a count of 7 is shown as "7".
        return new Object[] { CarR.string.SID_COMMENTS_HEADER_COMMENT, CarR.drawable.ICON_A4A_KAIXIN_COMMENT,
                String.valueOf(mCommentCount) };
    }

    @Override
    public int getColumnCount() {
        return 3;
    }
}
