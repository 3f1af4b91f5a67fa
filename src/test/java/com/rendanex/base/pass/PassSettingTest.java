/*
 * Robolectric tests that drive the password screen through its pin pad and pattern grid, then
 * check the title text, the stored Password row, the dialogs and the passchanged broadcast. The
 * pin, pattern and tap helpers idle the main looper after their input, so the screen's posted
 * reactions have run before any assert reads state. The tests cover four cases: setting a pin
 * after a failed confirmation, changing a pattern after entering the old one, removing a password
 * with confirmation, and backing out before a password is set.
 */
package com.rendanex.base.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanex.base.ClickDebounce;
import com.rendanex.base.model.Password;
import com.rendanex.base.ui.pass.PassSettingActivity;
import com.rendanex.colorlock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Setting, changing and removing the password. */
@RunWith(RobolectricTestRunner.class)
public class PassSettingTest {

    @Before
    public void setUp() throws Exception {
        // ClickDebounce.reset is static and runs before every test, so debounce state left by an
        // earlier test's taps does not carry over.
        ClickDebounce.reset();
    }

    private static void pin(Activity a, String digits) {
        // Children 0 to 8 of the pad are digits 1 to 9, and child 9 is digit 0.
        ViewGroup pad = a.findViewById(R.id.pinView);
        for (char d : digits.toCharArray()) {
            // Digits '1' to '9' map to indexes 0 to 8 and '0' maps to 9, so "1234" clicks children
            // 0, 1, 2 and 3. Any character that is not a digit gives an index outside 0 to 9.
            pad.getChildAt(d == '0' ? 9 : d - '1').performClick();
        }
        // The looper idles once, after the last digit, so the screen reacts to the whole code.
        ShadowLooper.idleMainLooper();
    }

    /** Drags over the cells (row * 3 + column) of the pattern grid. */
    private static void pattern(Activity a, int... cells) {
        View grid = a.findViewById(R.id.patternView);
        // A 300 by 300 layout makes each cell of the 3 by 3 grid 100 px square. Without a layout
        // pass the view has no size, and the touches would miss every cell.
        grid.layout(0, 0, 300, 300);
        // The loop sends cells.length + 1 events. For cells 0, 1, 2 it sends DOWN(0), MOVE(1),
        // MOVE(2), UP(2). At least one cell is needed, or cells[-1] throws.
        for (int i = 0; i <= cells.length; i++) {
            // On the extra last pass, Math.min clamps the index to the last cell, so UP lands
            // where the drag ended.
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each touch hits the centre of its cell. Cell 4 gives column 4 % 3 = 1 and row 4 / 3
            // = 1, so the touch is at (150, 150). Cell 7 gives (150, 250).
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (cell % 3 + .5f) * 100, (cell / 3 + .5f) * 100, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean passChanged() {
        // This scans every broadcast the application sent during the test. One match is enough,
        // whatever its position or count.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.rendanex.colorlock.passchanged".equals(i.getAction())) return true;
        }
        return false;
    }

    @Test
    public void setPinConfirmedAfterMismatch() {
        PassSettingActivity a = Robolectric.buildActivity(PassSettingActivity.class).setup().get();
        // With no saved password, the screen opens on the pattern grid. The imgPinLock tap
        // switches it to the pad.
        assertEquals(View.VISIBLE, a.findViewById(R.id.patternView).getVisibility());
        tap(a.findViewById(R.id.imgPinLock));
        assertEquals(View.VISIBLE, a.findViewById(R.id.pinView).getVisibility());
        pin(a, "1234");
        assertEquals(a.getString(R.string.title_confirm_pass), text(a, R.id.tvTitle));
        pin(a, "1235");
        // A wrong confirmation shows msg_pass_not_match, and nothing is stored yet, so the type is
        // still 0.
        assertEquals(a.getString(R.string.msg_pass_not_match), text(a, R.id.tvTitle));
        assertEquals(0, Password.getPass().getType());

        // Re-entering the first code still confirms, so the first entry survives the failed
        // attempt. Type 1 goes with a pin here.
        pin(a, "1234");
        assertEquals(1, Password.getPass().getType());
        assertEquals("1234", Password.getPass().getPassword());
        assertTrue(passChanged());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.msg_password_create_success), ((TextView) done.findViewById(R.id.alert_message)).getText().toString());
        // The positive button of the success dialog finishes the screen.
        tap(done.findViewById(R.id.alert_positive));
        assertTrue(a.isFinishing());
    }

    @Test
    public void changePatternAfterLogin() {
        // The saved type 2 pattern "0124" is cells 0, 1, 2, 4. Dragging 0, 1, 2 is rejected, and
        // the full drag unlocks, which lets a new pattern be entered and confirmed.
        Password.builder().type(2).password("0124").build().save();
        PassSettingActivity a = Robolectric.buildActivity(PassSettingActivity.class).setup().get();
        assertEquals(a.getString(R.string.title_enter_pass), text(a, R.id.tvTitle));
        pattern(a, 0, 1, 2);
        assertEquals(a.getString(R.string.msg_pass_incorrect), text(a, R.id.tvTitle));
        pattern(a, 0, 1, 2, 4);
        pattern(a, 6, 7, 8);
        assertEquals(a.getString(R.string.title_confirm_pass), text(a, R.id.tvTitle));
        pattern(a, 6, 7, 8);
        // The new pattern is stored as its cell digits, so 6, 7, 8 becomes "678". A count of 1
        // shows the change updates the single row instead of adding another.
        assertEquals("678", Password.getPass().getPassword());
        assertEquals(1, Password.count(Password.class));
    }

    @Test
    public void removeWithConfirm() {
        Password.builder().type(1).password("1234").build().save();
        PassSettingActivity a = Robolectric.buildActivity(PassSettingActivity.class).setup().get();
        // The current pin is entered first, so the screen is unlocked before the remove button is
        // tapped.
        pin(a, "1234");
        tap(a.findViewById(R.id.imgRemovePass));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive));
        // Removal keeps a row, with type 0 and an empty password.
        assertEquals(0, Password.getPass().getType());
        assertEquals("", Password.getPass().getPassword());
        assertTrue(passChanged());
    }

    @Test
    public void leavingHalfSetWarnsAndRollsBack() {
        // The controller is kept so the test can drive destroy after the warning dialog closes.
        ActivityController<PassSettingActivity> c = Robolectric.buildActivity(PassSettingActivity.class).setup();
        c.get().onBackPressed();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(c.get().getString(R.string.title_password_not_set), ((TextView) warning.findViewById(R.id.alert_title)).getText().toString());
        tap(warning.findViewById(R.id.alert_positive));
        assertTrue(c.get().isFinishing());
        // After destroy, exactly one row remains and its type is 0.
        c.destroy();
        assertEquals(1, Password.count(Password.class));
        assertEquals(0, Password.getPass().getType());
    }
}
