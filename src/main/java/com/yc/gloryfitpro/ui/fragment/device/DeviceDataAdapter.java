/*
 * Binds device-function rows to a multi-type recycler list. Each DeviceFunctionBean's type picks
 * one of four registered layouts, and its function code is turned into a title string and an icon
 * through two switch tables. Title rows carry text only. DATA_1 rows add an optional value line,
 * DATA_2 rows add rounded-corner backgrounds and a new-firmware badge, and DATA_3 rows show a
 * title and an icon. The order of the list, its header row and each bean's background type are set
 * beforehand by DeviceFunctionUtils.getFilterFunction, and this adapter only reads them.
 */
package com.yc.gloryfitpro.ui.fragment.device;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

import java.util.List;

/**
 * 设备功能列表
 */
public class DeviceDataAdapter extends BaseMultiItemQuickAdapter<DeviceFunctionBean, BaseViewHolder> implements DraggableModule {

    private final String TAG = "DeviceDataAdapter";

    /**
     * Used to resolve the string resources for row titles each time a row is bound.
     */
    private Context context;

    /**
     * The list goes straight to the base adapter. Each bean's type should be one of the four codes
     * registered below, because those are the only types mapped to a layout.
     */
    public DeviceDataAdapter(Context context, List<DeviceFunctionBean> data) {
        super(data);

        // 标题
        this.addItemType(DeviceType.TITLE, R.layout.item_device_function_title);
        // 1 : 功能列表
        this.addItemType(DeviceType.DATA_1, R.layout.item_device_function1);
        // 2 : 功能列表
        this.addItemType(DeviceType.DATA_2, R.layout.item_device_function2);
        // 3 : 功能列表
        this.addItemType(DeviceType.DATA_3, R.layout.item_device_function3);

        this.context = context;
    }



    /**
     * Runs for every bound row, including recycled ones. For that reason each branch sets every
     * view it changes in both of its paths instead of relying on the defaults in the layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, DeviceFunctionBean item) {
        // Header rows that getFilterFunction inserts carry the kong code, which has no case in
        // getDataString, so their title text is empty.
        if (item.type == DeviceType.TITLE){
            helper.setText(R.id.tv_device_function_title,getDataString(context,item.function));
        }else if (item.type == DeviceType.DATA_1){
            helper.setText(R.id.tv_device_function_title,getDataString(context,item.function));
            helper.setImageResource(R.id.iv_device_function_icon,getDataDrawable(context,item.function));
            // An empty or null value hides the value view as GONE. A non-empty value makes it
            // visible again, because a recycled row may have been hidden by an earlier bind.
            if (TextUtils.isEmpty(item.getValue())){
                helper.setGone(R.id.tv_device_function_value,true);
            } else {
                helper.setVisible(R.id.tv_device_function_value,true);
                helper.setText(R.id.tv_device_function_value,item.getValue());
            }
        }else if (item.type == DeviceType.DATA_2){
            helper.setText(R.id.tv_device_function_title,getDataString(context,item.function));
            helper.setImageResource(R.id.iv_device_function_icon,getDataDrawable(context,item.function));
            // The badge shows only on the firmware-upgrade row, and only while the stored flag
            // reports a newer firmware. The flag is read at bind time, so a change to it appears
            // only after the rows are bound again.
            helper.setVisible(R.id.iv_has_new_version_ble, item.function == DeviceFunction.firmwareUpgrade && SPDao.getInstance().getIsBleHadNewVersion());
            // The background follows the bgType that getFilterFunction set: the top row is rounded
            // at the top, the bottom row at the bottom, and middle rows are square.
            // setVisible(false) makes the divider INVISIBLE, while setGone(false) leaves it
            // VISIBLE.
            if (item.getBgType() == DeviceType.BG_TYPE_TOP_CORNER){
                helper.setBackgroundResource(R.id.cl_item_device_function,R.drawable.but_selector_top_r16);
                helper.setVisible(R.id.v_line,false);
            }else if (item.getBgType() == DeviceType.BG_TYPE_BOTTOM_CORNER) {
                helper.setBackgroundResource(R.id.cl_item_device_function,R.drawable.but_selector_bottom_r16);
                helper.setGone(R.id.v_line,false);
            }else {
                helper.setBackgroundResource(R.id.cl_item_device_function,R.drawable.but_selector_normal_r0);
                helper.setVisible(R.id.v_line,false);
            }

            // 所有边角
            if (item.getBgType() == DeviceType.BG_TYPE_ALL_CORNER){
                helper.setBackgroundResource(R.id.cl_item_device_function,R.drawable.but_selector_normal_r16);
                helper.setGone(R.id.v_line,false);
            }
        }else if (item.type == DeviceType.DATA_3){
            // A DATA_3 row shows only its title and icon, so a value stored with
            // updateFunctionValue is not displayed.
            helper.setText(R.id.tv_device_function_title,getDataString(context,item.function));
            helper.setImageResource(R.id.iv_device_function_icon,getDataDrawable(context,item.function));
        }
    }

    /**
     * Maps a function code to its display title. A code with no case, such as kong, returns an
     * empty string rather than null, so setText always receives a string.
     */
    private String getDataString(Context context, int data){
        String name = "";
        switch (data){
            case DeviceFunction.settingDevice:
                name = context.getString(R.string.device_setting);
                break;
            case DeviceFunction.sms:     // 短信
                name = context.getString(R.string.sms_reminder);
                break;
            case DeviceFunction.clock:
                name = context.getString(R.string.smart_alarm_clock);
                break;
            case DeviceFunction.callRemind:  // 来电提醒
                name = context.getString(R.string.call_reminder);
                break;
            case DeviceFunction.health: // 健康监测
                name = context.getString(R.string.health_monitoring);
                break;
            case DeviceFunction.event:  // 事件提醒
                name = context.getString(R.string.event_remind);
                break;
            case DeviceFunction.contacts:  // 联系人
                name = context.getString(R.string.contacts_person);
                break;
            case DeviceFunction.camera:
                name = context.getString(R.string.txt_camera);
                break;
            case DeviceFunction.card:
                name = context.getString(R.string.txt_calling_card);
                break;
            case DeviceFunction.offLineVoice:
                name = context.getString(R.string.off_line_voice);
                break;
            case DeviceFunction.oneMeasurement:
                name = context.getString(R.string.one_button_measurement);
                break;
            case DeviceFunction.reset:
                name = context.getString(R.string.clear_data);
                break;
            case DeviceFunction.worldClock:
                name = context.getString(R.string.world_clock);
                break;
            case DeviceFunction.sos:
                name = context.getString(R.string.sos_call);
                break;
            case DeviceFunction.smsReply:
                name = context.getString(R.string.sms_quick_reply);
                break;
            case DeviceFunction.findDevice:
                name = context.getString(R.string.find_bracelet);
                break;
            case DeviceFunction.appRemind:
                name = context.getString(R.string.app_reminder);
                break;
            case DeviceFunction.blePhone:
                name = context.getString(R.string.bt_call);
                break;
            case DeviceFunction.firmwareUpgrade:
                name = context.getString(R.string.firmware_update);
                break;
            // other (101) has a title, but getFilterFunction removes codes above 100, so it never
            // reaches this adapter through the filter.
            case DeviceFunction.other:
                name = context.getString(R.string.txt_other);
                break;
            // contactsNew and contacts resolve to the same title and the same icon.
            case DeviceFunction.contactsNew:
                name = context.getString(R.string.contacts_person);
                break;
            case DeviceFunction.rate:
                name = context.getString(R.string.heart_rate_monitoring);
                break;
            case DeviceFunction.bp:
                name = context.getString(R.string.blood_pressure_monitoring);
                break;
            case DeviceFunction.oxygen:
                name = context.getString(R.string.blood_oxygen_monitoring);
                break;
            case DeviceFunction.mood:
                name = context.getString(R.string.emotion_monitoring);
                break;
            case DeviceFunction.payment:
                name = context.getString(R.string.txt_receipt_and_payment);
                break;
            case DeviceFunction.Pressure:
                name = context.getString(R.string.pressure_monitoring);
                break;
            case DeviceFunction.temperature:
                name = context.getString(R.string.body_temperature_setting);
                break;
            case DeviceFunction.aiWatch:
                name = context.getString(R.string.ai_watch_title_text);
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Maps a function code to an icon resource id. The initial value is also the result for any
     * code without a case, such as other or kong, so setImageResource always gets a drawable id.
     * The context parameter is not read.
     */
    private int getDataDrawable(Context context, int data){
        int name = R.drawable.icon_sms_remind;
        switch (data){
            case DeviceFunction.settingDevice:
                name = R.drawable.icon_app_settingdevice;
                break;
            case DeviceFunction.sms:     // 短信
                name = R.drawable.icon_sms_remind;
                break;
            case DeviceFunction.clock:
                name = R.drawable.icon_alarm;
                break;
            case DeviceFunction.callRemind:  // 来电提醒
                name = R.drawable.icon_call_remind;
                break;
            case DeviceFunction.health: // 健康监测
                name = R.drawable.icon_health_monitoring;
                break;
            case DeviceFunction.event:  // 事件提醒
                name = R.drawable.icon_event_reminder;
                break;
            case DeviceFunction.contacts:  // 联系人
                name = R.drawable.icon_app_contacts;
                break;
            case DeviceFunction.camera:
                name = R.drawable.icon_take_picture_camera;
                break;
            case DeviceFunction.card:
                name = R.drawable.icon_business_card;
                break;
            case DeviceFunction.offLineVoice:
                name = R.drawable.icon_off_line_voice;
                break;
            case DeviceFunction.oneMeasurement:
                name = R.drawable.icon_one_measure;
                break;
            case DeviceFunction.reset:
                name = R.drawable.icon_app_reset;
                break;
            case DeviceFunction.worldClock:
                name = R.drawable.icon_business_card;
                break;
            case DeviceFunction.sos:
                name = R.drawable.icon_app_sos;
                break;
            case DeviceFunction.smsReply:
                name = R.drawable.icon_app_smsreply;
                break;
            case DeviceFunction.findDevice:
                name = R.drawable.icon_lookup_band;
                break;
            case DeviceFunction.appRemind:
                name = R.drawable.icon_app_remind;
                break;
            case DeviceFunction.blePhone:
                name = R.drawable.icon_enable_bluetooth_call;
                break;
            case DeviceFunction.firmwareUpgrade:
                name = R.drawable.icon_firmware_upgrade;
                break;
            case DeviceFunction.contactsNew:
                name = R.drawable.icon_app_contacts;
                break;
            case DeviceFunction.rate:
                name = R.drawable.home_icon_heart_rate;
                break;
            case DeviceFunction.bp:
                name = R.drawable.home_icon_blood_pressure;
                break;
            case DeviceFunction.oxygen:
                name = R.drawable.home_icon_oxygen;
                break;
            case DeviceFunction.mood:
                name = R.drawable.home_icon_mood;
                break;
            case DeviceFunction.payment:
                name = R.drawable.icon_payment_wallet;
                break;
            case DeviceFunction.Pressure:
                name = R.drawable.home_icon_blood_pressure;
                break;
            case DeviceFunction.temperature:
                name = R.drawable.home_icon_temperature;
                break;
            case DeviceFunction.aiWatch:
                name = R.drawable.ai_watch_enter_icon;
                break;
            default:
                break;
        }
        return name;
    }

}
