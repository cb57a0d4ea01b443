package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.UteListenerManager;

import java.nio.charset.StandardCharsets;

/**
 * What the phone tells the watch of itself (command 0x0270): {@code 02 70 AB sub len data}, acked
 * with {@code 02 70 AB sub}. The caller of a ringing call (01) and of a missed call (04) go as long
 * transfers of their text in UTF-8. Sub 02 answered, 03 hung up, 05 the quick-reply SMS sent (1) or
 * not, 06 user-id pairing supported (1), 07 the maker's account, 08 the music app's play state,
 * 09 the music app's state, 0A the phone ringing (1) or not, 0B the watch's headset side on (1)
 * or off, 0C the phone's music volume after a control. The watch rejects the ringing call with
 * {@code 02 70 AC 01 01 n}: Notify NOTIFY_CALL_REJECT with n, 0 for no SMS, else the quick reply
 * (1 the first) to send the caller.
 */
public class PhoneCommand extends SetCommand {
    public static final int COMMAND_ID = 0x0270;
    public static final int NOTIFY_CALL_REJECT = 0x027001;
    public static final int INCOMING_CALL = 0x01;
    public static final int ANSWER_CALL = 0x02;
    public static final int HANG_UP = 0x03;
    public static final int MISSED_CALL = 0x04;
    public static final int REPLY_SMS_RESULT = 0x05;
    public static final int USER_ID_PAIR = 0x06;
    public static final int HONOR_ACCOUNT = 0x07;
    public static final int MUSIC_PLAY_INFO = 0x08;
    public static final int MUSIC_APP_STATUS = 0x09;
    public static final int RING_STATUS = 0x0A;
    public static final int DEVICE_BT3 = 0x0B;
    public static final int MUSIC_CONTROL_RESPONSE = 0x0C;
    private static PhoneCommand instance;

    private PhoneCommand() {
        super(COMMAND_ID);
    }

    public static synchronized PhoneCommand getInstance() {
        if (instance == null) {
            instance = new PhoneCommand();
        }
        return instance;
    }

    public Response<?> sendText(int sub, String text) {
        return transfer(sub, text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void onReceive(byte[] data) {
        if ((data[2] & 0xff) == 0xAC && (data[3] & 0xff) == 0x01 && data.length >= 6) {
            UteListenerManager.getInstance().onNotify(new Notify(NOTIFY_CALL_REJECT, data[5] & 0xff));
        } else {
            super.onReceive(data);
        }
    }
}
