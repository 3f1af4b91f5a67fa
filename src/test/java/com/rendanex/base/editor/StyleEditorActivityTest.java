package com.rendanex.base.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.VideoView;

import com.rendanex.base.model.CallStyle;
import com.rendanex.base.ui.editor.StyleEditorActivity;
import com.rendanex.base.ui.video.VideoListActivity;
import com.rendanex.colorlock.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The video style editor. */
@RunWith(RobolectricTestRunner.class)
public class StyleEditorActivityTest {
    /**
     * Both storage permissions, also passed back as the request's permission list.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** ButterKnife's debounce is static: let it re-enable before the next test. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /**
     * Reads the text of the snackbar currently attached to the activity's view tree.
     */
    private static String snackbar(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    @Test
    public void deepLinkAsksPermissionPlaysAndSaves() throws Exception {
        String path = folder.newFile("clip.mp4").getPath();
        // Uri.encode keeps the path's slashes inside the path query value.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("colorlock://editor?path=" + Uri.encode(path)));
        StyleEditorActivity editor = Robolectric.buildActivity(StyleEditorActivity.class, link).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(editor).getLastRequestedPermission();
        // The editor must ask right away with request code 6, which the results below reuse.
        assertEquals(6, asked.requestCode);
        assertEquals(STORAGE[0], asked.requestedPermissions[0]);

        // -1 is PackageManager.PERMISSION_DENIED; a refusal shows msg_need_permission.
        editor.onRequestPermissionsResult(6, STORAGE, new int[]{-1, -1});
        ShadowLooper.idleMainLooper();
        assertEquals(editor.getString(R.string.msg_need_permission), snackbar(editor));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Granted on the shadow and answered with 0s, so the linked file is now set on the
        // VideoView.
        editor.onRequestPermissionsResult(6, STORAGE, new int[]{0, 0});
        assertEquals(path, shadowOf((VideoView) editor.findViewById(R.id.videoView)).getVideoPath());

        // The row is saved as an owned video style when save is tapped, before the dialog is
        // answered.
        tap(editor, R.id.btn_save);
        List<CallStyle> saved = CallStyle.loadStyle(CallStyle.TYPE_VIDEO);
        assertEquals(1, saved.size());
        assertEquals(path, saved.get(0).getPath());
        assertTrue(saved.get(0).isOwner());
        // Confirming the dialog sets RESULT_OK and closes the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void pickedVideoPlaysAndBadSavesAreRefused() throws Exception {
        // Granted up front so the screen opens without a request in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        StyleEditorActivity editor = Robolectric.buildActivity(StyleEditorActivity.class).setup().get();
        // Saving with no video shows msg_video_path_empty.
        tap(editor, R.id.btn_save);
        assertEquals(editor.getString(R.string.msg_video_path_empty), snackbar(editor));

        tap(editor, R.id.btn_pick_video);
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), pick.getComponent().getClassName());
        File gone = folder.newFile("gone.mp4");
        // The picker returns its file under output_path, which goes straight to the VideoView.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("output_path", gone.getPath()));
        assertEquals(gone.getPath(), shadowOf((VideoView) editor.findViewById(R.id.videoView)).getVideoPath());
        // Deleted after it plays, so the save below finds the file gone and asks for another.
        gone.delete();
        tap(editor, R.id.btn_save);
        assertEquals(editor.getString(R.string.msg_video_deleted_pick_other), snackbar(editor));

        // A video style already saved under another path makes saving other.mp4 show
        // msg_style_exist and add no row.
        CallStyle.builder().type(CallStyle.TYPE_VIDEO).path("/old.mp4").build().save();
        tap(editor, R.id.btn_pick_video);
        String other = folder.newFile("other.mp4").getPath();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("output_path", other));
        tap(editor, R.id.btn_save);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.alert_message);
        assertEquals(editor.getString(R.string.msg_style_exist), message.getText().toString());
        assertEquals(1, CallStyle.loadStyle(CallStyle.TYPE_VIDEO).size());
    }
}
