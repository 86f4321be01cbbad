/*
 * Splits readout text into parts. A part ends at the first newline found at least 1850 characters
 * past the part's start. If no newline comes by 9998 characters past the start, the part is cut
 * after the last period before that point. Whatever remains is always added as the final part, so
 * text of at most 1851 characters gives one part.
 */
package com.sysalio.connected.internal.speech;

import com.sysalio.connected.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SpeechHelper {

    private static final int ARTICLE_LENGTH_TOLERANCE = 150;
    private static final int ARTICLE_OVERSIZE = 300;
    private static final int ARTICLE_MAX_LENGTH = 2000;

    // Maximum number of characters handed to the speech engine in one piece
    private static final int SPEECH_ENGINE_MAX_CHARACTERS_ALLOWED = 9999;

    private static final Logger logger = Logger.getLogger("connected.library.speech");

    public final static List<String> splitReadoutText(final String text) {
        List<String> articles = new ArrayList<String>();
        int startIndex = 0;
        char currentChar;

        for (int i = ARTICLE_MAX_LENGTH - ARTICLE_LENGTH_TOLERANCE; i < text.length() - 1; i++) {
            currentChar = text.charAt(i);

            if (currentChar == '\n') {
                String stringFragment = text.substring(startIndex, i);
                articles.add(stringFragment);
                startIndex = i + 1;
                // The loop's i++ follows this, so scanning resumes at startIndex + 1851. Example:
                // a newline at 2000 gives part 0..1999, startIndex 2001, and the next check at
                // 3852.
                i = startIndex + ARTICLE_MAX_LENGTH - ARTICLE_LENGTH_TOLERANCE;

                // Splitting stops once fewer than 2300 characters remain. The rest becomes the
                // last part even if it contains newlines.
                if ((text.length() - startIndex) < ARTICLE_MAX_LENGTH + ARTICLE_OVERSIZE) {
                    break;
                }
            } else if (i - startIndex == SPEECH_ENGINE_MAX_CHARACTERS_ALLOWED - 1) {
                // fragment too long: cut after the last '.'

                for (int j = i; j > startIndex; j--) {
                    if (text.charAt(j) == '.') {

                        String stringFragment = text.substring(startIndex, j + 1);
                        articles.add(stringFragment);
                        // next round handling
                        startIndex = j + 1;
                        i = startIndex + ARTICLE_MAX_LENGTH - ARTICLE_LENGTH_TOLERANCE;

                        break;
                    }
                }
            }
        }
        // The cut newlines are dropped, while a cut period stays at the end of its part.
        articles.add(text.substring(startIndex));

        logger.d("Split into %d articles", articles.size());

        for (int i = 0; i < articles.size(); i++) {
            logger.d("Line %d size = %d : %s", i, articles.get(i).length(),
                    articles.get(i));
        }

        return articles;
    }
}
