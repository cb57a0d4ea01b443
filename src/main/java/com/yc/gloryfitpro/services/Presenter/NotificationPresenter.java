/*
 * Forwards phone app notifications to the connected device as MessageInfo messages. sendMessage
 * first checks the per-app switch through getSwitchStatus. On platforms other than JX it then
 * checks the all-day and timed do-not-disturb settings, using isCurrentInTimeScope for the timed
 * window. It then maps the package name to a type code with getAppType, picks title and content by
 * platform, strips emoji and hands the message to AppRemindModelImpl. One lazily created instance
 * holds the SPDao and model that every call shares.
 */
package com.yc.gloryfitpro.services.Presenter;

import android.text.TextUtils;
import android.text.format.Time;

import com.yc.gloryfitpro.bean.remind.AppNotificationInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AppRemindModelImpl;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.utesdk.utils.open.EmojiUtil;

public class NotificationPresenter {

    /**
     * Declared volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object.
     */
    private static volatile NotificationPresenter instance;
    private SPDao mSPUtil = SPDao.getInstance();
    AppRemindModelImpl mModel;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each building one.
     */
    public static NotificationPresenter getInstance(){

        if (instance == null) {
            synchronized (NotificationPresenter.class){
                if (instance == null) {
                    instance = new NotificationPresenter();
                }
            }
        }
        return instance;

    }
    private NotificationPresenter() {
        mModel = new AppRemindModelImpl();
    }

    /**
     * The steps run in a fixed order: switch check, then do-not-disturb, then message building. If
     * the switch is off or the time is inside a quiet period, nothing reaches mModel.
     */
    public void sendMessage(AppNotificationInfo appNotificationInfo) {
        if (getSwitchStatus(appNotificationInfo.getPackageName())) {
            // JX platforms skip both do-not-disturb checks, so their notifications depend only on
            // the app switch.
            if (!DevicePlatform.getInstance().isJXPlatform()) {
                DoNotDisturbInfoDao doNotDisturbInfoDao = queryDoNotDisturbInfoDao();
                // All-day mode is checked first and wins even when the timed window is disabled or
                // does not cover the current time.
                if (doNotDisturbInfoDao.getAllDayEnable()) {
                    UteLog.i("已开启全天勿扰，不提醒");
                    return;
                }
                if (isDoNotDisturbMode(doNotDisturbInfoDao)) {
                    UteLog.i("勿扰时间段内，不提醒");
                    return;
                }
            }

            int remindType = getAppType(appNotificationInfo.getPackageName());
            UteLog.i("remindType ="+remindType);
            //这里提醒APP，通知栏有消息就提醒
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setType(remindType);
            // Vibration is requested for every forwarded notification regardless of app or
            // platform.
            messageInfo.setVibrate(true);

            String title = appNotificationInfo.getTitle();
            String content = appNotificationInfo.getText();
            String tickerText = appNotificationInfo.getTickerText();

            // An empty or null title is not set, so the message keeps whatever title MessageInfo
            // starts with.
            if (!TextUtils.isEmpty(title)) {
                messageInfo.setTitle(title);
            }

            //如果平台是RK
            if (DevicePlatform.getInstance().isRKPlatform()){
                // On RK, ticker text takes priority over content. Otherwise a non-empty title is
                // prefixed, e.g. title "Ann" and text "hi" give "Ann:hi", and content stays
                // unchanged when the title is empty. When both are empty, content becomes "", so
                // RK always sets content.
                if (!TextUtils.isEmpty(tickerText)) {
                    content = tickerText;
                } else if (!TextUtils.isEmpty(content)) {
                    if (!TextUtils.isEmpty(title)) {
                        content = title + ":" + content;
                    }
                } else {
                    content = "";
                }
                messageInfo.setContent(content);
            }else {
                // Other platforms prefer the notification text and fall back to ticker text. When
                // both are empty, content is never set.
                if (!TextUtils.isEmpty(content)) {
                    messageInfo.setContent(content);
                } else if (!TextUtils.isEmpty(tickerText)) {
                    messageInfo.setContent(tickerText);
                }
            }

            //过滤内容中的emoji
            if (!TextUtils.isEmpty(messageInfo.getContent())) {
                // Filtering runs only on non-empty values, so filterEmoji is never handed an empty
                // or null string.
                messageInfo.setContent(EmojiUtil.getInstance().filterEmoji(messageInfo.getContent()));
            }
            //过滤标题中的emoji
            if (!TextUtils.isEmpty(messageInfo.getTitle())) {
                messageInfo.setTitle(EmojiUtil.getInstance().filterEmoji(messageInfo.getTitle()));
            }

            // Only reached after the switch and do-not-disturb checks pass; delivery to the device
            // is left to the model.
            mModel.sendMessage(messageInfo);
        } else {//开关没打开
            UteLog.i("开关没打开或不支持该推送");
        }
    }

    /**
     * @param packageName 包名
     * @return 根据通知栏有消息来的包名来判断是否提醒
     */
    private boolean getSwitchStatus(String packageName) {

        // Defaults to false, so a package missing from the switch is off unless the Skype check or
        // the more-apps lookup below turns it on.
        boolean isRemind = false;
        // packageName must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (packageName) {
            case "com.tencent.mobileqq" :
                isRemind = mSPUtil.getQQRemindSwitch();
                break;
            case "com.tencent.mm":
                isRemind = mSPUtil.getWechatRemindSwitch();
                break;
            case  "com.whatsapp":
                isRemind = mSPUtil.getWhatsappRemindSwitch();
                break;
            case  "com.facebook.katana":
                isRemind = mSPUtil.getFacebookRemindSwitch();
                break;
            case "com.twitter.android":
                isRemind = mSPUtil.getTwitterRemindSwitch();
                break;
            case "com.facebook.orca":
                isRemind = mSPUtil.getFacebookMessengerRemindSwitch();
                break;
            case "com.google.android.talk":
                isRemind = mSPUtil.getHangoutsRemindSwitch();
                break;
            case "jp.naver.line.android":
                isRemind = mSPUtil.getLineRemindSwitch();
                break;
            case "com.linkedin.android":
                isRemind = mSPUtil.getLinkedinRemindSwitch();
                break;
            case  "com.instagram.android":
                isRemind = mSPUtil.getInstagramRemindSwitch();
                break;
            case  "com.viber.voip":
                isRemind = mSPUtil.getViberRemindSwitch();
                break;
            case  "com.kakao.talk":
                isRemind = mSPUtil.getKakaoTalkRemindSwitch();
                break;
            case "com.vkontakte.android":
                isRemind = mSPUtil.getVkontakteRemindSwitch();
                break;
            case "com.snapchat.android":
                isRemind = mSPUtil.getSnapchatRemindSwitch();
                break;
            case  "com.pinterest":
                isRemind = mSPUtil.getPinterestRemindSwitch();
                break;
            case  "com.google.android.youtube":
                isRemind = mSPUtil.getYoutubeRemindSwitch();
                break;
            case  "com.google.android.gm":
                isRemind = mSPUtil.getGmailRemindSwitch();
                break;
            case  "com.tumblr":
                isRemind = mSPUtil.getTumblrRemindSwitch();
                break;
            case  "com.yahoo.mobile.client.android.flickr":
                isRemind = mSPUtil.getFlickrRemindSwitch();
                break;
            case "com.zing.zalo":
                isRemind = mSPUtil.getZaloRemindSwitch();
                break;
            case "net.one97.paytm":
                isRemind = mSPUtil.getPaytmRemindSwitch();
                break;
            case "com.truecaller" :
                isRemind = mSPUtil.getTruecallerRemindSwitch();
                break;
            case  "org.telegram.messenger":
                isRemind = mSPUtil.getTelegramRemindSwitch();
                break;
            case "com.imo.android.imoim":
                isRemind = mSPUtil.getImoRemindSwitch();
                break;
            case "com.microsoft.teams":
                isRemind = mSPUtil.getMicrosoftTeamsRemindSwitch();
                break;
            default:
                break;
        }

        // Matches when packageName is a substring of this single literal, e.g. "com.skype.raider",
        // rather than comparing against each name separately.
        if ("com.skype.rover || com.skype.raider || com.skype.insiders".contains(packageName)) {//Skype
            isRemind = mSPUtil.getSkypeRemindSwitch();
        }
        UteLog.i("列表里面是否存在且打开 isRemind =" + isRemind);
        //列表中未打开时，再查更多APP
        if (!isRemind) {
            // The model's extra app list is consulted only when the listed switch is off or the
            // package is not listed, so either source can enable a reminder.
            isRemind = mModel.isOtherRemindAppInfoExist(packageName);
            UteLog.i("更多APP里面是否存在 isRemind =" + isRemind);
        }
        return isRemind;
    }

    /**
     * Returns the numeric type code sent to the device for each known package. The codes are not
     * in package order, so each case must be kept with its own value.
     */
    private int getAppType(String packageName) {
        int remindType = 0;
        switch (packageName) {
            case "com.tencent.mobileqq":
                remindType = 1;
                break;
            case "com.tencent.mm":
                remindType = 2;
                break;
            case  "com.whatsapp":
                remindType = 7;
                break;
            case  "com.facebook.katana":
                remindType = 5;
                break;
            case "com.twitter.android":
                remindType = 6;
                break;
            case "com.facebook.orca":
                remindType = 9;
                break;
            case "com.google.android.talk":
                remindType = 10;
                break;
            case "jp.naver.line.android":
                remindType = 11;
                break;
            case "com.linkedin.android":
                remindType = 12;
                break;
            case  "com.instagram.android":
                remindType = 13;
                break;
            case  "com.viber.voip":
                remindType = 14;
                break;
            case  "com.kakao.talk":
                remindType = 15;
                break;
            case "com.vkontakte.android":
                remindType = 16;
                break;
            case "com.snapchat.android":
                remindType = 17;
                break;
            case  "com.pinterest":
                remindType = 22;
                break;
            case  "com.google.android.youtube":
                remindType = 23;
                break;
            case  "com.google.android.gm":
                remindType = 19;
                break;
            case  "com.tumblr":
                remindType = 21;
                break;
            case  "com.yahoo.mobile.client.android.flickr":
                remindType = 20;
                break;
            case "com.zing.zalo":
                remindType = 27;
                break;
            case "net.one97.paytm":
                remindType = 26;
                break;
            case "com.truecaller" :
                remindType = 25;
                break;
            case  "org.telegram.messenger":
                remindType = 24;
                break;
            case "com.imo.android.imoim":
                remindType = 28;
                break;
            case "com.microsoft.teams":
                remindType = 29;
                break;
            default:
                remindType = 4;//其他推送
                break;
        }
        // Runs after the switch so the Skype code 8 replaces the default 4 that an unlisted Skype
        // package would otherwise get.
        if ("com.skype.rover || com.skype.raider || com.skype.insiders".contains(packageName)) {//Skype
            remindType = 8;
        }

        return remindType;
    }

    /**
     * @return 查询勿扰模式
     */
    private DoNotDisturbInfoDao queryDoNotDisturbInfoDao() {
        return mModel.queryDoNotDisturbInfoDao();
    }

    /**
     * 当前是否处于免打扰模式
     *
     * @param doNotDisturbInfoDao 勿扰模式
     * @return 是免打扰就返回true
     */
    private boolean isDoNotDisturbMode(DoNotDisturbInfoDao doNotDisturbInfoDao) {
        // With timing disabled the window is ignored and the result is false, even if hours and
        // minutes are stored.
        if (doNotDisturbInfoDao.getTimingEnable()) {
            //勿扰时间段
            return isCurrentInTimeScope(doNotDisturbInfoDao.getFromTimeHour(),
                    doNotDisturbInfoDao.getFromTimeMinute(),
                    doNotDisturbInfoDao.getToTimeHour(),
                    doNotDisturbInfoDao.getToTimeMinute());
        }

        return false;
    }

    /**
     * Builds start and end on today's date by copying the current time and overwriting hour and
     * minute, so the seconds come from now. Both endpoints are inclusive.
     */
    private boolean isCurrentInTimeScope(int startHour, int startMin, int endHour, int endMin) {
        boolean result = false;
        // 86,400,000 ms, computed in int arithmetic, which fits below the int limit.
        final long aDayInMillis = 1000 * 60 * 60 * 24;
        final long currentTimeMillis = System.currentTimeMillis();

        Time now = new Time();
        now.set(currentTimeMillis);

        Time startTime = new Time();
        startTime.set(currentTimeMillis);
        startTime.hour = startHour;
        startTime.minute = startMin;

        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = endHour;
        endTime.minute = endMin;

        // A start at or after the end is treated as crossing midnight. Equal times, e.g. 08:00 to
        // 08:00, end up true at every moment, because the two checks below cover yesterday 08:00
        // to today 08:00 and today 08:00 onward.
        if (!startTime.before(endTime)) {
            //跨天的特殊情况(比如22:00-8:00)
            startTime.set(startTime.toMillis(true) - aDayInMillis);
            result = !now.before(startTime) && !now.after(endTime);   //startTime <= now <= endTime
            Time startTimeInThisDay = new Time();
            // Adds the day back to get today's start, e.g. 22:00, so that 23:30 passes this check
            // and the result becomes true. toMillis(true) ignores daylight saving when converting.
            startTimeInThisDay.set(startTime.toMillis(true) + aDayInMillis);
            if (!now.before(startTimeInThisDay)) {
                result = true;
            }
        } else {
            //普通情况(比如 8:00 - 14:00)
            result = !now.before(startTime) && !now.after(endTime);   //startTime <= now <= endTime
        }
        return result;
    }

}
