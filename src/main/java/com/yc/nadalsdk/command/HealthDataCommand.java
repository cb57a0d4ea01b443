/*
 * Pulls recorded health data from the watch and turns the raw records into dated bean objects.
 * Each query goes through query, which clears records, sends one request and blocks on the latch
 * list until onReceive signals. onReceive gathers multi-chunk answers in receivedData and moves
 * them into records on the FD chunk, while the steps answer arrives whole. The query methods walk
 * records in fixed strides, and fill, calendar and calendarTime turn each record's days-ago and
 * minute into date strings relative to the phone's current date.
 */
package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.FitnessBpInfoData;
import com.yc.nadalsdk.bean.FitnessData;
import com.yc.nadalsdk.bean.FitnessHeartRateData;
import com.yc.nadalsdk.bean.FitnessMoodInfoData;
import com.yc.nadalsdk.bean.FitnessOxygenData;
import com.yc.nadalsdk.bean.FitnessStepData;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SleepData;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.utesdk.bean.HeartRateInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import quanelix.uteint;

/**
 * The health data the watch recorded (command 0x0240). {@code 02 40 AA 01 00} asks for today's
 * steps ({@code 02 40 AA 01 0C} steps, metres, kcal, 4 bytes each); {@code 02 40 AA sub 00} with sub
 * 02 sleep, 03 heart rate, 04 oxygen, 05 blood pressure, 06 stress, 07 mood asks for the records,
 * which come in chunks (00 first, then 1.., then FD). A record is the days ago (1 byte), the
 * minute of the day (2 bytes), then its values: sleep minutes (2) and stage (1), blood pressure
 * systolic and diastolic (1 each), the others one value (1). The watch reports a heart rate it
 * measures as {@code 02 40 AC 08 03} minute (2) bpm (1); {@code 02 40 AB 09 01 mode} (1 static, 2
 * dynamic) starts a measurement, which the watch acks with {@code 02 40 AB 09} and reports so.
 */
public class HealthDataCommand {
    public static final int COMMAND_ID = 0x0240;
    public static final int NOTIFY_REAL_TIME_HEART_RATE = 16640;
    /**
     * These are the sub codes sent as frame[3]; onReceive compares flags with the op byte OR-ed in
     * above them, e.g. op AC with REAL_TIME_HEART_RATE gives 0xAC08.
     */
    private static final int STEPS = 0x01, SLEEP = 0x02, HEART_RATE = 0x03, OXYGEN = 0x04,
            BLOOD_PRESSURE = 0x05, STRESS = 0x06, MOOD = 0x07, REAL_TIME_HEART_RATE = 0x08, HEART_RATE_TEST = 0x09;
    /* a sleep segment that starts from 18:00 on belongs to the next day's night */
    private static final int NIGHT_START = 18 * 60;
    private static HealthDataCommand instance;
    private int status = 408;
    /**
     * Collects chunk payloads of a multi-part answer; a 00 chunk resets it, query does not.
     */
    private byte[] receivedData = new byte[0];
    /**
     * The payload the query methods parse, set by onReceive from a steps answer or from the
     * completed chunk buffer.
     */
    private byte[] records = new byte[0];
    private final List<CountDownLatch> latches = new ArrayList<>();
    /**
     * Kept apart so a heart-rate test ack wakes only startHeartRateTest and not a pending record
     * query.
     */
    private final List<CountDownLatch> testLatches = new ArrayList<>();

    public static synchronized HealthDataCommand getInstance() {
        if (instance == null) {
            instance = new HealthDataCommand();
        }
        return instance;
    }

    /* today's steps, then the heart rate, oxygen, blood pressure and mood records */
    public Response<FitnessData> queryFitnessData() {
        FitnessData data = new FitnessData();
        // If query succeeded but fewer than 12 bytes arrived, the response carries 100000 and no
        // data.
        if (!query(STEPS) || records.length < 12) {
            return new Response<>(status);
        }
        FitnessStepData step = new FitnessStepData();
        // The steps answer has no days-ago byte, so it is dated today by the phone's clock.
        step.setCalendar(calendar(0));
        step.setSteps(int32(records, 0));
        step.setDistance(int32(records, 4));
        step.setCalories(int32(records, 8));
        data.setStepData(new ArrayList<>(Arrays.asList(step)));
        if (!query(HEART_RATE)) {
            return new Response<>(status);
        }
        List<FitnessHeartRateData> rates = new ArrayList<>();
        // Heart-rate records are 4 bytes (days ago, minute in 2 bytes, bpm), and a trailing
        // partial record is skipped: 10 bytes yield 2 records.
        for (int i = 0; i + 4 <= records.length; i += 4) {
            FitnessHeartRateData rate = new FitnessHeartRateData();
            fill(i, rate::setCalendar, rate::setCalendarTime, rate::setTime);
            rate.setRate(records[i + 3] & 0xff);
            rates.add(rate);
        }
        data.setHeartRateData(rates);
        if (!query(OXYGEN)) {
            return new Response<>(status);
        }
        List<FitnessOxygenData> oxygens = new ArrayList<>();
        for (int i = 0; i + 4 <= records.length; i += 4) {
            FitnessOxygenData oxygen = new FitnessOxygenData();
            fill(i, oxygen::setCalendar, oxygen::setCalendarTime, oxygen::setTime);
            oxygen.setOxygenValue(records[i + 3] & 0xff);
            oxygens.add(oxygen);
        }
        data.setOxygenData(oxygens);
        if (!query(BLOOD_PRESSURE)) {
            return new Response<>(status);
        }
        List<FitnessBpInfoData> pressures = new ArrayList<>();
        // Blood-pressure records are 5 bytes, with the two pressures at offsets 3 and 4.
        for (int i = 0; i + 5 <= records.length; i += 5) {
            FitnessBpInfoData bp = new FitnessBpInfoData();
            fill(i, bp::setCalendar, bp::setCalendarTime, bp::setTime);
            bp.setSystolicPressure(records[i + 3] & 0xff);
            bp.setDiastolicPressure(records[i + 4] & 0xff);
            pressures.add(bp);
        }
        data.setBpData(pressures);
        if (!query(MOOD)) {
            return new Response<>(status);
        }
        List<FitnessMoodInfoData> moods = new ArrayList<>();
        for (int i = 0; i + 4 <= records.length; i += 4) {
            FitnessMoodInfoData mood = new FitnessMoodInfoData();
            fill(i, mood::setCalendar, mood::setCalendarTime, mood::setTime);
            mood.setMoodValue(records[i + 3] & 0xff);
            moods.add(mood);
        }
        data.setMoodData(moods);
        return new Response<>(status, data);
    }

    public Response<List<StressData>> queryStressData() {
        if (!query(STRESS)) {
            return new Response<>(status);
        }
        List<StressData> list = new ArrayList<>();
        for (int i = 0; i + 4 <= records.length; i += 4) {
            StressData stress = new StressData();
            fill(i, stress::setCalendar, stress::setCalendarTime, stress::setTime);
            stress.setPressureValue(records[i + 3] & 0xff);
            list.add(stress);
        }
        return new Response<>(status, list);
    }

    public Response<List<SleepData>> querySleepData() {
        if (!query(SLEEP)) {
            return new Response<>(status);
        }
        List<SleepData> list = new ArrayList<>();
        // Sleep records are 6 bytes: days ago, start minute (2), length in minutes (2), stage (1).
        for (int i = 0; i + 6 <= records.length; i += 6) {
            int daysAgo = records[i] & 0xff;
            int start = uint16(records, i + 1);
            String calendarTime = calendarTime(daysAgo, start);
            // Trace: daysAgo 1 at minute 1380 (23:00) gets calendar(0), today's date, while minute
            // 120 keeps daysAgo 1; daysAgo 0 after 18:00 gives tomorrow's date.
            String night = calendar(start >= NIGHT_START ? daysAgo - 1 : daysAgo);
            list.add(new SleepData(night, calendarTime, start, uint16(records, i + 3), records[i + 5] & 0xff));
        }
        return new Response<>(status, list);
    }

    /* the watch starts measuring the heart rate: 1 static, 2 dynamic */
    public Response<?> startHeartRateTest(int mode) {
        status = 408;
        uteint.quanelix_2.utedo().uteif(new byte[]{0x02, 0x40, (byte) 0xAB, HEART_RATE_TEST, 0x01, (byte) mode});
        CountDownLatchUtil.getInstance().myWait(testLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(testLatches);
        return new Response<>(status);
    }

    private boolean query(int sub) {
        status = 408;
        // Cleared before sending, so a timeout never returns the records of an earlier query.
        records = new byte[0];
        uteint.quanelix_2.utedo().uteif(new byte[]{0x02, 0x40, (byte) 0xAA, (byte) sub, 0x00});
        CountDownLatchUtil.getInstance().myWait(latches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(latches);
        return status == 100000;
    }

    public void onReceive(byte[] data) {
        int flag = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        // -1 marks a frame too short to have a marker byte, so the chunk branches below, which
        // need marker >= 0, skip it.
        int marker = data.length > 4 ? data[4] & 0xff : -1;
        // Real-time heart rate carries the minute in bytes 5-6 and bpm in byte 7, passed as the
        // bpm then the minute; it is a push, so no latch is signalled.
        if (flag == (0xAC00 | REAL_TIME_HEART_RATE) && data.length >= 8) {
            HeartRateInfo info = new HeartRateInfo(data[7] & 0xff, uint16(data, 5));
            UteListenerManager.getInstance().onNotify(new Notify(NOTIFY_REAL_TIME_HEART_RATE, info));
        } else if (flag == (0xAB00 | HEART_RATE_TEST)) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(testLatches);
        } else if (flag == (0xAA00 | STEPS) && marker == 12 && data.length >= 17) {
            records = Arrays.copyOfRange(data, 5, 17);
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(latches);
        } else if (data[2] == (byte) 0xAA && marker == 0xFD) {
            records = receivedData;
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(latches);
        } else if (data[2] == (byte) 0xAA && marker >= 0) {
            byte[] chunk = Arrays.copyOfRange(data, 5, data.length);
            receivedData = marker == 0x00 ? chunk : ByteDataUtil.getInstance().copyTwoArrays(receivedData, chunk);
        }
    }

    private interface Setter<T> {
        void set(T value);
    }

    /* the calendar day, the minute as yyyy-MM-dd HH:mm and the minute of the day of the record at i */
    private void fill(int i, Setter<String> calendar, Setter<String> calendarTime, Setter<Integer> time) {
        // Record layout read here: days ago at i, then the minute of the day big-endian at i+1 and
        // i+2.
        int daysAgo = records[i] & 0xff;
        int minute = uint16(records, i + 1);
        calendar.set(calendar(daysAgo));
        calendarTime.set(calendarTime(daysAgo, minute));
        time.set(minute);
    }

    private static String calendar(int daysAgo) {
        Calendar day = Calendar.getInstance();
        // Counts back from the phone's current date, so the same record gets a different date if
        // it is read after midnight.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getTime());
    }

    private static String calendarTime(int daysAgo, int minute) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // %tF prints the date as yyyy-MM-dd, and minute 605 becomes 10:05.
        return String.format(Locale.US, "%tF %02d:%02d", day, minute / 60, minute % 60);
    }

    private static int uint16(byte[] data, int at) {
        // Big-endian unsigned: bytes 01 E0 give 480, which is 08:00.
        return (data[at] & 0xff) << 8 | (data[at + 1] & 0xff);
    }

    private static int int32(byte[] data, int at) {
        // Big-endian; the top byte shifts into the sign bit, so values from 0x80000000 up come out
        // negative.
        return (data[at] & 0xff) << 24 | (data[at + 1] & 0xff) << 16 | (data[at + 2] & 0xff) << 8 | (data[at + 3] & 0xff);
    }
}
