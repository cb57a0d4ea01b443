/*
 * Holds a switchType and a switchState for the screen auto-light switch, each expected to match
 * one of the constants below. The setters accept any int.
 */
package com.yc.nadalsdk.bean;

public class ScreenAutoLightSwitch {

    public static final int SWITCH_TYPE_APP_REQUEST = 0;
    public static final int SWITCH_TYPE_DEVICE_NOTIFY = 1;
    public static final int SWITCH_STATE_CLOSE = 0;
    public static final int SWITCH_STATE_OPEN = 1;

    public int getSwitchState() {
        return switchState;
    }

    public int getSwitchType() {
        return switchType;
    }

    public void setSwitchState(int switchState) {
        this.switchState = switchState;
    }

    public void setSwitchType(int switchType) {
        this.switchType = switchType;
    }

    /**
     * Public, so the fields can be used without the accessors. Both start at 0, which equals
     * SWITCH_TYPE_APP_REQUEST and SWITCH_STATE_CLOSE.
     */
    public int switchType;
    public int switchState;


}
