/*
 * Mirrors the system notification stream into Notify records. Each notification posted by another
 * package is saved with its key, the current time, the audio mode and its category. Each removal
 * deletes the record with the same key. After either change, the notify-update action is
 * broadcast; LockService listens for it and refreshes its notification view.
 */
package com.rendanex.base.call;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.orm.SugarRecord;

import com.rendanex.base.model.Notify;

/**
 * <p>
 * Observes posted and removed notifications and stores them as {@link Notify} records.
 */


@SuppressLint("OverrideAbstract")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationReceiverService extends NotificationListenerService {


    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        if (sbn == null) {
            return;
        }
        // Skips notifications with no key and any whose key contains this app's package name, so
        // the app's own posts are not stored.
        if (sbn.getKey() == null || sbn.getKey().contains(getPackageName())) {
            return;
        }
        Notify model = Notify.builder()
                .notifyKey(sbn.getKey())
                .time(System.currentTimeMillis())
                .build();

        // Records the audio mode at arrival time; it is left unset when the audio service is
        // unavailable.
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            model.setAudioMode(am.getMode());
        }

        if (sbn.getNotification() != null) {
            // The category comes from the notification itself and is skipped when the notification
            // object is null.
            model.setCat(sbn.getNotification().category);
        }

        model.save();
        sendBroadcast(new Intent(getPackageName() + ".notifyupdate"));
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        if (sbn == null) {
            return;
        }
        Notify.deleteNotify(sbn.getKey());

        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From API 24 (N), if this app's notifications are turned off, all stored records are
        // cleared, not only the removed one.
        if (nm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!nm.areNotificationsEnabled()) {
                SugarRecord.deleteAll(Notify.class);
            }
        }

        sendBroadcast(new Intent(getPackageName() + ".notifyupdate"));
    }
}
