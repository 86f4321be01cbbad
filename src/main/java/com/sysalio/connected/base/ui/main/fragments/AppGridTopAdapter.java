package com.sysalio.connected.base.ui.main.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

/**
 * Pager adapter for the pages of the top app grid.
 */
public class AppGridTopAdapter extends FragmentStatePagerAdapter {

	/**
	 * Instantiates a new app grid top adapter.
	 * 
	 * @param fm
	 *            the fm
	 */
	public AppGridTopAdapter(FragmentManager fm) {
		super(fm);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v13.app.FragmentStatePagerAdapter#getCount()
	 */
	@Override
	public int getCount() {
		// Unlike the bottom adapter, this does not track changes in the count. Before any page
		// exists the count is 1.
		return AppGridTopFragment.getMaxPages();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v13.app.FragmentStatePagerAdapter#getItem(int)
	 */
	@Override
	public Fragment getItem(int position) {
		// A throwaway fragment is created to call the instance method newInstance. The new page
		// fragment carries its position as an argument.
		return new AppGridTopFragment().newInstance(position);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.view.PagerAdapter#getItemPosition(java.lang.Object)
	 */
	public int getItemPosition(Object object) {
		/*
		 * Tell the pager to remove all pages and to add them new.
		 */
		return POSITION_NONE;
	}
}
