package com.rendanex.base.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rendanex.base.render.ShaderView;
import com.rendanex.colorlock.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The shader test screen reads its names from the database and downloads the shader. */
@RunWith(RobolectricTestRunner.class)
public class TestShaderActivityTest {
    /**
     * TemporaryFolder creates fresh folders for each test and deletes them afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File database;

    @Before
    public void setUp() throws Exception {
        database = tmp.newFolder("database");
        File storage = tmp.newFolder("storage");
        // The texture value is "noise", so the renderer's texture map is expected to gain that
        // key.
        write(new File(database, "texture"), "noise");
        write(new File(storage, "bucket/test.glsl"), "void main() { gl_FragColor = vec4(1.0); }");
        // The properties must be set before the activity is built, since the setup step triggers
        // the reads.
        System.setProperty("firebase.database.root", database.getPath());
        System.setProperty("firebase.storage.root", storage.getPath());
    }

    @After
    public void tearDown() {
        // Clearing the properties keeps later tests in the same JVM from reading these roots.
        System.clearProperty("firebase.database.root");
        System.clearProperty("firebase.storage.root");
    }

    private static void write(File file, String text) throws Exception {
        // mkdirs creates intermediate folders such as bucket/ before the write.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void showsDownloadedShaderWithTexture() throws Exception {
        write(new File(database, "code"), "gs://bucket/test.glsl");
        TestShaderActivity a = Robolectric.buildActivity(TestShaderActivity.class).setup().get();
        // Idling lets the database and download callbacks finish, so the shader text is set and
        // the progress view is hidden.
        ShadowLooper.idleMainLooper();
        ShaderView shader = a.findViewById(R.id.shader_view);
        assertEquals("void main() { gl_FragColor = vec4(1.0); }", shader.getShader());
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
        // textures is read by reflection with get(null), so it is a static map shared by every
        // renderer.
        Field textures = ShaderView.ShaderRenderer.class.getDeclaredField("textures");
        textures.setAccessible(true);
        assertTrue(((Map<?, ?>) textures.get(null)).containsKey("noise"));
    }

    @Test
    public void failedDownloadSaysSo() throws Exception {
        // This link points at an object that was never written to storage.
        write(new File(database, "code"), "gs://bucket/missing.glsl");
        TestShaderActivity a = Robolectric.buildActivity(TestShaderActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(((ShaderView) a.findViewById(R.id.shader_view)).getShader());
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
        // On failure the shader stays null, the progress view is hidden, and the toast names the
        // missing file.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("missing.glsl"));
    }
}
