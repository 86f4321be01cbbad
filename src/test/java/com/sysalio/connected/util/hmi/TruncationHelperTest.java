/*
 * Checks that TruncationHelper's four truncate methods return short text unchanged and null as
 * null, and that cutting by word ends at a word with an ellipsis.
 */
package com.sysalio.connected.util.hmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TruncationHelperTest {

    private static final String LONG = "The quick brown fox jumps over the lazy dog.";

    @Test
    public void theEllipsisMarksOnlyCutText() {
        // "Short text" has 10 characters, under both 15 and 30, so nothing may be cut or marked.
        assertEquals("Short text", TruncationHelper.truncateByWord("Short text", 15, 30, true));
        assertEquals("Short text", TruncationHelper.truncateBySentence("Short text", 15, 30, true));
        assertEquals("Short text", TruncationHelper.truncateByLine("Short text", 15, 30, true));
        assertEquals("Short text", TruncationHelper.truncateByChapter("Short text", 15, 30, true));
        assertNull(TruncationHelper.truncateByWord(null, 15, 30, true));
        assertNull(TruncationHelper.truncateBySentence(null, 15, 30, true));
        assertNull(TruncationHelper.truncateByLine(null, 15, 30, true));
        assertNull(TruncationHelper.truncateByChapter(null, 15, 30, true));

        // LONG has 44 characters. "The quick brown fox jumps" is 25, plus "..." gives 28. Adding "
        // over" would reach 30 before the ellipsis, so the cut comes after "jumps".
        assertEquals("The quick brown fox jumps...", TruncationHelper.truncateByWord(LONG, 15, 30, true));
    }
}
