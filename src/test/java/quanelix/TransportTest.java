/*
 * Drives the SDK's BLE transport under Robolectric through a StandInWatch, whose getReceivedFrames
 * lists the frames the connection sent to it. Before each test the shared UteBleConnection
 * singleton gets that watch as its radio and connects to the watch's address. After each test it
 * disconnects, so no test inherits a live link. One test checks how an outgoing payload is split
 * into numbered chunks and a closing XOR frame. One feeds reply frames straight into the
 * UteBleReceiver singleton to check chunk reassembly. One runs the TLV parser on a fixed buffer.
 */
package quanelix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.yc.nadalsdk.bean.Alarm;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.ble.open.UteBleReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import standin.StandInWatch;

/* The rules under the SDK's calls: chunked sends, chunk reassembly and the TLV parser. */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {
    private final StandInWatch watch = new StandInWatch("C0:FF:EE:00:00:01");

    @Before
    public void connect() {
        // The connection is a singleton shared by every test, so each test installs its own watch
        // before connecting to the same address that watch was built with.
        UteBleConnection.getInstance().setRadio(watch);
        UteBleConnection.getInstance().connect("C0:FF:EE:00:00:01");
    }

    @After
    public void disconnect() {
        UteBleConnection.getInstance().disconnect();
    }

    @Test
    public void longPayloadGoesOutInChunksThenTheEndWithItsXor() throws Exception {
        // 40 bytes split as 15 + 15 + 10, giving three data chunks plus the end frame. Because 7
        // and 256 share no factor, i * 7 gives every byte a distinct value, so a misplaced slice
        // shows.
        byte[] payload = new byte[40];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) (i * 7);
        }

        // The first two arguments become the first four bytes of every frame, high byte first:
        // 0x01A5 gives 1, 0xA5 and 0xABAB gives 0xAB, 0xAB.
        uteint.quanelix_2.utedo().utedo(0x01A5, 0xABAB, payload);
        List<byte[]> sent = watch.getReceivedFrames();
        // The frames need not all be sent at once, so each round moves Robolectric's clock 20 ms
        // and lets the sending thread run 5 ms of real time. After 100 rounds without four frames
        // the wait ends and the size check fails.
        for (int i = 0; i < 100 && sent.size() < 4; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            Thread.sleep(5);
            sent = watch.getReceivedFrames();
        }

        assertEquals(4, sent.size());
        // A data chunk is the header, a sequence byte counting from 0, and up to 15 payload bytes:
        // bytes 0–14, then 15–29, then the last 10.
        assertArrayEquals(concat(new byte[]{1, (byte) 0xA5, (byte) 0xAB, (byte) 0xAB, 0}, Arrays.copyOfRange(payload, 0, 15)), sent.get(0));
        assertArrayEquals(concat(new byte[]{1, (byte) 0xA5, (byte) 0xAB, (byte) 0xAB, 1}, Arrays.copyOfRange(payload, 15, 30)), sent.get(1));
        assertArrayEquals(concat(new byte[]{1, (byte) 0xA5, (byte) 0xAB, (byte) 0xAB, 2}, Arrays.copyOfRange(payload, 30, 40)), sent.get(2));
        // The bytes sign-extend into the int, but XOR on the low 8 bits is unaffected, and the
        // cast to byte below keeps only those.
        int xor = 0;
        for (byte b : payload) {
            xor ^= b;
        }
        // The closing frame has 0xFD where a sequence number would go, followed by the one
        // checksum byte.
        assertArrayEquals(new byte[]{1, (byte) 0xA5, (byte) 0xAB, (byte) 0xAB, (byte) 0xFD, (byte) xor}, sent.get(3));
    }

    @Test
    public void aFirstChunkDropsWhatAnEarlierReplyLeft() throws Exception {
        // getAlarmList waits for the reply, so it runs on its own thread while this thread plays
        // the watch's answer.
        FutureTask<Response<List<? extends Alarm>>> query = new FutureTask<>(UteBleConnection.getInstance()::getAlarmList);
        new Thread(query).start();
        // Waiting for the request frame and then 50 ms more keeps the replies from being fed in
        // before the query is listening.
        while (watch.getReceivedFrames().isEmpty()) {
            Thread.sleep(5);
        }
        Thread.sleep(50);

        UteBleReceiver receiver = UteBleReceiver.getInstance();
        // This chunk 0 is stale. The next chunk 0 restarts reassembly, so only that frame and
        // chunk 1 form the reply, which must yield a single alarm with index 3.
        receiver.onFrameReceived(new byte[]{1, (byte) 0xC7, (byte) 0xAA, (byte) 0xAA, 0, 0x0F, (byte) 0xAA, 1, 1, 4});
        receiver.onFrameReceived(new byte[]{1, (byte) 0xC7, (byte) 0xAA, (byte) 0xAA, 0, 0x01, (byte) 0xAA, 1, 1});
        receiver.onFrameReceived(new byte[]{1, (byte) 0xC7, (byte) 0xAA, (byte) 0xAA, 1, 3});
        receiver.onFrameReceived(new byte[]{1, (byte) 0xC7, (byte) 0xAA, (byte) 0xAA, (byte) 0xFD, 1});

        // The two-second bound turns a reply that never completes into a timeout instead of a hung
        // test.
        List<? extends Alarm> alarms = query.get(2, TimeUnit.SECONDS).getData();
        assertEquals(1, alarms.size());
        assertEquals(3, alarms.get(0).getIndex());
    }

    @Test
    public void tlvParserReadsBigEndianFieldsAndStopsAtACutValue() {
        // After the leading 0xEE, each entry is a two-byte flag, a one-byte length and that many
        // value bytes. The third entry claims 4 value bytes but only 2 remain.
        byte[] buffer = {(byte) 0xEE, (byte) 0xAA, 0x04, 2, 0x07, 0x1E, (byte) 0xAA, 0x01, 1, 5, (byte) 0xAA, 0x05, 4, 0, 0x41};

        // An entry whose value runs past the buffer's end is not returned, so the list ends with
        // the two whole entries.
        List<DevicePacketDataInfo> list = uteif.utedo_2.utedo().utedo(1, 2, 1, buffer);

        assertEquals(2, list.size());
        assertEquals(0xAA04, list.get(0).getFlag());
        assertEquals(2, list.get(0).getLength());
        assertArrayEquals(new byte[]{7, 30}, list.get(0).getPacketData());
        // The value reads its bytes high first: 0x07 and 0x1E give 7 × 256 + 30 = 1822, which is
        // 0x071E.
        assertEquals(0x071E, list.get(0).getPacketValue());
        assertEquals(0xAA01, list.get(1).getFlag());
        assertEquals(5, list.get(1).getPacketValue());
    }

    private static byte[] concat(byte[] head, byte[] tail) {
        byte[] all = Arrays.copyOf(head, head.length + tail.length);
        System.arraycopy(tail, 0, all, head.length, tail.length);
        return all;
    }
}
