/*
 * Supplies a car list with one text column per news item that holds only the item's title. The
 * cell type array and the column count both describe that single column.
 */
package com.sysalio.connected.news.hmi.adapter;

import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

public class NewsItemTitleCarListAdapter extends CarListAdapter<NewsItem> {

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
    }

    @Override
    public Object[] itemToArray(int position) {
        return new Object[] { getItem(position).getTitle() };
    }

    @Override
    public int getColumnCount() {
        return 1;
    }
}
