package com.yc.gloryfitpro.services;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.yc.gloryfitpro.bean.remind.AppNotificationInfo;
import com.yc.gloryfitpro.services.Presenter.NotificationPresenter;

/**
 * Reads the phone's notifications once the user has let the app do so (Device tab, notification
 * permission row) and hands each posted one to NotificationPresenter, which decides whether the
 * watch shows it.
 */
public class NotificationService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        if (notification == null) {
            return;
        }
        NotificationPresenter.getInstance().sendMessage(new AppNotificationInfo(sbn.getPackageName(),
                text(notification.extras.getCharSequence(Notification.EXTRA_TITLE)),
                text(notification.extras.getCharSequence(Notification.EXTRA_TEXT)),
                text(notification.tickerText)));
    }

    private static String text(CharSequence value) {
        return value == null ? null : value.toString();
    }
}
