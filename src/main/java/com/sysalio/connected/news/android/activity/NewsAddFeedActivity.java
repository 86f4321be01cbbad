package com.sysalio.connected.news.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sysalio.connected.news.R;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Activity to enter a website url in order to search it for news feeds.
 *
 */
public class NewsAddFeedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // actionbar
        final ImageHolder imageHolderUpCarret = new ImageHolder(NewsFeedListActivity.class,
                R.drawable.app_news_android_icon_news, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        ActionbarImgLS1.setAsActionBar(this, imageHolderUpCarret,
                R.string.SID_CE_CA_NEWS_ADDNEWS_TITLE);

        setContentView(R.layout.news_add_news_feed);

        final EditText websiteUrlEditText = (EditText) findViewById(R.id.website_url);
        // The listener is attached before requestFocus, so the first focus gain on the empty field
        // can already insert the prefix.
        websiteUrlEditText.setOnFocusChangeListener(new PrependProtocolListener(
                websiteUrlEditText));
        websiteUrlEditText.requestFocus();
        websiteUrlEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // A hardware Enter sends a down and an up event, and only the down event (or a
                // null event from a soft-keyboard action) starts the search, so one key press
                // opens one result screen. Returning true consumes the up event as well.
                if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // The text is passed on as typed, so it may still be just the prefix or even
                // empty.
                final String url = websiteUrlEditText.getText().toString();

                Intent intent = new Intent(NewsAddFeedActivity.this,
                        NewsFeedSearchResultActivity.class);
                // These extra keys must match the ones read in
                // NewsFeedSearchResultActivity.onStart, which throws an AssertionError for any
                // other ACTION value.
                intent.putExtra("ACTION", "com.sysalio.connected.news.WEBSITE_URL");
                intent.putExtra("com.sysalio.connected.news.URL", url);
                startActivity(intent);

                // Finishing removes this form from the back stack, so going back from the results
                // skips it.
                finish();

                return true;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up even though the focus came from code rather than a
        // touch.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    protected void onPause() {
        super.onPause();

        final EditText websiteUrlEditText = (EditText) findViewById(R.id.website_url);
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(websiteUrlEditText.getWindowToken(), 0);
    }

    /**
     * Holds the one field it watches and edits only that field, whichever view the focus event
     * names.
     */
    private static class PrependProtocolListener implements View.OnFocusChangeListener {

        private static final String HTTP_PROTOCOL = "http://";
        private final EditText mEditText;

        public PrependProtocolListener(EditText editText) {
            assert editText != null;
            mEditText = editText;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                // A focus gain on an empty field puts in the prefix and the cursor after it,
                // at index 7. Losing focus clears a field that holds only the prefix.
                if (mEditText.getText().length() == 0) {
                    mEditText.setText(HTTP_PROTOCOL);
                    mEditText.setSelection(HTTP_PROTOCOL.length());
                }
            }
            else if (HTTP_PROTOCOL.equals(mEditText.getText().toString())) {
                mEditText.setText(null);
            }
        }
    }

}
