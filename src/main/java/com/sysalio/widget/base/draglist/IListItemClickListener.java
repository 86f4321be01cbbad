package com.sysalio.widget.base.draglist;

/**
 * Click listener for list elements.
 */
public interface IListItemClickListener {

    /**
     * position is the list position under the tap or long press.
     */
    void onClick(int position);

}
