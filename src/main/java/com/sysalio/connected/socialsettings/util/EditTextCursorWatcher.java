package com.sysalio.connected.socialsettings.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * An EditText that tells its listeners whenever the cursor or the selection moves.
 */
public class EditTextCursorWatcher extends EditText {

    /**
     * Receives the new selection of the watched text field.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selStart, int selEnd);
    }

    /**
     * Null while the TextView constructor runs, which already reports a selection.
     */
    private List<OnSelectionChangedListener> mListeners;

    public EditTextCursorWatcher(Context context) {
        super(context);
    }

    public EditTextCursorWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextCursorWatcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addOnSelectionChangedListener(OnSelectionChangedListener listener) {
        if (mListeners == null) {
            mListeners = new ArrayList<OnSelectionChangedListener>();
        }
        mListeners.add(listener);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (mListeners != null) {
            for (OnSelectionChangedListener listener : new ArrayList<OnSelectionChangedListener>(mListeners)) {
                listener.onSelectionChanged(selStart, selEnd);
            }
        }
    }
}
