/*
 * Drives HomeActivity's three tabs with styles saved before launch, and checks each list, its item
 * badges and the actions reached from them. The page helper selects a tab and finds its fragment
 * by the android:switcher tag built from the pager id and position, then returns that page's
 * RecyclerView. The first test opens, deletes and creates styles and checks that each activity
 * result refreshes the matching list; the second recreates the activity, stubs the ad manager and
 * checks that opening a style waits for the ad to close.
 */
package com.rendanex.base.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rendanex.base.model.CallStyle;
import com.rendanex.base.ui.detail.StyleDetailActivity;
import com.rendanex.base.ui.editor.ImageStyleEditorActivity;
import com.rendanex.base.ui.editor.StyleEditorActivity;
import com.rendanex.base.ui.home.HomeActivity;
import com.rendanex.colorlock.R;
import com.rendanex.quickads.InterstitialAdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The three style tabs, their badges, delete and open; the editors start from the tabs' create buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Saves the row so the tabs load it at launch or on the next reload.
     */
    private static CallStyle style(int type, int status, int owner, String url) {
        CallStyle style = CallStyle.builder().type(type).status(status).isOwner(owner).url(url).build();
        style.save();
        return style;
    }

    private static RecyclerView page(HomeActivity home, int tab) {
        ViewPager pager = home.findViewById(R.id.viewPager);
        // No smooth scroll, so the page switches at once; idling then lets its fragment attach.
        pager.setCurrentItem(tab, false);
        ShadowLooper.idleMainLooper();
        View view = home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView();
        return view.findViewById(R.id.recycler_view);
    }

    /** ButterKnife's debounce is static: let it re-enable before the next test. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tabsListStylesWithBadgeDeleteAndOpen() {
        // Tab 0 lists the shader style, tab 1 the video and tab 2 the image.
        CallStyle shader = style(CallStyle.TYPE_SHADER, CallStyle.STATUS_NEW, 0, "gs://b/s.glsl");
        style(CallStyle.TYPE_VIDEO, CallStyle.STATUS_OWNER, 1, null);
        style(CallStyle.TYPE_IMAGE, CallStyle.STATUS_OWNER, 1, "img");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(home.getString(R.string.title_tab_custom), tabs.getTabAt(1).getText().toString());

        RecyclerView colourful = page(home, 0);
        assertEquals(1, colourful.getChildCount());
        View item = colourful.getChildAt(0);
        // A new style that is not owned shows the status badge and no delete button.
        assertEquals(View.VISIBLE, item.findViewById(R.id.imgStatus).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.imgDelete).getVisibility());
        item.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(StyleDetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail screen gets the same style by id through the arg_style Parcelable.
        CallStyle sent = open.getParcelableExtra("arg_style");
        assertEquals(shader.getId(), sent.getId());
        // The row is removed before the delete_style result arrives, so the reloaded list is
        // empty.
        shader.delete();
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, new Intent("delete_style"));
        assertEquals(0, colourful.getAdapter().getItemCount());

        RecyclerView custom = page(home, 1);
        assertEquals(1, custom.getChildCount());
        // An owned style shows delete, and its status badge is INVISIBLE, which keeps its space,
        // not GONE.
        View delete = custom.getChildAt(0).findViewById(R.id.imgDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals(View.INVISIBLE, custom.getChildAt(0).findViewById(R.id.imgStatus).getVisibility());
        delete.performClick();
        // Confirming the dialog deletes the row and the list item.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive).performClick();
        assertEquals(0, CallStyle.loadStyle(CallStyle.TYPE_VIDEO).size());
        assertEquals(0, custom.getAdapter().getItemCount());

        ((View) custom.getParent()).findViewById(R.id.btnCreateStyle).performClick();
        Intent create = shadowOf(home).getNextStartedActivity();
        assertEquals(StyleEditorActivity.class.getName(), create.getComponent().getClassName());
        // Saved before the result comes back, so an OK result with no data reloads the list to one
        // item.
        style(CallStyle.TYPE_VIDEO, CallStyle.STATUS_OWNER, 1, "new");
        shadowOf(home).receiveResult(create, Activity.RESULT_OK, null);
        assertEquals(1, custom.getAdapter().getItemCount());

        RecyclerView images = page(home, 2);
        assertEquals(1, images.getAdapter().getItemCount());
        View imageTab = (View) images.getParent();
        // The image tab shows its own create button, which opens the image editor rather than the
        // video one.
        assertEquals(View.VISIBLE, imageTab.findViewById(R.id.btnCreateStyle).getVisibility());
        imageTab.findViewById(R.id.btnCreateStyle).performClick();
        assertEquals(ImageStyleEditorActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recreatedTabsOpenStyleAfterAdAndReloadOnResult() {
        style(CallStyle.TYPE_SHADER, CallStyle.STATUS_NEW, 0, "gs://b/s.glsl");
        // Recreated once, so the tabs are checked as rebuilt after a configuration change.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
        // The stub reports that an ad was shown, so a tap on a style defers opening it.
        home.adManager = new InterstitialAdManager(home) {
            @Override
            public boolean showAd(int trigger, int attempt, boolean force) {
                return true;
            }
        };
        RecyclerView colourful = page(home, 0);
        colourful.getChildAt(0).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        // Closing the ad opens the style that was tapped.
        home.onAdClosed(false);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(StyleDetailActivity.class.getName(), open.getComponent().getClassName());

        // a result without delete reloads the list
        style(CallStyle.TYPE_SHADER, CallStyle.STATUS_NEW, 0, "gs://b/t.glsl");
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        // Two rows now, both laid out after the reload.
        assertEquals(2, colourful.getChildCount());
    }
}
