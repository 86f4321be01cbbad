/*
 * Builds a fixed list of five search categories in the constructor, each pairing an image id with
 * a text looked up through DynTexts for the given language. itemToArray then turns each
 * SearchCategoryHelper into an image column followed by a text column, matching the two cell types
 * declared in getItemCellTypes.
 */
package com.sysalio.connected.audioplayer.view.adapter;

import com.sysalio.connected.audioplayer.CarR;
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
        // The order of these addItem calls fixes the row indices: genre 0, artists 1, composer 2,
        // album 3, song 4. The texts are resolved once here, so a later language change does not
        // reach these rows unless a new adapter is built.
        addItem(new SearchCategoryHelper(CarR.drawable.IMG_COMPOSITION, DynTexts.getLocalizedText(
                CarR.string.SID_CDMM_EX_USB_SEARCH_GENRE_ALL, language)));
        addItem(new SearchCategoryHelper(CarR.drawable.IMG_INTERPRET, DynTexts.getLocalizedText(
                CarR.string.SID_CDMM_EX_USB_SEARCH_ARTISTS_ALL, language)));
        addItem(new SearchCategoryHelper(CarR.drawable.IMG_COMPOSER, DynTexts.getLocalizedText(
                CarR.string.SID_CDMM_EX_USB_SEARCH_COMPOSER_ALL, language)));
        addItem(new SearchCategoryHelper(CarR.drawable.IMG_CD, DynTexts.getLocalizedText(
                CarR.string.SID_CDMM_EX_USB_SEARCH_ALBUM_ALL, language)));
        addItem(new SearchCategoryHelper(CarR.drawable.IMG_TITLE, DynTexts
                .getLocalizedText(CarR.string.SID_CDMM_EX_USB_SEARCH_SONG, language)));
    }

    /** {@inheritDoc} */
    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        // Image first, then text, in the same order as the values returned by itemToArray.
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
    }

    /** {@inheritDoc} */
    @Override
    public Object[] itemToArray(final int index) {
        // The helper is fetched once per value; both reads use the same index.
        return new Object[] { getItem(index).getImageId(), getItem(index).getText() };
    }
}
