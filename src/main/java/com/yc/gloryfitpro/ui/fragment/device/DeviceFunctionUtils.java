/*
 * Builds and maintains the ordered list that DeviceDataAdapter displays. Lists are filled with
 * function beans and passed through getFilterFunction. That method drops placeholder codes, sorts
 * by code, removes duplicates, and splits the beans into a plain first group and a second group
 * led by an untitled header. It then assigns corner background types to the second group. The add,
 * remove and update helpers change the caller's list in place. addFunction and addNewFunction
 * re-run the filter; removeFunction does not, so notifyAdapterDataChange should follow it to
 * rebuild the header and corners and refresh the adapter.
 */
package com.yc.gloryfitpro.ui.fragment.device;

import android.view.View;

import com.yc.gloryfitpro.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 功能处理
 */
public class DeviceFunctionUtils {

    /**
     * 默认功能列表
     */
    public static List<DeviceFunctionBean> getDefaultFunction() {
        // Codes 1, 3, 4 and 11 fall in the first group. Codes 19, 20 and 21 form the second group
        // behind a header.
        List<DeviceFunctionBean> list = new ArrayList<>();
        list.add(new DeviceFunctionBean(DeviceType.DATA_1, DeviceFunction.sms));
        list.add(new DeviceFunctionBean(DeviceType.DATA_1, DeviceFunction.callRemind));
        list.add(new DeviceFunctionBean(DeviceType.DATA_1, DeviceFunction.health));
        list.add(new DeviceFunctionBean(DeviceType.DATA_1, DeviceFunction.appRemind));

        list.add(new DeviceFunctionBean(DeviceType.DATA_2, DeviceFunction.settingDevice));
        list.add(new DeviceFunctionBean(DeviceType.DATA_2, DeviceFunction.reset));
        list.add(new DeviceFunctionBean(DeviceType.DATA_2, DeviceFunction.firmwareUpgrade));

        return getFilterFunction(list);
    }

    /**
     * 全部功能列表
     */
    public static List<DeviceFunctionBean> getAllFunction(List<DeviceFunctionBean> list) {
        // A null argument gets a new list. Otherwise the caller's list is cleared and refilled in
        // place, so whoever already holds that list sees the full set.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.add(new DeviceFunctionBean(DeviceType.DATA_1, DeviceFunction.sms));
        list.add(new DeviceFunctionBean(DeviceType.DATA_1, DeviceFunction.clock));
        list.add(new DeviceFunctionBean(DeviceType.DATA_1, DeviceFunction.callRemind));
        list.add(new DeviceFunctionBean(DeviceType.DATA_1, DeviceFunction.appRemind));

        list.add(new DeviceFunctionBean(DeviceType.DATA_2, DeviceFunction.smsReply));
        list.add(new DeviceFunctionBean(DeviceType.DATA_2, DeviceFunction.sos));
        list.add(new DeviceFunctionBean(DeviceType.DATA_2, DeviceFunction.settingDevice));
        list.add(new DeviceFunctionBean(DeviceType.DATA_2, DeviceFunction.reset));
        list.add(new DeviceFunctionBean(DeviceType.DATA_2, DeviceFunction.firmwareUpgrade));

        // After filtering, the order is 1, 2, 3, 11, then a header followed by codes 17 to 21.
        // That second group has six entries: header, TOP, three NORMAL, BOTTOM.
        return getFilterFunction(list);
    }

    /**
     * Resets the list to the default set. With null it returns a fresh list; otherwise it refills
     * the given list in place and returns that same object.
     */
    public static List<DeviceFunctionBean> getDefaultFunction(List<DeviceFunctionBean> list) {
        List<DeviceFunctionBean> filterList;
        if (list == null) {

            filterList = getDefaultFunction();
        } else {
            list.clear();
            list.addAll(getDefaultFunction());
            filterList = list;
        }
        return filterList;
    }


    public static List<DeviceFunctionBean> getFilterFunction(List<DeviceFunctionBean> list) {
        if (list != null) {

            // 先把类型大于 SEPARATE_LINE 的去掉
            for (int i = list.size() - 1; i >= 0; i--) {
                // This step also removes the kong header left by an earlier pass, so the filter
                // can run again and again without stacking headers. Going from the end keeps the
                // remaining indices valid while items are removed.
                if (list.get(i).function > DeviceFunction.SEPARATE_LINE) {
                    list.remove(i);
                }
            }

            // 从小到大排序
            Collections.sort(list, new Comparator<DeviceFunctionBean>() {
                @Override
                public int compare(DeviceFunctionBean o1, DeviceFunctionBean o2) {
                    // Gives ascending order by code. Subtraction cannot overflow for the small
                    // codes defined in DeviceFunction.
                    return o1.function - o2.function;
                }
            });

            // 去重
            int previous = -1;
            // After sorting, duplicates sit next to each other. Walking backwards and comparing
            // each entry with its later neighbour removes every repeat and keeps the first
            // occurrence. The starting -1 matches no code, so the last entry always stays.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).function == previous) {
                    previous = list.get(i).function;
                    list.remove(i);
                } else {
                    previous = list.get(i).function;
                }
            }

            // 分成两组，第二组以空标题开头，大于 21 的功能不保留
            List<DeviceFunctionBean> firstGroup = new ArrayList<>();
            List<DeviceFunctionBean> secondGroup = new ArrayList<>();

            // Codes 1–12 go to the first group and 13–21 to the second; codes 22–100 are dropped,
            // so rate (22) or mood (26) added here disappear. The header is created only when the
            // first second-group code is met, so an empty second group gets no header.
            for (int i = 0; i < list.size(); i++) {
                // 放数据1
                if (list.get(i).function <= 12) {
                    firstGroup.add(list.get(i));
                } else if (list.get(i).function <= 21) {
                    // 添加空标题
                    if (secondGroup.size() == 0) {
                        secondGroup.add(new DeviceFunctionBean(DeviceType.TITLE, DeviceFunction.kong));
                    }
                    // 数据放入集合
                    secondGroup.add(list.get(i));
                }
            }

            // The header is at index 0, so size is never 1. One row (size == 2) gets all corners.
            // Otherwise all entries are reset to ALL_NORMAL, then the first row gets TOP and the
            // last gets BOTTOM; for example size = 4 gives TOP, NORMAL, BOTTOM.
            int size = secondGroup.size();
            if (size == 2){
                secondGroup.get(1).setBgType(DeviceType.BG_TYPE_ALL_CORNER);
            }else if (size >= 3) {


                for (DeviceFunctionBean bean : secondGroup) {

                    // The header is reset here as well, while first-group beans keep whatever
                    // bgType they had. When size is 2, this loop does not run and the header keeps
                    // its previous bgType.
                    bean.setBgType(DeviceType.BG_TYPE_ALL_NORMAL);
                }
                // 顶部圆角
                secondGroup.get(1).setBgType(DeviceType.BG_TYPE_TOP_CORNER);
                // 底部圆角
                secondGroup.get(size - 1).setBgType(DeviceType.BG_TYPE_BOTTOM_CORNER);
            }

            // The result is written back into the same list object. That is what allows
            // notifyAdapterDataChange to filter the adapter's own data.
            list.clear(); // 清空数据
            list.addAll(firstGroup);
            list.addAll(secondGroup);
        }

        return list;
    }

    // 移除功能
    public static void removeFunction(List<DeviceFunctionBean> list, int function) {
        if (list != null) {
            // The loop stops right after the first removal, because standard list iterators throw
            // ConcurrentModificationException once the list changes underneath them. The recursive
            // call rescans from the start, so every matching bean is removed. The filter is not
            // re-run.
            Iterator<DeviceFunctionBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                DeviceFunctionBean bean = iterator.next();
                if (bean.function == function) {
                    list.remove(bean);
                    removeFunction(list, function);
                    return;
                }
            }
        }
    }

    public static void addNewFunction(List<DeviceFunctionBean> list, int function) {
        if (list != null) {
            boolean isHad = false;
            for (DeviceFunctionBean bean : list) {
                if (bean.function == function) {
                    isHad = true;
                    break;
                }
            }

            if (!isHad) {
                // New beans get type DATA_3 whatever their code. The filter then places them by
                // code, so a code above 21 is added and then dropped at once.
                list.add(new DeviceFunctionBean(DeviceType.DATA_3, function));
            }

            getFilterFunction(list);
        }
    }

    public static void addFunction(List<DeviceFunctionBean> list, int function) {
        if (list != null) {
            boolean isHad = false;
            for (DeviceFunctionBean bean : list) {
                if (bean.function == function) {
                    isHad = true;
                    break;
                }
            }

            if (!isHad) {
                // The type is chosen from the code: up to 13 gives DATA_1, 14–100 gives DATA_2,
                // and above 100 gives TITLE. For example, sos (18) becomes DATA_2. Codes above 100
                // are then removed by the filter call below.
                int type = DeviceType.DATA_1;

                if (function > 13) {
                    type = DeviceType.DATA_2;
                }

                if (function > DeviceFunction.SEPARATE_LINE) {
                    type = DeviceType.TITLE;
                }

                list.add(new DeviceFunctionBean(type, function));
            }

            getFilterFunction(list);
        }
    }

    /**
     * Sets the value on the first bean with this code only. Nothing is redrawn here, and only
     * DATA_1 rows display the value.
     */
    public static void updateFunctionValue(List<DeviceFunctionBean> list, int function, String value) {
        if (list != null) {
            for (DeviceFunctionBean bean : list) {
                if (bean.function == function) {
                    bean.setValue(value);
                    break;
                }
            }
        }
    }

    /**
     * Same lookup as above, but the text is first resolved from a string resource id.
     */
    public static void updateFunctionValue(List<DeviceFunctionBean> list, int function, int valueRes) {
        if (list != null) {
            for (DeviceFunctionBean bean : list) {
                if (bean.function == function) {
                    bean.setValue(StringUtil.getInstance().getStringResources(valueRes));
                    break;
                }
            }
        }
    }

    public static void setFunctionValue(View view, List<DeviceFunctionBean> list, int function) {
        if (view == null || list == null) return;

        // The view's visibility works as the feature flag. VISIBLE adds the function and runs a
        // filter pass; INVISIBLE or GONE removes it without one.
        if (view.getVisibility() == View.VISIBLE) {
            addFunction(list, function);
        } else {
            removeFunction(list, function);
        }
    }

    public static void notifyAdapterDataChange(DeviceDataAdapter adapter) {
        // Re-filters the adapter's list in place and then redraws every row, which also re-reads
        // the firmware badge flag.
        if (adapter == null || adapter.getData() == null) return;

        getFilterFunction(adapter.getData());
        adapter.notifyDataSetChanged();
    }

}
