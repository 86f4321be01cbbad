/*
 * Turns controller button events into JSON command strings and writes each one through the
 * InternalCarDataManager built in the constructor. Each public method picks a button and a value
 * and hands them, with the caller's instance, to createJsonCommand. The resulting text goes to
 * setValue. Apart from that manager the controller keeps no state, so the methods can be called in
 * any order. The numbers sent are enum ordinals, so the declaration order of the private enums
 * defines the values on the wire.
 */
package com.sysalio.connected.internal.car;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.ZbeController;

/**
 * Each button event becomes one JSON string written to the car data manager under id
 * CarData.Hmi.IDRIVE (95). Every method uses that same id; only the button and value fields
 * change.
 */
public class InternalZbeController implements ZbeController {

    /**
     * Json Format:
     * 
     * {"iDrive": {"instance": %d, "command": %d, "value": %d}}
     */
    private static final String HMI_IDRIVE_COMMAND = "{\"iDrive\":{\"instance\":%d,\"command\":%d,\"value\":%d}}";

    /**
     * Created once per controller and shared by every event method; it is the only path by which
     * commands leave this class.
     */
    private final InternalCarDataManager mCarDataManager;

    /**
     * Each construction builds a new manager from the given context, so two controllers do not
     * share one.
     */
    public InternalZbeController(CarContext context) {
        mCarDataManager = new InternalCarDataManager(context, null);
    }

    /**
     * Sends IE_MenuButton (ordinal 1) with PRESSED (ordinal 1). For an instance whose ordinal is 0
     * the text written is {"iDrive":{"instance":0,"command":1,"value":1}}. The "command" field
     * carries the button ordinal and "value" carries the press state.
     */
    @Override
    public void menuButtonPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_MenuButton, IDriveCommands.PRESSED.ordinal()));
    }

    /**
     * Same button with LONG_PRESSED, ordinal 2, so the value field becomes 2.
     */
    @Override
    public void menuButtonLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_MenuButton, IDriveCommands.LONG_PRESSED.ordinal()));
    }

    /**
     * RELEASED is ordinal 0, so a release sends value 0. Press, long press and release are
     * independent writes, and nothing here requires them to come in any sequence.
     */
    @Override
    public void menuButtonRelease(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_MenuButton, IDriveCommands.RELEASED.ordinal()));
    }

    /**
     * The back button is ordinal 2, so these three methods send command 2 with values 1, 2 and 0.
     */
    @Override
    public void backButtonPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_BackButton, IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void backButtonLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_BackButton, IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void backButtonRelease(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_BackButton, IDriveCommands.RELEASED.ordinal()));
    }

    /**
     * The option button sends command 3.
     */
    @Override
    public void optionButtonPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_OptionButton, IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void optionButtonLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_OptionButton, IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void optionButtonRelease(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_OptionButton, IDriveCommands.RELEASED.ordinal()));
    }

    /**
     * The CD button sends command 4.
     */
    @Override
    public void cDButtonPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_CDButton, IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void cDButtonLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_CDButton, IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void cDButtonRelease(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_CDButton, IDriveCommands.RELEASED.ordinal()));
    }

    /**
     * The radio button sends command 5.
     */
    @Override
    public void radioButtonPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_RadioButton, IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void radioButtonLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_RadioButton, IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void radioButtonRelease(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_RadioButton, IDriveCommands.RELEASED.ordinal()));
    }

    /**
     * Phone methods map to IE_TelButton, ordinal 6, even though the method names say phone.
     */
    @Override
    public void phoneButtonPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_TelButton, IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void phoneButtonLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_TelButton, IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void phoneButtonRelease(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_TelButton, IDriveCommands.RELEASED.ordinal()));
    }

    /**
     * The navi button sends command 7.
     */
    @Override
    public void naviButtonPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_NaviButton, IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void naviButtonLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_NaviButton, IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void naviButtonRelease(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_NaviButton, IDriveCommands.RELEASED.ordinal()));
    }

    /**
     * The central button sends command 8.
     */
    @Override
    public void centralButtonPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_CentralButton, IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void centralButtonLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_CentralButton, IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void centralButtonRelease(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_CentralButton, IDriveCommands.RELEASED.ordinal()));
    }

    /**
     * Shift north sends command 9.
     */
    @Override
    public void centralButtonShiftNorthPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_ShiftNorth, IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void centralButtonShiftNorthLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_ShiftNorth, IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void centralButtonShiftNorthRelease(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_ShiftNorth, IDriveCommands.RELEASED.ordinal()));
    }

    /**
     * Shift south sends command 10.
     */
    @Override
    public void centralButtonShiftSouthPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_ShiftSouth, IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void centralButtonShiftSouthLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_ShiftSouth, IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void centralButtonShiftSouthRelease(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_ShiftSouth, IDriveCommands.RELEASED.ordinal()));
    }

    /**
     * Shift east sends command 12, because IE_ShiftWest is declared before IE_ShiftEast.
     */
    @Override
    public void centralButtonShiftEastPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_ShiftEast, IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void centralButtonShiftEastLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_ShiftEast, IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void centralButtonShiftEastRelease(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_ShiftEast, IDriveCommands.RELEASED.ordinal()));
    }

    /**
     * Shift west sends command 11.
     */
    @Override
    public void centralButtonShiftWestPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_ShiftWest, IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void centralButtonShiftWestLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_ShiftWest, IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void centralButtonShiftWestRelease(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_ShiftWest, IDriveCommands.RELEASED.ordinal()));
    }

    /**
     * Rotation skips IDriveCommands and sends a signed tick count instead: -1 here moves one step
     * left. For instance ordinal 0 this writes {"iDrive":{"instance":0,"command":13,"value":-1}}.
     */
    @Override
    public void centralButtonRotateLeft(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_Rotation, -1));
    }

    /**
     * Mirror of the left rotation with value +1. Neither method takes a count, so larger turns
     * need repeated calls.
     */
    @Override
    public void centralButtonRotateRight(IDriveInstance instance) {
        mCarDataManager.setValue(CarData.Hmi.IDRIVE,
                createJsonCommand(instance, IDriveButtons.IE_Rotation, 1));
    }

    /**
     * Fills the three %d slots in order: instance ordinal, button ordinal, then the raw value. A
     * null instance throws NullPointerException at ordinal() before anything is written. The
     * button is always a constant supplied by the methods above.
     */
    private String createJsonCommand(IDriveInstance instance, IDriveButtons button, int value) {
        return String.format(HMI_IDRIVE_COMMAND, instance.ordinal(), button.ordinal(), value);
    }

    /**
     * Declaration order fixes the values sent: RELEASED 0, PRESSED 1, LONG_PRESSED 2. Reordering
     * these constants changes what every press, long press and release method transmits.
     */
    private enum IDriveCommands {
        RELEASED,
        PRESSED,
        LONG_PRESSED
    }

    /**
     * These ordinals are sent as the command field, so constants must not be reordered or inserted
     * before existing ones. IE_none holds ordinal 0, which makes the menu button start at 1.
     */
    private enum IDriveButtons {
        IE_none,
        IE_MenuButton,
        IE_BackButton,
        IE_OptionButton,
        IE_CDButton,
        IE_RadioButton,
        IE_TelButton,
        IE_NaviButton,
        IE_CentralButton,
        IE_ShiftNorth,
        IE_ShiftSouth,
        /**
         * West precedes East here, giving West 11 and East 12, unlike the north, south, east, west
         * order of the methods above.
         */
        IE_ShiftWest,
        IE_ShiftEast,
        IE_Rotation, // <- value determines ticks
        IE_FondOnOffButton,
        IE_FondSelectButton,
        IE_Reserved1,
        IE_Reserved2,
        IE_Reserved3,
        IE_Reserved4,
        IE_Reserved5
    }

}
