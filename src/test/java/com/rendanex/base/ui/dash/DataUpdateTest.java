/*
 * Checks the data update the dashboard runs. The remote config sets colorlock_data_version, and a
 * JSON file placed under the storage root stands for the styles download. openDashboard builds the
 * dashboard and idles the looper, with AsyncTasks forced to run inline so the whole update
 * finishes inside that call. When the remote version is newer and the file's require_version is
 * accepted, the styles come in as STATUS_NEW and the stored data version advances. A repeat open
 * at the same version imports nothing more.
 */
package com.rendanex.base.ui.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rendanex.base.AppPreferences;
import com.rendanex.base.model.CallStyle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** A newer colorlock_data_version on the remote config brings that version's styles in. */
@RunWith(RobolectricTestRunner.class)
public class DataUpdateTest {
    /**
     * %d fills require_version, and the data array holds two style entries.
     */
    private static final String STYLES = "{\"require_version\": %d, \"data\": ["
            + "{\"url\": \"a.mp4\", \"type\": 1}, {\"url\": \"b.png\", \"type\": 2}]}";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Running AsyncTasks inline on the calling thread means the download and import finish
        // during the looper idle, not on a background thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The storage root is the temp folder itself, so files placed by serve are the download
        // source.
        System.setProperty("firebase.storage.root", tmp.getRoot().getPath());
    }

    @After
    public void tearDown() throws IOException {
        // An empty config is loaded after each test, so colorlock_data_version does not carry into
        // later tests.
        remoteConfig("");
        System.clearProperty("firebase.remoteconfig.file");
        System.clearProperty("firebase.storage.root");
    }

    /** Sets the "server" values, fetches and activates them as the splash does. */
    private void remoteConfig(String properties) throws IOException {
        // Each call writes a new file and points the remote config property at it.
        File file = tmp.newFile();
        Files.write(file.toPath(), properties.getBytes());
        System.setProperty("firebase.remoteconfig.file", file.getPath());
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // activateFetched runs in the success listener. Idling the looper delivers it, so the
        // values are active when this method returns.
        config.fetch(86400L).addOnSuccessListener(unused -> config.activateFetched());
        ShadowLooper.idleMainLooper();
    }

    /**
     * serve sets the remote version and, when json is not null, writes it to the object path for
     * that version, color_lock_<version>.json. A null json leaves the download to fail.
     */
    private void serve(int version, String json) throws IOException {
        remoteConfig("colorlock_data_version=" + version);
        if (json != null) {
            File file = new File(tmp.getRoot(),
                    "storage-bucket.example/color_lock_project/color_lock_" + version + ".json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), json.getBytes());
        }
    }

    private static DashActivity openDashboard() {
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        // The idle lets the update work started by the dashboard complete before the test inspects
        // the database.
        ShadowLooper.idleMainLooper();
        return dash;
    }

    @Test
    public void newerVersionImportsItsStylesAsNewOnce() throws IOException {
        // The local version is 21, the remote version is 22 and require_version is 21, so both
        // styles are imported as new and the version becomes 22.
        AppPreferences.getInstance().setDataVersion(21);
        serve(22, String.format(STYLES, 21));
        openDashboard();
        List<CallStyle> styles = CallStyle.listAll(CallStyle.class);
        assertEquals(2, styles.size());
        for (CallStyle style : styles) {
            assertEquals(CallStyle.STATUS_NEW, style.getStatus());
        }
        assertEquals(22, AppPreferences.getInstance().getDataVersion());

        // The import keeps a local copy named data_version_22.json in filesDir. After it is
        // deleted, a reopen at the same version does not recreate it, and the style count stays at
        // 2.
        File local = new File(openDashboard().getFilesDir(), "data_version_22.json");
        assertTrue(local.delete());
        openDashboard();
        assertFalse(local.exists());
        assertEquals(2, CallStyle.count(CallStyle.class));
    }

    @Test
    public void dataForNewerAppOrFailedDownloadImportsNothing() throws IOException {
        // With require_version 22, and then with version 23 whose file is missing, nothing is
        // imported and the data version stays 0.
        serve(22, String.format(STYLES, 22));
        openDashboard();
        serve(23, null);
        openDashboard();
        assertEquals(0, CallStyle.count(CallStyle.class));
        assertEquals(0, AppPreferences.getInstance().getDataVersion());
    }
}
