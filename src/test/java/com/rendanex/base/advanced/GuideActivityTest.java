/*
 * Builds the guide with a step passed as a parcelable extra. It checks the title, the step text,
 * the delayed switch animation and closing on a tap. The debounce flag is reset first, so the
 * closing tap is not swallowed by a flag an earlier test left off.
 */
package com.rendanex.base.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.rendanex.base.ClickDebounce;
import com.rendanex.base.model.Advanced;
import com.rendanex.base.ui.advanced.GuideActivity;
import com.rendanex.colorlock.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The guide over a settings screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() throws Exception {
        ClickDebounce.reset();
    }

    @Test
    public void showsStepSwitchesOnAndClosesOnTap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class)
                .putExtra("arg_advanced", Advanced.builder().title("Step").description("Do this").build());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        TextView title = guide.findViewById(R.id.tv_title_guide);
        // The title is formatted with the app name, not with the step's title.
        assertEquals(guide.getString(R.string.guide_title_enable, guide.getString(R.string.app_name)), title.getText().toString());
        TextView message = guide.findViewById(R.id.tv_guide_message);
        assertEquals("Do this", message.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());

        Switch on = guide.findViewById(R.id.switchOn);
        // The switch turns on between 700 and 800 ms after setup: it is still off after 700 ms of
        // looper time and on after 100 ms more.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertFalse(on.isChecked());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(on.isChecked());

        // A tap anywhere on the root container closes the guide.
        guide.findViewById(R.id.container_root).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(guide.isFinishing());
    }
}
