/*
 * Drives the other-apps screen and the dialer dialog through Robolectric and checks, through the
 * shadow's queue of started intents, which store page each tap opens. A tap followed by an idle of
 * the main looper is the step both tests share.
 */
package com.rendanex.base.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendanex.base.ui.home.OtherAppDialog;
import com.rendanex.colorlock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The other-apps list, and the home screen's dialer dialog. */
@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {

    /**
     * Idling the main looper runs whatever the click posted before the caller asserts, such as the
     * dialog's dismissal.
     */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bundledListShownAndTapOpensStorePage() {
        OtherAppActivity activity = Robolectric.buildActivity(OtherAppActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvOtherApp);
        assertEquals(4, list.getAdapter().getItemCount());
        // getChildAt counts laid-out rows, so this relies on setup() having laid the list out;
        // index 1 is the second entry.
        View second = list.getChildAt(1);
        assertEquals("Dialer", ((TextView) second.findViewById(R.id.tvAppTitle)).getText().toString());
        tap(second);
        assertEquals("market://details?id=com.rendanex.dialer",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void dialerDialogTryOpensStorePageCancelCloses() {
        OtherAppActivity host = Robolectric.buildActivity(OtherAppActivity.class).setup().get();
        int[] buttons = {R.id.btnTryDialer, R.id.btnCancel};
        // A fresh dialog is shown for each button, since each tap dismisses it.
        for (int button : buttons) {
            new OtherAppDialog().show(host.getSupportFragmentManager(), "dialer");
            ShadowLooper.idleMainLooper();
            tap(host.getSupportFragmentManager().findFragmentByTag("dialer").getView().findViewById(button));
            assertNull(host.getSupportFragmentManager().findFragmentByTag("dialer"));
        }
        // getNextStartedActivity removes the intent it returns: Try queued the only store intent,
        // and the null that follows proves Cancel started nothing.
        assertEquals("market://details?id=com.rendanex.dialer",
                shadowOf(host).getNextStartedActivity().getDataString());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
