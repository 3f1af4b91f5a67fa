/*
 * Creates LockService under Robolectric and drives its lock overlay with screen-off, screen-on and
 * pass-changed broadcasts, reading the overlay back from the shadow window manager. The tests
 * cover the slide unlock with a shader background and cover activity, and PIN and pattern unlocks
 * after a password change. They also cover a missing video falling back to the bundled clip, an
 * image background, and the colour switch being off. The helpers treat the first window view as
 * the overlay.
 */
package com.rendanex.base.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.VideoView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.PinLockView;
import com.ncorti.slidetoact.SlideToActView;
import com.rendanex.base.AppPreferences;
import com.rendanex.base.model.CallStyle;
import com.rendanex.base.model.Password;
import com.rendanex.base.model.StyleSetting;
import com.rendanex.base.render.ShaderView;
import com.rendanex.base.ui.lock.CoverActivity;
import com.rendanex.base.ui.view.ClockView;
import com.rendanex.base.ui.view.LockView;
import com.rendanex.base.ui.view.NotifyView;
import com.rendanex.colorlock.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The lock screen overlay of LockService, driven by the screen and app broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private LockService service;

    /**
     * Only create runs, with no start command; the tests rely on creation alone to make the
     * service react to the broadcasts.
     */
    private ServiceController<LockService> start() {
        ServiceController<LockService> controller = Robolectric.buildService(LockService.class).create();
        service = controller.get();
        return controller;
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // Draining the looper lets the receiver run before the overlay is inspected.
        ShadowLooper.idleMainLooper();
    }

    private List<View> overlays() {
        WindowManager wm = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        // The shadow's view list holds each view added through this window manager and not yet
        // removed.
        return ((ShadowWindowManagerImpl) shadowOf(wm)).getViews();
    }

    private <T extends View> T find(int id) {
        // Looks up ids inside the first window view, so it throws once no overlay is left.
        return overlays().get(0).findViewById(id);
    }

    @Test
    public void screenOffShowsOverlayAndSlideUnlocks() throws Exception {
        File shader = folder.newFile("style.glsl");
        Files.write(shader.toPath(), "void main(){}".getBytes());
        CallStyle style = CallStyle.builder().type(CallStyle.TYPE_SHADER).path(shader.getPath()).url("u").build();
        style.save();
        StyleSetting.builder().styleId(style.getId()).build().saveAsDefault();
        ServiceController<LockService> controller = start();

        broadcast(Intent.ACTION_SCREEN_OFF);
        // Screen off adds exactly one overlay, with the slide shown and PIN and pattern hidden
        // while no password is saved.
        assertEquals(1, overlays().size());
        View overlay = overlays().get(0);
        assertTrue(overlay.isAttachedToWindow());
        assertNotNull(find(R.id.notifyView));
        assertEquals(View.VISIBLE, this.<View>find(R.id.slide).getVisibility());
        assertEquals(View.GONE, this.<View>find(R.id.pinView).getVisibility());
        assertEquals(View.GONE, this.<View>find(R.id.patternView).getVisibility());
        assertTrue(hasClock(overlay));

        // The shader background and the cover activity are checked only after screen on.
        broadcast(Intent.ACTION_SCREEN_ON);
        ViewGroup effect = find(R.id.containerEff);
        assertEquals(1, effect.getChildCount());
        assertEquals("void main(){}", ((ShaderView) effect.getChildAt(0)).getShader());
        Intent cover = shadowOf(app).getNextStartedActivity();
        assertEquals(CoverActivity.class.getName(), cover.getComponent().getClassName());
        CoverActivity coverActivity = Robolectric.buildActivity(CoverActivity.class, cover).setup().get();

        SlideToActView slide = find(R.id.slide);
        // The slide listener is called directly instead of dragging; unlocking removes the overlay
        // and finishes the cover activity.
        slide.getOnSlideCompleteListener().onSlideComplete(slide);
        ShadowLooper.idleMainLooper();
        assertFalse(overlays().contains(overlay));
        assertTrue(coverActivity.isFinishing());

        controller.destroy();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // After destroy, a notification with this id must still be posted and the running flag
        // cleared.
        assertNotNull(shadowOf(nm).getNotification(11010));
        assertFalse(LockService.isRunning);
    }

    private static boolean hasClock(View view) {
        if (view instanceof ClockView) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasClock(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    @Test
    public void pinAfterPassChangedAndPatternUnlock() {
        start();
        broadcast(Intent.ACTION_SCREEN_OFF);
        // The PIN is saved after the overlay is already shown, so the pass-changed broadcast is
        // what swaps the slide for the PIN pad.
        Password.builder().type(Password.TYPE_PIN).password("1234").build().save();
        broadcast(app.getPackageName() + ".passchanged");
        PinLockView pin = find(R.id.pinView);
        assertEquals(View.VISIBLE, pin.getVisibility());
        assertEquals(View.GONE, this.<View>find(R.id.slide).getVisibility());

        broadcast(Intent.ACTION_SCREEN_ON);
        // A wrong PIN selects the smile image and keeps the overlay; two seconds of looper time
        // clear the selection again.
        type(pin, 1, 1, 1, 1);
        View smile = find(R.id.imgSmile);
        assertTrue(smile.isSelected());
        assertEquals(1, overlays().size());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(smile.isSelected());

        // The right PIN removes the overlay, so the pattern case needs a fresh screen off to show
        // it again.
        type(pin, 1, 2, 3, 4);
        assertTrue(overlays().isEmpty());

        Password.builder().type(Password.TYPE_PATTERN).password("0124").build().save();
        broadcast(Intent.ACTION_SCREEN_OFF);
        broadcast(app.getPackageName() + ".passchanged");
        broadcast(Intent.ACTION_SCREEN_ON);
        PatternLockView pattern = find(R.id.patternView);
        assertEquals(View.VISIBLE, pattern.getVisibility());
        // The pattern view is laid out at 300 by 300 by hand so that the draw helper's 100-pixel
        // cells line up with its 3 by 3 dots.
        pattern.layout(0, 0, 300, 300);
        draw(pattern, 0, 1, 2, 4);
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void videoWithoutFileFallsBackAndImageShown() {
        CallStyle video = CallStyle.builder().type(CallStyle.TYPE_VIDEO).path("/gone.mp4").url("v").build();
        video.save();
        StyleSetting.builder().styleId(video.getId()).build().saveAsDefault();
        start();
        broadcast(Intent.ACTION_SCREEN_OFF);
        broadcast(Intent.ACTION_SCREEN_ON);
        VideoView videoView = find(R.id.video_view_lock);
        // A video path that does not exist makes the overlay play the bundled default video
        // resource instead.
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.default_video,
                shadowOf(videoView).getVideoURIString());

        CallStyle image = CallStyle.builder().type(CallStyle.TYPE_IMAGE).path("/a.jpg").url("i").build();
        image.save();
        StyleSetting.builder().styleId(image.getId()).build().saveAsDefault();
        broadcast(Intent.ACTION_SCREEN_OFF);
        broadcast(Intent.ACTION_SCREEN_ON);
        ViewGroup effect = find(R.id.containerEff);
        assertEquals(1, effect.getChildCount());
        // After the default style switches to an image, the next screen cycle puts the image view
        // in the effect container.
        assertEquals(R.id.img_view_lock, effect.getChildAt(0).getId());
    }

    @Test
    public void colourOffIgnoresScreen() {
        // With the colour flag off, the screen broadcasts add no overlay and start no activity.
        AppPreferences.getInstance().setColorEnabled(false);
        start();
        broadcast(Intent.ACTION_SCREEN_OFF);
        broadcast(Intent.ACTION_SCREEN_ON);
        assertTrue(overlays().isEmpty());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    private static void type(PinLockView pin, int... digits) {
        // Digits map to PIN pad children by index: 1 to 9 are children 0 to 8 and 0 is child 9, so
        // digit 4 taps child 3.
        for (int d : digits) pin.getChildAt(d == 0 ? 9 : d - 1).performClick();
    }

    private static void draw(PatternLockView view, int... dots) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // Dot d sits at column d % 3 and row d / 3, centred in a 100-pixel cell; dot 4 gives
            // (150, 150).
            float x = (dots[i] % 3 + 0.5f) * 100, y = (dots[i] / 3 + 0.5f) * 100;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            // The last point also gets an up event at the same spot, which ends the pattern.
            if (i == dots.length - 1) view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
    }
}
