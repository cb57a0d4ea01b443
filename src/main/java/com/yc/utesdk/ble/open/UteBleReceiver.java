/*
 * Singleton dispatcher for frames from the watch: onFrameReceived reads a 16-bit command id from
 * the first two bytes and passes the whole frame to the singleton that handles that id. These are
 * the same objects UteBleConnection calls to send requests. Frames shorter than four bytes are
 * dropped, and ids with no case are only logged.
 */
package com.yc.utesdk.ble.open;

import com.yc.nadalsdk.command.BatteryCommand;
import com.yc.nadalsdk.command.DeviceSettingCommand;
import com.yc.nadalsdk.command.FirmwareUpdateCommand;
import com.yc.nadalsdk.command.FunctionListCommand;
import com.yc.nadalsdk.command.HeartRateSettingCommand;
import com.yc.nadalsdk.command.AIWatchCommand;
import com.yc.nadalsdk.command.ImageWatchFaceCommand;
import com.yc.nadalsdk.command.MessageCommand;
import com.yc.nadalsdk.command.PhoneCommand;
import com.yc.nadalsdk.command.SmsReplyCommand;
import com.yc.nadalsdk.command.SosCallCommand;
import com.yc.nadalsdk.command.TemperatureSettingCommand;
import com.yc.nadalsdk.command.SportGpsCommand;
import com.yc.nadalsdk.command.UnitFormatCommand;
import com.yc.nadalsdk.command.UserPhysicalInfoCommand;
import com.yc.nadalsdk.command.WatchFaceCommand;
import com.yc.nadalsdk.command.HealthDataCommand;
import com.yc.nadalsdk.command.WorldClockCommand;
import com.yc.nadalsdk.log.LogUtils;

import quanelix.AlarmManager;
import quanelix.DoNotDisturbCommand;
import quanelix.DrinkWaterCommand;
import quanelix.MenstrualCommand;
import quanelix.utetry;

/**
 * Receives each frame the watch sends and hands it to the command class of its command id
 * (bytes 0 and 1, big-endian).
 */
public class UteBleReceiver {
    /**
     * Lazily created under the class lock; the receiver holds no state, so one instance serves
     * every frame.
     */
    private static UteBleReceiver instance;

    public static synchronized UteBleReceiver getInstance() {
        if (instance == null) {
            instance = new UteBleReceiver();
        }
        return instance;
    }

    /**
     * Bad input ends quietly: null, short and unknown frames return without a handler, and only
     * unknown ids leave a log line.
     */
    public void onFrameReceived(byte[] frame) {
        // a frame starts with its command id and its op and sub-function bytes
        if (frame == null || frame.length < 4) {
            // A 3-byte frame such as 01 A5 02 is dropped here before any handler sees it.
            return;
        }
        // Masking with 0xff undoes Java's signed bytes: in 01 A5 the byte 0xA5 is -91, which would
        // set every upper bit when ORed in; masked, the result is (1 << 8) | 165 = 421 = 0x01A5.
        int commandId = ((frame[0] & 0xff) << 8) | (frame[1] & 0xff);
        // Case labels must be distinct compile-time constants, so a COMMAND_ID equal to one of the
        // literal ids below stops the class compiling instead of routing twice.
        switch (commandId) {
            case 0x01A5:
                // Each handler gets the whole frame with the id bytes included, so offsets inside
                // handlers count from the command id.
                utetry.quanelix().utedo(frame);
                break;
            case UnitFormatCommand.COMMAND_ID:
                UnitFormatCommand.getInstance().onReceive(frame);
                break;
            case UserPhysicalInfoCommand.COMMAND_ID:
                UserPhysicalInfoCommand.getInstance().onReceive(frame);
                break;
            case HealthDataCommand.COMMAND_ID:
                HealthDataCommand.getInstance().onReceive(frame);
                break;
            case WorldClockCommand.COMMAND_ID:
                WorldClockCommand.getInstance().onReceive(frame);
                break;
            case SmsReplyCommand.COMMAND_ID:
                SmsReplyCommand.getInstance().onReceive(frame);
                break;
            case DeviceSettingCommand.COMMAND_ID:
                DeviceSettingCommand.getInstance().onReceive(frame);
                break;
            case HeartRateSettingCommand.COMMAND_ID:
                HeartRateSettingCommand.getInstance().onReceive(frame);
                break;
            case TemperatureSettingCommand.COMMAND_ID:
                TemperatureSettingCommand.getInstance().onReceive(frame);
                break;
            case SosCallCommand.COMMAND_ID:
                SosCallCommand.getInstance().onReceive(frame);
                break;
            // Two ids, the command and its file transfer, share one handler.
            case SportGpsCommand.COMMAND_ID:
            case SportGpsCommand.FILE_COMMAND_ID:
                SportGpsCommand.getInstance().onReceive(frame);
                break;
            case FirmwareUpdateCommand.COMMAND_ID:
                FirmwareUpdateCommand.getInstance().onReceive(frame);
                break;
            case WatchFaceCommand.COMMAND_ID:
                WatchFaceCommand.getInstance().onReceive(frame);
                break;
            case ImageWatchFaceCommand.COMMAND_ID:
                ImageWatchFaceCommand.getInstance().onReceive(frame);
                break;
            case BatteryCommand.COMMAND_ID:
                BatteryCommand.getInstance().onReceive(frame);
                break;
            case FunctionListCommand.COMMAND_ID:
                FunctionListCommand.getInstance().onReceive(frame);
                break;
            case AIWatchCommand.COMMAND_ID:
                AIWatchCommand.getInstance().onReceive(frame);
                break;
            case MessageCommand.COMMAND_ID:
                MessageCommand.getInstance().onReceive(frame);
                break;
            case PhoneCommand.COMMAND_ID:
                PhoneCommand.getInstance().onReceive(frame);
                break;
            // These four ids are literals, not constants of their classes, so a change to one of
            // those classes' ids needs a matching change here.
            case 0x01C7:
                AlarmManager.getInstance().onDataReceived(frame);
                break;
            case 0x01E6:
                MenstrualCommand.getInstance().onReceive(frame);
                break;
            case 0x01EA:
                DoNotDisturbCommand.getInstance().onReceive(frame);
                break;
            case 0x01F2:
                DrinkWaterCommand.getInstance().onReceive(frame);
                break;
            default:
                // The id is logged in decimal, so an unrouted 0x01FF frame logs as 511.
                LogUtils.i("no command for frame of command id " + commandId);
                break;
        }
    }
}
