package com.sysalio.connected.base.ui.main.model;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class models a single FAQ with question, answer and possible markets.
 */
public class FAQEntry implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -1032733725822660407L;

	/** The application market. */
	private static String mMarket = Constants.MARKET_ROW;

	/** The question. */
	private transient Spanned mQuestion = new SpannableString("");

	/** The answer. */
	private transient Spanned mAnswer = new SpannableString("");

	/** The android markets. */
	private String[] mAndroidMarkets = { Constants.MARKET_ALL };

	/**
	 * Instantiates a new FAQ entry.
	 * 
	 * @param markets
	 *            the markets
	 */
	public FAQEntry(final String... markets) {
		// A call with no arguments passes an empty array, not null, and an empty array is always a
		// valid market. Null arrives only when passed explicitly, and then defaults to all
		// markets.
		if (markets != null) {
			mAndroidMarkets = markets;
		} else {
			mAndroidMarkets = new String[] { Constants.MARKET_ALL };
		}
	}

	/**
	 * Gets the question.
	 * 
	 * @return the question
	 */
	public Spanned getQuestion() {
		return mQuestion;
	}

	/**
	 * Gets the answer.
	 * 
	 * @return the answer
	 */
	public Spanned getAnswer() {
		return mAnswer;
	}

	/**
	 * Sets the question.
	 * 
	 * @param question
	 *            the new question
	 */
	public void setQuestion(final String question) {
		// CR and LF are removed, not replaced by spaces, so "a\nb" becomes "ab". The text is then
		// trimmed and parsed as HTML. A null question throws.
		mQuestion = Html.fromHtml(question.replaceAll("\\r|\\n", "").trim());
	}

	/**
	 * Sets the answer.
	 * 
	 * @param answer
	 *            the new answer
	 */
	public void setAnswer(final String answer) {
		mAnswer = Html.fromHtml(answer.replaceAll("\\r|\\n", "").trim());
	}

	/**
	 * Checks if is valid market.
	 * 
	 * @return true, if is valid market
	 */
	public boolean isValidMarket() {
		boolean result = false;

		// An entry without markets is always valid.
		if (mAndroidMarkets.length == 0) {
			result = true;
		}

		// Matching ignores case, so "ALL" and "Row" both count. The first match ends the loop. A
		// null element throws.
		for (final String market : mAndroidMarkets) {

			// Identify if FAQEntry is assigned to all markets.
			if (market.equalsIgnoreCase(Constants.MARKET_ALL)) {
				result = true;
				break;
			} else if (market.equalsIgnoreCase(mMarket)) {
				result = true;
				break;
			}
		}

		return result;
	}

	private void writeObject(final ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeObject(Html.toHtml(mQuestion));
		out.writeObject(Html.toHtml(mAnswer));
	}

	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		mQuestion = Html.fromHtml((String) in.readObject());
		mAnswer = Html.fromHtml((String) in.readObject());
	}

}
