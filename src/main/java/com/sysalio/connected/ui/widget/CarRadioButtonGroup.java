package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiObjects;

/**
 * Class that provide functionality to control radio buttons.
 */
public class CarRadioButtonGroup {

    /**
     * Interface allows to set checked radio button from group.
     */
    public interface OnCheckedChangedListener {

        /**
         * Callback method to be invoked when the checked radio button changed in this group.
         *
         * @param radioButtonGroup the group in which the checked radio button has changed
         * @param checkedId        the unique identifier of the newly checked radio button
         */
        void onCheckedChanged(CarRadioButtonGroup radioButtonGroup, int checkedId);
    }

    /**
     * Current checked button.
     */
    private int mCheckedButtonId = -1;

    /**
     * Holder for radio buttons.
     */
    private final RhmiObjects<CarRadioButton> mButtons = new RhmiObjects<>();

    /**
     * OnCheckedChangedListener.
     */
    private OnCheckedChangedListener mListener;

    /**
     * Sets interface listener for checked changed event.
     *
     * @param l OnCheckedChangedListener to use.
     */
    public void setOnCheckedChangedListener(OnCheckedChangedListener l) {
        mListener = l;
    }

    /**
     * Adds radio button to group.
     *
     * @param child Button to add.
     */
    public void addRadioButton(CarRadioButton child) {
        // Added before the check below so that findObjectById can find the new child.
        mButtons.addObject(child);
        if (child.isChecked()) {
            // The toggle listener is not attached yet, so this initial check does not fire
            // onCheckedChanged.
            check(child.getId());
        }
        child.setOnToggleListener(new CarRadioButton.OnToggleListener() {

            @Override
            public void onToggle(CarRadioButton radioButton, boolean check) {
                // Re-checking the button that is already checked changes nothing and does not
                // notify the listener.
                if (radioButton.getId() != mCheckedButtonId) {
                    if (getCheckedCarRadioButton() != null) {
                        // This is allowed because the old button is not the one currently
                        // toggling.
                        getCheckedCarRadioButton().clearCheck();
                    }
                    mCheckedButtonId = radioButton.getId();
                    if (mListener != null) {
                        mListener.onCheckedChanged(CarRadioButtonGroup.this,
                                mCheckedButtonId);
                    }
                }
            }
        });
    }

    /**
     * Gets checked button.
     *
     * @return Checked button.
     */
    public CarRadioButton getCheckedCarRadioButton() {
        // The value -1 means that no button is checked.
        return mCheckedButtonId == -1 ? null : mButtons
                .findObjectById(mCheckedButtonId);
    }

    /**
     * Sets checked button by id.
     *
     * @param id id to set.
     */
    public void check(int id) {
        // An id that is neither a member nor -1 is ignored.
        CarRadioButton button = mButtons.findObjectById(id);
        if (button != null) {
            mCheckedButtonId = id;
            // mCheckedButtonId is already set to the target, so the target's onToggle skips its
            // branch. A programmatic check therefore does not call onCheckedChanged, and every
            // other button has false sent to its model.
            for (CarRadioButton rb : mButtons) {
                if (id == rb.getId()) {
                    rb.check();
                } else {
                    rb.clearCheck();
                }
            }
        } else if (-1 == id) {
            clearCheck();
        }
    }

    /**
     * Clears checked radio button.
     */
    public void clearCheck() {
        // The listener is notified with -1 only when a checked button was found and cleared.
        CarRadioButton button = mButtons.findObjectById(mCheckedButtonId);
        if (button != null) {
            button.clearCheck();
            mCheckedButtonId = -1;
            if (mListener != null) {
                mListener.onCheckedChanged(this, -1);
            }
        }
    }

}
