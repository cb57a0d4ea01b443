/*
 * Picks the AI picture size to request from the watch screen's size and keeps the choice in one
 * shared instance. calculateAIPictureParam must run before getAIWidth and getAIHeight give a
 * device-based size; until then they return 512 by 512. The choice sorts the screen into tall,
 * wide or near-square by its width-to-height ratio. It then takes the smaller size of that shape
 * if the screen fits in it, otherwise the doubled size.
 */
package com.yc.gloryfitpro.watchface.util;

import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.log.UteLog;

public class ImageClippingUtils {
    public static final int WIDTH_360 = 360;
    public static final int HEIGHT_360 = 360;

    public static final int WIDTH_640 = 640;
    public static final int HEIGHT_640 = 640;

    public static final int WIDTH_512 = 512;
    public static final int HEIGHT_512 = 512;

    public static final int WIDTH_1024 = 1024;
    public static final int HEIGHT_1024 = 1024;

    public static final int WIDTH_720 = 720;
    public static final int HEIGHT_720 = 720;

    public static final int WIDTH_1280 = 1280;
    public static final int HEIGHT_1280 = 1280;


    /**
     * Double-checked locking: volatile makes the instance built under the lock fully visible to
     * threads that read it without locking.
     */
    private static volatile ImageClippingUtils instance;

    public static ImageClippingUtils getInstance() {
        if (instance == null) {
            synchronized (ImageClippingUtils.class) {
                if (instance == null) {
                    instance = new ImageClippingUtils();

                }
            }
        }
        return instance;
    }

    /**
     * Replaced by the watch's size on each calculateAIPictureParam call.
     */
    private int deviceWidth = 368;
    private int deviceHeight = 448;

    private double deviceScale = 1.0;

    private int AIWidth = WIDTH_512;
    private int AIHeight = HEIGHT_512;

    public int getAIWidth(){
        return AIWidth;
    }

    public int getAIHeight(){
        return AIHeight;
    }

    //设置AI配置

    public void calculateAIPictureParam(WatchFaceParamsDao watchFaceParams){

        deviceWidth = watchFaceParams.getWidth();
        deviceHeight = watchFaceParams.getHeight();
        // Example: a 368 by 448 screen gives about 0.82, the near-square branch, and since both
        // sides are at most 512 the result is 512 by 512; 240 by 480 gives 0.5 and fits 360 by
        // 640. A height of 0 with a positive width makes the ratio infinite, which takes the wide
        // branch, and 0 by 0 gives NaN, which fails both tests and ends in the near-square branch.
        double scale = (double) deviceWidth / (double) deviceHeight;
        if (scale < 0.75){
            // A tall screen wider than 360 or taller than 640 gets 720 by 1280 instead.
            if (deviceWidth <= WIDTH_360 && deviceHeight <= HEIGHT_640){
                AIWidth = WIDTH_360;
                AIHeight = HEIGHT_640;
            }else{
                AIWidth = WIDTH_720;
                AIHeight = HEIGHT_1280;
            }
        } else if (scale > 1.3) {
            if (deviceWidth <= WIDTH_640 && deviceHeight <= HEIGHT_360){
                AIWidth = WIDTH_640;
                AIHeight = HEIGHT_360;
            }else{
                AIWidth = WIDTH_1280;
                AIHeight = HEIGHT_720;
            }
        } else {
            if (deviceWidth <= WIDTH_512 && deviceHeight <= HEIGHT_512){
                AIWidth = WIDTH_512;
                AIHeight = HEIGHT_512;
            }else{
                AIWidth = WIDTH_1024;
                AIHeight = HEIGHT_1024;
            }
        }

        UteLog.i("AIWidth = " + AIWidth + ",AIHeight = " + AIHeight);
    }


}
