package com.sysalio.connected.audioplayer.view.adapter;

import com.sysalio.connected.audioplayer.DynTexts;
import com.sysalio.connected.audioplayer.view.adapter.helper.SearchCategoryHelper;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Adapter used for displaying a list of search categories.
 * 
 */
public class SearchCategoryCarListAdapter extends CarListAdapter<SearchCategoryHelper> {

    /**
     * The constructor adds the default categories to the list.
     * 
     * @param language
     *            The language currently configured in the Car.
     */
    public SearchCategoryCarListAdapter(final String language) {
        addItem(new SearchCategoryHelper(74, DynTexts.getLocalizedText(
                25, language)));
        addItem(new SearchCategoryHelper(68, DynTexts.getLocalizedText(
                30, language)));
        addItem(new SearchCategoryHelper(71, DynTexts.getLocalizedText(
                35, language)));
        addItem(new SearchCategoryHelper(67, DynTexts.getLocalizedText(
                39, language)));
        addItem(new SearchCategoryHelper(75, DynTexts
                .getLocalizedText(714, language)));
    }

    /** {@inheritDoc} */
    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
    }

    /** {@inheritDoc} */
    @Override
    public Object[] itemToArray(final int index) {
        return new Object[] { getItem(index).getImageId(), getItem(index).getText() };
    }
}
