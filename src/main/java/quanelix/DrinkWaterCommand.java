/*
 * Handles drink-water reminder and lunch-break settings. setRemind and setLunchBreak encode a
 * DrinkWaterRemindInfo into a frame, queryRemind and queryLunchBreak ask for the current values,
 * and queryDrinkWater passes an empty payload under key 43947. Each request resets the shared
 * status to 408, waits on its own latch list, and returns status. onReceive, keyed by bytes 2–3 of
 * the incoming frame, sets status to 100000 and signals the matching list. Query replies are
 * parsed into remindInfo or lunchInfo for the waiting call. Frames keyed 44033 and 44034 are
 * instead published as Notify 632 and 633.
 */
package quanelix;

import com.yc.nadalsdk.bean.DrinkWaterRemindInfo;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class DrinkWaterCommand {

    public DrinkWaterRemindInfo remindInfo;
    public DrinkWaterRemindInfo lunchInfo;
    public int status = 408;
    public final int commandId = 498; // 指令ID
    /**
     * There is one latch list per request kind, so a reply releases only the caller waiting for
     * that kind. The setter frames carry 0xAB 0x01 and 0xAB 0x02 in bytes 2–3, matching the reply
     * keys 43777 and 43778 that release remindLatches and lunchLatches.
     */
    public final List<CountDownLatch> remindLatches = new ArrayList<>();
    public final List<CountDownLatch> lunchLatches = new ArrayList<>();
    public final List<CountDownLatch> waterLatches = new ArrayList<>();
    public final List<CountDownLatch> queryRemindLatches = new ArrayList<>();
    public final List<CountDownLatch> queryLunchLatches = new ArrayList<>();

    /**
     * volatile makes the double-checked getInstance publish a fully built object to other threads.
     * The lock is taken only while instance is still null.
     */
    public static volatile DrinkWaterCommand instance;

    public DrinkWaterCommand() {
    }

    public static DrinkWaterCommand getInstance() {
        if (instance == null) {
            synchronized (DrinkWaterCommand.class) {
                if (instance == null) {
                    instance = new DrinkWaterCommand();
                }
            }
        }
        return instance;
    }

    public Response<?> queryDrinkWater(DrinkWaterRemindInfo info) {
        status = 408;
        byte[] data = new byte[]{};
        // Unlike the setters, this goes through utedo with commandId and key 43947, the same key
        // whose reply releases waterLatches.
        uteint.quanelix_2.utedo().utedo(commandId, 43947, data);
        // Released only by a 43947 reply whose byte 4 is 0xFD; any other byte 4 leaves this call
        // waiting.
        CountDownLatchUtil.getInstance().myWait(waterLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(waterLatches);
        return new Response<>(status);
    }

    public void onReceive(byte[] data) {
        switch (((data[2] & 0xff) << 8) | (data[3] & 0xff)) {
            case 43521:
                boolean switch1 = (data[5] & 0xFF) == 0x01;
                int fromTimeHour1 = data[6] & 0xFF;
                int fromTimeMinute1 = data[7] & 0xFF;
                int toTimeHour1 = data[8] & 0xFF;
                int toTimeMinute1 = data[9] & 0xFF;
                // Because & binds tighter than |, this is ((byte10 << 8) & 0xff00) | (byte11 &
                // 0xff). The mask drops the sign bits of a negative byte, so bytes 0x01 and 0x2C
                // give 256 + 44 = 300.
                int remindInterval = (data[10] << 8) & 0xff00 | data[11] & 0xff;
                remindInfo = new DrinkWaterRemindInfo(switch1, fromTimeHour1, fromTimeMinute1, toTimeHour1, toTimeMinute1, remindInterval);
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(queryRemindLatches);
                break;
            case 43522:
                boolean switch2 = (data[5] & 0xFF) == 0x01;
                int fromTimeHour2 = data[6] & 0xFF;
                int fromTimeMinute2 = data[7] & 0xFF;
                int toTimeHour2 = data[8] & 0xFF;
                int toTimeMinute2 = data[9] & 0xFF;
                // The lunch payload ends at byte 9 with no interval, so the five-argument
                // constructor is used.
                lunchInfo = new DrinkWaterRemindInfo(switch2, fromTimeHour2, fromTimeMinute2, toTimeHour2, toTimeMinute2);
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(queryLunchLatches);
                break;
            case 43777:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(remindLatches);
                break;
            case 43778:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(lunchLatches);
                break;
            case 43947:
                int whichData = data[4] & 0xFF;
                if (whichData == 0XFD) {
                    status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(waterLatches);
                }
                break;
            case 44033:
                boolean receiveSwitch = (data[5] & 0xFF) == 0x01;
                int receiveFromTimeHour = data[6] & 0xFF;
                int receiveFromTimeMinute = data[7] & 0xFF;
                int receiveToTimeHour = data[8] & 0xFF;
                int receiveToTimeMinute = data[9] & 0xFF;
                int rem = (data[10] << 8) & 0xff00 | data[11] & 0xff;
                DrinkWaterRemindInfo info = new DrinkWaterRemindInfo(receiveSwitch, receiveFromTimeHour, receiveFromTimeMinute, receiveToTimeHour, receiveToTimeMinute, rem);
                // Published without changing status or signalling a latch, so it never completes a
                // pending request.
                UteListenerManager.getInstance().onNotify(new Notify(632, info));
                break;
            case 44034:
                boolean receiveLunchSwitch = (data[5] & 0xFF) == 0x01;
                int receiveLunchFromTimeHour = data[6] & 0xFF;
                int receiveLunchFromTimeMinute = data[7] & 0xFF;
                int receiveLunchToTimeHour = data[8] & 0xFF;
                int receiveLunchToTimeMinute = data[9] & 0xFF;
                // Same five-field layout as case 43522, published as Notify 633 rather than stored
                // in lunchInfo.
                DrinkWaterRemindInfo lunchBreakInfo = new DrinkWaterRemindInfo(receiveLunchSwitch, receiveLunchFromTimeHour, receiveLunchFromTimeMinute, receiveLunchToTimeHour, receiveLunchToTimeMinute);
                UteListenerManager.getInstance().onNotify(new Notify(633, lunchBreakInfo));
                break;
            default:
                break;
        }
    }

    public Response<DrinkWaterRemindInfo> queryLunchBreak() {
        status = 408;
        // Replaced before sending, so the result is either what case 43522 parses for this request
        // or this blank object.
        lunchInfo = new DrinkWaterRemindInfo();
        uteint.quanelix_2.utedo().uteif(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(queryLunchLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(queryLunchLatches);
        return new Response<>(status, lunchInfo);
    }

    public Response<?> setLunchBreak(DrinkWaterRemindInfo info) {
        status = 408;
        // Ten bytes: 0x01 0xF2 (commandId 498, high byte first), key 0xAB 0x02, then length 5 for
        // payload bytes 5–9.
        byte[] data = new byte[10];
        data[0] = 1;
        data[1] = (byte) 0xF2;
        data[2] = (byte) 0xAB;
        data[3] = 2;
        data[4] = 5;
        data[5] = (byte) (info.getLunchBreakSwitch() ? 0x01 : 0x00);
        data[6] = (byte) info.getNoRemindFromTimeHour();
        data[7] = (byte) info.getNoRemindFromTimeMinute();
        data[8] = (byte) info.getNoRemindToTimeHour();
        data[9] = (byte) info.getNoRemindToTimeMinute();
        uteint.quanelix_2.utedo().uteif(data);
        // Released by case 43778.
        CountDownLatchUtil.getInstance().myWait(lunchLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(lunchLatches);
        return new Response<>(status);
    }

    public Response<DrinkWaterRemindInfo> queryRemind() {
        status = 408;
        // Same pattern as queryLunchBreak: the result is what case 43521 parses, or this blank
        // object.
        remindInfo = new DrinkWaterRemindInfo();
        uteint.quanelix_2.utedo().uteif(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(queryRemindLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(queryRemindLatches);
        return new Response<>(status, remindInfo);
    }

    public Response<?> setRemind(DrinkWaterRemindInfo info) {
        status = 408;
        // Twelve bytes, with length byte 7 covering payload bytes 5–11.
        byte[] data = new byte[12];
        data[0] = 1;
        data[1] = (byte) 0xF2;
        data[2] = (byte) 0xAB;
        data[3] = 1;
        data[4] = 7;
        data[5] = (byte) (info.getRemindSwitch() ? 0x01 : 0x00);
        data[6] = (byte) info.getFromTimeHour();
        data[7] = (byte) info.getFromTimeMinute();
        data[8] = (byte) info.getToTimeHour();
        data[9] = (byte) info.getToTimeMinute();
        // The interval is split high byte first, so 300 becomes 0x01, 0x2C. Anything above 65535
        // loses its upper bits.
        data[10] = (byte) ((info.getRemindInterval() >> 8) & 0xFF);
        data[11] = (byte) (info.getRemindInterval() & 0xFF);
        uteint.quanelix_2.utedo().uteif(data);
        // Released by case 43777.
        CountDownLatchUtil.getInstance().myWait(remindLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(remindLatches);
        return new Response<>(status);
    }
}
