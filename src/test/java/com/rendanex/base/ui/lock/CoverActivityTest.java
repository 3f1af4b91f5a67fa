/*
 * Builds CoverActivity under different default styles and checks which effect view shows and what
 * it holds. With no style it shows the bundled raw test shader. A shader style shows the file's
 * text, a video style points the VideoView at the file URI and hides the shader, and an image
 * style shows imgView and hides the video. The test also checks that the cover finishes when the
 * package's ".closecover" broadcast arrives.
 */
package com.rendanex.base.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.rendanex.base.model.CallStyle;
import com.rendanex.base.model.StyleSetting;
import com.rendanex.base.render.ShaderView;
import com.rendanex.base.utils.FileUtils;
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
import org.robolectric.shadows.ShadowLooper;

/** The cover shows the current style's effect and closes on "closecover". */
@RunWith(RobolectricTestRunner.class)
public class CoverActivityTest {
    /**
     * The style files live in a temporary folder that is deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    private static void useStyle(int type, String path) {
        // path and url are set to the same file, and saving gives the style an id.
        CallStyle style = CallStyle.builder().type(type).path(path).url(path).build();
        style.save();
        // Pointing the default StyleSetting at the new id makes this style the one the next cover
        // uses.
        StyleSetting.builder().styleId(style.getId()).build().saveAsDefault();
    }

    @Test
    public void bundledShaderWithoutStyleAndClosesOnCloseCover() {
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
        ShaderView shader = cover.findViewById(R.id.shaderView);
        assertEquals(View.VISIBLE, shader.getVisibility());
        // With no style saved, the shader view holds the text of the raw test resource.
        assertEquals(FileUtils.readRawResource(app, R.raw.test), shader.getShader());
        assertFalse(cover.isFinishing());

        // The action is the package name plus ".closecover". Idling delivers the broadcast to the
        // cover's receiver.
        app.sendBroadcast(new Intent(app.getPackageName() + ".closecover"));
        ShadowLooper.idleMainLooper();
        assertTrue(cover.isFinishing());
    }

    @Test
    public void showsStyleEffect() throws Exception {
        File glsl = folder.newFile("a.glsl");
        Files.write(glsl.toPath(), "void main(){}".getBytes());
        useStyle(CallStyle.TYPE_SHADER, glsl.getPath());
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
        // For a shader style, the cover shows the file's contents as the shader text.
        assertEquals("void main(){}", cover.<ShaderView>findViewById(R.id.shaderView).getShader());

        File video = folder.newFile("a.mp4");
        // The video file is empty. Only the URI handed to the VideoView and the view visibility
        // are checked.
        useStyle(CallStyle.TYPE_VIDEO, video.getPath());
        cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
        VideoView videoView = cover.findViewById(R.id.videoView);
        assertEquals(View.VISIBLE, videoView.getVisibility());
        assertEquals(View.GONE, cover.findViewById(R.id.shaderView).getVisibility());
        assertEquals(Uri.fromFile(video).toString(), shadowOf(videoView).getVideoURIString());

        // Each useStyle saves a new default, so this newest image style is the one the next cover
        // shows.
        useStyle(CallStyle.TYPE_IMAGE, folder.newFile("a.jpg").getPath());
        cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
        assertEquals(View.VISIBLE, cover.findViewById(R.id.imgView).getVisibility());
        assertEquals(View.GONE, cover.findViewById(R.id.videoView).getVisibility());
    }
}
