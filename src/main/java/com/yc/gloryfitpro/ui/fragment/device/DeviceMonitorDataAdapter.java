/*
 * Binds function rows to a recycler list that registers only the DATA_3 layout and shows each
 * row's title and icon. The function code is looked up in two switch tables: one gives the display
 * string and the other gives the drawable id. convert fills only DATA_3 beans. Unlike
 * DeviceDataAdapter, this adapter shows no values, badges or corner backgrounds, and it applies no
 * filtering of its own, so rows appear in the order the caller supplies.
 */
package com.yc.gloryfitpro.ui.fragment.device;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;

import java.util.List;

/**
 * 设备监测功能列表
 */
public class DeviceMonitorDataAdapter extends BaseMultiItemQuickAdapter<DeviceFunctionBean, BaseViewHolder> implements DraggableModule {

    private final String TAG = "DeviceDataAdapter";

    /**
     * Resolves string titles each time a row is bound.
     */
    private Context context;

    /**
     * Only DATA_3 is mapped to a layout, so the list should hold DATA_3 beans, such as those that
     * addNewFunction creates.
     */
    public DeviceMonitorDataAdapter(Context context, List<DeviceFunctionBean> data) {
        super(data);

        // 3 : 功能列表
        this.addItemType(DeviceType.DATA_3, R.layout.item_device_function3);

        this.context = context;
    }



    @Override
    protected void convert(BaseViewHolder helper, DeviceFunctionBean item) {
        // Only DATA_3 rows get text and an icon. A row of any other type is left as its layout
        // defines it.
        if (item.type == DeviceType.DATA_3){
            helper.setText(R.id.tv_device_function_title,getDataString(context,item.function));
            helper.setImageResource(R.id.iv_device_function_icon,getDataDrawable(context,item.function));
        }
    }

    /**
     * Title lookup. Codes without a case, such as kong and offLineVoice, give an empty string, so
     * setText always receives a string.
     */
    private String getDataString(Context context, int data){
        String name = "";
        switch (data){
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
            case DeviceFunction.contactsNew:
                name = context.getString(R.string.contacts_person);
                break;
            // camera is marked @Deprecated in DeviceFunction but still gets its title here.
            case DeviceFunction.camera:
                name = context.getString(R.string.txt_camera);
                break;
            case DeviceFunction.card:
                name = context.getString(R.string.txt_calling_card);
                break;
            case DeviceFunction.payment:
                name = context.getString(R.string.txt_receipt_and_payment);
                break;
            case DeviceFunction.oneMeasurement:
                name = context.getString(R.string.one_button_measurement);
                break;
            case DeviceFunction.settingDevice:
                name = context.getString(R.string.device_setting);
                break;
            case DeviceFunction.reset:
                name = context.getString(R.string.clear_data);
                break;
            case DeviceFunction.aiWatch:
                name = context.getString(R.string.ai_watch_title_text);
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
            // other (101) has a title, although getFilterFunction removes it from any list it
            // processes.
            case DeviceFunction.other:
                name = context.getString(R.string.txt_other);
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
            case DeviceFunction.Pressure:
                name = context.getString(R.string.pressure_monitoring);
                break;
            case DeviceFunction.temperature:
                name = context.getString(R.string.body_temperature_setting);
                break;
            // contacts and contactsNew resolve to the same title.
            case DeviceFunction.contacts:  // 联系人
                name = context.getString(R.string.contacts_person);
                break;
            default:

                break;
        }
        return name;
    }

    private int getDataDrawable(Context context, int data){
        // Starts from the SMS icon. The offLineVoice and other cases keep that icon and default
        // sets it again, so every code returns a drawable id.
        int name = R.drawable.icon_sms_remind;
        switch (data){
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
            case DeviceFunction.camera:
                name = R.drawable.icon_take_picture_camera;
                break;
            case DeviceFunction.card:
                name = R.drawable.icon_business_card;
                break;
            case DeviceFunction.oneMeasurement:
                name = R.drawable.icon_one_measure;
                break;
            case DeviceFunction.settingDevice:
                name = R.drawable.icon_app_settingdevice;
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
            case DeviceFunction.Pressure:
                name = R.drawable.home_icon_pressure;
                break;
            case DeviceFunction.temperature:
                name = R.drawable.home_icon_temperature;
                break;
            case DeviceFunction.aiWatch:
                name = R.drawable.ai_watch_enter_icon;
                break;
            // No icon is set for offLineVoice, so it keeps the initial SMS icon.
            case DeviceFunction.offLineVoice:
                break;
            case DeviceFunction.other:
                break;
            case DeviceFunction.payment:
                name = R.drawable.icon_payment_wallet;
                break;
            // contacts and contactsNew share the same icon.
            case DeviceFunction.contacts:  // 联系人
                name = R.drawable.icon_app_contacts;
                break;
            default:

                name = R.drawable.icon_sms_remind;
                break;
        }
        return name;
    }

}
