/*
 * Exercises the rating dialog on the dashboard and the rate screen, reading the AppPreferences
 * singleton between steps. That singleton carries state from one answer to the next, so the order
 * of answers in the first test matters. The second test takes each rate-screen choice through a
 * rotation to the screen it finally opens.
 */
package com.rendanex.base.ui.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.rendanex.base.AppPreferences;
import com.rendanex.base.ui.dash.DashActivity;
import com.rendanex.colorlock.R;
import com.selvenor.ratemodule.RateIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The rating dialog's three answers, and the rate screen with its rate module. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Shows the rating dialog on the dashboard and taps one of its buttons. */
    private static DashActivity answer(int button) {
        // Each answer builds its own dashboard, and idling after addFragment commits the dialog so
        // that its view and buttons exist.
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        dash.addFragment(new RatingDialog(), "RatingDialog");
        ShadowLooper.idleMainLooper();
        tap(dash.getSupportFragmentManager().findFragmentByTag("RatingDialog").getView().findViewById(button));
        assertNull(dash.getSupportFragmentManager().findFragmentByTag("RatingDialog"));
        return dash;
    }

    @Test
    public void neverLaterAndRate() {
        AppPreferences prefs = AppPreferences.getInstance();
        long start = System.currentTimeMillis();
        // Taking the start time first lets the check below accept any install time set during this
        // answer.
        answer(R.id.btn_share);
        assertTrue(prefs.getInstallAt() >= start);
        assertFalse(prefs.shouldShowRating());

        // Two days back is 2 * 24 * 3600 * 1000 = 172,800,000 ms before start, so the next answers
        // run against an older install time.
        prefs.setInstallAt(start - 2 * 24 * 3600 * 1000L);
        DashActivity rated = answer(R.id.btn_rate);
        assertEquals(RateActivity.class.getName(),
                shadowOf(rated).getNextStartedActivity().getComponent().getClassName());
        // Choosing rate opens the rate screen but leaves the prompt due.
        assertTrue(prefs.shouldShowRating());

        // The third answer closes the dashboard and stops the prompt.
        assertTrue(answer(R.id.btn_cancel_rate).isFinishing());
        assertFalse(prefs.shouldShowRating());
    }

    @Test
    public void rateScreenStopsPromptAndLeadsToFeedbackOrStore() {
        // The two arrays pair by index: imgBad with btnAsk, imgGood with btnSend and imgExcellent
        // with btnGive.
        int[] choices = {RateIds.imgBad, RateIds.imgGood, RateIds.imgExcellent};
        int[] actions = {RateIds.btnAsk, RateIds.btnSend, RateIds.btnGive};
        for (int i = 0; i < choices.length; i++) {
            ActivityController<RateActivity> controller = Robolectric.buildActivity(RateActivity.class).setup();
            // Merely opening the rate screen has already stopped the prompt.
            assertFalse(AppPreferences.getInstance().shouldShowRating());
            ShadowLooper.idleMainLooper();
            tap(controller.get().findViewById(choices[i]));
            // the feedback screen outlives a rotation
            RateActivity rate = controller.recreate().get();
            ShadowLooper.idleMainLooper();
            for (int action : actions) {
                // After recreation exactly one action is visible, the one paired with the chosen
                // image.
                assertEquals(action == actions[i], rate.findViewById(action).getVisibility() == View.VISIBLE);
            }
            tap(rate.findViewById(actions[i]));
            Intent started = shadowOf(rate).getNextStartedActivity();
            // Indexes 0 and 1 lead to an email chooser, and index 2 leads to the store page.
            if (i < 2) {
                assertEquals(Intent.ACTION_CHOOSER, started.getAction());
                Intent email = started.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SENDTO, email.getAction());
                assertTrue(email.getDataString().startsWith("mailto:support@rendanex.example?"));
            } else {
                assertEquals("market://details?id=com.rendanex.colorlock", started.getDataString());
            }
        }
    }
}
