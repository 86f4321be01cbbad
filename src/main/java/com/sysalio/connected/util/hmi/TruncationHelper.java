package com.sysalio.connected.util.hmi;

import java.text.BreakIterator;
import java.util.Locale;

/**
 * Utility class providing methods to truncate strings, so when displayed on the HMI, they won't be
 * cut-off randomly.
 */
public class TruncationHelper {

    /**
     * System dependent end of line representation.
     */
    private static final String WP_EOL = System.getProperty("line.separator");

    /**
     * System dependent end of chapter representation. The end of chapter is equivalent to an empty
     * line.
     */
    private static final String WP_EOC = WP_EOL + WP_EOL;

    /**
     * HMI end of line representation.
     */
    private static final String WP_EOL_RHMI = "\n";

    /**
     * HMI end of chapter representation.
     */
    private static final String WP_EOC_RHMI = WP_EOL_RHMI + WP_EOL_RHMI;

    /**
     * Horizontal ellipsis representation (three dots at the end).
     *
     * <pre>
     *     &#8230;
     * </pre>
     */
    private static final String WP_H_ELLIPSIS = "...";

    /**
     * Truncates a given text after the last word within given boundaries. This method is used to
     * truncate a given text, so it is displayed in an unambiguous manner on the HMI. This means,
     * the text can be truncated within a range between a given minimum length and a given maximum
     * length. If no word boundary was found, the text is truncated at the length maximum length -
     * 1.<br>
     * <br>
     * Example:<br>
     *
     * <pre>
     * Given text: • The quick brown fox jumps over the lazy dog.
     * min length: • 15
     * max length: • 30
     * Result: •  The quick brown fox
     * </pre>
     *
     * <br>
     *
     * @param text
     *          the text to be truncated
     * @param minLength
     *          the minimum length
     * @param maxLength
     *          the maximum length. Texts with length less than given maximum
     *          length are not truncated and displayed until completion
     * @return the word based truncated text or a truncated text at character maxLength - 1
     */
    public static String truncateByWord(String text, int minLength, int maxLength) {
        // Null in gives null out. Text no longer than maxLength is returned unchanged, and
        // minLength plays no part in that case.
        String truncatedText = null;
        if (text != null) {
            if (text.length() > maxLength) {
                BreakIterator word = BreakIterator.getWordInstance(Locale.getDefault());
                word.setText(text);
                // preceding returns the last word boundary strictly before maxLength - 1, so
                // maxLength must be at least 1 or it throws IllegalArgumentException. Boundaries
                // sit on both sides of spaces, so the cut may keep a trailing space. Example: "The
                // quick brown fox jumps over the lazy dog." with min 15 and max 30 gives boundary
                // 26 and "The quick brown fox jumps ".
                int boundary = word.preceding(maxLength - 1);

                // The hard cut keeps maxLength - 1 characters, so every truncated result is
                // shorter than maxLength. When maxLength is 1, preceding(0) yields DONE (-1), and
                // the result is "".
                if (boundary == 0 || boundary < minLength) {
                    truncatedText = text.substring(0, maxLength - 1);
                }
                else {
                    truncatedText = text.substring(0, boundary);
                }

            }
            else {
                truncatedText = text;
            }
        }
        return truncatedText;
    }

    /**
     * Truncates a given text within given boundaries after the last word. This method is used to
     * truncate a given text, so it is displayed in an unambiguous manner on the HMI. This means,
     * the text can be truncated within a range between a given minimum length and a given maximum
     * length. If no word boundary was found, the text is truncated at the length maximum length -
     * 1.<br>
     * <br>
     * <br>
     * This method can be utilized for truncating strings with trailing ellipsis. In this case one
     * needs to provide the boolean flag <tt>trailingEllipsis</tt>. Then, the maximum length is
     * reduced by the length of 3 characters.
     *
     * <pre>
     * Given text: • The quick brown fox jumps over the lazy dog.
     * min length: • 15
     * max length: • 30
     * Result: •  The quick brown fox...
     * </pre>
     * <br>
     * The truncated text and the horizontal ellipsis are concatenated and returned by the method.
     *
     * @param text
     *          the text to be truncated
     * @param minLength
     *          the minimum length
     * @param maxLength
     *          the maximum length. Texts with length less than given maximum
     *          length are not truncated and displayed until completion
     * @param trailingEllipsis
     *          if true, truncated text will have trailing ellipsis
     * @return the word based truncated text or a truncated text at character maxLength - 1
     */
    public static String truncateByWord(String text, int minLength, int maxLength, boolean trailingEllipsis) {
        // The budget shrinks by 3 so that text plus "..." fits within maxLength. Text that needs no
        // cut, and null, are returned as they are, without "...".
        String truncatedText = null;
        if (trailingEllipsis && text != null && text.length() > maxLength) {
            truncatedText = truncateByWord(text, minLength, maxLength - WP_H_ELLIPSIS.length())
                + WP_H_ELLIPSIS;
        }
        else {
            truncatedText = truncateByWord(text, minLength, maxLength);
        }
        return truncatedText;
    }

    /**
     * Truncates a given text within given boundaries after the last sentence. This method is used
     * to truncate a given text, so it is displayed in an unambiguous manner on the HMI. This means,
     * the text can be truncated within a range between a given minimum length and a given maximum
     * length. If no sentence boundary was found, the text is truncated after the last word within
     * the given boundaries. If the text cannot be truncated after a word boundary, it is truncated
     * at the length maximum length - 1.<br>
     * <br>
     * Example:<br>
     *
     * <pre>
     * Given text: • The quick brown fox. Jumps over the lazy dog!
     * min length: • 20
     * max length: • 30
     * Result: •  The quick brown fox.
     * </pre>
     *
     * <br>
     *
     * @param text
     *          the text to be truncated
     * @param minLength
     *          the minimum length
     * @param maxLength
     *          the maximum length. Texts with length less than given maximum
     *          length are not truncated and displayed until completion
     * @return the sentence based truncated text or a truncated text at character maxLength - 1
     */
    public static String truncateBySentence(String text, int minLength, int maxLength) {
        String truncatedText = null;
        if (text != null) {
            if (text.length() > maxLength) {
                BreakIterator sentence = BreakIterator.getSentenceInstance(Locale.getDefault());
                sentence.setText(text);
                // Example: "The quick brown fox. Jumps over the lazy dog!" with min 20 and max 30
                // gives boundary 21. The result is "The quick brown fox. ", with its trailing
                // space kept.
                int boundary = sentence.preceding(maxLength - 1);

                // Falls back to word truncation with the same limits, not to a hard cut. The word
                // step can still end in a hard cut.
                if (boundary == 0 || boundary < minLength) {
                    truncatedText = truncateByWord(text, minLength, maxLength);
                }
                else {
                    truncatedText = text.substring(0, boundary);
                }

            }
            else {
                truncatedText = text;
            }
        }
        return truncatedText;
    }

    /**
     * Truncates a given text within given boundaries after the last sentence. This method is used
     * to truncate a given text, so it is displayed in an unambiguous manner on the HMI. This means,
     * the text can be truncated within a range between a given minimum length and a given maximum
     * length. If no sentence boundary was found, the text is truncated after the last word within
     * the given boundaries. If the text cannot be truncated after a word boundary, it is truncated
     * at the length maximum length - 1.<br>
     * <br>
     * <br>
     * This method can be utilized for truncating strings with trailing ellipsis. In this case one
     * needs to provide the boolean flag <tt>trailingEllipsis</tt>. Then, the maximum length is
     * reduced by the length of 3 characters.
     *
     * <pre>
     * Given text: • The quick brown fox jumps over the lazy dog.
     * min length: • 15
     * max length: • 30
     * Result: •  The quick brown fox...
     * </pre>
     *
     * <br>
     * The truncated text and the horizontal ellipsis are concatenated and returned by the method.
     *
     * @param text
     *          the text to be truncated
     * @param minLength
     *          the minimum length
     * @param maxLength
     *          the maximum length. Texts with length less than given maximum
     *          length are not truncated and displayed until completion
     * @param trailingEllipsis
     *          if true, truncated text will have trailing ellipsis
     * @return the sentence based truncated text or a truncated text at character maxLength - 1
     */
    public static String truncateBySentence(String text, int minLength, int maxLength, boolean trailingEllipsis) {
        String truncatedText = null;
        if (trailingEllipsis && text != null && text.length() > maxLength) {
            // Same budget reduction of 3 as the word variant. "..." is appended only to text that
            // is cut.
            truncatedText = truncateBySentence(text, minLength, maxLength - WP_H_ELLIPSIS.length())
                + WP_H_ELLIPSIS;
        }
        else {
            truncatedText = truncateBySentence(text, minLength, maxLength);
        }
        return truncatedText;
    }

    /**
     * Truncates a given text within given boundaries after the last line break. This method is used
     * to truncate a given text, so it is displayed in an unambiguous manner on the HMI. This means,
     * the text can be truncated within a range between a given minimum length and a given maximum
     * length. If no line break boundary was found, the text is truncated after the last sentence
     * within given boundaries. If no sentence boundary was found, the text is truncated after the
     * last word within the given boundaries. If the text cannot be truncated after a word
     * boundary, it is truncated at the length maximum length - 1.<br>
     * <br>
     * Example:<br>
     *
     * <pre>
     * Given text: • The quick brown fox.\nJumps over the lazy dog!
     * min length: • 20
     * max length: • 30
     * Result: •  The quick brown fox.
     * </pre>
     *
     * <br>
     *
     * @param text
     *          the text to be truncated
     * @param minLength
     *          the minimum length
     * @param maxLength
     *          the maximum length. Texts with length less than given maximum
     *          length are not truncated and displayed until completion
     * @return the line break based truncated text or a truncated text at character maxLength - 1
     */
    public static String truncateByLine(String text, int minLength, int maxLength) {
        String truncatedText = null;
        if (text != null) {
            if (text.length() > maxLength) {
                // Only the first maxLength characters are searched: first for the system
                // separator, then for "\n". On Android, where line.separator is "\n", both
                // searches give the same index. The cut is made at the separator, so the separator
                // itself is dropped.
                int boundary = text.substring(0, maxLength).lastIndexOf(WP_EOL);
                if (boundary == -1) {
                    boundary = text.substring(0, maxLength).lastIndexOf(WP_EOL_RHMI);
                }
                // The test here is <=, while the word and sentence steps accept a boundary equal
                // to minLength. A line break exactly at minLength therefore falls through to the
                // sentence step. Example: "\n" at index 20 with min 20.
                if (boundary == -1 || boundary <= minLength) {
                    truncatedText = truncateBySentence(text, minLength, maxLength);
                }
                else {
                    truncatedText = text.substring(0, boundary);
                }

            }
            else {
                truncatedText = text;
            }
        }
        return truncatedText;
    }

    /**
     * Truncates a given text within given boundaries after the last line break. This method is used
     * to truncate a given text, so it is displayed in an unambiguous manner on the HMI. This means,
     * the text can be truncated within a range between a given minimum length and a given maximum
     * length. If no line break boundary was found, the text is truncated after the last sentence
     * within given boundaries. If no sentence boundary was found, the text is truncated after the
     * last word within the given boundaries. If the text cannot be truncated after a word
     * boundary, it is truncated at the length maximum length - 1.<br>
     * <br>
     *
     * <br>
     * This method can be utilized for truncating strings with trailing ellipsis. In this case one
     * needs to provide the boolean flag <tt>trailingEllipsis</tt>. The truncated text and the
     * horizontal ellipsis are concatenated by a line break and returned by the method.
     *
     * <br>
     *
     * Then, the maximum length is reduced by the length of 3 characters. Also, it is reduced by
     * one character for the line break.
     *
     * <pre>
     * Given text: • The quick brown fox jumps over the lazy dog.
     * min length: • 15
     * max length: • 30
     * Result:
     * •  The quick brown fox
     * ...
     * </pre>
     *
     * <br>
     * The truncated text and the horizontal ellipsis are concatenated and returned by the method.
     *
     * @param text
     *          the text to be truncated
     * @param minLength
     *          the minimum length
     * @param maxLength
     *          the maximum length. Texts with length less than given maximum
     *          length are not truncated and displayed until completion
     * @param trailingEllipsis
     *          if true, truncated text will have trailing ellipsis
     * @return the line break based truncated text or a truncated text at character maxLength - 1
     */
    public static String truncateByLine(String text, int minLength, int maxLength, boolean trailingEllipsis) {
        String truncatedText = null;
        if (trailingEllipsis && text != null && text.length() > maxLength) {
            // The budget shrinks by 3 for "..." and by the length of WP_EOL_RHMI for the
            // separator. Example: maxLength 30 leaves 26 for the text, which is then joined to
            // "..." with WP_EOL.
            truncatedText =
                truncateByLine(text, minLength, maxLength - WP_H_ELLIPSIS.length() - WP_EOL_RHMI.length())
                    + WP_EOL + WP_H_ELLIPSIS;
        }
        else {
            truncatedText = truncateByLine(text, minLength, maxLength);
        }
        return truncatedText;
    }

    /**
     * Truncates a given text within given boundaries after the last chapter break. This method is
     * used to truncate a given text, so it is displayed in an unambiguous manner on the HMI. This
     * means, the text can be truncated within a range between a given minimum length and a given
     * maximum length. If no chapter break boundary was found, the text is truncated after the last
     * line break based on given boundaries. If no line break boundary was found, the text is
     * truncated after the last sentence within given boundaries. If no sentence boundary was found,
     * the text is truncated after the last word within the given boundaries. If the text cannot be
     * truncated after a word boundary, it is truncated at the length maximum length - 1.<br>
     * <br>
     * Example:<br>
     *
     * <pre>
     * Given text: • The quick brown fox.\n\nJumps over the lazy dog.
     * min length: • 20
     * max length: • 30
     * Result: •  The quick brown fox.\n
     * </pre>
     *
     * <br>
     *
     * @param text
     *          the text to be truncated
     * @param minLength
     *          the minimum length
     * @param maxLength
     *          the maximum length. Texts with length less than given maximum
     *          length are not truncated and displayed until completion
     * @return the chapter break based truncated text or a truncated text at character maxLength - 1
     */
    public static String truncateByChapter(String text, int minLength, int maxLength) {
        String truncatedText = null;
        if (text != null) {
            if (text.length() > maxLength) {
                // A chapter break is two consecutive separators. Example: "The quick brown
                // fox.\n\nJumps over the lazy dog." with min 20 and max 30 finds "\n\n" at 20.
                // Since 20 <= 20, the line step runs instead, cuts at the "\n" found at 21, and
                // returns "The quick brown fox.\n".
                int boundary = text.substring(0, maxLength).lastIndexOf(WP_EOC);
                if (boundary == -1) {
                    boundary = text.substring(0, maxLength).lastIndexOf(WP_EOC_RHMI);
                }
                // Falls back through line, sentence, word and hard cut. Each step works on the
                // full original text with the same limits.
                if (boundary == -1 || boundary <= minLength) {
                    truncatedText = truncateByLine(text, minLength, maxLength);
                }
                else {
                    truncatedText = text.substring(0, boundary);
                }

            }
            else {
                truncatedText = text;
            }
        }
        return truncatedText;
    }

    /**
     * Truncates a given text within given boundaries after the last chapter break. This method is
     * used to truncate a given text, so it is displayed in an unambiguous manner on the HMI. This
     * means, the text can be truncated within a range between a given minimum length and a given
     * maximum length. If no chapter break boundary was found, the text is truncated after the last
     * line break based on given boundaries. If no line break boundary was found, the text is
     * truncated after the last sentence within given boundaries. If no sentence boundary was found,
     * the text is truncated after the last word within the given boundaries. If the text cannot be
     * truncated after a word boundary, it is truncated at the length maximum length - 1.<br>
     * <br>
     *
     * <br>
     * This method can be utilized for truncating strings with trailing ellipsis. In this case one
     * needs to provide the boolean flag <tt>trailingEllipsis</tt>. The truncated text and the
     * horizontal ellipsis are concatenated by a line break and returned by the method.
     *
     * <br>
     *
     * Then, the maximum length is reduced by the length of 3 characters. Also, it is reduced by
     * one character for the line break.
     *
     * <pre>
     * Given text: • The quick brown fox jumps over the lazy dog.
     * min length: • 15
     * max length: • 30
     * Result:
     * •  The quick brown fox
     * ...
     * </pre>
     *
     * <br>
     * The truncated text and the horizontal ellipsis are concatenated and returned by the method.
     *
     * @param text
     *          the text to be truncated
     * @param minLength
     *          the minimum length
     * @param maxLength
     *          the maximum length. Texts with length less than given maximum
     *          length are not truncated and displayed until completion
     * @param trailingEllipsis
     *          if true, truncated text will have trailing ellipsis
     * @return the chapter break based truncated text or a truncated text at character maxLength - 1
     */
    public static String truncateByChapter(String text, int minLength, int maxLength, boolean trailingEllipsis) {
        String truncatedText = null;
        if (trailingEllipsis && text != null && text.length() > maxLength) {
            // Same reduction as the line variant: maxLength 30 leaves 26 for the text. The text is
            // then joined to "..." with WP_EOL.
            truncatedText =
                truncateByChapter(text, minLength, maxLength - WP_H_ELLIPSIS.length() - WP_EOL_RHMI.length())
                    + WP_EOL + WP_H_ELLIPSIS;
        }
        else {
            truncatedText = truncateByChapter(text, minLength, maxLength);
        }
        return truncatedText;
    }
}
