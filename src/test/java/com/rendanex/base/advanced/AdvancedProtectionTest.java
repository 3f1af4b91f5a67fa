/*
 * Drives the advanced protection screen under Robolectric, with system settings faked through
 * ShadowSettings and Settings.Secure. The tests cover the three permission steps, the colour
 * switch with the quality seek bar and info dialog, and permission-request results. Each test
 * starts from a reset state, and grantAll switches on all three accesses at once. The tap and done
 * helpers address rows by index, so they depend on row order and on every row being laid out.
 */
package com.rendanex.base.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendanex.base.AppPreferences;
import com.rendanex.base.ClickDebounce;
import com.rendanex.base.call.CallServiceHelper;
import com.rendanex.base.call.LockService;
import com.rendanex.base.call.NotificationReceiverService;
import com.rendanex.base.model.Advanced;
import com.rendanex.base.ui.advanced.AdvancedProtectionActivity;
import com.rendanex.base.ui.advanced.GuideActivity;
import com.rendanex.base.utils.PermissionUtils;
import com.rendanex.colorlock.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The advanced protection screen. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedProtectionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** androidx keeps the last listener list it read while the setting is unset: clear it both ways. */
    @Before
    @After
    public void reset() throws Exception {
        // Static flags survive between tests in one JVM, so the debounce flag and the service's
        // running flag are put back around each test.
        ClickDebounce.reset();
        LockService.isRunning = false;
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        // Calling the check right after writing the empty setting is what refreshes the kept list;
        // without it, the next test could still see the listener as enabled.
        PermissionUtils.isNotificationListenerEnabled(app);
    }

    private void grantAll() {
        ShadowSettings.setCanDrawOverlays(true);
        // The flattened LockService name is the exact form isAccessibilityEnabled parses back.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, LockService.class).flattenToString());
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationReceiverService.class).flattenToString());
    }

    /**
     * Clicks a row, runs the posted work, then pops the newest started activity, or null when the
     * tap started none.
     */
    private static Intent tap(AdvancedProtectionActivity a, int row) {
        ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Reads a step's done state from the selected flag of the row's status image.
     */
    private static boolean done(AdvancedProtectionActivity a, int row) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        return rv.getChildAt(row).findViewById(R.id.img_status).isSelected();
    }

    /**
     * Searches depth first for a TextView with exactly this text; unlike LaunchTest.printTexts, it
     * also looks inside hidden views.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void stepsFollowSettingsAndOpenThem() {
        ActivityController<AdvancedProtectionActivity> c = Robolectric.buildActivity(AdvancedProtectionActivity.class).setup();
        AdvancedProtectionActivity a = c.get();
        // Three steps sit at rows 0 to 2, and none is done while the fake settings grant nothing.
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildCount());
        assertFalse(done(a, 0) || done(a, 1) || done(a, 2));
        assertNull(ShadowDialog.getLatestDialog());

        // With overlay access off, the middle step starts nothing and shows a message asking for
        // overlay access first.
        assertNull(tap(a, 1));
        assertTrue(shows(a.getWindow().getDecorView(), a.getString(R.string.msg_draw_over_first)));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, tap(a, 0).getAction());
        // the guide is the latest start, the settings screen the one before
        Intent guide = tap(a, 2);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        Advanced step = guide.getParcelableExtra("arg_advanced");
        // The step text comes from the string array by index, so reordering that array changes
        // what this assertion expects.
        assertEquals(a.getResources().getStringArray(R.array.advanced_list)[5], step.getDescription());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());

        // Once overlay access is on, the middle step opens the guide, with accessibility settings
        // started just before it.
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(GuideActivity.class.getName(), tap(a, 1).getComponent().getClassName());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());

        grantAll();
        // The test relies on resuming to make the screen reread the settings, and on the looper
        // run to apply what it posts.
        c.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(done(a, 0) && done(a, 2));
        // Accessibility alone leaves the middle row undone until LockService.isRunning is set
        // below.
        assertFalse(done(a, 1));
        // With the other steps done and the service not running, the latest dialog is the reboot
        // one.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alert_title);
        assertEquals(a.getString(R.string.title_reboot), title.getText().toString());
        assertNull(tap(a, 0));

        LockService.isRunning = true;
        c.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(done(a, 1));
        assertEquals(a.getString(R.string.msg_lock_ready), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchQualityAndInfo() {
        AdvancedProtectionActivity a = Robolectric.buildActivity(AdvancedProtectionActivity.class).setup().get();
        // Without permissions, the switch only shows a message: the colour flag stays on and no
        // service is stopped.
        a.findViewById(R.id.switchStatus).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(a.getWindow().getDecorView(), a.getString(R.string.msg_need_permission)));
        assertTrue(AppPreferences.getInstance().isColorEnabled());
        assertNull(shadowOf(app).getNextStoppedService());

        grantAll();
        a = Robolectric.buildActivity(AdvancedProtectionActivity.class).setup().get();
        a.findViewById(R.id.switchStatus).performClick();
        assertFalse(AppPreferences.getInstance().isColorEnabled());
        assertEquals(a.getString(R.string.title_color_disable), ((TextView) a.findViewById(R.id.tvStatus)).getText().toString());
        // Turning the colour off stops the call service, and turning it back on starts it again.
        assertEquals(CallServiceHelper.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        a.findViewById(R.id.switchStatus).performClick();
        assertTrue(AppPreferences.getInstance().isColorEnabled());
        assertEquals(CallServiceHelper.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        SeekBar seek = a.findViewById(R.id.seekQuality);
        assertEquals(2, seek.getProgress());
        // The save is driven by the stop-tracking callback, called by hand because no real drag
        // happens; progress 4 must be stored as 0.5.
        seek.setProgress(4);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals(0.5f, AppPreferences.getInstance().getShaderQuality(), 0.001f);

        a.findViewById(R.id.tvQualityInfo).performClick();
        ShadowLooper.idleMainLooper();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alert_title);
        assertEquals(a.getString(R.string.title_info_quality), title.getText().toString());
    }

    @Test
    public void permissionResults() {
        AdvancedProtectionActivity a = Robolectric.buildActivity(AdvancedProtectionActivity.class).setup().get();
        String[] call = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        shadowOf(app).grantPermissions(call);
        // Both call permissions are also granted on the shadow, so any check the screen runs after
        // this result sees them.
        a.onRequestPermissionsResult(1, call, granted);
        ShadowLooper.idleMainLooper();
        assertTrue(done(a, 1));

        // A denied result for request code 1 sends the user to the app's details settings.
        a.onRequestPermissionsResult(1, call, denied);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        String[] contacts = {Manifest.permission.READ_CONTACTS};
        // For request code 3, the first denial starts nothing and only the second opens the app
        // details settings.
        a.onRequestPermissionsResult(3, contacts, denied);
        assertNull(shadowOf(a).getNextStartedActivity());
        a.onRequestPermissionsResult(3, contacts, denied);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }
}
