package com.yc.nadalsdk.command;

/**
 * Heart-rate settings (command 0x0201): {@code 02 01 AB sub len data}, acked with {@code 02 01 AB sub}.
 * Sub 01 24-hour measuring (switch, interval in minutes), 02 high alarm (switch, beats per minute),
 * 03 low alarm (switch, beats per minute), 04 heart warning (switch).
 */
public class HeartRateSettingCommand extends SetCommand {
    public static final int COMMAND_ID = 0x0201;
    private static HeartRateSettingCommand instance;

    private HeartRateSettingCommand() {
        super(COMMAND_ID);
    }

    public static synchronized HeartRateSettingCommand getInstance() {
        if (instance == null) {
            instance = new HeartRateSettingCommand();
        }
        return instance;
    }
}
