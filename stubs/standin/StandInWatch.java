package standin;

import com.yc.nadalsdk.scan.UteScanDevice;
import com.yc.utesdk.ble.open.UteBleRadio;
import com.yc.utesdk.ble.open.UteBleReceiver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * STAND-IN for the smartwatch, a BLE device that is not rebuilt here. It plugs in where the SDK
 * hands a frame to the radio ({@link UteBleRadio}), answers to its own address, keeps its own settings, and answers each
 * frame it can read as the watch does, from its own radio thread a moment later, so the caller is
 * already waiting. Frames it cannot read (the SDK's blank queries among them) stay unanswered.
 * It also raises the reports a watch sends by itself (op AC) and sends its alarm list, default
 * configuration and language list in several chunks, as the watch answers those queries.
 */
public class StandInWatch implements UteBleRadio {
    private static final long REPLY_DELAY_MS = 50;
    /* the name it advertises and its signal at the phone (dBm) */
    private static final String NAME = "Smart Watch";
    private static final int RSSI = -58;
    /* a frame carries at most 20 bytes: 5 of header, 15 of data */
    private static final int FRAME_DATA_SIZE = 15;
    private static final int GENERAL = 0x01A5;
    private static final int ALARM = 0x01C7;
    private static final int MENSTRUAL = 0x01E6;
    private static final int DO_NOT_DISTURB = 0x01EA;
    private static final int DRINK_WATER = 0x01F2;
    private static final int UNIT_FORMAT = 0x01B0;
    private static final int USER_PHYSICAL = 0x0230;
    private static final int WORLD_CLOCK = 0x01B1;
    private static final int SMS_REPLY = 0x01B2;
    private static final int DEVICE_SETTING = 0x0200;
    private static final int HEART_RATE_SETTING = 0x0201;
    private static final int TEMPERATURE_SETTING = 0x0202;
    private static final int SOS_CALL = 0x0203;
    private static final int SPORT = 0x0220;
    private static final int SPORT_FILE = 0x0221;
    private static final int FIRMWARE = 0x0204;
    private static final int FUNCTION_LIST = 0x0250;
    private static final int BATTERY = 0x0251;
    private static final int HEALTH = 0x0240;
    private static final int MESSAGE = 0x0260;
    private static final int PHONE = 0x0270;
    /* command 0x0270's events by sub-function */
    private static final String[] PHONE_EVENTS = {"", "incoming", "answered", "hung up", "missed", "reply sent",
            "user id pair", "account", "music play", "music app", "ringing", "headset", "volume"};

    private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "stand-in watch radio");
        thread.setDaemon(true);
        return thread;
    });
    private final String mac;
    private final List<byte[]> receivedFrames = new CopyOnWriteArrayList<>();
    private final Map<Integer, ByteArrayOutputStream> transfers = new HashMap<>();

    /* all day, timing, from h m, to h m, close vibration, close message remind */
    private final int[] doNotDisturb = new int[8];
    /* switch, from h m, to h m, interval in minutes */
    private final int[] drinkWaterRemind = new int[6];
    /* switch, from h m, to h m */
    private final int[] lunchBreak = new int[5];
    /* command 0x01A5 settings by sub-function: 1..5 one-byte settings, 6 phone type, 7 phone version, 0x0A and 0x0B switches */
    private final Map<Integer, byte[]> settings = new HashMap<>();
    private final List<Integer> permissionResults = new ArrayList<>();
    private final List<WatchAlarm> alarms = new ArrayList<>();
    private final List<Integer> languages = new ArrayList<>();
    /* tags 1..7: scientific sleep, continuous heart rate, running course, auto heart rate, jump rope, scientific fat loss, fitness age */
    private final boolean[] defaultConfiguration = new boolean[7];
    /* temperature (0 C, 1 F), distance (1 metric, 0 imperial), weight (0 kg, 1 lb), time format (0 system, 1 12 h, 2 24 h) */
    private final int[] units = {0, 1, 0, 0};
    /* gender, age, height, weight */
    private final int[] userPhysical = new int[4];
    private final List<WatchClock> worldClocks = new ArrayList<>();
    private int worldClockMax = 3;
    private boolean smsReplyEnabled;
    private final List<String> smsReplies = new ArrayList<>();
    /* command 0x0200 by sub-function: screen-off seconds, raise to wake, find watch (ringing), find phone, remote camera */
    private final Map<Integer, Integer> deviceSettings = new HashMap<>();
    /* commands 0x0201 (heart rate) and 0x0202 (body temperature): the data of each sub-function, by command << 8 | sub */
    private final Map<Integer, int[]> healthSettings = new HashMap<>();
    /* "name phone" per SOS contact */
    private final List<String> sosContacts = new ArrayList<>();
    /* "type title: content" per phone notification shown */
    private final List<String> messages = new ArrayList<>();
    /* what the phone told of its calls, ringing, music and headset (command 0x0270): per event its name, then its text or value */
    private final List<String> phoneEvents = new ArrayList<>();
    /* each batch of phone GPS fixes received: per fix {latitude, longitude} */
    private final List<List<double[]>> gpsBatches = new ArrayList<>();
    private int ephemerisStatus;
    private final List<String> ephemerisNames = new ArrayList<>();
    private final Map<String, byte[]> ephemerisFiles = new HashMap<>();
    /* command 0x0220 settings by sub-function: 4 heart-rate zones, 5 workout menu, 6 real-time data, 7 workout operation */
    private final Map<Integer, byte[]> sportSettings = new HashMap<>();
    /* the finished workouts it holds, each as command 0x0220 sub 9 sends it */
    private final List<byte[]> workouts = new ArrayList<>();
    /* for the workout the phone leads: the kcal and steps it measures, the pace of each live figure it was sent */
    private final int[] ledWorkoutMeasure = new int[2];
    private final List<Integer> livePaces = new ArrayList<>();
    private String firmwareVersion = "1.0.0";
    /* the firmware file being received and the size it was announced with */
    private ByteArrayOutputStream firmwareFile;
    private int firmwareSize;
    private byte[] installedFirmware;
    /* the functions it has, by the ids of command 0x0250: all but 0x0C motion games, 0x0E offline voice */
    private final List<Integer> functions = new ArrayList<>(Arrays.asList(0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0D));
    /* battery percent and state (0 idle, 1 charging, 2 full) */
    private int batteryPercents = 80;
    private int batteryStatus = 0;
    /* today's steps, metres and kcal */
    private final int[] todaySteps = new int[3];
    /* command 0x0240's recorded data by sub-function (2 sleep .. 7 mood): the records as sent */
    private final Map<Integer, ByteArrayOutputStream> healthRecords = new HashMap<>();
    /* the bpm a heart-rate measurement started from the app gives */
    private int measuredHeartRate = 75;
    private final StandInWatchFaces watchFaces = new StandInWatchFaces(this::send);

    public StandInWatch(String mac) {
        this.mac = mac;
        resetToFactory();
    }

    /* 恢复出厂: every setting back to the watch's defaults, its lists emptied */
    private synchronized void resetToFactory() {
        Arrays.fill(doNotDisturb, 0);
        Arrays.fill(drinkWaterRemind, 0);
        Arrays.fill(lunchBreak, 0);
        settings.clear();
        alarms.clear();
        worldClocks.clear();
        smsReplies.clear();
        smsReplyEnabled = false;
        System.arraycopy(new int[]{0, 1, 0, 0}, 0, units, 0, 4);
        deviceSettings.clear();
        healthSettings.clear();
        sosContacts.clear();
        deviceSettings.put(0x01, 5);
        deviceSettings.put(0x02, 1);
        deviceSettings.put(0x03, 0);
        deviceSettings.put(0x04, 0);
        deviceSettings.put(0x05, 0);
    }

    /* it advertises its flags and its complete local name */
    @Override
    public List<UteScanDevice> scan() {
        byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[3 + 2 + name.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (name.length + 1);
        record[4] = 0x09;
        System.arraycopy(name, 0, record, 5, name.length);
        List<UteScanDevice> inRange = new ArrayList<>();
        inRange.add(new UteScanDevice(mac, NAME, RSSI, record));
        return inRange;
    }

    @Override
    public boolean connect(String address) {
        return mac.equalsIgnoreCase(address);
    }

    @Override
    public void writeFrame(byte[] frame) {
        receivedFrames.add(frame.clone());
        if (frame.length < 5) {
            return;
        }
        int command = ((frame[0] & 0xff) << 8) | (frame[1] & 0xff);
        int op = frame[2] & 0xff;
        int sub = frame[3] & 0xff;
        int length = Math.min(frame[4] & 0xff, frame.length - 5);
        if (command >= 0x0210 && command <= 0x0212) {
            watchFaces.onFrame(frame);
            return;
        }
        if ((op << 8 | sub) == transferFlag(command) || command == PHONE && op == 0xAB && (sub == 0x01 || sub == 0x04)) {
            onTransferFrame(command, op << 8 | sub, frame);
            return;
        }
        synchronized (this) {
            if (command == DO_NOT_DISTURB && op == 0xAB && sub == 0x01 && length >= 8) {
                copy(frame, doNotDisturb, 8);
            } else if (command == DRINK_WATER && op == 0xAB && sub == 0x01 && length >= 7) {
                copy(frame, drinkWaterRemind, 5);
                drinkWaterRemind[5] = (frame[10] & 0xff) << 8 | (frame[11] & 0xff);
            } else if (command == DRINK_WATER && op == 0xAB && sub == 0x02 && length >= 5) {
                copy(frame, lunchBreak, 5);
            } else if (command == GENERAL && op == 0xAB && (sub >= 0x01 && sub <= 0x05 || sub == 0x0A || sub == 0x0B) && length >= 1) {
                settings.put(sub, Arrays.copyOfRange(frame, 5, 5 + length));
            } else if (command == UNIT_FORMAT && op == 0xAB && sub >= 0x01 && sub <= 0x04 && length >= 1) {
                units[sub - 1] = frame[5] & 0xff;
            } else if (command == USER_PHYSICAL && op == 0xAB && sub == 0x01 && length >= 4) {
                copy(frame, userPhysical, 4);
            } else if (command == DEVICE_SETTING && op == 0xAB && sub == 0x06) {
                resetToFactory();
            } else if (command == DEVICE_SETTING && op == 0xAB && sub >= 0x01 && sub <= 0x05 && length >= 1) {
                deviceSettings.put(sub, frame[5] & 0xff);
            } else if ((command == HEART_RATE_SETTING && sub >= 0x01 && sub <= 0x04 || command == TEMPERATURE_SETTING && sub >= 0x01 && sub <= 0x03)
                    && op == 0xAB && length >= 1) {
                int[] data = new int[length];
                copy(frame, data, length);
                healthSettings.put(command << 8 | sub, data);
            } else if (command == FIRMWARE && op == 0xAA && sub == 0x01) {
                byte[] version = firmwareVersion.getBytes(StandardCharsets.US_ASCII);
                byte[] answer = Arrays.copyOf(frame(FIRMWARE, 0xAA, 0x01, version.length), 5 + version.length);
                System.arraycopy(version, 0, answer, 5, version.length);
                send(answer);
                return;
            } else if (command == FIRMWARE && op == 0xAB && sub == 0x01 && length >= 4) {
                firmwareSize = (frame[5] & 0xff) << 24 | (frame[6] & 0xff) << 16 | (frame[7] & 0xff) << 8 | (frame[8] & 0xff);
                firmwareFile = new ByteArrayOutputStream();
            } else if (command == FIRMWARE && op == 0xAB && sub == 0x03 && firmwareFile != null) {
                if (firmwareFile.size() != firmwareSize) {
                    return;
                }
                installFirmware(new String(frame, 5, length, StandardCharsets.US_ASCII));
            } else if (command == PHONE && op == 0xAB && sub >= 0x02 && sub < PHONE_EVENTS.length) {
                phoneEvents.add(PHONE_EVENTS[sub] + (length > 0 ? " " + (frame[5] & 0xff) : ""));
            } else if (command == SMS_REPLY && op == 0xAB && sub == 0x01 && length >= 1) {
                smsReplyEnabled = frame[5] == 1;
            } else if (command == SPORT && op == 0xAB && sub == 0x02 && length >= 1) {
                ephemerisStatus = frame[5] & 0xff;
            } else if (command == SPORT && op == 0xAB && sub >= 0x04 && sub <= 0x07) {
                sportSettings.put(sub, Arrays.copyOfRange(frame, 5, 5 + length));
                if (sub == 0x06 && length >= 13) {
                    livePaces.add((frame[16] & 0xff) << 8 | (frame[17] & 0xff));
                } else if (sub == 0x07 && length >= 7 && frame[5] == 1) {
                    livePaces.clear();
                } else if (sub == 0x07 && length >= 7 && frame[5] == 4) {
                    // acked, then the workout it ends reported
                    send(frame(SPORT, 0xAB, 0x07));
                    byte[] report = endLedWorkout(frame);
                    sendInChunks(SPORT, 0xAC, 0x03, report, xor(report));
                    return;
                }
            } else if (command == SPORT && op == 0xAA && sub == 0x03) {
                ByteArrayOutputStream names = new ByteArrayOutputStream();
                names.write(ephemerisNames.size());
                for (String name : ephemerisNames) {
                    byte[] bytes = name.getBytes(StandardCharsets.US_ASCII);
                    names.write(bytes.length);
                    names.write(bytes, 0, bytes.length);
                }
                byte[] payload = names.toByteArray();
                sendInChunks(SPORT, 0xAA, 0x03, payload, xor(payload));
                return;
            } else if (command == SPORT && op == 0xAA && sub == 0x09) {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                all.write(workouts.size());
                workouts.forEach(workout -> all.write(workout, 0, workout.length));
                byte[] payload = all.toByteArray();
                sendInChunks(SPORT, 0xAA, 0x09, payload, xor(payload));
                return;
            } else if (command == SPORT && op == 0xAA && sub == 0x08) {
                byte[] operation = sportSettings.getOrDefault(0x07, new byte[3]);
                send(frame(SPORT, 0xAA, 0x08, 3, operation[0] & 0xff, operation[1] & 0xff, operation[2] & 0xff));
                return;
            } else if (command == BATTERY && op == 0xAA && sub == 0x01) {
                send(frame(BATTERY, 0xAA, 0x01, 2, batteryPercents, batteryStatus));
                return;
            } else if (command == FUNCTION_LIST && op == 0xAA && sub == 0x01) {
                int[] answer = new int[3 + functions.size()];
                answer[0] = 0xAA;
                answer[1] = 0x01;
                answer[2] = functions.size();
                for (int i = 0; i < functions.size(); i++) {
                    answer[3 + i] = functions.get(i);
                }
                send(frame(FUNCTION_LIST, answer));
                return;
            } else if (command == HEALTH && op == 0xAB && sub == 0x09) {
                // acked now, the measured rate reported a moment later
                Calendar now = Calendar.getInstance();
                int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
                send(frame(HEALTH, 0xAB, 0x09));
                radio.schedule(() -> reportHeartRate(minute, measuredHeartRate), REPLY_DELAY_MS, TimeUnit.MILLISECONDS);
                return;
            } else if (command == HEALTH && op == 0xAA && sub == 0x01) {
                send(frame(HEALTH, 0xAA, 0x01, 12, todaySteps[0] >> 24, todaySteps[0] >> 16, todaySteps[0] >> 8, todaySteps[0],
                        todaySteps[1] >> 24, todaySteps[1] >> 16, todaySteps[1] >> 8, todaySteps[1],
                        todaySteps[2] >> 24, todaySteps[2] >> 16, todaySteps[2] >> 8, todaySteps[2]));
                return;
            } else if (command == HEALTH && op == 0xAA && sub >= 0x02 && sub <= 0x07) {
                ByteArrayOutputStream records = healthRecords.get(sub);
                byte[] data = records == null ? new byte[0] : records.toByteArray();
                sendInChunks(HEALTH, 0xAA, sub, data, xor(data));
                return;
            } else if (command == WORLD_CLOCK && op == 0xAA && sub == 0x01) {
                send(frame(WORLD_CLOCK, 0xAA, 0x01, 1, worldClockMax));
                return;
            } else if (command == WORLD_CLOCK && op == 0xAA && sub == 0x02) {
                byte[] clocks = encodeClocks();
                sendInChunks(WORLD_CLOCK, 0xAA, 0x02, clocks, xor(clocks));
                return;
            } else if (command == GENERAL && op == 0xAA && sub == 0x05) {
                permissionResults.clear();
                for (int i = 0; i < length; i++) {
                    permissionResults.add(frame[5 + i] & 0xff);
                }
            } else {
                return;
            }
        }
        send(frame(command, op, sub));
    }

    /* one frame of a long transfer: 00 starts it, FD ends it with the XOR of the payload */
    private void onTransferFrame(int command, int flag, byte[] frame) {
        int key = command << 16 | flag;
        int marker = frame[4] & 0xff;
        byte[] payload;
        synchronized (this) {
            if (marker != 0xFD) {
                if (marker == 0x00) {
                    transfers.put(key, new ByteArrayOutputStream());
                }
                ByteArrayOutputStream buffer = transfers.get(key);
                if (buffer != null) {
                    buffer.write(frame, 5, frame.length - 5);
                }
                return;
            }
            ByteArrayOutputStream buffer = transfers.remove(key);
            if (buffer == null || frame.length < 6) {
                return;
            }
            payload = buffer.toByteArray();
            if ((byte) xor(payload) != frame[5]) {
                return;
            }
            if (command == GENERAL) {
                // a list of settings: AB sub length value
                for (int i = 0; i + 3 <= payload.length; ) {
                    int length = payload[i + 2] & 0xff;
                    settings.put(payload[i + 1] & 0xff, Arrays.copyOfRange(payload, i + 3, Math.min(i + 3 + length, payload.length)));
                    i += 3 + length;
                }
            } else if (command == WORLD_CLOCK) {
                worldClocks.clear();
                for (int i = 1, n = 0; n < (payload[0] & 0xff) && i + 2 <= payload.length; n++) {
                    int length = payload[i + 1] & 0xff;
                    worldClocks.add(new WatchClock(new String(payload, i + 2, length, StandardCharsets.UTF_16BE), payload[i] / 4f));
                    i += 2 + length;
                }
            } else if (command == SMS_REPLY) {
                smsReplies.clear();
                for (int i = 1, n = 0; n < (payload[0] & 0xff) && i + 1 <= payload.length; n++) {
                    int length = payload[i] & 0xff;
                    smsReplies.add(new String(payload, i + 1, length, StandardCharsets.UTF_16BE));
                    i += 1 + length;
                }
            } else if (command == FIRMWARE) {
                if (firmwareFile == null) {
                    return;
                }
                firmwareFile.write(payload, 0, payload.length);
            } else if (command == SOS_CALL) {
                sosContacts.clear();
                for (int i = 1, n = 0; n < (payload[0] & 0xff) && i < payload.length; n++) {
                    int nameLength = payload[i] & 0xff;
                    String name = new String(payload, i + 1, nameLength, StandardCharsets.UTF_16BE);
                    int phoneLength = payload[i + 1 + nameLength] & 0xff;
                    sosContacts.add(name + " " + new String(payload, i + 2 + nameLength, phoneLength, StandardCharsets.US_ASCII));
                    i += 2 + nameLength + phoneLength;
                }
            } else if (command == SPORT) {
                // a count, then 32 bytes per fix with latitude and longitude (1e-6 degree) at 24 and 28
                List<double[]> batch = new ArrayList<>();
                for (int i = 0; i < (payload[0] & 0xff) && 1 + 32 * (i + 1) <= payload.length; i++) {
                    int at = 1 + 32 * i + 24;
                    batch.add(new double[]{int32(payload, at) / 1e6, int32(payload, at + 4) / 1e6});
                }
                gpsBatches.add(batch);
            } else if (command == SPORT_FILE) {
                int length = payload[0] & 0xff;
                ephemerisFiles.put(new String(payload, 1, length, StandardCharsets.US_ASCII), Arrays.copyOfRange(payload, 1 + length, payload.length));
            } else if (command == PHONE) {
                phoneEvents.add(PHONE_EVENTS[flag & 0xff] + " " + new String(payload, StandardCharsets.UTF_8));
            } else if (command == MESSAGE && payload.length >= 6) {
                // type, vibrate, then title and content: each a two-byte length and UTF-8 text
                int titleLength = (payload[2] & 0xff) << 8 | (payload[3] & 0xff);
                int at = 4 + titleLength;
                int contentLength = payload.length < at + 2 ? -1 : (payload[at] & 0xff) << 8 | (payload[at + 1] & 0xff);
                if (contentLength < 0 || payload.length < at + 2 + contentLength) {
                    return;
                }
                messages.add((payload[0] & 0xff) + " " + new String(payload, 4, titleLength, StandardCharsets.UTF_8)
                        + ": " + new String(payload, at + 2, contentLength, StandardCharsets.UTF_8));
            } else if (command != DRINK_WATER) {
                return;
            }
        }
        send(frame(command, flag >> 8, flag & 0xff, 0xFD, xor(payload)));
    }

    /* the flag of a command's long transfers */
    private static int transferFlag(int command) {
        if (command == MENSTRUAL) {
            return 0xAB03;
        }
        if (command == SPORT || command == SPORT_FILE || command == MESSAGE) {
            return 0xAB01;
        }
        return command == WORLD_CLOCK || command == SMS_REPLY || command == FIRMWARE ? 0xAB02 : 0xABAB;
    }

    /* a count, then per clock its offset in quarter hours, the name's length and the name in UTF-16BE */
    private synchronized byte[] encodeClocks() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(worldClocks.size());
        for (WatchClock clock : worldClocks) {
            byte[] name = clock.cityName.getBytes(StandardCharsets.UTF_16BE);
            out.write(Math.round(clock.timeZone * 4));
            out.write(name.length);
            out.write(name, 0, name.length);
        }
        return out.toByteArray();
    }

    /* what the watch counted today */
    public synchronized void setTodaySteps(int steps, int metres, int kcal) {
        todaySteps[0] = steps;
        todaySteps[1] = metres;
        todaySteps[2] = kcal;
    }

    /* a sleep segment starting daysAgo days back at the given minute of that day; stage 1 light, 2 deep, 3 awake, 4 REM */
    public void recordSleep(int daysAgo, int startMinute, int minutes, int stage) {
        record(0x02, daysAgo, startMinute, minutes >> 8, minutes, stage);
    }

    public void recordHeartRate(int daysAgo, int minute, int bpm) {
        record(0x03, daysAgo, minute, bpm);
    }

    public void recordOxygen(int daysAgo, int minute, int percent) {
        record(0x04, daysAgo, minute, percent);
    }

    public void recordBloodPressure(int daysAgo, int minute, int systolic, int diastolic) {
        record(0x05, daysAgo, minute, systolic, diastolic);
    }

    public void recordStress(int daysAgo, int minute, int value) {
        record(0x06, daysAgo, minute, value);
    }

    public void recordMood(int daysAgo, int minute, int value) {
        record(0x07, daysAgo, minute, value);
    }

    private synchronized void record(int sub, int daysAgo, int minute, int... values) {
        ByteArrayOutputStream records = healthRecords.computeIfAbsent(sub, key -> new ByteArrayOutputStream());
        write(records, daysAgo, minute >> 8, minute & 0xff);
        for (int value : values) {
            records.write(value);
        }
    }

    public synchronized void setMeasuredHeartRate(int bpm) {
        measuredHeartRate = bpm;
    }

    /* 实时心率: the watch measures a heart rate and reports it */
    public void reportHeartRate(int minute, int bpm) {
        send(frame(HEALTH, 0xAC, 0x08, 3, minute >> 8, minute & 0xff, bpm));
    }

    /* 在手表上切换时间制式: the watch reports it */
    public void changeTimeFormatOnWatch(int timeFormat) {
        synchronized (this) {
            units[3] = timeFormat;
        }
        send(frame(UNIT_FORMAT, 0xAC, 0x04, 1, timeFormat));
    }

    public synchronized int[] getUserPhysical() {
        return userPhysical.clone();
    }

    public synchronized int[] getUnits() {
        return units.clone();
    }

    public synchronized void setWorldClockMax(int max) {
        worldClockMax = max;
    }

    public synchronized void addWorldClock(String cityName, float timeZone) {
        worldClocks.add(new WatchClock(cityName, timeZone));
    }

    /* "city timeZone" per clock, in the watch's order */
    public synchronized List<String> getWorldClocks() {
        List<String> list = new ArrayList<>();
        for (WatchClock clock : worldClocks) {
            list.add(clock.cityName + " " + clock.timeZone);
        }
        return list;
    }

    public synchronized boolean isSmsReplyEnabled() {
        return smsReplyEnabled;
    }

    public synchronized List<String> getSmsReplies() {
        return new ArrayList<>(smsReplies);
    }

    /* 在手表上修改勿扰: the watch reports it */
    public void changeDoNotDisturbOnWatch(boolean allDay, boolean timing, int fromHour, int fromMinute,
                                          int toHour, int toMinute, boolean closeVibration, boolean closeMessageRemind) {
        int[] values = {bit(allDay), bit(timing), fromHour, fromMinute, toHour, toMinute, bit(closeVibration), bit(closeMessageRemind)};
        synchronized (this) {
            System.arraycopy(values, 0, doNotDisturb, 0, 8);
        }
        send(frame(DO_NOT_DISTURB, 0xAC, 0x01, 8, values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7]));
    }

    public void changeDrinkWaterRemindOnWatch(boolean on, int fromHour, int fromMinute, int toHour, int toMinute, int interval) {
        int[] values = {bit(on), fromHour, fromMinute, toHour, toMinute, interval};
        synchronized (this) {
            System.arraycopy(values, 0, drinkWaterRemind, 0, 6);
        }
        send(frame(DRINK_WATER, 0xAC, 0x01, 7, bit(on), fromHour, fromMinute, toHour, toMinute, interval >> 8, interval & 0xff));
    }

    public void changeLunchBreakOnWatch(boolean on, int fromHour, int fromMinute, int toHour, int toMinute) {
        int[] values = {bit(on), fromHour, fromMinute, toHour, toMinute};
        synchronized (this) {
            System.arraycopy(values, 0, lunchBreak, 0, 5);
        }
        send(frame(DRINK_WATER, 0xAC, 0x02, 5, values[0], values[1], values[2], values[3], values[4]));
    }

    public void pressCameraShutter(int instruction) {
        send(frame(GENERAL, 0xAC, 0x01, 1, instruction));
    }

    public void findMyPhone(boolean start) {
        send(frame(GENERAL, 0xAC, 0x02, 1, bit(start)));
    }

    /* 拒接来电: 0 without an SMS, else the quick reply (1 the first) for the caller */
    public void rejectCall(int quickReply) {
        send(frame(PHONE, 0xAC, 0x01, 1, quickReply));
    }

    public void reportFindWearState(int state) {
        send(frame(GENERAL, 0xAC, 0x05, 1, state));
    }

    public void changeTimeFollowsApp(int state) {
        send(frame(GENERAL, 0xAC, 0x06, 1, state));
    }

    public void changeLanguageFollowsApp(int state) {
        send(frame(GENERAL, 0xAC, 0x07, 1, state));
    }

    /* 闹钟: index 1..5, cycle as a bit mask of weekdays, name may be empty */
    public synchronized void addAlarm(int index, int cycle, boolean enable, int hour, int minute, String name) {
        alarms.add(new WatchAlarm(index, cycle, enable, hour, minute, name));
    }

    /* the alarm list as the watch answers its query: per alarm a field mask, then tag(2) length value per field */
    public void sendAlarmList() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int count;
        synchronized (this) {
            count = alarms.size();
            for (WatchAlarm alarm : alarms) {
                byte[] name = alarm.name.getBytes(StandardCharsets.UTF_16BE);
                out.write(name.length > 0 ? 0x1F : 0x0F);
                write(out, 0xAA, 0x01, 1, alarm.index);
                write(out, 0xAA, 0x02, 1, alarm.cycle);
                write(out, 0xAA, 0x03, 1, bit(alarm.enable));
                write(out, 0xAA, 0x04, 2, alarm.hour, alarm.minute);
                if (name.length > 0) {
                    write(out, 0xAA, 0x05, name.length);
                    out.write(name, 0, name.length);
                }
            }
        }
        sendInChunks(ALARM, 0xAA, 0xAA, out.toByteArray(), count);
    }

    public synchronized void setLanguages(int... languageIds) {
        languages.clear();
        for (int id : languageIds) {
            languages.add(id);
        }
    }

    /* the language list: its count, then one byte per language */
    public void sendLanguageList() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        synchronized (this) {
            out.write(languages.size());
            for (int id : languages) {
                out.write(id);
            }
        }
        byte[] data = out.toByteArray();
        sendInChunks(GENERAL, 0xAA, 0x03, data, xor(data));
    }

    public synchronized void setDefaultConfiguration(boolean... flags) {
        System.arraycopy(flags, 0, defaultConfiguration, 0, Math.min(flags.length, 7));
    }

    /* the default configuration: tag(1) length(1) value per item, tags 1..7 */
    public void sendDefaultConfiguration() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        synchronized (this) {
            for (int tag = 1; tag <= 7; tag++) {
                write(out, tag, 1, bit(defaultConfiguration[tag - 1]));
            }
        }
        byte[] data = out.toByteArray();
        sendInChunks(GENERAL, 0xAA, 0x01, data, xor(data));
    }

    /* a 0x0200 setting by sub-function (1 screen-off seconds, 2 raise to wake, 3 ringing, 4 find phone, 5 remote camera) */
    public synchronized int getDeviceSetting(int sub) {
        return deviceSettings.get(sub);
    }

    /* the data last set for a sub-function of 0x0201 or 0x0202, null if never set */
    public synchronized int[] getHealthSetting(int command, int sub) {
        int[] data = healthSettings.get(command << 8 | sub);
        return data == null ? null : data.clone();
    }

    /* acks the end, installs the file, then reports the new version as a restarted watch does */
    private void installFirmware(String version) {
        installedFirmware = firmwareFile.toByteArray();
        firmwareFile = null;
        firmwareVersion = version;
        byte[] name = version.getBytes(StandardCharsets.US_ASCII);
        byte[] report = Arrays.copyOf(frame(FIRMWARE, 0xAC, 0x01, name.length), 5 + name.length);
        System.arraycopy(name, 0, report, 5, name.length);
        radio.schedule(() -> UteBleReceiver.getInstance().onFrameReceived(report), 4 * REPLY_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    public synchronized String getFirmwareVersion() {
        return firmwareVersion;
    }

    public synchronized byte[] getInstalledFirmware() {
        return installedFirmware == null ? null : installedFirmware.clone();
    }

    /* the battery runs down or charges: the watch reports it */
    public void changeBattery(int percents, int status) {
        synchronized (this) {
            batteryPercents = percents;
            batteryStatus = status;
        }
        send(frame(BATTERY, 0xAC, 0x01, 2, percents, status));
    }

    /* a watch model without this function (an id of command 0x0250) */
    public synchronized void removeFunction(int function) {
        functions.remove(Integer.valueOf(function));
    }

    public synchronized List<String> getSosContacts() {
        return new ArrayList<>(sosContacts);
    }

    /* the notifications it was sent, each as "type title: content" */
    public synchronized List<String> getMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized List<String> getPhoneEvents() {
        return new ArrayList<>(phoneEvents);
    }

    public synchronized int[] getDoNotDisturb() {
        return doNotDisturb.clone();
    }

    public synchronized int[] getDrinkWaterRemind() {
        return drinkWaterRemind.clone();
    }

    public synchronized int[] getLunchBreak() {
        return lunchBreak.clone();
    }

    /* a 0x01A5 setting by sub-function, null if never sent */
    public synchronized byte[] getSetting(int sub) {
        byte[] value = settings.get(sub);
        return value == null ? null : value.clone();
    }

    public synchronized List<Integer> getPermissionResults() {
        return new ArrayList<>(permissionResults);
    }

    /* 手表请求手机GPS: the watch starts or stops asking for the phone's fixes */
    public void askForPhoneGps(boolean start) {
        send(frame(SPORT, 0xAC, 0x01, 1, bit(start)));
    }

    /* the watch asks for new GPS ephemeris, which it names by these files */
    public void askForEphemeris(String... fileNames) {
        synchronized (this) {
            ephemerisNames.clear();
            ephemerisNames.addAll(Arrays.asList(fileNames));
        }
        send(frame(SPORT, 0xAC, 0x02, 0));
    }

    /* a workout done on the watch: type, start (epoch s), seconds, metres, kcal, steps, heart rate and its maximum, pace (s/km),
     * strokes, then one sample each interval seconds {heart rate, pace, cadence, stroke rate} and a route point {lat, lon, altitude} */
    public synchronized void recordWorkout(int type, long start, int seconds, int metres, int kcal, int steps, int heart, int maxHeart,
                                           int pace, int strokes, int interval, int[][] samples, double[][] route) {
        workouts.add(workout(type, (int) start, seconds, metres, kcal, steps, heart, maxHeart, pace, strokes, interval, samples, route));
    }

    /* what it measures during the workout the phone leads */
    public synchronized void measureLedWorkout(int kcal, int steps) {
        ledWorkoutMeasure[0] = kcal;
        ledWorkoutMeasure[1] = steps;
    }

    /* the workout the phone led as it ends it: the last live figures, what it measured, a sample per live figure */
    private byte[] endLedWorkout(byte[] stop) {
        byte[] live = sportSettings.getOrDefault(0x06, new byte[13]);
        int seconds = int32(live, 1);
        int pace = (live[11] & 0xff) << 8 | (live[12] & 0xff);
        int cadence = seconds > 0 ? ledWorkoutMeasure[1] * 60 / seconds : 0;
        int[][] samples = new int[livePaces.size()][];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = new int[]{measuredHeartRate, livePaces.get(i), cadence, 0};
        }
        return workout(stop[7] & 0xff, int32(stop, 8), seconds, int32(live, 5), ledWorkoutMeasure[0], ledWorkoutMeasure[1],
                measuredHeartRate, measuredHeartRate, pace, 0, 1, samples, new double[0][]);
    }

    private static byte[] workout(int type, int start, int seconds, int metres, int kcal, int steps, int heart, int maxHeart,
                                  int pace, int strokes, int interval, int[][] samples, double[][] route) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[][] fields = {{type, 1}, {start, 4}, {seconds, 4}, {metres, 4}, {kcal, 2}, {steps, 4}, {heart, 1}, {maxHeart, 1},
                {pace, 2}, {strokes, 2}, {interval, 2}, {samples.length, 2}};
        for (int[] field : fields) {
            put(out, field[0], field[1]);
        }
        for (int[] sample : samples) {
            put(out, sample[0], 1);
            put(out, sample[1], 2);
            put(out, sample[2], 1);
            put(out, sample[3], 1);
        }
        put(out, route.length, 2);
        for (double[] point : route) {
            put(out, (int) Math.round(point[0] * 1e6), 4);
            put(out, (int) Math.round(point[1] * 1e6), 4);
            put(out, (int) point[2], 2);
        }
        return out.toByteArray();
    }

    private static void put(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write(value >> (8 * i));
        }
    }

    public synchronized List<List<double[]>> getGpsBatches() {
        return new ArrayList<>(gpsBatches);
    }

    public synchronized int getEphemerisStatus() {
        return ephemerisStatus;
    }

    public synchronized Map<String, byte[]> getEphemerisFiles() {
        return new HashMap<>(ephemerisFiles);
    }

    /* the faces, image face and AI face the watch keeps */
    public StandInWatchFaces getWatchFaces() {
        return watchFaces;
    }

    public List<byte[]> getReceivedFrames() {
        return new ArrayList<>(receivedFrames);
    }

    /* 00 with the first data, 1.. with the rest, then FD and the end byte */
    private void sendInChunks(int command, int op, int sub, byte[] data, int endByte) {
        int offset = 0;
        int chunk = 0;
        do {
            int size = Math.min(FRAME_DATA_SIZE, data.length - offset);
            byte[] frame = frame(command, op, sub, chunk == 0 ? 0x00 : (chunk - 1) % 0xFC + 1);
            byte[] withData = Arrays.copyOf(frame, 5 + size);
            System.arraycopy(data, offset, withData, 5, size);
            send(withData);
            offset += size;
            chunk++;
        } while (offset < data.length);
        send(frame(command, op, sub, 0xFD, endByte));
    }

    /* delivered as the radio's notification, after the caller has begun to wait */
    private void send(byte[] frame) {
        radio.schedule(() -> UteBleReceiver.getInstance().onFrameReceived(frame), REPLY_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    private static byte[] frame(int command, int... bytes) {
        byte[] frame = new byte[2 + bytes.length];
        frame[0] = (byte) (command >> 8);
        frame[1] = (byte) command;
        for (int i = 0; i < bytes.length; i++) {
            frame[2 + i] = (byte) bytes[i];
        }
        return frame;
    }

    private static void write(ByteArrayOutputStream out, int... bytes) {
        for (int b : bytes) {
            out.write(b);
        }
    }

    private static void copy(byte[] frame, int[] into, int count) {
        for (int i = 0; i < count; i++) {
            into[i] = frame[5 + i] & 0xff;
        }
    }

    private static int xor(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= b & 0xff;
        }
        return crc;
    }

    private static int int32(byte[] data, int at) {
        return (data[at] & 0xff) << 24 | (data[at + 1] & 0xff) << 16 | (data[at + 2] & 0xff) << 8 | (data[at + 3] & 0xff);
    }

    private static int bit(boolean value) {
        return value ? 1 : 0;
    }

    private static class WatchAlarm {
        final int index;
        final int cycle;
        final boolean enable;
        final int hour;
        final int minute;
        final String name;

        WatchAlarm(int index, int cycle, boolean enable, int hour, int minute, String name) {
            this.index = index;
            this.cycle = cycle;
            this.enable = enable;
            this.hour = hour;
            this.minute = minute;
            this.name = name == null ? "" : name;
        }
    }

    private static class WatchClock {
        final String cityName;
        final float timeZone;

        WatchClock(String cityName, float timeZone) {
            this.cityName = cityName;
            this.timeZone = timeZone;
        }
    }
}
