/*
 * Walks the image editor through its whole flow: tap the empty area, grant storage read, pick a
 * PNG through ACTION_GET_CONTENT, then save the crop. GraphicsMode NATIVE makes Bitmap encode and
 * decode real pixels, which the checks on the saved file's bytes and shape need. The saved
 * CallStyle must be an owned image style whose JPEG file sits in the app's files directory with
 * the screen's aspect ratio.
 */
package com.rendanex.base.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.rendanex.base.model.CallStyle;
import com.rendanex.base.ui.editor.ImageStyleEditorActivity;
import com.rendanex.colorlock.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The image style editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageStyleEditorActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** ButterKnife's debounce is static: let it re-enable before the next test. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickCropAndSaveImageStyle() throws Exception {
        // A 400x400 square, so a saved image with the screen's aspect ratio shows a crop was
        // applied.
        File picked = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageStyleEditorActivity editor = Robolectric.buildActivity(ImageStyleEditorActivity.class).setup().get();
        editor.findViewById(R.id.containerNoData).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the empty area asks for storage read before opening any picker.
        ShadowActivity.PermissionsRequest asked = shadowOf(editor).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // The grant is set on the shadow and the result delivered by hand, since the request never
        // reaches a real dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Both results are 0, PackageManager.PERMISSION_GRANTED, though only the first requested
        // permission is checked above.
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});

        Intent picker = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // The picked image comes back as a file Uri in the result data.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowLooper.idleMainLooper();
        // After a pick, the crop view and reset button show and the empty area hides.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.cropImageView).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.containerNoData).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.btnReset).getVisibility());

        editor.findViewById(R.id.btnSave).performClick();
        ShadowLooper.idleMainLooper();
        List<CallStyle> styles = CallStyle.loadStyle(CallStyle.TYPE_IMAGE);
        assertEquals(1, styles.size());
        File jpeg = new File(styles.get(0).getPath());
        // The saved file is in the editor's files directory, not next to the picked PNG.
        assertEquals(editor.getFilesDir(), jpeg.getParentFile());
        assertTrue(styles.get(0).isOwner());
        byte[] bytes = java.nio.file.Files.readAllBytes(jpeg.toPath());
        // The first two bytes are the JPEG start marker, so the image was re-encoded rather than
        // copied from the PNG.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int screenW = editor.getResources().getDisplayMetrics().widthPixels;
        int screenH = editor.getResources().getDisplayMetrics().heightPixels;
        // Width over height must match the screen's within 0.01, which allows for pixel rounding.
        assertEquals((float) screenW / screenH, (float) saved.getWidth() / saved.getHeight(), 0.01f);
        assertTrue(editor.isFinishing());
    }
}
