/*
 * A CarInput whose builder yields this subclass; key and suggestion actions are only logged and
 * never reach their listeners, while result selection still goes through the inherited handler.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.util.Logger;

public class CarInputAsia extends CarInput {

    public static class Builder extends CarInput.Builder {
        @Override
        public CarInput build() {
            return new CarInputAsia(this);
        }
    }

    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    CarInputAsia(Builder builder) {
        super(builder);
        sLogger.d("CarInputAsia()");
    }

    @Override
    protected void handleOnInputSuggestion(int index) {
        // Only logs, so an OnInputSuggestionListener set here is never called.
        sLogger.d("handleOnInputSuggestion(%d)", index);
    }

    @Override
    protected void handleOnInput(String result) {
        // Only logs, so no delete, delete-all or key callback is made.
        sLogger.d("handleOnInput(%s)", result);
    }
}
