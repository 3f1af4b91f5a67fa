/*
 * Exercises the call service end to end with phone-state broadcasts under Robolectric. A shader
 * style file is written to a temporary folder and saved as the default, and the service is started
 * through prepareCall. Each phone helper call sends a broadcast and drains the main looper so the
 * service reacts before the started activities are checked. The second test opens the call screen
 * with no intent and expects it to close.
 */
package com.rendanex.base.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.rendanex.base.AppPreferences;
import com.rendanex.base.model.CallStyle;
import com.rendanex.base.model.StyleSetting;
import com.rendanex.base.render.ShaderView;
import com.rendanex.base.ui.assist.CallAssistActivity;
import com.rendanex.base.ui.color.CallActivity;
import com.rendanex.colorlock.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** While the call service runs, a ringing phone opens the call screen, its end the assistant (the started-activity list is read newest first). */
@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    private void phone(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state);
        // The incoming number is added only when given, since the idle and off-hook broadcasts
        // here carry none.
        if (number != null) intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Pops the next started activity and checks its class; if none was started, the test fails
     * with an exception.
     */
    private Intent next(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void ringingOpensCallScreenAndEndOpensAssistant() throws Exception {
        File glsl = folder.newFile("a.glsl");
        Files.write(glsl.toPath(), "void main(){}".getBytes());
        CallStyle style = CallStyle.builder().type(CallStyle.TYPE_SHADER).path(glsl.getPath()).url("u").build();
        style.save();
        // The call screen loads the default style, so its shader text is compared below.
        StyleSetting.builder().styleId(style.getId()).build().saveAsDefault();

        CallServiceHelper.prepareCall(app);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(CallServiceHelper.class.getName(), service.getComponent().getClassName());
        // Under Robolectric, prepareCall only records the start request, so the service is created
        // and given a start command by hand.
        Robolectric.buildService(CallServiceHelper.class, service).create().startCommand(0, 1);

        phone(TelephonyManager.EXTRA_STATE_RINGING, "555");
        ActivityController<CallActivity> call = Robolectric.buildActivity(CallActivity.class, next(CallActivity.class)).setup();
        assertEquals("void main(){}", call.get().<ShaderView>findViewById(R.id.shader_view).getShader());

        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        // The idle broadcast starts two activities. The assistant, the newest, is read first, then
        // a CallActivity intent that is fed back as a new intent to finish the open call screen.
        Intent assist = next(CallAssistActivity.class);
        call.newIntent(next(CallActivity.class));
        assertTrue(call.get().isFinishing());
        assertEquals("555", assist.getStringExtra("arg_number"));
        // A call that rang and went idle without off-hook must give type 4; the ring, off-hook,
        // idle sequence below must give 3.
        assertEquals(4, assist.getIntExtra("arg_type", 0));

        phone(TelephonyManager.EXTRA_STATE_RINGING, "777");
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        assist = next(CallAssistActivity.class);
        assertEquals("777", assist.getStringExtra("arg_number"));
        assertEquals(3, assist.getIntExtra("arg_type", 0));

        CallServiceHelper.stopCall(app);
        assertEquals(CallServiceHelper.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // With the colour switch off, prepareCall starts no service.
        AppPreferences.getInstance().setColorEnabled(false);
        CallServiceHelper.prepareCall(app);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void callScreenWithoutStyleCloses() {
        assertTrue(Robolectric.buildActivity(CallActivity.class).setup().get().isFinishing());
    }
}
