package com.yc.nadalsdk.command;

/**
 * Body-temperature settings (command 0x0202): {@code 02 02 AB sub len data}, acked with {@code 02 02 AB sub}.
 * Sub 01 automatic measuring (switch, interval in minutes), 02 measuring hours (from h m, to h m),
 * 03 high alarm (switch, tenths of a degree Celsius as two bytes, high first).
 */
public class TemperatureSettingCommand extends SetCommand {
    public static final int COMMAND_ID = 0x0202;
    private static TemperatureSettingCommand instance;

    private TemperatureSettingCommand() {
        super(COMMAND_ID);
    }

    public static synchronized TemperatureSettingCommand getInstance() {
        if (instance == null) {
            instance = new TemperatureSettingCommand();
        }
        return instance;
    }
}
