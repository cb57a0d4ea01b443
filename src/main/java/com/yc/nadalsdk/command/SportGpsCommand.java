package com.yc.nadalsdk.command;

import com.google.gson.Gson;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.EphemerisFileInfo;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.bean.GpsParamsConfig;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.RecordDetail;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutData;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.listener.FileServiceListener;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import quanelix.uteint;

/**
 * Sport and GPS (command 0x0220; ephemeris files on 0x0221).
 * <ul>
 * <li>phone GPS fixes: long transfer flag AB01, a count then per fix 32 bytes big-endian: start and
 * end time (4 each, epoch s), speed (2, 0.1 m/s), altitude (2, signed m), bearing (2, 0.1 degree),
 * accuracy (2, 0.1 m), distance and total distance (4 each, 0.1 m), latitude and longitude (4 each,
 * signed, 1e-6 degree)</li>
 * <li>{@code 02 20 AB 02 01 status}: ephemeris status; {@code 02 20 AA 03 00}: ephemeris parameters,
 * answered as chunks {@code 02 20 AA 03 n data} ending {@code FD xor}: a count, then per file its name's
 * length and name (ASCII)</li>
 * <li>{@code 02 20 AB 04 06 max z1..z5}: heart-rate zones; {@code 02 20 AB 05 n types}: workout menu;
 * {@code 02 20 AB 06 0D type duration(4) distance(4) calories(2) pace(2)}: real-time data;
 * {@code 02 20 AB 07 07 operator sport workout start(4, epoch s)}: operate a workout; {@code 02 20 AA 08 00}: its state,
 * answered {@code 02 20 AA 08 03 operator sport workout}. Each set is acked with {@code 02 20 AB sub}.</li>
 * <li>{@code 02 20 AA 09 00}: the finished workouts, answered as chunks {@code 02 20 AA 09 n data} ending {@code FD xor}:
 * a count, then per workout its type (1), start (4, epoch s), seconds (4), metres (4), kcal (2), steps (4), heart rate
 * and its maximum (1 each), pace (2, s/km), strokes (2), the samples' interval (2, s) and count (2), per sample its
 * heart rate (1), pace (2), cadence (1) and stroke rate (1), then its route's count (2) and per point latitude and
 * longitude (4 each, 1e-6 degree) and altitude (2, m), one each interval. When it ends a workout the phone leads, the watch
 * reports it as one such workout in chunks {@code 02 20 AC 03 n data}: Notify NOTIFY_RECORD_SUMMARY with a
 * RecordSummaryReport, then NOTIFY_RECORD_DETAIL with its RecordDetail.</li>
 * <li>the watch asks for the phone's GPS with {@code 02 20 AC 01 01 on}: Notify NOTIFY_GPS_REQUEST with
 * a Boolean; it asks for new ephemeris with {@code 02 20 AC 02 00}: Notify NOTIFY_EPHEMERIS_REQUEST</li>
 * <li>one ephemeris file: long transfer of 0x0221 flag AB01: the name's length, the name, the bytes</li>
 * </ul>
 */
public class SportGpsCommand {
    public static final int COMMAND_ID = 0x0220;
    public static final int FILE_COMMAND_ID = 0x0221;
    public static final int NOTIFY_GPS_REQUEST = 0x022001;
    public static final int NOTIFY_EPHEMERIS_REQUEST = 0x022002;
    public static final int NOTIFY_RECORD_SUMMARY = 0x022003;
    public static final int NOTIFY_RECORD_DETAIL = 0x022004;
    private static final int FLAG_GPS = 0xAB01;
    private static final int FLAG_FILE = 0xAB01;
    private static SportGpsCommand instance;
    private int status = 408;
    private final List<CountDownLatch> latches = new ArrayList<>();
    /* chunked answers and reports being received, by op << 8 | sub */
    private final Map<Integer, ByteArrayOutputStream> chunks = new HashMap<>();
    private EphemerisParams ephemerisParams;
    private DeviceOperatorConfig operatorState;
    private List<WorkoutData> workouts;

    public static synchronized SportGpsCommand getInstance() {
        if (instance == null) {
            instance = new SportGpsCommand();
        }
        return instance;
    }

    public synchronized Response<?> setGpsParams(List<GpsParamsConfig> list) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(list.size());
        for (GpsParamsConfig fix : list) {
            putInt(out, fix.getStartTime(), 4);
            putInt(out, fix.getEndTime(), 4);
            putInt(out, fix.getSpeed(), 2);
            putInt(out, fix.getAltitude(), 2);
            putInt(out, Math.round(fix.getBearing() * 10), 2);
            putInt(out, Math.round(fix.getAccuracy() * 10), 2);
            putInt(out, fix.getDistance(), 4);
            putInt(out, fix.getTotalDistance(), 4);
            putInt(out, (int) Math.round(fix.getGpsLatitude() * 1e6), 4);
            putInt(out, (int) Math.round(fix.getGpsLongitude() * 1e6), 4);
        }
        status = 408;
        uteint.quanelix_2.utedo().utedo(COMMAND_ID, FLAG_GPS, out.toByteArray());
        return await();
    }

    public synchronized Response<?> setEphemerisStatus(int ephemerisStatus) {
        return set(0x02, ephemerisStatus);
    }

    public synchronized Response<EphemerisParams> getEphemerisParams() {
        status = 408;
        ephemerisParams = null;
        ask(0x03);
        return new Response<>(ephemerisParams == null ? 408 : 100000, ephemerisParams);
    }

    /* each file as one long transfer; the listener hears the progress over all files and the end */
    public synchronized Response<?> uploadEphemeris(List<EphemerisFileInfo> files, FileServiceListener listener) {
        for (int i = 0; i < files.size(); i++) {
            EphemerisFileInfo info = files.get(i);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] name = info.getFilename().getBytes(StandardCharsets.US_ASCII);
            out.write(name.length);
            out.write(name, 0, name.length);
            try {
                out.write(Files.readAllBytes(info.getFile().toPath()));
            } catch (IOException e) {
                listener.onState(FileServiceListener.STATE_FAILED);
                return new Response<>(408);
            }
            status = 408;
            uteint.quanelix_2.utedo().utedo(FILE_COMMAND_ID, FLAG_FILE, out.toByteArray());
            Response<?> response = await();
            if (!response.isSuccess()) {
                listener.onState(FileServiceListener.STATE_FAILED);
                return response;
            }
            listener.onProgress((i + 1) * 100 / files.size());
        }
        listener.onState(FileServiceListener.STATE_FINISHED);
        return new Response<>(100000);
    }

    public synchronized Response<?> setHeartRateZone(HeartRateZonConfig config) {
        byte[] data = new byte[6];
        data[0] = (byte) config.maxHeartRate;
        for (int i = 0; i < 5; i++) {
            data[1 + i] = (byte) config.zoneLowerLimits[i];
        }
        return set(0x04, data);
    }

    public synchronized Response<?> setWorkOutManageInfo(WorkOutManageInfo info) {
        byte[] data = new byte[info.sportTypes.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (int) info.sportTypes.get(i);
        }
        return set(0x05, data);
    }

    public synchronized Response<?> setWorkoutRealTimeData(WorkoutRealTimeData data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(data.sportType);
        putInt(out, data.duration, 4);
        putInt(out, data.distance, 4);
        putInt(out, data.calories, 2);
        putInt(out, data.pace, 2);
        return set(0x06, out.toByteArray());
    }

    public synchronized Response<?> setDeviceOperator(DeviceOperatorConfig config) {
        int start = config.startTime;
        return set(0x07, config.operatorType, config.sportType, config.workoutType, start >> 24, start >> 16, start >> 8, start);
    }

    public synchronized Response<DeviceOperatorConfig> getDeviceOperatorState() {
        status = 408;
        operatorState = null;
        ask(0x08);
        return new Response<>(operatorState == null ? 408 : 100000, operatorState);
    }

    /* the finished workouts the watch holds, each with its samples (a RecordDetail) and route (GpsParamsConfig[]) as JSON */
    public synchronized Response<List<WorkoutData>> queryWorkoutData() {
        workouts = null;
        ask(0x09);
        return new Response<>(workouts == null ? 408 : 100000, workouts);
    }

    private void ask(int sub) {
        uteint.quanelix_2.utedo().uteif(new byte[]{0x02, 0x20, (byte) 0xAA, (byte) sub, 0x00});
        CountDownLatchUtil.getInstance().myWait(latches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(latches);
    }

    public void onReceive(byte[] data) {
        int command = (data[0] & 0xff) << 8 | (data[1] & 0xff);
        int op = data[2] & 0xff;
        int sub = data[3] & 0xff;
        if (command == FILE_COMMAND_ID || op == 0xAB && sub == 0x01) {
            // the end of a long transfer: FD and the xor the watch computed
            if (data.length >= 5 && (data[4] & 0xff) == 0xFD) {
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(latches);
            }
        } else if (op == 0xAB) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(latches);
        } else if (op == 0xAA && sub == 0x03 && data.length >= 5) {
            onParamsChunk(data);
        } else if (op == 0xAA && sub == 0x08 && data.length >= 8) {
            DeviceOperatorConfig state = new DeviceOperatorConfig();
            state.operatorType = data[5] & 0xff;
            state.sportType = data[6] & 0xff;
            state.workoutType = data[7] & 0xff;
            operatorState = state;
            CountDownLatchUtil.getInstance().mySignal(latches);
        } else if (op == 0xAA && sub == 0x09 && data.length >= 5) {
            byte[] payload = collect(data);
            if (payload != null) {
                workouts = readWorkouts(payload);
                CountDownLatchUtil.getInstance().mySignal(latches);
            }
        } else if (op == 0xAC && sub == 0x03 && data.length >= 5) {
            byte[] payload = collect(data);
            if (payload != null) {
                onRecordReport(payload);
            }
        } else if (op == 0xAC && sub == 0x01 && data.length >= 6) {
            UteListenerManager.getInstance().onNotify(new Notify(NOTIFY_GPS_REQUEST, data[5] == 1));
        } else if (op == 0xAC && sub == 0x02) {
            UteListenerManager.getInstance().onNotify(new Notify(NOTIFY_EPHEMERIS_REQUEST, null));
        }
    }

    private void onParamsChunk(byte[] data) {
        byte[] payload = collect(data);
        if (payload == null || payload.length == 0) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (int i = 1, n = 0; n < (payload[0] & 0xff) && i < payload.length; n++) {
            int length = payload[i] & 0xff;
            names.add(new String(payload, i + 1, Math.min(length, payload.length - i - 1), StandardCharsets.US_ASCII));
            i += 1 + length;
        }
        EphemerisParams params = new EphemerisParams();
        params.setUrlList(names);
        ephemerisParams = params;
        CountDownLatchUtil.getInstance().mySignal(latches);
    }

    /* a chunk: 00 starts the data, FD ends it with its xor; the whole data once it ends right, else null */
    private byte[] collect(byte[] data) {
        int key = (data[2] & 0xff) << 8 | (data[3] & 0xff);
        int marker = data[4] & 0xff;
        if (marker != 0xFD) {
            if (marker == 0x00) {
                chunks.put(key, new ByteArrayOutputStream());
            }
            ByteArrayOutputStream buffer = chunks.get(key);
            if (buffer != null) {
                buffer.write(data, 5, data.length - 5);
            }
            return null;
        }
        ByteArrayOutputStream buffer = chunks.remove(key);
        if (buffer == null || data.length < 6) {
            return null;
        }
        byte[] payload = buffer.toByteArray();
        int xor = 0;
        for (byte b : payload) {
            xor ^= b & 0xff;
        }
        return (byte) xor == data[5] ? payload : null;
    }

    private static List<WorkoutData> readWorkouts(byte[] payload) {
        ByteBuffer in = ByteBuffer.wrap(payload);
        List<WorkoutData> list = new ArrayList<>();
        try {
            for (int n = in.get() & 0xff; n > 0; n--) {
                list.add(readWorkout(in, new RecordDetail()));
            }
        } catch (BufferUnderflowException e) {
            return null;
        }
        return list;
    }

    /* the watch ended the workout the phone leads: its summary, then its samples */
    private void onRecordReport(byte[] payload) {
        RecordDetail detail = new RecordDetail();
        WorkoutData workout;
        try {
            workout = readWorkout(ByteBuffer.wrap(payload), detail);
        } catch (BufferUnderflowException e) {
            return;
        }
        RecordSummaryReport report = new RecordSummaryReport();
        report.setStartTime(detail.getStartTime());
        report.setDuration(workout.getDuration());
        report.setDistance(workout.getDistance());
        report.setCalorie(Math.round(workout.getCalories()));
        report.setStep(workout.getStep());
        report.setAvgPace(workout.getPace());
        report.setHrAbsMaxPeak(workout.getMaxHeart());
        int minHeart = 0;
        for (RecordDetail.Data sample : detail.getDataList()) {
            if (sample.getHeartRate() > 0 && (minHeart == 0 || sample.getHeartRate() < minHeart)) {
                minHeart = sample.getHeartRate();
            }
        }
        report.setHrAbsMinPeak(minHeart);
        UteListenerManager.getInstance().onNotify(new Notify(NOTIFY_RECORD_SUMMARY, report));
        UteListenerManager.getInstance().onNotify(new Notify(NOTIFY_RECORD_DETAIL, detail));
    }

    /* one workout (see above) into a WorkoutData with times as yyyyMMddHHmmss; its samples also fill detail */
    private static WorkoutData readWorkout(ByteBuffer in, RecordDetail detail) {
        WorkoutData workout = new WorkoutData();
        workout.setSportsType(in.get() & 0xff);
        int start = in.getInt();
        workout.setDuration(in.getInt());
        workout.setDistance(in.getInt());
        workout.setCalories(in.getShort() & 0xffff);
        workout.setStep(in.getInt());
        workout.setHeart(in.get() & 0xff);
        workout.setMaxHeart(in.get() & 0xff);
        workout.setPace(in.getShort() & 0xffff);
        workout.setCount(in.getShort() & 0xffff);
        detail.setStartTime(start);
        detail.setInterval(in.getShort() & 0xffff);
        List<RecordDetail.Data> samples = new ArrayList<>();
        for (int n = in.getShort() & 0xffff; n > 0; n--) {
            RecordDetail.Data sample = new RecordDetail.Data();
            sample.setHeartRate(in.get() & 0xff);
            sample.setPace(in.getShort() & 0xffff);
            sample.setStepFrequency(in.get() & 0xff);
            sample.setTrashFrequency(in.get() & 0xff);
            samples.add(sample);
        }
        detail.setDataList(samples);
        List<GpsParamsConfig> route = new ArrayList<>();
        for (int n = in.getShort() & 0xffff, i = 0; i < n; i++) {
            GpsParamsConfig point = new GpsParamsConfig();
            point.setStartTime(start + i * detail.getInterval());
            point.setGpsLatitude(in.getInt() / 1e6);
            point.setGpsLongitude(in.getInt() / 1e6);
            point.setAltitude(in.getShort());
            route.add(point);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        workout.setStartTime(format.format(new Date(start * 1000L)));
        workout.setEndTime(format.format(new Date((start + workout.getDuration()) * 1000L)));
        workout.setCalendar(workout.getStartTime().substring(0, 8));
        workout.setRecordDetailDataList(new Gson().toJson(detail));
        workout.setGpsDataList(new Gson().toJson(route));
        return workout;
    }

    private Response<?> set(int sub, int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return set(sub, data);
    }

    private Response<?> set(int sub, byte[] data) {
        byte[] frame = new byte[5 + data.length];
        frame[0] = 0x02;
        frame[1] = 0x20;
        frame[2] = (byte) 0xAB;
        frame[3] = (byte) sub;
        frame[4] = (byte) data.length;
        System.arraycopy(data, 0, frame, 5, data.length);
        status = 408;
        uteint.quanelix_2.utedo().uteif(frame);
        return await();
    }

    private Response<?> await() {
        CountDownLatchUtil.getInstance().myWait(latches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(latches);
        return new Response<>(status);
    }

    private static void putInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write(value >> (8 * i));
        }
    }
}
