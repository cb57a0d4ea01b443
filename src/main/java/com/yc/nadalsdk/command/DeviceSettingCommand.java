package com.yc.nadalsdk.command;

/**
 * Device settings (command 0x0200): {@code 02 00 AB sub 01 value}, acked with {@code 02 00 AB sub}.
 * Sub 01 screen-off time in seconds, 02 raise to wake (1 on), 03 find the watch (1 ring, 0 stop),
 * 04 find my phone (1 on), 05 remote camera (1 on), 06 factory reset (value 0).
 */
public class DeviceSettingCommand extends SetCommand {
    public static final int COMMAND_ID = 0x0200;
    public static final int SCREEN_OFF_TIME = 0x01;
    public static final int RAISE_TO_WAKE = 0x02;
    public static final int FIND_WATCH = 0x03;
    public static final int FIND_PHONE = 0x04;
    public static final int REMOTE_CAMERA = 0x05;
    public static final int FACTORY_RESET = 0x06;
    private static DeviceSettingCommand instance;

    private DeviceSettingCommand() {
        super(COMMAND_ID);
    }

    public static synchronized DeviceSettingCommand getInstance() {
        if (instance == null) {
            instance = new DeviceSettingCommand();
        }
        return instance;
    }
}
