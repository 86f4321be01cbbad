/*
 * Builds one text cell per news item for a car list by joining the title, the formatted timestamp
 * and the plain-text description with blank lines between them. The Android context given at
 * construction is used only to format timestamps.
 */
package com.sysalio.connected.news.hmi.adapter;

import android.content.Context;

import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.connected.news.util.TimestampUtils;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import java.util.Date;

public class NewsItemDescriptionCarListAdapter extends CarListAdapter<NewsItem> {

    private final Context context;

    public NewsItemDescriptionCarListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
    }

    @Override
    public Object[] itemToArray(int position) {
        NewsItem item = getItem(position);
        StringBuilder str = new StringBuilder();
        str.append(item.getTitle());
        str.append("\n\n");
        Date date = item.getTimestamp();
        if (date != null) {
            // With no timestamp the date part is empty but both separators stay, so four newlines
            // come between the title and the description.
            str.append(TimestampUtils.formatTimestamp(context, date));
        }
        str.append("\n\n");
        str.append(item.getHMIDescription());
        return new Object[] { str.toString() };
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

}
