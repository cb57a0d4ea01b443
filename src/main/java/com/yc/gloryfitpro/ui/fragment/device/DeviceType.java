/*
 * Row-type codes that choose the layouts, and background codes that choose corner rounding.
 */
package com.yc.gloryfitpro.ui.fragment.device;

public interface DeviceType {
    int TITLE = 0;
    // 功能列表类型
    int DATA_1 = 1;
    int DATA_2 = 2;
    int DATA_3 = 3;

    int BG_TYPE_ALL_NORMAL = 0;
    int BG_TYPE_TOP_CORNER = 1;
    int BG_TYPE_BOTTOM_CORNER = 2;
    int BG_TYPE_ALL_CORNER = 3;
}
