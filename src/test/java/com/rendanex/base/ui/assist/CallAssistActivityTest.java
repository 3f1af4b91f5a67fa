/*
 * Opens CallAssistActivity with arg_number and arg_type extras. It checks the shown number or
 * contact name, the call type title, the time, the saved Note editor, and the dial and message
 * actions. Type 4 shows title_miss_call and type 3 shows title_call_end. The fake Contacts
 * provider answers only after the second test registers it under ContactsContract.AUTHORITY, and
 * only with READ_CONTACTS granted. Resolving outgoing intents depends on Robolectric's package
 * manager: the test registers an SMS activity, and checkActivities makes unresolved starts fail.
 */
package com.rendanex.base.ui.assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rendanex.base.model.Note;
import com.rendanex.base.util.TimeFormatter;
import com.rendanex.colorlock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The call assistant after a call: who, what, when, the note, and the follow-up actions. */
@RunWith(RobolectricTestRunner.class)
public class CallAssistActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The contacts provider: one contact, "Ann", numbered 555. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes its columns from the caller's projection. MatrixCursor.addRow
            // throws unless the array matches the column count, so this expects a projection of
            // exactly two columns, filled with 1 and "Ann".
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only 555 gets a row. Any other number, such as 666, gets an empty cursor, so the
            // screen falls back to the raw number.
            if ("555".equals(uri.getLastPathSegment())) cursor.addRow(new Object[]{1, "Ann"});
            return cursor;
        }

        /**
         * The remaining provider methods do nothing beyond what the interface requires.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private CallAssistActivity open(String number, int type) {
        Intent intent = new Intent(app, CallAssistActivity.class).putExtra("arg_number", number).putExtra("arg_type", type);
        // setup runs create, start and resume, so the views are filled before the method returns.
        return Robolectric.buildActivity(CallAssistActivity.class, intent).setup().get();
    }

    private static void tap(CallAssistActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void missedCallWithoutContactsPermissionKeepsNote() {
        // A note saved for 555 before the screen opens appears in the editor.
        Note.builder().number("555").content("owes me").build().save();
        CallAssistActivity activity = open("555", 4);
        TextView number = activity.findViewById(R.id.tvCallNumber);
        assertEquals("555", number.getText().toString());
        assertTrue(number.isSelected());
        assertEquals(app.getString(R.string.title_miss_call), activity.<TextView>findViewById(R.id.tvCallType).getText().toString());
        assertEquals(TimeFormatter.formatCurrentTime("HH:mm"), activity.<TextView>findViewById(R.id.tvCallTime).getText().toString());
        EditText note = activity.findViewById(R.id.edtNote);
        View clear = activity.findViewById(R.id.btnClear);
        assertEquals("owes me", note.getText().toString());
        // The clear button is visible while the note has text and invisible while it is empty.
        assertEquals(View.VISIBLE, clear.getVisibility());

        tap(activity, R.id.btnClear);
        assertEquals("", note.getText().toString());
        assertEquals(View.INVISIBLE, clear.getVisibility());
        // setText alone, with no tap, makes the button visible again, so its visibility follows
        // text changes.
        note.setText("call back");
        assertEquals(View.VISIBLE, clear.getVisibility());
        tap(activity, R.id.btnClose);
        assertTrue(activity.isFinishing());
        // Robolectric's back press marks the activity finished without calling finish(), which the
        // device's back handling calls.
        activity.finish();
        // The edited text replaces the stored note, and a count of 1 shows it was updated, not
        // added.
        assertEquals("call back", Note.getNote("555").getContent());
        assertEquals(1, Note.count(Note.class));

        // 777 has no note, so its clear button starts invisible.
        assertEquals(View.INVISIBLE, open("777", 4).findViewById(R.id.btnClear).getVisibility());
    }

    @Test
    public void endedCallShowsContactAndCallsOrMessagesBack() throws Exception {
        // The permission and the provider are both in place before open, so the lookup for 555
        // returns "Ann".
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        CallAssistActivity activity = open("555", 3);
        TextView number = activity.findViewById(R.id.tvCallNumber);
        assertEquals("Ann", number.getText().toString());
        assertEquals(app.getString(R.string.title_call_end), activity.<TextView>findViewById(R.id.tvCallType).getText().toString());
        assertEquals("666", open("666", 3).<TextView>findViewById(R.id.tvCallNumber).getText().toString());

        tap(activity, R.id.btnCall);
        // getNextStartedActivity removes the intent from the queue. Without CALL_PHONE the call
        // button starts ACTION_DIAL with tel:555 and finishes the screen.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555", dial.getDataString());
        assertTrue(activity.isFinishing());

        // An SMS app declares SENDTO on smsto: addresses.
        ComponentName compose = new ComponentName("com.sms", "com.sms.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("smsto");
        // Registering the component and its filter lets the SENDTO smsto: intent resolve.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(compose);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(compose, filter);
        // A new screen is opened because the previous one is already finishing.
        activity = open("555", 3);
        tap(activity, R.id.btnSendMessage);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:555", sms.getDataString());
        assertTrue(activity.isFinishing());

        // With the call permission and no dialer, the screen says so and closes.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent. The test expects a toast and a finishing screen.
        shadowOf(app).checkActivities(true);
        activity = open("555", 3);
        tap(activity, R.id.btnCall);
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(activity.isFinishing());
    }
}
