package com.sysalio.widget.base.holder;

/**
 * On/Off Toggle-Layout.
 * <ul>
 * <li>ID</li>
 * <li>Boolean state</li>
 * <li>Image resource id for two states</li>
 * <li>Listener for toggle</li>
 * </ul>
 */
public class ToggleHolder {

    private final int mID;

    /**
     * The only mutable field. It changes only through toggle().
     */
    private boolean mToggle = false;

    private final int mImageOn;

    private final int mImageOff;

    private final IToggleListener mToggleListener;

    /**
     * Constructor maps values to instance buffers.
     * 
     * @param iD ID of this Holder for the listener callback.
     * @param toggle boolean state at startup.
     * @param imageToggleOn image resource for the on state.
     * @param imageToggleOff image resource for the off state.
     * @param toggleListener listener for the toggle.
     */
    public ToggleHolder(final int iD,
            final boolean toggle,
            final int imageToggleOn,
            final int imageToggleOff,
            final IToggleListener toggleListener) {
        mID = iD;
        // The constructor does not call the listener.
        mToggle = toggle;
        mImageOn = imageToggleOn;
        mImageOff = imageToggleOff;
        mToggleListener = toggleListener;
    }

    /**
     * @return image resource, depends of boolean state.
     */
    public int getToggleImage() {
        // The image follows the current state, so call again after toggle() to get the new one.
        return mToggle ? mImageOn : mImageOff;
    }

    /**
     * @return instance of the listener for the toggle.
     */
    public IToggleListener getIToggleListener() {
        return mToggleListener;
    }

    /**
     *
     * @return ID
     */
    public int getID() {
        return mID;
    }

    /**
     * @return new {@link ToggleHolder#toggle()} state for the listener interface implementation
     */
    public boolean toggle() {
        // Flips the state and returns the new value. The listener is not called here, so that is
        // left to the caller.
        mToggle = !mToggle;
        return mToggle;
    }

    /**
     * @return current {@link ToggleHolder#toggle()} state
     */
    public boolean isToggled() {
        return mToggle;
    }

}
