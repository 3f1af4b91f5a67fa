/*
 * Boots the app from its launcher intent under Robolectric and follows the hand-off from the
 * splash to the dashboard. The test checks that the splash shows its shader and records an install
 * time, then advances the main looper past the splash delay. It then starts the dashboard with the
 * intent the splash issued and prints that screen's visible texts. A second splash launch must
 * keep the first install time.
 */
package com.rendanex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanex.base.render.ShaderView;
import com.rendanex.base.ui.dash.DashActivity;
import com.rendanex.base.ui.splash.SplashActivity;
import com.rendanex.colorlock.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The launcher intent boots the splash, which hands over to the dashboard. Also the README's start. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensDashboardAfterLogo() {
        // The package manager's launch intent gives the splash the same intent a home-screen tap
        // would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        SplashActivity splash = controller.get();
        ShaderView shader = splash.findViewById(R.id.shader_view);
        assertEquals(View.VISIBLE, shader.getVisibility());
        long installAt = AppPreferences.getInstance().getInstallAt();
        assertTrue(installAt > 0);

        // Five seconds of main-looper time lets the splash's delayed posts run before the started
        // activity is read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity dash = Robolectric.buildActivity(DashActivity.class, next).setup().get();
        System.out.println("Screen in front: " + dash.getClass().getSimpleName());
        printTexts(dash.getWindow().getDecorView());
        // A second launch checks that the stored install time is kept rather than written again.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertEquals(installAt, AppPreferences.getInstance().getInstallAt());
    }

    /**
     * Prints non-empty texts depth first, skipping any invisible view together with its whole
     * subtree.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
