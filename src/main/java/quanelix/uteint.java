package quanelix;

import android.os.Handler;

import com.yc.nadalsdk.log.LogUtils;
import com.yc.utesdk.ble.open.UteBleRadio;

/**
 * The SDK's sender: every command hands its frames to the radio through here.
 */
public class uteint {

    public static class quanelix_2 {
        private static quanelix_2 instance;
        private volatile UteBleRadio radio;

        public static synchronized quanelix_2 utedo() {
            if (instance == null) {
                instance = new quanelix_2();
            }
            return instance;
        }

        /* the radio linked to the watch; null while no watch is connected */
        public void setRadio(UteBleRadio radio) {
            this.radio = radio;
        }

        /* writes one frame to the watch; with no watch connected it is dropped and the caller times out */
        public void uteif(byte[] frame) {
            UteBleRadio current = radio;
            if (current == null) {
                LogUtils.e("no watch connected, frame dropped");
                return;
            }
            current.writeFrame(frame);
        }

        /* sends a long payload as a multi-packet transfer, paced by its command class's handler (the general one for a command without one) */
        public void utedo(int commandId, int flag, byte[] payload) {
            utedo.utedo_2.quanelix().start(commandId, flag, payload);
            Handler handler;
            if (commandId == 0x01C7) {
                handler = AlarmManager.getHandler(AlarmManager.getInstance());
            } else if (commandId == 0x01E6) {
                handler = MenstrualCommand.getHandler(MenstrualCommand.getInstance());
            } else {
                handler = utetry.utedo(utetry.quanelix());
            }
            // what == 1: the handler sends the next chunk every 20 ms while more remain
            handler.sendEmptyMessage(1);
        }
    }
}
