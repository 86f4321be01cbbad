/*
 * Replaces each URLSpan in a text view's text with a subclass that keeps the link target but draws
 * it without an underline.
 */
package com.sysalio.connected.base.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

/**
 * Shows the links of a text view without underlines.
 */
public class LinkHelper {

    public static void stripUnderlines(TextView textView) {
        Spannable text = new SpannableString(textView.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            // Reuses the old span's start, end and flags, so the link covers the same characters.
            text.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, flags);
        }
        // Needed because the spans were changed on a copy, not on the view's own text.
        textView.setText(text);
    }

    private static class URLSpanNoUnderline extends URLSpan {

        URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            paint.setUnderlineText(false);
        }
    }
}
