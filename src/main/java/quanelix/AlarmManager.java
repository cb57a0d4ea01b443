/*
 * Exchanges a device's alarm list as tagged byte packets and turns replies into Alarm objects.
 * getAlarmList and setAlarmList reset the shared fields on the singleton, send a request through
 * uteint.quanelix_2, then block on a latch list until onDataReceived handles the reply and signals
 * that list. Replies under flag 0xAAAA arrive in chunks that are gathered in receivedData; a chunk
 * whose kind byte is 0xFD ends the transfer and triggers parseAlarmData, which splits the buffer
 * into per-alarm segments for parseAlarm. Because every request resets the same fields, calls rely
 * on running one at a time.
 */
package quanelix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.yc.nadalsdk.bean.Alarm;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class AlarmManager {
    /**
     * Singleton created lazily by getInstance; each instance starts its own handler thread.
     */
    public static AlarmManager instance;
    /**
     * Passed as the first argument when setAlarmList sends its payload.
     */
    public final int protocolHead = 0x01C7;

    public final int kindA = 0x01;

    /**
     * Reset to 408 before each request and overwritten with 100000 by onDataReceived once the
     * final reply arrives, so a caller whose wait ends without that reply gets 408.
     */
    public int resultCode = 408;
    /**
     * Collects reply payloads across packets: a chunk with kind byte 0x00 restarts it, and any
     * other kind except 0xFD appends to it.
     */
    public byte[] receivedData = new byte[]{};
    public List<Alarm> alarmList;
    /**
     * Waited on by getAlarmList and signalled by onDataReceived when the 0xAAAA transfer
     * completes.
     */
    public List<CountDownLatch> alarmLatches = new ArrayList<>();

    /**
     * Waited on by setAlarmList and signalled by onDataReceived on a 0xABAB reply with kind 0xFD.
     */
    public List<CountDownLatch> setLatches = new ArrayList<>();

    public AlarmManager() {
        initHandler();
    }

    /**
     * Synchronized so two first calls cannot build two instances and two handler threads.
     */
    public static synchronized AlarmManager getInstance() {
        if (instance == null)
            instance = new AlarmManager();

        return instance;
    }

    /**
     * Splits one segment into tagged entries with uteDataManager.utedo, using the start offset and
     * the tag and length widths passed in (2 and 1 from parseAlarmData), and copies each known tag
     * into an Alarm; unknown tags are ignored and absent tags leave the Alarm's defaults.
     */
    public final Alarm parseAlarm(int start, int tagBytes, int lengthBytes, byte[] dataBuffer) {
        List<DevicePacketDataInfo> list;

        uteif.utedo_2 uteDataManager = uteif.utedo_2.utedo();

        list = uteDataManager.utedo(start, tagBytes, lengthBytes, dataBuffer);

        Alarm alarm = new Alarm();
        for (int i = 0; i < list.size(); i++) {

            int flag = list.get(i).getFlag();
            int len = list.get(i).getLength();
            byte[] data = list.get(i).getPacketData();
            int value = list.get(i).getPacketValue();

            switch (flag) {
                case 0xAA01:
                    alarm.setIndex(value);
                    break;
                case 0xAA02:
                    alarm.setCycle(value);
                    break;
                case 0xAA03:
                    // Enabled only when the value is exactly 1.
                    alarm.setEnable(value == 1 ? true : false);
                    break;
                case 0xAA04:
                    // Time needs two bytes, hour then minute; shorter data leaves the time unset.
                    if (data == null || data.length < 2)
                        break;
                    alarm.setHour(data[0] & 0xff);
                    alarm.setMinute(data[1] & 0xff);
                    break;
                case 0xAA05://unicode
                    alarm.setName(GBUtils.getInstance().unicode2String(data));
                    break;
            }
        }
        return alarm;
    }


    /**
     * Blocks the calling thread until onDataReceived signals alarmLatches, then returns resultCode
     * with whatever alarmList holds.
     */
    public Response<List<? extends Alarm>> getAlarmList() {
        // Cleared before sending so data left from an earlier call is not mixed into this reply.
        alarmList = new ArrayList<>();
        resultCode = 408;
        receivedData = new byte[]{};

        uteint.quanelix_2 uteListenerUtil = uteint.quanelix_2.utedo();
        uteListenerUtil.uteif(new byte[]{});

        CountDownLatchUtil.getInstance().myWait(alarmLatches);
        // Latches are removed after the wait so the next call starts with a fresh list.
        CountDownLatchUtil.getInstance().removeCountDownLatch(alarmLatches);

        return new Response<>(resultCode, alarmList);
    }

    /**
     * Walks the buffer one segment at a time: a flag of one byte (below 0x80) or two bytes read
     * low byte first, whose bits 0 to 4 mark which of five fields follow, each taking a two-byte
     * tag, a length byte and that many data bytes. Example: flag 0x1F with five 1-byte fields
     * gives 1 + 5 * (3 + 1) = 21 bytes. A truncated segment ends parsing and returns the alarms
     * read so far.
     */
    public final List<Alarm> parseAlarmData(byte[] buffer) {
        List<Alarm> list = new ArrayList<>();

        if (buffer == null || buffer.length == 0)
            return list;

        int index = 0;
        int segLen = 0;
        while (index < buffer.length) {

            LogUtils.d(index + "" + segLen);
            int devIndex = 0;

            int flag = buffer[index] & 0xff;
            int dataBegin = 1;

            // Bytes 0x9F 0x00 give flag 0x009F, whose low five bits are all set, and data starts
            // after both flag bytes.
            if (flag >= 0x80) {
                if (index + 1 >= buffer.length)
                    return list;
                flag = buffer[index + 1] & 0xff;
                flag = (flag << 8) | (buffer[index] & 0xff);
                devIndex = 1 + 1;
                dataBegin = devIndex;
            } else if (flag < 0x80) {
                devIndex = 1;
                dataBegin = devIndex;
            }

            int checkBit;
            for (int i = 1; i <= 5; i++) {
                if (i == 8)
                    continue;
                // Gives 1, 2, 4, 8 and 16 for i from 1 to 5, testing bits 0 to 4 in turn.
                checkBit = (int) Math.pow(2, ((i - 1) % 24));
                if ((flag & (checkBit)) == checkBit) {
                    // each flagged field: two bytes, a length byte, then the data
                    devIndex = devIndex + 3;
                    // The length byte is the third byte of the field header; if it lies past the
                    // buffer end, parsing stops.
                    if (index + devIndex - 1 >= buffer.length)
                        return list;
                    int len = buffer[index + devIndex - 1] & 0xff;
                    devIndex = devIndex + len;

                    LogUtils.i(devIndex + ",len =" + len + ",function =" + flag);
                }
            }

            // Stops when the fields the flag claims run past the end of the buffer, before any
            // copy.
            if (devIndex > buffer.length - index)
                return list;

            byte[] segLenData = new byte[devIndex];
            System.arraycopy(buffer, index, segLenData, 0, segLenData.length);

            segLen = segLenData.length;
            LogUtils.i(segLen + ",segLenData =" + GBUtils.getInstance().bytes2HexString(segLenData));
            index = index + segLen;
            // dataBegin skips the one or two flag bytes so parseAlarm starts at the first tag.
            list.add(parseAlarm(dataBegin, 2, 1, segLenData));
        }

        return list;
    }




    public boolean sendFinished = false;
    public int sendIndex = 0;
    public byte[] sendBuffer = null;

    public Handler mAlarmHandler;

    /**
     * Lets the anonymous handler reach the outer instance's handler to post to itself.
     */
    public static Handler getHandler(AlarmManager alarmManager) {
        return alarmManager.mAlarmHandler;
    }


    /**
     * Runs the handler on its own HandlerThread; a message with what 1 posts a fresh copy with the
     * same arg1 after 20 ms for as long as utedo.utedo_2.quanelix().utedo() returns true. A new
     * Message is built because Android recycles the handled one after handleMessage returns.
     */
    public final void initHandler() {
        HandlerThread thread = new HandlerThread("HandlerThread");
        thread.start();
        mAlarmHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (utedo.utedo_2.quanelix().utedo()) {
                        LogUtils.i("");
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = msg.arg1;
                        getHandler(AlarmManager.this).sendMessageDelayed(message, 20);
                    }
                }
            }
        };
    }

    public final int kindB = 0x01;
    public final int kindC = 0x02;
    public final int kindD = 0x03;
    public final int kindE = 0x04;
    public final int kindF = 0x05;

    /**
     * Builds a hex string for alarm slots 1 to 5 and converts it to bytes. Each slot is filled
     * from the first alarm in the list with that index, so later duplicates are skipped and
     * indexes outside 1 to 5 are never written; a slot with no alarm is written with cycle,
     * switch, hour and minute all zero. A null or empty list writes all five slots that way.
     */
    public final byte[] buildAlarmData(List<Alarm> list) {
        StringBuilder alarmStr = new StringBuilder();
        if (list != null && list.size() != 0) {
            for (int h = 1; h < 6; h++) {
                boolean isDelete = true;
                for (int j = 0; j < list.size(); j++) {

                    Alarm alarm = list.get(j);
                    if (alarm.getIndex() == h) {
                        isDelete = false;

                        //闹钟序号
                        alarmStr.append("");
                        alarmStr.append(String.format("", alarm.getIndex()));
                        alarmStr.append(String.format("", alarm.getIndex()));
                        //循环执行次数
                        alarmStr.append("");
                        alarmStr.append(String.format("", alarm.getIndex()));
                        alarmStr.append(String.format("", alarm.getCycle()));

                        //开关
                        alarmStr.append("");
                        alarmStr.append(String.format("", alarm.getIndex()));
                        alarmStr.append(String.format("", alarm.getEnable() ? 1 : 0));

                        //时间
                        alarmStr.append("");
                        alarmStr.append(String.format("", alarm.getIndex()));
                        alarmStr.append(String.format("", alarm.getHour()));
                        alarmStr.append(String.format("", alarm.getMinute()));

                        //闹钟名称：UNICODE编码
                        String unicode;
                        if (TextUtils.isEmpty(alarm.getName())) {
                            alarmStr.append("");
                            unicode = String.format("", alarm.getIndex());
                        } else {
                            unicode = GBUtils.getInstance().string2unicode(alarm.getName());
                            alarmStr.append("");
                            // The length written is the name's hex length halved plus one; a name
                            // giving 8 hex characters writes 5.
                            alarmStr.append(String.format("", (unicode.length() / 2 + 1)));
                            alarmStr.append(String.format("", alarm.getIndex()));
                        }
                        alarmStr.append(unicode);
                        break;
                    }
                }

                // Still true only when no alarm in the list has index h.
                if (isDelete) {
                    //闹钟序号
                    alarmStr.append("");
                    alarmStr.append(String.format("", h));
                    alarmStr.append(String.format("", h));
                    //循环执行次数
                    alarmStr.append("");
                    alarmStr.append(String.format("", h));
                    alarmStr.append(String.format("", 0));

                    //开关
                    alarmStr.append("");
                    alarmStr.append(String.format("", h));
                    alarmStr.append(String.format("", 0));

                    //时间
                    alarmStr.append("");
                    alarmStr.append(String.format("", h));
                    alarmStr.append(String.format("", 0));
                    alarmStr.append(String.format("", 0));

                    //闹钟名称：UNICODE编码
                    String unicode;
                    alarmStr.append("");
                    unicode = String.format("", h);
                    alarmStr.append(unicode);
                }

            }
        } else {
            for (int h = 1; h < 6; h++) {
                //闹钟序号
                alarmStr.append("");
                alarmStr.append(String.format("", h));
                alarmStr.append(String.format("", h));
                //循环执行次数
                alarmStr.append("");
                alarmStr.append(String.format("", h));
                alarmStr.append(String.format("", 0));

                //开关
                alarmStr.append("");
                alarmStr.append(String.format("", h));
                alarmStr.append(String.format("", 0));

                //时间
                alarmStr.append("");
                alarmStr.append(String.format("", h));
                alarmStr.append(String.format("", 0));
                alarmStr.append(String.format("", 0));

                //闹钟名称：UNICODE编码
                String unicode;
                alarmStr.append("");
                unicode = String.format("", h);
                alarmStr.append(unicode);
            }
        }
        LogUtils.i("setAlarmList =" + alarmStr);
        // setAlarmList treats a null result from this conversion as a failure.
        return GBUtils.getInstance().hexStringToBytes(alarmStr.toString());
    }

    /**
     * 设置闹钟
     */
    public Response<?> setAlarmList(List<Alarm> list) {
        byte[] mAllSendData = buildAlarmData(list);

        // Returns 701 without sending anything when the payload cannot be built.
        if(mAllSendData == null)
            return new Response<>(701);

        resultCode = 408;

        // The full payload is kept in sendBuffer, and sendIndex and sendFinished are reset before
        // sending.
        sendBuffer = mAllSendData;
        LogUtils.i("mAllSendData.length() =" + sendBuffer.length);
        sendIndex = 0;
        sendFinished = false;

        uteint.quanelix_2 uteListenerUtil = uteint.quanelix_2.utedo();
        // Sent under 0xABAB; the device's answer arrives under the same flag in onDataReceived.
        uteListenerUtil.utedo(protocolHead, 0xABAB, sendBuffer);

        CountDownLatchUtil.getInstance().myWait(setLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(setLatches);

        return new Response<>(resultCode);
    }

    /**
     * Bytes 2 and 3 form a big-endian flag that picks the handler, so data[2] = 0xAA and data[3] =
     * 0xAA give 0xAAAA; masking with 0xff00 drops the sign bits of the shifted byte. Packets too
     * short for the branch's fields are ignored.
     */
    public void onDataReceived(byte[] data) {
        if (data == null || data.length < 4)
            return;
        int realFlag = (data[2] << 8 & 0xff00) | (data[3] & 0xff);
        switch (realFlag) {
            case 0xAAAA:
                if (data.length < 5)
                    return;
                int kind = data[4] & 0xff;
                // Chunks carry payload from byte 5 and must arrive in order, starting with a 0x00
                // chunk that resets the buffer.
                if (kind != 0xFD) {
                    if (data[4] == 0x00) {
                        byte[] setData = new byte[data.length - 5];
                        System.arraycopy(data, 5, setData, 0, setData.length);
                        receivedData = setData;
                    } else {
                        byte[] setData = new byte[data.length - 5];
                        System.arraycopy(data, 5, setData, 0, setData.length);
                        receivedData = ByteDataUtil.getInstance().copyTwoArrays(receivedData, setData);
                    }
                    return;
                }

                if (data.length < 6)
                    return;
                byte alarm_size = data[5];
                LogUtils.i("mGetAlarmData =" + GBUtils.getInstance().bytes2HexString(receivedData));
                // Parsing waits for the 0xFD packet so alarmList covers every chunk received.
                alarmList = parseAlarmData(receivedData);

                // Set before signalling so the waiting thread reads the new code.
                resultCode = 100000;
                {
                    CountDownLatchUtil.getInstance().mySignal(alarmLatches);
                }

                break;

            case 0xABAB:
                if (data.length < 6)
                    return;
                // Only a kind byte of 0xFD completes the set; other replies are ignored and
                // setAlarmList keeps waiting.
                if ((data[4] & 0xff) != 0xFD)
                    return;
                int ble_crc = data[5] & 0xff;

                LogUtils.i("SendCallData 完成 bleCrc =" + ble_crc);

                resultCode = 100000;
                {
                    CountDownLatchUtil.getInstance().mySignal(setLatches);
                }

                break;
        }
    }
}
