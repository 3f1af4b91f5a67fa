/*
 * Robolectric tests for DashActivity. They check where each button and header icon leads, that the
 * banner's ad stops reporting after destroy, and when the warning icon and the DialogGuide
 * fragment show against LockService.isRunning and the overlay, accessibility and
 * notification-listener settings. They also cover the back-press order from RatingDialog to
 * OtherAppDialog to a confirmed exit. Dialog fragments are found by tag, and started screens are
 * read from the activity shadow's queue.
 */
package com.rendanex.base.ui.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.facebook.ads.NativeAd;
import com.rendanex.base.AppPreferences;
import com.rendanex.base.call.LockService;
import com.rendanex.base.call.NotificationReceiverService;
import com.rendanex.base.ui.advanced.AdvancedProtectionActivity;
import com.rendanex.base.ui.home.HomeActivity;
import com.rendanex.base.ui.other.OtherAppActivity;
import com.rendanex.base.ui.pass.PassSettingActivity;
import com.rendanex.base.ui.rate.RatingDialog;
import com.rendanex.colorlock.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/** The dashboard, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class DashActivityTest {

    @After
    public void stopService() {
        // isRunning is a static flag that a test sets. Resetting it after each test keeps it from
        // leaking into later tests.
        LockService.isRunning = false;
    }

    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Fragment dialog(DashActivity dash, String tag) {
        // This returns null once the dialog has been dismissed and its transaction has run.
        return dash.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String nextStarted(DashActivity dash) {
        // It pops the next started intent. It throws a NullPointerException if nothing was started
        // or the intent has no component.
        return shadowOf(dash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsAndHeaderOpenTheirScreens() {
        ActivityController<DashActivity> controller = Robolectric.buildActivity(DashActivity.class).setup();
        DashActivity dash = controller.get();
        // The three arrays line up by index. For example, btnSetting reads "Advanced protection"
        // and opens AdvancedProtectionActivity, and btnOtherApp reads "Password" and opens
        // PassSettingActivity.
        int[] buttons = {R.id.btnSetting, R.id.btnRateUs, R.id.btnPolicy, R.id.btnOtherApp};
        String[] labels = {"Advanced protection", "Other apps", "Styles", "Password"};
        Class<?>[] screens = {AdvancedProtectionActivity.class, OtherAppActivity.class,
                HomeActivity.class, PassSettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Button button = dash.findViewById(buttons[i]);
            assertEquals(labels[i], button.getText().toString());
            tap(button);
            assertEquals(screens[i].getName(), nextStarted(dash));
        }
        tap(dash.findViewById(R.id.img_btn_right1));
        // The first header icon starts a view intent, and only its data string is checked.
        assertEquals("https://policy.example/privacy", shadowOf(dash).getNextStartedActivity().getDataString());
        tap(dash.findViewById(R.id.img_btn_right2));
        assertTrue(dialog(dash, "RatingDialog") instanceof RatingDialog);

        // Leaving the screen releases its banner's ad: a later answer reaches no listener.
        NativeAd ad = ReflectionHelpers.getField(dash.findViewById(R.id.adsBanner), "nativeAd");
        controller.destroy();
        // Logs are cleared after destroy, so only output from the late load can count.
        ShadowLog.clear();
        ad.loadAd();
        ShadowLooper.idleMainLooper();
        // No FanNativeBanner log after the load and the idle means nothing reacted to the answer.
        assertTrue(ShadowLog.getLogsForTag("FanNativeBanner").isEmpty());
    }

    @Test
    public void warningAndGuideOnlyWhileServiceRunsWithPermissionsMissing() {
        DashActivity idle = Robolectric.buildActivity(DashActivity.class).setup().get();
        // While isRunning is false, the warning stays GONE even though no permission is granted.
        assertEquals(View.GONE, idle.findViewById(R.id.imgWarning).getVisibility());

        // The flag is set before the activity is built, so creating and resuming it already see a
        // running service.
        LockService.isRunning = true;
        ActivityController<DashActivity> controller = Robolectric.buildActivity(DashActivity.class).setup();
        DashActivity dash = controller.get();
        // Idling lets the DialogGuide fragment be added before the test looks it up.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, dash.findViewById(R.id.imgWarning).getVisibility());
        tap(dialog(dash, "DialogGuide").getView().findViewById(R.id.btnOK));
        assertNull(dialog(dash, "DialogGuide"));
        // After OK, a pause and resume do not bring the guide back. The warning stays while the
        // permissions are still missing.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertNull(dialog(dash, "DialogGuide"));
        assertEquals(View.VISIBLE, dash.findViewById(R.id.imgWarning).getVisibility());

        // These lines grant overlay access, list LockService as an enabled accessibility service
        // and NotificationReceiverService as a notification listener. With all three in place, the
        // next resume hides the warning.
        ShadowSettings.setCanDrawOverlays(true);
        ContentResolver resolver = dash.getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(dash, LockService.class).flattenToString());
        Settings.Secure.putString(resolver, "enabled_notification_listeners",
                new ComponentName(dash, NotificationReceiverService.class).flattenToString());
        controller.pause().resume();
        assertEquals(View.GONE, dash.findViewById(R.id.imgWarning).getVisibility());
    }

    @Test
    public void backOffersRatingWhenDueElseOtherAppsThenConfirmedExit() {
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        // An install time two days back makes the rating due, so back shows RatingDialog. It is
        // then dismissed.
        AppPreferences.getInstance().setInstallAt(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        dash.onBackPressed();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) dialog(dash, "RatingDialog")).dismiss();

        // After postponeInstallTime no rating is due, so back shows OtherAppDialog instead.
        AppPreferences.getInstance().postponeInstallTime();
        dash.onBackPressed();
        ShadowLooper.idleMainLooper();
        tap(dialog(dash, "OtherAppDialog").getView().findViewById(R.id.btnDownload));
        assertEquals(OtherAppActivity.class.getName(), nextStarted(dash));
        // The download button opens OtherAppActivity and dismisses the dialog.
        assertNull(dialog(dash, "OtherAppDialog"));

        dash.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The exit button brings up a confirmation. Its positive button finishes the dashboard.
        tap(dialog(dash, "OtherAppDialog").getView().findViewById(R.id.btnExist));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do you really want to exit?",
                ((TextView) confirm.findViewById(R.id.alert_message)).getText().toString());
        tap(confirm.findViewById(R.id.alert_positive));
        assertTrue(dash.isFinishing());
    }
}
