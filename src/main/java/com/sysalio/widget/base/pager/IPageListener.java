package com.sysalio.widget.base.pager;

/**
 * Classes implementing this Interface can be told the total number of pages
 * of the pager they belong to.
 */
public interface IPageListener {
    
    /*
     * Some Pager might know the max pages count 
     * propagate this number to Indicators etc.
     */
    public void setMaxPages(int count);
}
