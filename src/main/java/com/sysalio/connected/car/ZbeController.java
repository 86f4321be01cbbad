/*
 * Declares the button events that can be relayed to a headunit: press, release and long press for
 * the menu, back, central, navi, CD, radio, phone and option buttons. The central button also has
 * left and right rotation, plus press, release and long press for four shift directions. Every
 * method takes a single IDriveInstance naming the controller the event belongs to. Each call
 * stands for one event, so a press and its release are separate calls.
 */
package com.sysalio.connected.car;

/**
 * Interface that allows to get ZBE buttons events and relay them
 * to the headunit. This can be called many times to send
 * multiple button press/release events.
 *
 */
public interface ZbeController {

    /**
     * The iDrive argument selects the target: HEAD_UNIT, RSE_LEFT or RSE_RIGHT.
     */
    void menuButtonPress(IDriveInstance iDrive);

    void menuButtonRelease(IDriveInstance iDrive);

    void menuButtonLongPress(IDriveInstance iDrive);

    void backButtonPress(IDriveInstance iDrive);

    void backButtonRelease(IDriveInstance iDrive);

    void backButtonLongPress(IDriveInstance iDrive);

    void centralButtonPress(IDriveInstance iDrive);

    void centralButtonLongPress(IDriveInstance iDrive);

    void centralButtonRelease(IDriveInstance iDrive);

    /**
     * Rotation has only these two step events, with no release or long-press counterpart.
     */
    void centralButtonRotateLeft(IDriveInstance iDrive);

    void centralButtonRotateRight(IDriveInstance iDrive);

    /**
     * North, south, west and east each have separate press, release and long-press methods.
     */
    void centralButtonShiftNorthPress(IDriveInstance iDrive);

    void centralButtonShiftSouthPress(IDriveInstance iDrive);

    void centralButtonShiftWestPress(IDriveInstance iDrive);

    void centralButtonShiftEastPress(IDriveInstance iDrive);

    void centralButtonShiftNorthRelease(IDriveInstance iDrive);

    void centralButtonShiftSouthRelease(IDriveInstance iDrive);

    void centralButtonShiftWestRelease(IDriveInstance iDrive);

    void centralButtonShiftEastRelease(IDriveInstance iDrive);

    void centralButtonShiftNorthLongPress(IDriveInstance iDrive);

    void centralButtonShiftSouthLongPress(IDriveInstance iDrive);

    void centralButtonShiftWestLongPress(IDriveInstance iDrive);

    void centralButtonShiftEastLongPress(IDriveInstance iDrive);

    void naviButtonPress(IDriveInstance iDrive);

    void naviButtonLongPress(IDriveInstance iDrive);

    void naviButtonRelease(IDriveInstance iDrive);

    void cDButtonPress(IDriveInstance iDrive);

    void cDButtonLongPress(IDriveInstance iDrive);

    void cDButtonRelease(IDriveInstance iDrive);

    void radioButtonPress(IDriveInstance iDrive);

    void radioButtonLongPress(IDriveInstance iDrive);

    void radioButtonRelease(IDriveInstance iDrive);

    void phoneButtonPress(IDriveInstance iDrive);

    void phoneButtonLongPress(IDriveInstance iDrive);

    void phoneButtonRelease(IDriveInstance iDrive);

    void optionButtonPress(IDriveInstance iDrive);

    void optionButtonLongPress(IDriveInstance iDrive);

    void optionButtonRelease(IDriveInstance iDrive);

    /**
     * HEAD_UNIT, RSE_LEFT and RSE_RIGHT are the only three values.
     */
    public enum IDriveInstance {
        HEAD_UNIT,
        RSE_LEFT,
        RSE_RIGHT
    }
}
