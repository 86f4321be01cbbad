/*
 * Feeds a car list widget with one text column per news feed, filled with the feed's title. The
 * cell types, the column count and itemToArray all describe that single column.
 */
package com.sysalio.connected.news.hmi.adapter;

import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

public class NewsFeedCarListAdapter extends CarListAdapter<NewsFeedDescription> {

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
    }

    @Override
    public Object[] itemToArray(int position) {
        // The array length must match getColumnCount and the length of getItemCellTypes.
        return new Object[] { getItem(position).getTitle() };
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

}
