/*
 * Puts TestContainer into a minimal BaseActivity and checks two things: the add button pushes a
 * TestFragment into R.id.container with one back stack entry, and the pop button takes it off
 * again. The looper is idled after setup and after each click, so committed fragment transactions
 * have run before the FragmentManager is queried.
 */
package com.rendanex.base.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.rendanex.base.ClickDebounce;
import com.rendanex.base.core.Presenter;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.colorlock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** TestContainer pushes TestFragments into its container and pops them off. */
@RunWith(RobolectricTestRunner.class)
public class TestContainerTest {

    @Before
    public void setUp() throws Exception {
        ClickDebounce.reset();
    }

    /** A plain screen hosting TestContainer in its frame. */
    public static class Host extends BaseActivity {
        /**
         * Host borrows the activity_pass_setings layout only for its frmPass frame, and it has no
         * presenter.
         */
        @Override
        public int getLayoutId() {
            return R.layout.activity_pass_setings;
        }

        @Override
        public Presenter getPresenter() {
            return null;
        }

        @Override
        public void onViewReady(Bundle intentExtras, Bundle savedInstanceState) {
            // commit does not run the transaction at once, which is why the test idles the looper
            // after setup and before it clicks add.
            getSupportFragmentManager().beginTransaction().add(R.id.frmPass, new TestContainer()).commit();
        }
    }

    @Test
    public void addPushesAndPopTakesOff() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ShadowLooper.idleMainLooper();
        FragmentManager fm = host.getSupportFragmentManager();
        host.findViewById(R.id.add).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(fm.findFragmentById(R.id.container) instanceof TestFragment);
        assertEquals(1, fm.getBackStackEntryCount());
        // Finding tv_number in the activity shows the fragment's view was inflated into the
        // hierarchy.
        assertTrue(host.findViewById(R.id.tv_number) != null);

        host.findViewById(R.id.pop).performClick();
        ShadowLooper.idleMainLooper();
        // After the pop, the container holds no fragment and the back stack is empty.
        assertNull(fm.findFragmentById(R.id.container));
        assertEquals(0, fm.getBackStackEntryCount());
    }
}
