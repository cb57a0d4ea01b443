/*
 * Sends requests to a connected device and blocks until the matching reply arrives, for device
 * settings, capability lists, switch states and the language or phone-type setting. Each request
 * method sets the shared status `utenew` to 408, clears its result field, hands a frame to the
 * sender and waits on its own latch list. The parser `utedo(byte[])` reads incoming frames, fills
 * the result field, sets `utenew` to 100000 and signals that same list, which releases the waiting
 * caller. Frames whose flag starts with 0xAC are unsolicited device events; they are passed to
 * `UteListenerManager` and release no waiter. A background handler thread reposts a message every
 * 20 ms while a polling call keeps returning true.
 */
package quanelix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.yc.nadalsdk.bean.AppPermissionSet;
import com.yc.nadalsdk.bean.CameraControl;
import com.yc.nadalsdk.bean.DefaultConfiguration;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.FindMyPhoneNotify;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.bean.LanguageFollowsAppSwitch;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;
import com.yc.nadalsdk.bean.SupportAbilitySet;
import com.yc.nadalsdk.bean.TimeFollowsAppSwitch;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class utetry {
    /**
     * Bound to the `HandlerThread` that `utenew()` starts, so `handleMessage` runs off the
     * caller's thread.
     */
    public Handler utefloat;
    public static utetry utedefault;

    /**
     * Lazily creates one shared instance under the class lock. The constructor is public, though,
     * and each `new utetry()` starts its own handler thread.
     */
    public static synchronized utetry quanelix(){
        if (utedefault == null) {
            utedefault = new utetry();
        }
        return utedefault;
    }

    /**
     * Used inside the handler to repost to the handler of the given instance.
     */
    public static Handler utedo(utetry manager) {
        return manager.utefloat;
    }

    /**
     * Read as one big-endian number, 0x01a5 is the 0x01, 0xA5 prefix that the hand-built frames
     * below start with. It is passed as the first argument of the send in `utedo(int,int)`.
     */
    public final int utedo_4 = 0x01a5;
    /**
     * Status code shared by every request and reply. Each request sets it to 408 before sending,
     * and it stays 408 unless the parser handles a matching reply first. Because it is one field,
     * its value at return is the last write by any request or reply.
     */
    public int utenew = 408;

    /**
     * Starting the handler thread here means `utefloat` is never null on a constructed instance.
     */
    public utetry() {
        utenew();
    }

    /**
     * 查询设备支持哪些语言列表
     */
    public List<Integer> utebyte = new ArrayList<>();
    /**
     * Reassembly buffer for the multi-frame language list. A frame with length byte 0x00 replaces
     * it, other lengths append to it, and 0xFD ends it (see case 0xAA03).
     */
    public byte[] utecase = new byte[0];
    /**
     * Returns the device's language list once the 0xFD frame of reply 0xAA03 has been parsed into
     * `utebyte`.
     */
    public Response<List<Integer>> utebyte() {
        // A fresh list is needed because the parser only appends; without it, a second query would
        // return the old entries plus the new ones.
        utebyte = new ArrayList<>();
        utenew = 408;

        uteint.quanelix_2.utedo().uteif(new byte[]{});

        // Blocks on the latch list that the matching parser case signals, then removes it so a
        // later call on this list does not pick it up.
        CountDownLatchUtil.getInstance().myWait( uteimport );
        CountDownLatchUtil.getInstance().removeCountDownLatch(uteimport);
        return new Response(utenew,utebyte);
    }
    /**
     * Latch list released by reply 0xAA03.
     */
    public List<CountDownLatch> uteimport = new ArrayList<>();

    public int uteconst = 0;
    /**
     * Returns the integer that case 0xAA0D decodes with `uteif(byte[])`. `uteconst` is not reset
     * before sending, so without a reply the previous value comes back.
     */
    public Response<Integer> utecase() {
        utenew = 408;

        uteint.quanelix_2.utedo().uteif(new byte[]{});

        CountDownLatchUtil.getInstance().myWait( uteclass );
        CountDownLatchUtil.getInstance().removeCountDownLatch(uteclass);
        return new Response(utenew,uteconst);
    }
    public List<CountDownLatch> uteclass = new ArrayList<>();

    /**
     * 获取默认配置
     * */
    public DefaultConfiguration uteif_3;
    /**
     * Reassembly buffer for the default-configuration reply 0xAA01. It is emptied in `utedo()`
     * before the request so no old fragments get merged.
     */
    public byte[] utetry_2 = new byte[]{};
    /**
     * Returns the configuration that case 0xAA01 builds from `utetry_2` after the 0xFD end frame.
     * Until then `uteif_3` is a blank `DefaultConfiguration`.
     */
    public Response<DefaultConfiguration> utedo() {
        uteif_3 = new DefaultConfiguration();
        utenew = 408;
        utetry_2 = new byte[]{};

        uteint.quanelix_2.utedo().uteif(new byte[]{});

        CountDownLatchUtil.getInstance().myWait( utestatic );
        CountDownLatchUtil.getInstance().removeCountDownLatch(utestatic);
        return new Response(utenew,uteif_3);
    }
    public List<CountDownLatch> utestatic = new ArrayList<>();

    public List<Integer> utebreak = new ArrayList<>();
    /**
     * Returns the list of 16-bit values that case 0xAA0B decodes, released through `utecatch`.
     */
    public Response<List<Integer>> uteelse() {
        utebreak = new ArrayList<>();
        utenew = 408;
        uteint.quanelix_2.utedo().uteif(new byte[]{});

        CountDownLatchUtil.getInstance().myWait( utecatch );
        CountDownLatchUtil.getInstance().removeCountDownLatch(utecatch);
        return new Response(utenew,utebreak);
    }
    public List<CountDownLatch> utecatch = new ArrayList<>();

    /**
     * Default 0x02 is restored before every request in `utetry()`, so a missing reply yields 0x02
     * rather than the last parsed mode.
     */
    public int uteboolean = 0x02;
    public Response<Integer> utetry() {
        utenew = 408;
        uteboolean = 0x02;
        uteint.quanelix_2.utedo().uteif(new byte[]{});

        CountDownLatchUtil.getInstance().myWait( utethrows );
        CountDownLatchUtil.getInstance().removeCountDownLatch(utethrows);
        return new Response(utenew,uteboolean);
    }
    public List<CountDownLatch> utethrows = new ArrayList<>();

    /**
     * Filled by case 0xAA09. `utechar()` does not reset it, so without a reply the response
     * carries the last parsed value, or 0x05 initially.
     */
    public int utevoid = 0x05;
    public Response<Integer> utechar() {
        utenew = 408;
        uteint.quanelix_2.utedo().uteif(new byte[]{});

        CountDownLatchUtil.getInstance().myWait( uteelse );
        CountDownLatchUtil.getInstance().removeCountDownLatch(uteelse);
        return new Response(utenew,utevoid);
    }
    public List<CountDownLatch> uteelse = new ArrayList<>();

    /**
     * Written into byte 4 (the length byte) of the one-value switch frames, matching their single
     * payload byte at index 5.
     */
    public final int utefinal = 0x01;

    /**
     * Shares the `utewhile` latch with `utedo(int,int)`. Replies 0xABAB with length 0xFD and
     * 0xAB06 both release it.
     */
    public Response<?> utedo(int mLanguageValue) {
        utenew = 408;
        byte[] value = new byte[]{};
        uteint.quanelix_2.utedo().uteif(value);
        CountDownLatchUtil.getInstance().myWait( utewhile );
        CountDownLatchUtil.getInstance().removeCountDownLatch(utewhile);
        return new Response(utenew);
    }

    public byte[] uteshort = null;
    public int utethrow = 0;
    public boolean utesuper = false;

    public List<CountDownLatch> utewhile = new ArrayList<>();

    /**
     * Frame of two 4-byte records, each 0xAB, a sub-type (6, then 7), a length of 0x01 and one
     * value byte. For iphoneType 2 and version 3 this gives AB 06 01 02 AB 07 01 03; only the low
     * 8 bits of each int survive the casts.
     */
    public Response<?> utedo(int iphoneType,int version) {
        utenew = 408;
        byte[] value = new byte[8];
        value[0] = (byte) 0xAB;
        value[1] = 6;
        value[2] = (byte) 0x01;
        value[3] = (byte) iphoneType;

        value[4] = (byte) 0xAB;
        value[5] = 7;
        value[6] = (byte) 0x01;
        value[7] = (byte) version;
        LogUtils.i("mAllSendData.length() ="+8);
        utethrow = 0;
        utesuper = false;
        // Sent with the 0x01a5 prefix and 0xabab as a separate argument. The reply flag 0xABAB in
        // the parser matches that second argument.
        uteint.quanelix_2.utedo().utedo(utedo_4,0xabab,value);
        CountDownLatchUtil.getInstance().myWait( utewhile );
        CountDownLatchUtil.getInstance().removeCountDownLatch(utewhile);
        return new Response(utenew);
    }

    /**
     * Builds 01 A5 AB type length data. Byte 3 becomes the low byte of the reply flag, so types 1
     * to 5 are answered by 0xAB01 to 0xAB05, all of which signal `utepublic`.
     */
    public Response<?> utedo(int byteArrayType,int lengthData ,int data){
        utenew = 408;
        // The array holds the 5 header bytes plus `lengthData` more, but only index 5 receives a
        // value; any further bytes stay 0.
        byte[] value = new byte[lengthData+5];
        value[0] = 0x01;
        value[1] = (byte) 0xA5;
        value[2] = (byte) 0xAB;
        value[3] = (byte) byteArrayType;
        value[4] = (byte) lengthData;

        value[5] = (byte) data;
        uteint.quanelix_2.utedo().uteif(value);
        CountDownLatchUtil.getInstance().myWait( utepublic );
        CountDownLatchUtil.getInstance().removeCountDownLatch(utepublic);
        return new Response(utenew);
    }
    public List<CountDownLatch> utepublic = new ArrayList<>();

    /**
     * 设置权限
     * */
    public Response<?> utedo(AppPermissionSet appPermissionSet){
        utenew = 408;
        // A null list counts as zero entries, leaving bytes 5 and 6 at 0.
        List<Integer> permissionResultList = appPermissionSet.getPermissionResultList();
        int lengthData = permissionResultList != null ? permissionResultList.size() : 0;
        // Frame 01 A5 AA 05 02, then up to two result bytes. The 0x05 at byte 3 pairs with reply
        // 0xAA05, which releases `utenative`.
        byte[] value = new byte[7];
        value[0] = 0x01;
        value[1] = (byte) 0xA5;
        value[2] = (byte) 0xAA;
        value[3] = (byte) 0x05;
        value[4] = (byte) 0x02;

        // Each entry is cut to its low 8 bits and placed in order from index 5.
        for (int i=0; i<lengthData;i++){
            value[5+i] = (byte) permissionResultList.get(i).intValue();
        }

        uteint.quanelix_2.utedo().uteif(value);
        CountDownLatchUtil.getInstance().myWait( utenative );
        CountDownLatchUtil.getInstance().removeCountDownLatch(utenative);
        return new Response(utenew);
    }
    public List<CountDownLatch> utenative = new ArrayList<>();

    /**
     * Frame 01 A5 AB 0A 01 followed by 1 for true or 0 for false. Reply 0xAB0A releases `utelong`.
     */
    public Response<?> uteif(boolean switchOpenOrClose) {
        utenew = 408;
        byte[] value = new byte[6];
        value[0] = 0x01;
        value[1] = (byte) 0xA5;
        value[2] = (byte) 0xAB;
        value[3] = (byte) 0x0A;
        value[4] = (byte) utefinal;
        if(switchOpenOrClose){
            value[5] = 0x01;
        }else {
            value[5] = 0x00;
        }

        uteint.quanelix_2.utedo().uteif(value);
        CountDownLatchUtil.getInstance().myWait( utelong );
        CountDownLatchUtil.getInstance().removeCountDownLatch(utelong);
        return new Response(utenew);
    }
    public List<CountDownLatch> utelong = new ArrayList<>();

    /**
     * Same frame as `uteif(boolean)` but with sub-command 0x0B, so reply 0xAB0B releases
     * `utethis`.
     */
    public Response<?> utedo(boolean toggleOpenOrClose){
        utenew = 408;
        byte[] value = new byte[6];
        value[0] = 0x01;
        value[1] = (byte) 0xA5;
        value[2] = (byte) 0xAB;
        value[3] = (byte) 0x0B;
        value[4] = (byte) utefinal;
        if(toggleOpenOrClose){
            value[5] = 0x01;
        }else {
            value[5] = 0x00;
        }

        uteint.quanelix_2.utedo().uteif(value);
        CountDownLatchUtil.getInstance().myWait( utethis );
        CountDownLatchUtil.getInstance().removeCountDownLatch(utethis);
        return new Response(utenew);
    }
    public List<CountDownLatch> utethis = new ArrayList<>();

    /**
     * 解析设备的应答与主动通知
     * */
    public void utedo(byte[] mByteData) {
        // Incoming frames carry a two-byte flag at indexes 2 and 3, a length at index 4 and the
        // payload from index 5. For bytes 0xAA, 0x0B at indexes 2 and 3, flag is 0xAA0B. Flags
        // with no case fall through silently.
        int flag = ((mByteData[2]<<8) & 0xff00) | (mByteData[3] & 0xff);
        switch (flag){
            // The default configuration arrives in several frames. Length 0x00 starts the buffer,
            // other lengths append, and 0xFD means complete. Only the 0xFD frame signals the
            // waiter.
            case 0xAA01:{
                int dataLength = (mByteData[4] &0xff);
                if(dataLength == 0xfd){
                    byte data = mByteData[5];
                    LogUtils.i("mDefaultConfigurationData ="+ GBUtils.getInstance().bytes2HexString(utetry_2));
                    // Decodes the assembled buffer with arguments 0, 1, 1 for start, tagBytes and
                    // lengthBytes.
                    uteif_3 = utedo(0,1,1,utetry_2);
                    utenew = 100000;
                    CountDownLatchUtil.getInstance().mySignal( utestatic );
                }else if(dataLength==0x00){
                    // The whole tail from index 5 is kept, not only `length` bytes, so any
                    // trailing bytes of the frame join the buffer.
                    byte[] receivedData = new byte[mByteData.length-5];
                    System.arraycopy(mByteData, 5, receivedData, 0, receivedData.length);
                    utetry_2 = receivedData;
                }else {
                    byte[] receivedData = new byte[mByteData.length-5];
                    System.arraycopy(mByteData, 5, receivedData, 0, receivedData.length);
                    utetry_2 = ByteDataUtil.getInstance().copyTwoArrays(utetry_2,receivedData);
                }
                break;
            }

            case 0xAA03:{
                int dataLength = (mByteData[4] &0xff);
                if(dataLength == 0xfd){
                    byte data = mByteData[5];
                    LogUtils.i("mDeviceSupportLanguageListData ="+ GBUtils.getInstance().bytes2HexString(utecase));
                    if(utecase!= null && utecase.length>0){
                        // Index 0 of the assembled buffer is skipped. With buffer 03 01 02 05,
                        // `utebyte` becomes [1, 2, 5], each byte read unsigned.
                        for (int i=1; i<utecase.length; i++){
                            byte value = utecase[i];
                            utebyte.add(value & 0xff);
                        }
                    }
                    utenew = 100000;
                    CountDownLatchUtil.getInstance().mySignal( uteimport );
                }else if(dataLength==0x00){
                    byte[] receivedData = new byte[mByteData.length-5];
                    System.arraycopy(mByteData, 5, receivedData, 0, receivedData.length);
                    utecase = receivedData;
                }else {
                    byte[] receivedData = new byte[mByteData.length-5];
                    System.arraycopy(mByteData, 5, receivedData, 0, receivedData.length);
                    utecase = ByteDataUtil.getInstance().copyTwoArrays(utecase,receivedData);
                }
                break;
            }

            // Acknowledges the permission frame; no payload is read.
            case 0xAA05:{
                utenew = 100000;
                CountDownLatchUtil.getInstance().mySignal( utenative );
                break;
            }

            // Fills `quanelix_3` with type 0 and the state byte. The same structure arrives as
            // unsolicited event 0xAC04, but with type 1.
            case 0xAA06:{
                int switchState = mByteData[5] &0xff;
                quanelix_3 = new ScreenAutoLightSwitch();
                quanelix_3.setSwitchType(0);
                quanelix_3.setSwitchState(switchState);
                utenew = 100000;
                CountDownLatchUtil.getInstance().mySignal( uteswitch );
                break;
            }

            case 0xAA07:{
                int mType = mByteData[5] &0xff;
                uteint_3 =  new FindWearState(mType);
                utenew = 100000;
                CountDownLatchUtil.getInstance().mySignal( utereturn );
                break;
            }

            // Stores the unsigned mode byte in `uteboolean`, replacing the 0x02 default set by
            // `utetry()`.
            case 0xAA08:{
                int mode = mByteData[5] & 0xff;
                uteboolean = mode;
                utenew = 100000;
                CountDownLatchUtil.getInstance().mySignal( utethrows );
                break;
            }

            case 0xAA09:{
                utevoid = mByteData[5] & 0xff;
                utenew = 100000;
                CountDownLatchUtil.getInstance().mySignal( uteelse );
                break;
            }

            case 0xAA0B:{
                // Clamps the declared length to the bytes actually present, so a short frame does
                // not overrun the array copy.
                int listLength = Math.min(mByteData[4] & 0xff, Math.max(mByteData.length - 5, 0));
                byte[] shortList = new byte[listLength];
                System.arraycopy(mByteData, 5, shortList, 0, shortList.length);
                utebreak = new ArrayList<>();
                // Pairs are read big-endian. With length 4 and bytes 00 01 01 02 the list is [1,
                // 258]; an odd last byte is dropped.
                for (int i= 0; i + 1<shortList.length; i+=2){
                    int item = (shortList[i]<<8) & 0xff00 | (shortList[i+1] & 0xff);
                    utebreak.add(item);
                }
                utenew = 100000;
                CountDownLatchUtil.getInstance().mySignal( utecatch );
                break;
            }

            // A value the decoder rejects comes back as 0, the same as a real zero.
            case 0xAA0D:{
                uteconst = uteif(mByteData);
                utenew = 100000;
                CountDownLatchUtil.getInstance().mySignal( uteclass );
                break;
            }

            // Only the end marker 0xFD completes the language or phone-type exchange. Its payload
            // byte is logged, not checked.
            case 0xABAB:{
                int dataLength = (mByteData[4] &0xff);
                if(dataLength == 0xfd){
                    int crc1 = mByteData[5] & 0xff;
                    LogUtils.i("setLanguage \u5b8c\u6210 bleCrc ="+crc1);
                    utenew = 100000;
                    CountDownLatchUtil.getInstance().mySignal( utewhile );
                }else {
                    // Frames of any other length are ignored, and the caller keeps waiting.
                    return;
                }
                break;
            }

            // All five sub-commands share one latch list, so any of these replies releases
            // whatever call waits on `utepublic`.
            case 0xAB01:
            case 0xAB02:
            case 0xAB03:
            case 0xAB04:
            case 0xAB05:{
                utenew = 100000;
                CountDownLatchUtil.getInstance().mySignal( utepublic );
                break;
            }

            // Second route that releases `utewhile`, besides 0xABAB.
            case 0xAB06:{
                utenew = 100000;
                CountDownLatchUtil.getInstance().mySignal( utewhile );
                break;
            }

            case 0xAB07:{
                utenew = 100000;
                CountDownLatchUtil.getInstance().mySignal( utedouble );
                break;
            }

            case 0xAB08:{
                utenew = 100000;
                CountDownLatchUtil.getInstance().mySignal( utechar );
                break;
            }

            case 0xAB09:{
                utenew = 100000;
                CountDownLatchUtil.getInstance().mySignal( utegoto );
                break;
            }

            case 0xAB0A:{
                utenew = 100000;
                CountDownLatchUtil.getInstance().mySignal( utelong );
                break;
            }

            case 0xAB0B:{
                utenew = 100000;
                CountDownLatchUtil.getInstance().mySignal( utethis );
                break;
            }

            // From here on the cases are device-initiated events. They set no status and signal no
            // latch, and pass a typed payload with a numeric notify code to the listener manager.
            case 0xAC01:{
                int photoStatus = mByteData[5] & 0xff;
                CameraControl mCameraControl = new CameraControl();
                mCameraControl.setInstruction(photoStatus);
                UteListenerManager.getInstance().onNotify(new Notify(297,mCameraControl));
                break;
            }
            case 0xAC02:{
                // Only the value 1 counts as start; any other byte means false.
                boolean isStartFindPhone = (mByteData[5] & 0xff) == 1;
                FindMyPhoneNotify mFindMyPhoneNotify = new FindMyPhoneNotify(isStartFindPhone);
                UteListenerManager.getInstance().onNotify(new Notify(2817,mFindMyPhoneNotify));
                break;
            }
            case 0xAC03:{
                int dataLength = mByteData[4] & 0xff;
                List<Integer> permissionResultList = new ArrayList<>();
                // Only lengths 1 and 2 are read, each after checking the frame is long enough;
                // other lengths send an empty list.
                if(dataLength==1 && mByteData.length > 5){
                    permissionResultList.add(mByteData[5] & 0xff);
                }else if (dataLength==2 && mByteData.length > 6){
                    permissionResultList.add(mByteData[5] & 0xff);
                    permissionResultList.add(mByteData[6] & 0xff);
                }

                AppPermissionSet mAppPermissionSet = new AppPermissionSet();
                mAppPermissionSet.setPermissionResultList(permissionResultList);
                UteListenerManager.getInstance().onNotify(new Notify(312,mAppPermissionSet));
                break;
            }
            case 0xAC04:{
                int switchState = mByteData[5] &0xff;
                ScreenAutoLightSwitch mScreenAutoLightSwitch = new ScreenAutoLightSwitch();
                mScreenAutoLightSwitch.setSwitchState(switchState);
                mScreenAutoLightSwitch.setSwitchType(1);
                UteListenerManager.getInstance().onNotify(new Notify(323,mScreenAutoLightSwitch));
                break;
            }

            case 0xAC05:{
                int mType = mByteData[5] &0xff;
                FindWearState mFindWearState = new FindWearState();
                mFindWearState.setFindWearState(mType);
                UteListenerManager.getInstance().onNotify(new Notify(325,mFindWearState));
                break;
            }

            case 0xAC06:{
                TimeFollowsAppSwitch mSwitch = new TimeFollowsAppSwitch((mByteData[5] & 0xff));
                UteListenerManager.getInstance().onNotify(new Notify(605,mSwitch));
                break;
            }

            case 0xAC07:{
                LanguageFollowsAppSwitch mSwitch = new LanguageFollowsAppSwitch((mByteData[5] & 0xff));
                UteListenerManager.getInstance().onNotify(new Notify(606,mSwitch));
                break;
            }

            // Cases 0xAC08 and 0xAC09 decode the same 1-to-4-byte integer as 0xAA0D and differ
            // only in notify code.
            case 0xAC08:{
                UteListenerManager.getInstance().onNotify(new Notify(612,uteif(mByteData)));
                break;
            }

            case 0xAC09:{
                UteListenerManager.getInstance().onNotify(new Notify(613,uteif(mByteData)));
                break;
            }
        }
    }

    public FindWearState uteint_3;
    public List<CountDownLatch> utereturn = new ArrayList<>();

    /**
     * Turns the flag/value entries of the assembled configuration into `DefaultConfiguration`
     * booleans.
     */
    public final DefaultConfiguration utedo(int start,int tagBytes,int lengthBytes,byte[] mData){
        DefaultConfiguration mDefaultConfiguration = new DefaultConfiguration();
        // Parsing is delegated; only the flag and value of each returned entry are used here.
        List<DevicePacketDataInfo> mDevicePacketDataInfoList = uteif.utedo_2.utedo().utedo(start,tagBytes,lengthBytes,mData);
        for (int i=0;i<mDevicePacketDataInfoList.size();i++){
            int dataFlag = mDevicePacketDataInfoList.get(i).getFlag();
            int dataValue = mDevicePacketDataInfoList.get(i).getPacketValue();
            boolean dataValueStatus = false;
            // Only the value 1 means enabled; 0, 2 or any other value reads as disabled.
            if(dataValue ==1 ){
                dataValueStatus = true;
            }
            // Flags outside 1 to 7 are skipped. If a flag appears twice, the later entry wins.
            switch (dataFlag){
                case 1:{
                    mDefaultConfiguration.setSciSleepEnable(dataValueStatus);
                    break;
                }
                case 2:{
                    mDefaultConfiguration.setContinuousHeartRateEnable(dataValueStatus);
                    break;
                }
                case 3:{
                    mDefaultConfiguration.setRunningCourseEnable(dataValueStatus);
                    break;
                }
                case 4:{
                    mDefaultConfiguration.setAutoHeartRateEnable(dataValueStatus);
                    break;
                }
                case 5:{
                    mDefaultConfiguration.setSupportJumpRopeEnable(dataValueStatus);
                    break;
                }
                case 6:{
                    mDefaultConfiguration.setSupportScientificFatLoss(dataValueStatus);
                    break;
                }
                case 7:{
                    mDefaultConfiguration.setSupportFitnessAge(dataValueStatus);
                    break;
                }
            }
        }

        return mDefaultConfiguration;

    }

    /**
     * Answers locally with fixed lists and status 100000, without sending a frame or waiting.
     */
    public Response<SupportAbilitySet> utegoto(){
        SupportAbilitySet mSupportAbilitySet = new SupportAbilitySet();
        List<Integer> mFileTypeList= new ArrayList<>();
        mFileTypeList.add(1);
        mFileTypeList.add(2);
        mSupportAbilitySet.setFileTypeList(mFileTypeList);
        List<Integer> mLicenseList= new ArrayList<>();
        mLicenseList.add(1);
        mLicenseList.add(2);
        mLicenseList.add(4);
        mLicenseList.add(0x10);
        mLicenseList.add(0x08);
        mSupportAbilitySet.setLicenseList(mLicenseList);
        return new Response(100000,mSupportAbilitySet);
    }

    /**
     * Result comes from case 0xAA07 through `utereturn`. Without a reply the blank `FindWearState`
     * created here is returned.
     */
    public Response<FindWearState> uteif(){
        utenew = 408;
        uteint_3 = new FindWearState();
        uteint.quanelix_2.utedo().uteif(new byte[]{});
        CountDownLatchUtil.getInstance().myWait( utereturn );
        CountDownLatchUtil.getInstance().removeCountDownLatch(utereturn);
        return new Response(utenew,uteint_3);
    }

    public ScreenAutoLightSwitch quanelix_3;
    /**
     * Result comes from case 0xAA06 through `uteswitch`.
     */
    public Response<ScreenAutoLightSwitch> uteint() {
        quanelix_3 = new ScreenAutoLightSwitch();
        utenew = 408;
        uteint.quanelix_2.utedo().uteif(new byte[]{});
        CountDownLatchUtil.getInstance().myWait( uteswitch );
        CountDownLatchUtil.getInstance().removeCountDownLatch(uteswitch);
        return new Response(utenew,quanelix_3);
    }
    public List<CountDownLatch> uteswitch = new ArrayList<>();

    /**
     * Released by reply 0xAB08. The argument is not placed in the frame.
     */
    public Response<?> quanelix(int value){
        utenew = 408;
        byte[] data = new byte[]{};
        uteint.quanelix_2.utedo().uteif(data);
        CountDownLatchUtil.getInstance().myWait( utechar );
        CountDownLatchUtil.getInstance().removeCountDownLatch(utechar);
        return new Response(utenew);
    }
    public List<CountDownLatch> utechar = new ArrayList<>();

    /**
     * Released by reply 0xAB07 through `utedouble`.
     */
    public Response<?> uteif(int value){
        utenew = 408;
        byte[] data = new byte[]{};
        uteint.quanelix_2.utedo().uteif(data);
        CountDownLatchUtil.getInstance().myWait( utedouble );
        CountDownLatchUtil.getInstance().removeCountDownLatch(utedouble);
        return new Response(utenew);
    }
    public List<CountDownLatch> utedouble = new ArrayList<>();

    /**
     * Released by reply 0xAB09 through `utegoto`.
     */
    public Response<?> uteint(int value){
        utenew = 408;
        byte[] data = new byte[]{};
        uteint.quanelix_2.utedo().uteif(data);
        CountDownLatchUtil.getInstance().myWait( utegoto );
        CountDownLatchUtil.getInstance().removeCountDownLatch(utegoto);
        return new Response(utenew);
    }
    public List<CountDownLatch> utegoto = new ArrayList<>();

    public final void utenew() {
        // Each call starts a new thread, so calling this method again leaves the earlier looper
        // running.
        HandlerThread mHandlerThread = new HandlerThread("HandlerThread");
        mHandlerThread.start();
        utefloat = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if(msg.what == 1){
                    // Message 1 starts a loop: while this call returns true, a new message 1 with
                    // the same `arg1` is queued 20 ms later. The loop ends at the first false;
                    // other `what` values are ignored.
                    boolean isSend = utedo.utedo_2.quanelix().utedo();
                    if(isSend){
                        LogUtils.i("");
                        Message mMessage = new Message();
                        mMessage.what = 1;
                        mMessage.arg1 = msg.arg1;
                        // A new `Message` is built because the handled one must not be requeued.
                        utetry.utedo(utetry.this).sendMessageDelayed(mMessage, 20);
                    }
                }

            }
        };
    }

    /*
     * @描述 解析int值
     **/
    public final int uteif(byte[] data) {
        // Decodes a big-endian value of the length given at index 4. It returns 0 for a null
        // frame, a frame shorter than 5 bytes, or a length of 0.
        if (data == null || data.length < 5) return 0;
        int length = (data[4] & 0xFF);
        if (length == 0) return 0;
        // Needs at least min(length, 4) payload bytes. A declared length of 6 with only 3 bytes
        // present returns 0.
        if (data.length - 5 < Math.min(length, 4)) return 0;
        int valueT = 0;
        // For length 3 with bytes 01 02 03 the result is 0x010203, which is 66051.
        if (length == 1) {
            valueT = ((data[5] & 0xFF));
        } else if (length == 2) {
            valueT = (data[5] & 0xFF) << 8;
            valueT |= (data[6] & 0xFF);
        } else if (length == 3) {
            valueT = (data[5] & 0xFF) << 16;
            valueT |= (data[6] & 0xFF) << 8;
            valueT |= (data[7] & 0xFF);
        } else {
            // Lengths of 4 or more read only the first 4 bytes. A first byte of 0x80 or above
            // makes the signed int negative.
            valueT = (data[5] & 0xFF) << 24;
            valueT |= (data[6] & 0xFF) << 16;
            valueT |= (data[7] & 0xFF) << 8;
            valueT |= (data[8] & 0xFF);
        }
        return valueT;
    }
}
