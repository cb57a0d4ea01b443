/*
 * Exchanges menstrual-cycle settings: notify switches, notify, capability and modify-time queries,
 * and a cycle-data transfer. Each request resets the shared status to 408, passes a payload on
 * through uteint.quanelix_2.utedo(), and blocks on its own latch list. onReceive, keyed by bytes
 * 2–3 of the incoming frame, sets 100000 and signals the matching list for replies 43777 through
 * 43781. It also publishes keys 44033 and 44034 as Notify 12802 and 12803. buildCycleBytes turns a
 * MenstrualCycleData into the payload for setMenstrualCycleData. The constructor starts a
 * background HandlerThread whose handler can repeat a message every 20 ms.
 */
package quanelix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.yc.nadalsdk.bean.MenstrualCapability;
import com.yc.nadalsdk.bean.MenstrualCycleData;
import com.yc.nadalsdk.bean.MenstrualModifyTime;
import com.yc.nadalsdk.bean.MenstrualNotify;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class MenstrualCommand {
    public int status = 408;
    public static MenstrualCommand instance;

    public final int commandId = 486;

    public final int moduleType = 1;

    public MenstrualCommand() {
        initHandler();
    }

    /**
     * Each constructor call starts a new HandlerThread, so going through this synchronized
     * accessor keeps it to one.
     */
    public static synchronized MenstrualCommand getInstance() {
        if (instance == null)
            instance = new MenstrualCommand();
        return instance;
    }


    /**
     * The reply keys map to lists as follows: 43777 releases notifyLatches, 43778 releases
     * queryLatches, 43779 with byte 4 equal to 0xFD releases sendDataLatches, 43780 releases
     * capabilityLatches, and 43781 releases modifyLatches.
     */
    public List<CountDownLatch> notifyLatches = new ArrayList<>();
    public List<CountDownLatch> queryLatches = new ArrayList<>();
    public List<CountDownLatch> sendDataLatches = new ArrayList<>();

    public List<CountDownLatch> capabilityLatches = new ArrayList<>();

    public List<CountDownLatch> modifyLatches = new ArrayList<>();


    public void onReceive(byte[] value) {
        // Bytes 2–3 are read as an unsigned big-endian key; for example, 0xAB and 0x03 give 171 *
        // 256 + 3 = 43779.
        int funcId = ((value[2] & 0xff) << 8) | (value[3] & 0xff);
        switch (funcId) {
            //设置返回
            case 43777:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(notifyLatches);
                break;
            //查询返回
            case 43778:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(queryLatches);
                break;
            case 43779:
                // Only byte 4 equal to 0xFD ends the transfer; other values leave sendDataLatches
                // waiting. Byte 5 is only logged.
                int whichData = value[4] & 0xFF;
                if (whichData == 0XFD) {//完成
                    int bleCrc = value[5] & 0xFF;
                    LogUtils.i("SendCallData 完成 bleCrc =" + bleCrc);
                    status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(sendDataLatches);
                }
                break;
            case 43780:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(capabilityLatches);
                break;
            case 43781:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(modifyLatches);
                break;

            //表盘主动上报
            case 44033:
                // No payload bytes are read; listeners receive a new, unfilled
                // MenstrualModifyTime.
                MenstrualModifyTime menstrualModifyTime = new MenstrualModifyTime();
                UteListenerManager.getInstance().onNotify(new Notify(12802, menstrualModifyTime));
                break;
            case 44034:
                int historyCycleSize = 0;
                int futureCycleSize = 0;

                // Byte 4 selects what follows. A value of 1 reads the history size from byte 5,
                // and 2 reads history and future sizes from bytes 5 and 6. Any other value calls
                // no setter but still publishes the object.
                int cycleType = value[4] & 0xFF;
                MenstrualCycleData menstrualCycleData = new MenstrualCycleData();

                //在表盘中设置的历史经期长度
                if (cycleType == 1) {
                    historyCycleSize = value[5] & 0xFF;
                    menstrualCycleData.setHistoryCycleSize(historyCycleSize);
                } else if (cycleType == 2) {
                    historyCycleSize = value[5] & 0xFF;
                    futureCycleSize = value[6] & 0xFF;

                    menstrualCycleData.setHistoryCycleSize(historyCycleSize);
                    menstrualCycleData.setFutureCycleSize(futureCycleSize);
                }

                UteListenerManager.getInstance().onNotify(new Notify(12803, menstrualCycleData));
                break;
            default:
                break;
        }
    }


    public Response<?> setMenstrualNotify(List<MenstrualNotify> menstrualNotifyList) {
        status = 408;
        StringBuilder sbTemp = new StringBuilder();
        // Each entry, in list order, adds three pieces to the hex string: its ability, the literal
        // "01", then its enable flag as 1 or 0.
        for (int i = 0; i < menstrualNotifyList.size(); i++) {

            MenstrualNotify menstrualNotify = menstrualNotifyList.get(i);

            int notifyAbility = menstrualNotify.getNotifyAbility();
            int enable = menstrualNotify.getEnable() ? 1 : 0;

            sbTemp.append(String.format("", notifyAbility));
            sbTemp.append("01");
            sbTemp.append(String.format("", enable));
        }

        // The hex text is converted to bytes and appended after data by copyTwoArrays before being
        // passed on.
        byte[] lastData = GBUtils.getInstance().hexStringToBytes(sbTemp.toString());


        byte[] data = new byte[]{};

        byte[] bytes = ByteDataUtil.getInstance().copyTwoArrays(data, lastData);

        uteint.quanelix_2.utedo().uteif(bytes);

        // Released by case 43777.
        CountDownLatchUtil.getInstance().myWait(notifyLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(notifyLatches);
        return new Response<>(status);
    }


    public Response<?> queryMenstrualNotify(int notifyAbility) {
        status = 408;
        byte[] data = new byte[]{};

        uteint.quanelix_2.utedo().uteif(data);

        // Released by case 43778; the response carries only status, with no parsed values.
        CountDownLatchUtil.getInstance().myWait(queryLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(queryLatches);
        return new Response<>(status);
    }


    //发送
    public int sendIndex = 0;
    public boolean sending = false;
    public byte[] lastData = null;


    public Response<?> setMenstrualCycleData(MenstrualCycleData menstrualCycleData) {

        // This local lastData hides the field of the same name, so the field is not updated by
        // this method.
        byte[] lastData = buildCycleBytes(menstrualCycleData);

        // A null payload returns 701 immediately, before status is reset and without sending or
        // waiting.
        if (lastData == null) {
            return new Response<>(701);
        }

        status = 408;
        LogUtils.i("mAllSendData.length() =" + lastData.length);

        //拆包
        sendIndex = 0;
        sending = false;

        // Goes through utedo with commandId and key 43779, the key whose 0xFD reply releases
        // sendDataLatches.
        uteint.quanelix_2.utedo().utedo(commandId, 43779, lastData);

        CountDownLatchUtil.getInstance().myWait(sendDataLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(sendDataLatches);
        return new Response<>(status);
    }


    public Response<?> queryMenstrualCapability(int commandId) {
        status = 408;
        byte[] data = new byte[]{};

        uteint.quanelix_2.utedo().uteif(data);

        // Released by case 43780.
        CountDownLatchUtil.getInstance().myWait(capabilityLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(capabilityLatches);
        return new Response<>(status);
    }


    public Response<?> queryMenstrualModifyTime(MenstrualCapability menstrualCapability) {
        status = 408;
        byte[] data = new byte[]{};
        uteint.quanelix_2.utedo().uteif(data);
        // Released by case 43781.
        CountDownLatchUtil.getInstance().myWait(modifyLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(modifyLatches);
        return new Response<>(status);
    }

    public Handler handler;

    public final void initHandler() {
        HandlerThread thread = new HandlerThread("HandlerThread");
        // The thread must be started before getLooper is called, so the handler is bound to a
        // running looper.
        thread.start();

        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // re-posts itself every 20 ms while the check holds
                if (msg.what == 1 && utedo.utedo_2.quanelix().utedo()) {
                    LogUtils.i("");

                    // A fresh Message is built while msg is still being dispatched. arg1 is copied
                    // so every repeat carries the same value. The loop stops the first time what
                    // is not 1 or the check returns false.
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = msg.arg1;
                    getHandler(MenstrualCommand.this).sendMessageDelayed(message, 20);
                }
            }
        };
    }

    /**
     * Static accessor that the anonymous handler uses to reach the handler field of the enclosing
     * instance.
     */
    public static Handler getHandler(MenstrualCommand command) {
        return command.handler;
    }

    /**
     * Appends fields to a string in this order: historyCycleSize, futureCycleSize, modifyTime,
     * manualMenstrualDays, manualCycleDays. Then, for each MenstrualData, it appends menstrual
     * start and end, easy-to-pregnant start and end, cycleDays, and isManual as 1 or 0. A null or
     * empty list adds only the five header fields. The joined string is parsed as hex by GBUtils,
     * and that result is returned as is, so a null from it makes setMenstrualCycleData answer 701.
     */
    public byte[] buildCycleBytes(MenstrualCycleData menstrualCycleData) {

        int historyCycleSize = menstrualCycleData.getHistoryCycleSize();

        int futureCycleSize = menstrualCycleData.getFutureCycleSize();

        List<MenstrualCycleData.MenstrualData> menstrualDataList = menstrualCycleData.getMenstrualDataList();

        int modifyTime = menstrualCycleData.getModifyTime();

        int manualMenstrualDays = menstrualCycleData.getManualMenstrualDays();

        int manualCycleDays = menstrualCycleData.getManualCycleDays();

        StringBuilder sb = new StringBuilder();

        sb.append(String.format("", historyCycleSize));
        sb.append(String.format("", futureCycleSize));
        sb.append(String.format("", modifyTime));
        sb.append(String.format("", manualMenstrualDays));
        sb.append(String.format("", manualCycleDays));

        // Both the null check and the size check are needed before looping, since either case
        // skips all per-cycle fields.
        if (menstrualDataList != null) {
            if (menstrualDataList.size() > 0) {
                for (int i = 0; i < menstrualDataList.size(); i++) {

                    MenstrualCycleData.MenstrualData menstrualData = menstrualDataList.get(i);

                    int menstrualStartTime = menstrualData.getMenstrualStartTime();
                    int menstrualEndTime = menstrualData.getMenstrualEndTime();
                    int easyToPregnantStartTime = menstrualData.getEasyToPregnantStartTime();
                    int easyToPregnantEndTime = menstrualData.getEasyToPregnantEndTime();
                    int cycleDays = menstrualData.getCycleDays();
                    int isManual = menstrualData.getIsManual() ? 1 : 0;

                    sb.append(String.format("", menstrualStartTime));
                    sb.append(String.format("", menstrualEndTime));
                    sb.append(String.format("", easyToPregnantStartTime));
                    sb.append(String.format("", easyToPregnantEndTime));
                    sb.append(String.format("", cycleDays));
                    sb.append(String.format("", isManual));
                }
            }
        }

        LogUtils.i("setMenstrualCycleData =" + sb.toString());

        byte[] lastData = GBUtils.getInstance().hexStringToBytes(sb.toString());

        return lastData;
    }


}
