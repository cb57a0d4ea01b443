/*
 * Carries one music control action along with the phone's current volume; control takes one of the
 * constants below, and volume is a plain int.
 */
package com.yc.nadalsdk.bean;

public class MusicDeviceControl {
    /**
     * 音量无
     */
    public static final int CONTROL_VOLUME_NO = 0X64;
    /**
     * 音量增加
     */
    public static final int CONTROL_VOLUME_INCREASE = 5;
    /**
     * 音量减少
     */
    public static final int CONTROL_VOLUME_REDUCTION = 6;
    /**
     * 音乐播放
     */
    public static final int CONTROL_MUSIC_PLAYER = 1;
    /**
     * 音乐暂停
     */
    public static final int CONTROL_MUSIC_PAUSE = 2;
    /**
     * 音乐上一首
     */
    public static final int CONTROL_MUSIC_TO_PREVIOUS = 3;
    /**
     * 音乐下一首
     */
    public static final int CONTROL_MUSIC_TO_NEXT = 4;
    /**
     * 当前手机播放音量 0~25
     */
    public int volume;

    /**
     * 定义手机端操作，1，音乐播放；2，音乐暂停；3，音乐上一首；4，音乐下一首；5，音量增加；6，音量减少；
     */
    public int control;


    /**
     * Neither field is range checked, so a volume above 25 or an unknown control code is stored
     * and returned unchanged.
     */
    public int getControl() {
        return control;
    }

    public int getVolume() {
        return volume;
    }

    public void setControl(int control) {
        this.control = control;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
