/*
 * Drives the notification listener with hand-built StatusBarNotifications and checks both the
 * stored Notify rows and the lock overlay's NotifyView. The single test first turns the screen off
 * so LockService adds its overlay window, then takes the NotifyView from the first view the shadow
 * window manager holds. Each post calls the listener directly and drains the main looper, so the
 * row, the update broadcast and the view all reflect it before any assert. Later steps build on
 * earlier ones: the badge counts and removals depend on the rows posted before them.
 */
package com.rendanex.base.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.rendanex.base.model.Notify;
import com.rendanex.base.ui.view.NotifyView;
import com.rendanex.colorlock.R;


import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Posted notifications are stored and shown by the lock overlay's NotifyView. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built and created once per test instance and called directly, so no system binding is
     * involved.
     */
    private final NotificationReceiverService listener =
            Robolectric.buildService(NotificationReceiverService.class).create().get();

    /**
     * Only package, id and category are set; the notification key comes from these fields, so the
     * tests look rows up by the returned notification's getKey().
     */
    private static StatusBarNotification sbn(String pkg, int id, String category) {
        Notification n = new Notification();
        n.category = category;
        return new StatusBarNotification(pkg, pkg, id, null, 0, 0, n, Process.myUserHandle(), null, 0);
    }

    private StatusBarNotification post(String pkg, int id, String category) {
        StatusBarNotification sbn = sbn(pkg, id, category);
        listener.onNotificationPosted(sbn);
        // Runs whatever the post queued on the main thread, so callers can assert on the view
        // straight after.
        ShadowLooper.idleMainLooper();
        return sbn;
    }

    @Test
    public void storesNotificationsAndOverlayShowsThem() {
        LockService lock = Robolectric.buildService(LockService.class).create().get();
        // The screen-off broadcast is what brings up the overlay here; get(0) below relies on it
        // being the first view added.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        WindowManager wm = (WindowManager) lock.getSystemService(Context.WINDOW_SERVICE);
        NotifyView view = ((ShadowWindowManagerImpl) shadowOf(wm)).getViews().get(0).findViewById(R.id.notifyView);
        View call = view.findViewById(R.id.containerCall), msg = view.findViewById(R.id.containerMsg);
        TextView badge = view.findViewById(R.id.tvBadge);

        // Taken before the post, so the stored time must be at or after it.
        long before = System.currentTimeMillis();
        StatusBarNotification chat = post("com.chat", 1, Notification.CATEGORY_MESSAGE);
        Notify stored = Notify.getNotify(chat.getKey());
        assertEquals("msg", stored.getCat());
        assertEquals(AudioManager.MODE_NORMAL, stored.getAudioMode());
        assertTrue(stored.getTime() >= before);
        // The last broadcast sent must carry the package-prefixed notifyupdate action.
        assertEquals(app.getPackageName() + ".notifyupdate",
                shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
        assertEquals(View.VISIBLE, msg.getVisibility());
        assertEquals(View.GONE, call.getVisibility());
        assertEquals("1", badge.getText().toString());

        // A notification from this app's own package is not stored: the count stays at 1.
        post(app.getPackageName(), 2, null);
        assertEquals(1, Notify.countNotify());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Ringtone audio mode with no category makes the notification a call, so the call
        // container replaces the message one.
        audio.setMode(AudioManager.MODE_RINGTONE);
        StatusBarNotification ring = post("com.dialer", 3, null);
        assertEquals(View.VISIBLE, call.getVisibility());
        assertEquals(View.GONE, msg.getVisibility());
        audio.setMode(AudioManager.MODE_NORMAL);

        // The removed key's row is gone at once.
        listener.onNotificationRemoved(ring);
        assertNull(Notify.getNotify(ring.getKey()));
        // Ids 4 to 11 add eight message rows (audio mode normal, no category); with chat that is
        // nine, so the badge reads 9, and the tenth below turns it into +.
        for (int i = 4; i < 12; i++) post("com.chat", i, null);
        assertEquals("9", badge.getText().toString());
        post("com.chat", 12, null);
        assertEquals("+", badge.getText().toString());

        // nothing new within 5 s: only the badge; notifications turned off for the app wipe all
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // Ten messages less chat leaves nine, so the badge drops back to 9 and the call container
        // stays hidden.
        listener.onNotificationRemoved(chat);
        ShadowLooper.idleMainLooper();
        assertEquals("9", badge.getText().toString());
        assertEquals(View.GONE, call.getVisibility());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications disabled for the app, one removal clears every row, even though
        // ring's own row was already gone.
        shadowOf(nm).setNotificationsEnabled(false);
        listener.onNotificationRemoved(ring);
        assertEquals(0, Notify.countNotify());
    }
}
