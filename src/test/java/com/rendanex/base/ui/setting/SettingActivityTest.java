/*
 * Builds the settings screen and checks that its presenter holds the activity itself as its view.
 */
package com.rendanex.base.ui.setting;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The settings screen opens with its presenter attached. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void opensWithPresenterAttached() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The presenter's private field is read by reflection under the name view, so renaming
        // that field breaks this test.
        assertSame(activity, ReflectionHelpers.getField(activity.getPresenter(), "view"));
    }
}
