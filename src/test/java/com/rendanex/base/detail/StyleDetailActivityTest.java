package com.rendanex.base.detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;

import com.rendanex.base.AppPreferences;
import com.rendanex.base.call.LockService;
import com.rendanex.base.call.NotificationReceiverService;
import com.rendanex.base.model.CallStyle;
import com.rendanex.base.model.Password;
import com.rendanex.base.model.StyleSetting;
import com.rendanex.base.render.ShaderView;
import com.rendanex.base.ui.advanced.AdvancedProtectionActivity;
import com.rendanex.base.ui.detail.QualitySettingDialog;
import com.rendanex.base.ui.detail.StyleDetailActivity;
import com.rendanex.colorlock.R;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** The style detail screen. */
@RunWith(RobolectricTestRunner.class)
public class StyleDetailActivityTest {
    /**
     * A new folder per test, so each test's bucket starts with only v.mp4.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        System.setProperty("firebase.storage.root", storage.getRoot().getPath());
        storage.newFolder("bucket");
        // Three known bytes, compared at the end to show the first style's copy is never
        // overwritten.
        Files.write(storage.newFile("bucket/v.mp4").toPath(), new byte[]{1, 2, 3});
    }

    /** ButterKnife's debounce is static: let it re-enable before the next test. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * The style is passed as a Parcelable extra under arg_style; saving first gives it a database
     * id.
     */
    private static StyleDetailActivity open(int type, String url, String path) {
        CallStyle style = CallStyle.builder().type(type).url(url).path(path).build();
        style.save();
        Intent intent = new Intent().putExtra("arg_style", style);
        StyleDetailActivity activity = Robolectric.buildActivity(StyleDetailActivity.class, intent).setup().get();
        // Two seconds lets the fetch and any delayed UI work run before the caller asserts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return activity;
    }

    /**
     * Reads from the dialog shown most recently, so the caller must trigger the dialog first or it
     * reads an older one.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void videoFetchedThenApplyAsksPermissionsThenConfirms() throws Exception {
        // A saved PIN password makes the preview show pinView and hide patternView.
        Password.builder().type(Password.TYPE_PIN).build().save();
        StyleDetailActivity activity = open(CallStyle.TYPE_VIDEO, "gs://bucket/v.mp4", null);
        // The fetched file's path is written back into the style's row; the file lands in the
        // app's files directory.
        String saved = CallStyle.findById(CallStyle.class, 1L).getPath();
        assertEquals(app.getFilesDir(), new File(saved).getParentFile());
        assertTrue(new File(saved).exists());
        VideoView video = activity.findViewById(R.id.videoView);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(saved, shadowOf(video).getVideoPath());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pinView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.patternView).getVisibility());
        // The quality button stays hidden for videos; the shader test below uses it.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_quality).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_btn).getVisibility());

        // Apply stores style 1 as the default (null number) before any permission is granted.
        activity.findViewById(R.id.btn_apply).performClick();
        assertEquals(1L, StyleSetting.findStyleId(null));
        assertEquals(app.getString(R.string.title_grant_permission), dialogText(R.id.alert_title));
        // The positive button of the permission dialog starts AdvancedProtectionActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive).performClick();
        Intent advanced = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdvancedProtectionActivity.class.getName(), advanced.getComponent().getClassName());

        // Grants overlay drawing and enables LockService as an accessibility service and
        // NotificationReceiverService as a notification listener, then returns OK, after which the
        // save confirmation shows.
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, LockService.class).flattenToString());
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationReceiverService.class).flattenToString());
        shadowOf(activity).receiveResult(advanced, Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.msg_save_style), dialogText(R.id.alert_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive).performClick();
        // Confirming closes the screen.
        assertTrue(activity.isFinishing());

        // A second style is fetched into a file of its own, and the first keeps its video.
        Files.write(storage.newFile("bucket/w.mp4").toPath(), new byte[]{4, 5});
        // A second style, id 2, fetched from a different file.
        open(CallStyle.TYPE_VIDEO, "gs://bucket/w.mp4", null);
        File second = new File(CallStyle.findById(CallStyle.class, 2L).getPath());
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(second.toPath()));
        // The first style's file still holds its three bytes.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(saved).toPath()));
    }

    @Test
    public void shaderShownAndQualitySaved() throws Exception {
        // The shader source is read from the local path, even though the style also has a url.
        File shader = storage.newFile("s.glsl");
        Files.write(shader.toPath(), "void main() {}".getBytes());
        StyleDetailActivity activity = open(CallStyle.TYPE_SHADER, "gs://bucket/s.glsl", shader.getPath());
        ShaderView view = activity.findViewById(R.id.shader_view);
        assertEquals("void main() {}", view.getShader());
        // No Password row is saved in this test, and the pattern view is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.patternView).getVisibility());

        activity.findViewById(R.id.btn_quality).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is found by its tag, the class's simple name.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(QualitySettingDialog.class.getSimpleName());
        ((SeekBar) dialog.getDialog().findViewById(R.id.seekQuality)).setProgress(4);
        // Positive saves the chosen quality; seek position 4 must become 0.5 both in
        // AppPreferences and on the live ShaderView.
        dialog.getDialog().findViewById(R.id.mBtnPositive).performClick();
        assertEquals(0.5f, AppPreferences.getInstance().getShaderQuality(), 0.001f);
        assertEquals(0.5f, view.getQuality(), 0.001f);
    }

    @Test
    public void imageShownAndFailedFetchSaysWhy() {
        // An image style with no url and a path that does not exist still shows the image view and
        // hides the shader view.
        StyleDetailActivity image = open(CallStyle.TYPE_IMAGE, null, "/none.jpg");
        assertEquals(View.VISIBLE, image.findViewById(R.id.imgView).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.shader_view).getVisibility());

        // gone.mp4 is not in the bucket, so the fetch fails; the snackbar must name the file and
        // the progress view must be hidden.
        StyleDetailActivity missing = open(CallStyle.TYPE_VIDEO, "gs://bucket/gone.mp4", null);
        TextView snackbar = missing.findViewById(com.google.android.material.R.id.snackbar_text);
        assertTrue(snackbar.getText().toString().contains("gone.mp4"));
        assertEquals(View.GONE, missing.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void videoFileGoneOffersToDeleteStyle() throws Exception {
        // A local video with no url, so nothing is fetched.
        File clip = storage.newFile("clip.mp4");
        CallStyle style = CallStyle.builder().type(CallStyle.TYPE_VIDEO).path(clip.getPath()).build();
        style.save();
        StyleDetailActivity activity = Robolectric.buildActivity(StyleDetailActivity.class,
                new Intent().putExtra("arg_style", style)).setup().get();
        // Deleted after setup but before the looper runs, so the missing file is found only when
        // the queued work runs.
        clip.delete();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.msg_video_deleted), dialogText(R.id.alert_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive).performClick();
        // Confirming deletes the style's row, sets delete_style as the result action, which the
        // home screen reacts to, and finishes.
        assertEquals(0, CallStyle.count(CallStyle.class));
        assertEquals("delete_style", shadowOf(activity).getResultIntent().getAction());
        assertTrue(activity.isFinishing());
    }
}
