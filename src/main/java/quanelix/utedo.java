package quanelix;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Splits a long payload into the watch's multi-packet frames: {@code cmd flag 00 data} first,
 * {@code cmd flag n data} for each further chunk (n = 1..0xFC), then {@code cmd flag FD crc},
 * where crc is the XOR of the payload bytes.
 */
public class utedo {

    public static class utedo_2 {
        /* a frame carries at most 20 bytes: 5 of header, 15 of data */
        private static final int CHUNK_DATA_SIZE = 15;
        private static utedo_2 instance;
        private final Queue<byte[]> pending = new ArrayDeque<>();

        public static synchronized utedo_2 quanelix() {
            if (instance == null) {
                instance = new utedo_2();
            }
            return instance;
        }

        /* queues the frames of a transfer */
        public synchronized void start(int commandId, int flag, byte[] payload) {
            byte[] data = payload == null ? new byte[0] : payload;
            int crc = 0;
            int offset = 0;
            int chunk = 0;
            do {
                int size = Math.min(CHUNK_DATA_SIZE, data.length - offset);
                byte[] frame = header(commandId, flag, chunk == 0 ? 0x00 : (chunk - 1) % 0xFC + 1, size + 5);
                System.arraycopy(data, offset, frame, 5, size);
                pending.add(frame);
                offset += size;
                chunk++;
            } while (offset < data.length);
            for (byte b : data) {
                crc ^= b;
            }
            byte[] end = header(commandId, flag, 0xFD, 6);
            end[5] = (byte) crc;
            pending.add(end);
        }

        /* sends the next frame of the pending transfer; true while more remain */
        public boolean utedo() {
            byte[] frame;
            boolean more;
            synchronized (this) {
                frame = pending.poll();
                more = !pending.isEmpty();
            }
            if (frame != null) {
                uteint.quanelix_2.utedo().uteif(frame);
            }
            return more;
        }

        private static byte[] header(int commandId, int flag, int marker, int length) {
            byte[] frame = new byte[length];
            frame[0] = (byte) (commandId >> 8);
            frame[1] = (byte) commandId;
            frame[2] = (byte) (flag >> 8);
            frame[3] = (byte) flag;
            frame[4] = (byte) marker;
            return frame;
        }
    }
}
