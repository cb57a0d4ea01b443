/*
 * Builds do-not-disturb settings frames from DoNotDisturbInfo, passes them to
 * uteint.quanelix_2.utedo().uteif, and blocks until onReceive sees the matching reply. The shared
 * instance holds status and receivedInfo, which the requesting thread and the caller of onReceive
 * both use. Each request resets status to 408 and waits on its latch list. onReceive sets status
 * to 100000 and signals that list. Unsolicited frames are published to UteListenerManager as a
 * Notify instead.
 */
package quanelix;

import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class DoNotDisturbCommand {
    public final int commandId = 490;                       //指令ID
    public int status = 408;
    public DoNotDisturbInfo receivedInfo;
    public List<CountDownLatch> queryLatches = new ArrayList<>();
    public List<CountDownLatch> setLatches = new ArrayList<>();

    public DoNotDisturbCommand() {
    }

    public static DoNotDisturbCommand instance;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized DoNotDisturbCommand getInstance() {
        if (instance == null) {
            instance = new DoNotDisturbCommand();
        }
        return instance;
    }

    public Response<?> setDoNotDisturb(DoNotDisturbInfo info) {
        status = 408;

        // Bytes 0–1 are 0x01 0xEA, which is commandId 490 written high byte first. Bytes 2–3 are
        // 0xAB 0x01, the key 43777 whose reply releases setLatches. Byte 4 is 8, the count of
        // payload bytes 5–12.
        byte[] data = new byte[13];
        data[0] = 1;
        data[1] = (byte) 0xEA;
        data[2] = (byte) 0xAB;
        data[3] = 1;
        data[4] = 8;
        data[5] = (byte) (info.getAllDayEnable() ? 1 : 0);
        data[6] = (byte) (info.getTimingEnable() ? 1 : 0);
        // Hours and minutes are cast to byte, which keeps only the low 8 bits, so 300 would go out
        // as 44.
        data[7] = (byte) info.getFromTimeHour();
        data[8] = (byte) info.getFromTimeMinute();
        data[9] = (byte) info.getToTimeHour();
        data[10] = (byte) info.getToTimeMinute();
        data[11] = (byte) (info.getCloseVibration() ? 1 : 0);
        data[12] = (byte) (info.getCloseMessageRemind() ? 1 : 0);

        uteint.quanelix_2.utedo().uteif(data);

        // Waits until case 43777 signals setLatches, then clears the list for the next call.
        // Unless that reply sets status first, the response carries 408.
        CountDownLatchUtil.getInstance().myWait(setLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(setLatches);
        return new Response<>(status);
    }

    public void onReceive(byte[] data) {
        // The key is bytes 2–3 read as an unsigned big-endian value. For example, 0xAB and 0x01
        // give 171 * 256 + 1 = 43777.
        switch (((data[2] & 0xff) << 8) | (data[3] & 0xff)) {
            case 43777:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(setLatches);
                break;
            case 43521:
                int length = data[4] & 0xFF;
                // The payload is read only when byte 4 reports at least 8 bytes. Otherwise
                // receivedInfo stays the blank object set by queryDoNotDisturb, but the query is
                // still released with 100000.
                if (length >= 8) {
                    receivedInfo = new DoNotDisturbInfo();
                    receivedInfo.setAllDayEnable((data[5] & 0xFF) == 0x01);
                    receivedInfo.setTimingEnable((data[6] & 0xFF) == 0x01);
                    receivedInfo.setFromTimeHour(data[7] & 0xFF);
                    receivedInfo.setFromTimeMinute(data[8] & 0xFF);
                    receivedInfo.setToTimeHour(data[9] & 0xFF);
                    receivedInfo.setToTimeMinute(data[10] & 0xFF);
                    receivedInfo.setCloseVibration((data[11] & 0xFF) == 0x01);
                    receivedInfo.setCloseMessageRemind((data[12] & 0xFF) == 0x01);
                }
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(queryLatches);
                break;
            // Parsed like case 43521 and published as Notify 627, without touching status or any
            // latch. A short payload publishes a default DoNotDisturbInfo.
            case 44033:
                int length1 = data[4] & 0xFF;
                DoNotDisturbInfo info = new DoNotDisturbInfo();
                if (length1 >= 8) {
                    info.setAllDayEnable((data[5] & 0xFF) == 0x01);
                    info.setTimingEnable((data[6] & 0xFF) == 0x01);
                    info.setFromTimeHour(data[7] & 0xFF);
                    info.setFromTimeMinute(data[8] & 0xFF);
                    info.setToTimeHour(data[9] & 0xFF);
                    info.setToTimeMinute(data[10] & 0xFF);
                    info.setCloseVibration((data[11] & 0xFF) == 0x01);
                    info.setCloseMessageRemind((data[12] & 0xFF) == 0x01);
                }
                UteListenerManager.getInstance().onNotify(new Notify(627, info));
                break;
            default:
                break;
        }
    }

    public Response<DoNotDisturbInfo> queryDoNotDisturb() {
        status = 408;
        // Replaced before the request, so the returned object is either the one case 43521 parses
        // for this call or this blank one.
        receivedInfo = new DoNotDisturbInfo();
        uteint.quanelix_2.utedo().uteif(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(queryLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(queryLatches);
        return new Response<>(status, receivedInfo);
    }
}
