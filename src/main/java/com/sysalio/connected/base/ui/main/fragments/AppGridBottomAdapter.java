package com.sysalio.connected.base.ui.main.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

/**
 * Pager adapter for the pages of the bottom app grid.
 */
public class AppGridBottomAdapter extends FragmentStatePagerAdapter {

	/** The old count. */
	private static int oldCount = 0;

	/**
	 * Instantiates a new app grid bottom adapter.
	 * 
	 * @param fm
	 *            the fm
	 */
	public AppGridBottomAdapter(FragmentManager fm) {
		super(fm);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v13.app.FragmentStatePagerAdapter#getCount()
	 */
	@Override
	public int getCount() {
		// oldCount is static, so it is shared by every instance of this adapter. When the bottom
		// page total differs from the last value seen, the pager is notified before the new count
		// is returned.
		if (AppGridBottomAdapter.oldCount != AppGridBottomFragment
				.getMaxPages()) {
			AppGridBottomAdapter.oldCount = AppGridBottomFragment
					.getMaxPages();
			notifyDataSetChanged();
		}
		return AppGridBottomFragment.getMaxPages();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v13.app.FragmentStatePagerAdapter#getItem(int)
	 */
	@Override
	public Fragment getItem(int position) {
		// newInstance is an instance method, so a throwaway fragment is created only to call it.
		// Each page gets a new fragment that carries its position as an argument.
		return new AppGridBottomFragment().newInstance(position);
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
