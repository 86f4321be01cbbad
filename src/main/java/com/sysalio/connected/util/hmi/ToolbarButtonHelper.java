package com.sysalio.connected.util.hmi;

import com.sysalio.connected.ui.widget.CarToolbarButton;

/**
 * Helpers for the buttons of a car toolbar.
 */
public class ToolbarButtonHelper {

    private ToolbarButtonHelper() {
    }

    /**
     * Hides the button on the head unit.
     */
    public static void hideToolbarButton(CarToolbarButton button) {
        button.setVisible(false);
    }
}
