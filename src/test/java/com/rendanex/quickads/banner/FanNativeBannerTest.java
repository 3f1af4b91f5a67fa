/*
 * Inflates a real screen layout so its banner starts loading by itself, then checks the banner's
 * log lines against the ad stub, which never loads an ad.
 */
package com.rendanex.quickads.banner;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.rendanex.colorlock.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** A screen layout's native banner asks once, retries once after "no fill", shows nothing. */
@RunWith(RobolectricTestRunner.class)
public class FanNativeBannerTest {

    private static FanNativeBanner inflateBanner() {
        // The AppTheme wrapper lets themed attributes in the layout resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        View screen = inflater.inflate(R.layout.activity_call_assist, null);
        return screen.findViewById(R.id.adsBanner);
    }

    private static List<String> log() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FanNativeBanner")) messages.add(item.msg);
        return messages;
    }

    @Test
    public void asksOnceRetriesOnceShowsNothingAndDestroyReleases() {
        FanNativeBanner banner = inflateBanner();
        ShadowLooper.idleMainLooper();
        // Both requests fail with the stub's NO_FILL error (1001, No Fill), and no third request
        // follows the second failure.
        assertEquals(asList(" loadAds id fan_native_1", "onError1001/No Fill",
                " loadAds id fan_native_2", "onError1001/No Fill"), log());
        assertEquals(0, banner.getChildCount());

        ShadowLog.clear();
        // Destroying before the looper runs leaves only the first request logged, with no error
        // and no retry after it.
        inflateBanner().destroy();
        ShadowLooper.idleMainLooper();
        assertEquals(asList(" loadAds id fan_native_1"), log());
    }
}
