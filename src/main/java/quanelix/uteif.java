package quanelix;

import com.yc.nadalsdk.bean.DevicePacketDataInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the tag-length-value lists that the watch sends.
 */
public class uteif {

    public static class utedo_2 {
        private static utedo_2 instance;

        public static synchronized utedo_2 utedo() {
            if (instance == null) {
                instance = new utedo_2();
            }
            return instance;
        }

        /*
         * From start on: a tag of tagBytes, a length of lengthBytes (both big-endian), then that many
         * value bytes; a value cut off by the end of the buffer ends the list.
         */
        public List<DevicePacketDataInfo> utedo(int start, int tagBytes, int lengthBytes, byte[] buffer) {
            List<DevicePacketDataInfo> list = new ArrayList<>();
            if (buffer == null) {
                return list;
            }
            int index = start;
            while (index + tagBytes + lengthBytes <= buffer.length) {
                int flag = bigEndian(buffer, index, tagBytes);
                index += tagBytes;
                int length = bigEndian(buffer, index, lengthBytes);
                index += lengthBytes;
                if (index + length > buffer.length) {
                    break;
                }
                DevicePacketDataInfo info = new DevicePacketDataInfo();
                info.setFlag(flag);
                info.setLength(length);
                info.setPacketData(Arrays.copyOfRange(buffer, index, index + length));
                info.setPacketValue(bigEndian(buffer, index, length));
                list.add(info);
                index += length;
            }
            return list;
        }

        private static int bigEndian(byte[] buffer, int from, int count) {
            int value = 0;
            for (int i = 0; i < count; i++) {
                value = (value << 8) | (buffer[from + i] & 0xff);
            }
            return value;
        }
    }
}
