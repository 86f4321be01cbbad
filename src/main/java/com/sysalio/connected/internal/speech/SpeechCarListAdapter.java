/*
 * List adapter whose items are string pairs, each shown as a row of two text cells. The speech
 * manager fills it with one text/context or command/context pair at a time.
 */
package com.sysalio.connected.internal.speech;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

public class SpeechCarListAdapter extends
        CarListAdapter<SpeechCarListAdapter.DoubleString> {

    public static class DoubleString {

        private final String[] mStrings;

        public DoubleString(final String first, final String second) {
            mStrings = new String[] {
                    first, second
            };
        }

        public String[] toArray() {
            return mStrings;
        }
    }

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    @Override
    public Object[] itemToArray(int position) {
        return getItem(position).toArray();
    }

    @Override
    public int getColumnCount() {
        // Must match the two cell types and the two-element array that each DoubleString returns.
        return 2;
    }
}
