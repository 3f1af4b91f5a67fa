/*
 * Points the crop app's result provider at a temporary folder, registers it, and checks the list
 * screen against that folder's files. A tapped row, or the crop app's own reply, is returned as
 * output_path and the screen finishes. With activity resolution checked, a missing crop app brings
 * up an install dialog whose positive button opens the store page.
 */
package com.rendanex.base.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendanex.base.ui.video.VideoListActivity;
import com.rendanex.colorlock.R;
import com.rendanex.videocrop.ResultProvider;

import java.io.File;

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

/** The list of the crop app's results. */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    /**
     * A new empty folder for each test, removed afterwards, so files from one test never reach
     * another.
     */
    @Rule
    public TemporaryFolder results = new TemporaryFolder();

    @Before
    public void setUp() {
        // Set before the provider is registered and before any activity is built, so the listed
        // results come from this folder.
        System.setProperty("videocrop.result.dir", results.getRoot().getPath());
        Robolectric.setupContentProvider(ResultProvider.class, "com.rendanex.videocrop.provider.result");
    }

    /** ButterKnife's debounce is static: let it re-enable before the next test. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsCropResultsAndReturnsTappedPath() throws Exception {
        // The test expects the files in creation order, so the second row below is b.mp4.
        results.newFile("a.mp4");
        File second = results.newFile("b.mp4");
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, list.findViewById(R.id.containerEmpty).getVisibility());
        assertEquals(2, recycler.getChildCount());

        // No looper idle is used here: the result and the finish are checked right after the
        // click.
        recycler.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(second.getPath(), shadowOf(list).getResultIntent().getStringExtra("output_path"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void emptyStateAndCropOpensCropAppWhoseResultIsReturned() {
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.containerEmpty).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.recycler_view).getVisibility());

        list.findViewById(R.id.btn_crop).performClick();
        Intent crop = shadowOf(list).getNextStartedActivity();
        assertEquals("videocrop://crop", crop.getDataString());
        assertEquals(1, crop.getIntExtra("arg_launch_mode", 0));
        // Delivers the crop app's reply to the intent it was started with; the screen passes that
        // output_path on as its own result.
        shadowOf(list).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("output_path", "/c.mp4"));
        assertEquals("/c.mp4", shadowOf(list).getResultIntent().getStringExtra("output_path"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void cropWithoutCropAppOffersInstall() {
        // With checking on, Robolectric throws ActivityNotFoundException for an intent that no
        // activity resolves, so the crop app counts as missing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // Tapping the empty-state container also tries to open the crop app.
        list.findViewById(R.id.containerEmpty).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.alert_message);
        assertEquals(list.getString(R.string.msg_install_video_crop), message.getText().toString());

        // Turned off again so that the store intent is recorded instead of failing to resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive).performClick();
        Intent store = shadowOf(list).getNextStartedActivity();
        assertEquals("market://details?id=com.rendanex.videocrop", store.getDataString());
    }
}
