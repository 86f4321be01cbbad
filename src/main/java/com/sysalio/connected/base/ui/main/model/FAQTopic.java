package com.sysalio.connected.base.ui.main.model;

import android.text.Html;
import android.text.Spanned;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a single topic with multiple faqs.
 */

public class FAQTopic implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -6411532303672711126L;

	/** The entries. */
	private final List<FAQEntry> mEntries = new ArrayList<FAQEntry>();

	/** The title string. */
	private final Spanned mTitle;

	/**
	 * Instantiates a new FAQ topic.
	 * 
	 * @param title
	 *            the title
	 */
	public FAQTopic(final String title) {
		// Unlike entry text, the title is parsed as HTML without removing line breaks or trimming.
		mTitle = Html.fromHtml(title);
	}

	/**
	 * Add new FAQEntry only if valid market.
	 * 
	 * @param entry
	 *            the entry
	 */
	public void addEntry(final FAQEntry entry) {
		// Entries for other markets are dropped silently. Indices for getEntry therefore count
		// only the entries that were kept.
		if (entry.isValidMarket()) {
			mEntries.add(entry);
		}
	}

	/**
	 * Gets the entry.
	 * 
	 * @param location
	 *            the location
	 * @return the entry
	 */
	public FAQEntry getEntry(final int location) {
		// An index outside 0 to size() - 1 throws IndexOutOfBoundsException.
		return mEntries.get(location);
	}

	/**
	 * Gets the entries.
	 * 
	 * @return the entries
	 */
	public List<FAQEntry> getEntries() {
		// This returns the internal list itself. Entries added through it skip the market check.
		return mEntries;
	}

	/**
	 * Gets the title.
	 * 
	 * @return the title
	 */
	public Spanned getTitle() {
		return mTitle;
	}

	/**
	 * Size.
	 * 
	 * @return the number of entries
	 */
	public int size() {
		return mEntries.size();
	}
}
