/*
 * Checks the static query and save rules of the Sugar models against the real database under
 * Robolectric, each test starting from an empty one, and that each Parcelable survives a write and
 * read. Notify rows are split into calls and messages by category and audio mode, and the
 * screen-on reason is chosen within a time window. StyleSetting and Note saves replace rows keyed
 * by number, Password keeps a single row, and CallStyle.insert refuses a repeated url.
 */
package com.rendanex.base.model;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The database rules the screens rest on, on the real Sugar database, and the Parcelables' round trips. */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    /**
     * Saves through the builder, so a repeated key exercises the update path.
     */
    private static void notify(String key, long time, int audioMode, String cat) {
        Notify.builder().notifyKey(key).time(time).audioMode(audioMode).cat(cat).build().save();
    }

    private static List<String> keys(List<Notify> list) {
        List<String> keys = new ArrayList<>();
        for (Notify n : list) keys.add(n.getNotifyKey());
        return keys;
    }

    @Test
    public void notifyRules() {
        // min is one minute in milliseconds; the rows are 10, 30, 120 and 20 minutes old.
        long now = System.currentTimeMillis(), min = 60000;
        notify("msg", now - 10 * min, 0, "msg");
        notify("ring", now - 30 * min, 1, null);
        notify("call", now - 120 * min, 2, "call");
        notify("other", now - 20 * min, 2, "social");

        // calls: category "call" or audio mode 1 (ringtone); messages: "msg" or audio mode 0
        assertEquals(asList("ring", "call"), keys(Notify.getCallList()));
        // other has category social and audio mode 2, so it is in neither list.
        assertEquals(asList("msg"), keys(Notify.getMesList()));
        assertEquals(2, Notify.countCallNotify());
        // Both rows have audio mode 2; only the one with category call counts as call waiting.
        assertTrue(Notify.getNotify("call").isCallWaiting());
        assertFalse(Notify.getNotify("other").isCallWaiting());

        // a ringing call inside the window wins over newer rows, else the newest; null when empty
        assertEquals("ring", Notify.whyScreenOn(40 * min).getNotifyKey());
        // At 40 minutes ring, 30 minutes old, is inside the window and beats the newer msg and
        // other; at 25 it is outside, so the newest, msg, is chosen; at 5 no row is young enough.
        assertEquals("msg", Notify.whyScreenOn(25 * min).getNotifyKey());
        assertNull(Notify.whyScreenOn(5 * min));

        // a repeated key updates its row
        notify("msg", now, 0, "msg");
        // Still four rows after reposting msg, and its time moved to now.
        assertEquals(4, Notify.countNotify());
        assertEquals(now, (long) Notify.getNotify("msg").getTime());

        // Remove only flags the row; delete drops it, bringing the count to 3.
        Notify.removeNotify("msg");
        assertTrue(Notify.getNotify("msg").isRemoved());
        Notify.deleteNotify("msg");
        assertNull(Notify.getNotify("msg"));
        assertEquals(3, Notify.countNotify());
    }

    @Test
    public void styleSettingRules() {
        // With no default row, the lookup gives 0.
        assertEquals(0, StyleSetting.findStyleId(null));
        StyleSetting.builder().styleId(5).build().saveAsDefault();
        // The second default replaces the first, so the default becomes 6.
        StyleSetting.builder().styleId(6).build().saveAsDefault();
        StyleSetting.builder().number("555").styleId(7).build().saveOrUpdate();
        // Repeating the same number and style leaves a single row for 555.
        StyleSetting.builder().number("555").styleId(7).build().saveOrUpdate();
        assertEquals(6, StyleSetting.findStyleId(null));
        assertEquals(7, StyleSetting.findStyleId("555"));
        // a new style for the number replaces its row
        StyleSetting.builder().number("555").styleId(8).build().saveOrUpdate();
        assertEquals(8, StyleSetting.findStyleId("555"));
        assertEquals(0, StyleSetting.findStyleId("999"));
        // Two rows: one default and one for 555.
        assertEquals(2, SugarRecord.count(StyleSetting.class));
    }

    @Test
    public void passwordKeepsOneRow() {
        // With no row, getPass returns an unsaved TYPE_NONE password whose id is null.
        assertEquals(Password.TYPE_NONE, Password.getPass().getType());
        assertNull(Password.getPass().getId());
        Password.builder().type(Password.TYPE_PIN).password("1234").build().save();
        // The second save overwrites the first, keeping one row.
        Password.builder().type(Password.TYPE_PATTERN).password("0124").build().save();
        assertEquals(1, SugarRecord.count(Password.class));
        assertEquals("0124", Password.getPass().getPassword());
        assertEquals(Password.TYPE_PATTERN, Password.getPass().getType());
    }

    @Test
    public void noteUpsertsByNumber() {
        assertNull(Note.getNote("555"));
        Note.builder().number("555").content("first").build().save();
        // The same number replaces the content instead of adding a row.
        Note.builder().number("555").content("second").build().save();
        Note.builder().number("666").content("other").build().save();
        assertEquals(2, SugarRecord.count(Note.class));
        assertEquals("second", Note.getNote("555").getContent());
    }

    @Test
    public void callStyleInsertByUrlAndLoadByType() {
        // insert returns the new row id, greater than 0, and 0 for a url and type already stored.
        long video = CallStyle.builder().url("v.mp4").type(CallStyle.TYPE_VIDEO).build().insert();
        assertTrue(video > 0);
        assertEquals(0, CallStyle.builder().url("v.mp4").type(CallStyle.TYPE_VIDEO).build().insert());
        long shader1 = CallStyle.builder().url("a.glsl").type(CallStyle.TYPE_SHADER).build().insert();
        long shader2 = CallStyle.builder().url("b.glsl").type(CallStyle.TYPE_SHADER).build().insert();
        CallStyle.builder().url("c.jpg").type(CallStyle.TYPE_IMAGE).build().insert();

        assertEquals(4, SugarRecord.count(CallStyle.class));
        // Shaders load newest first: shader2 before shader1.
        assertEquals(asList(shader2, shader1), ids(CallStyle.loadStyle(CallStyle.TYPE_SHADER)));
        assertEquals(asList(video), ids(CallStyle.loadStyle(CallStyle.TYPE_VIDEO)));
        assertTrue(CallStyle.getStyle(video).isExistVideoStyle());
    }

    private static List<Long> ids(List<CallStyle> list) {
        List<Long> ids = new ArrayList<>();
        for (CallStyle s : list) ids.add(s.getId());
        return ids;
    }

    /**
     * The parcel is rewound with setDataPosition(0) before reading, since reading starts where
     * writing stopped; the copy must equal the original.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(value, copy);
        return copy;
    }

    @Test
    public void parcelablesRoundTrip() {
        // CallStyle, StyleSetting and Password carry their database id through the parcel.
        CallStyle style = new CallStyle("u", "p", CallStyle.STATUS_NEW, CallStyle.TYPE_IMAGE, "t", 1);
        style.setId(3L);
        assertEquals(Long.valueOf(3), roundTrip(style, CallStyle.CREATOR).getId());
        StyleSetting setting = new StyleSetting("555", 7, true);
        setting.setId(4L);
        assertEquals(Long.valueOf(4), roundTrip(setting, StyleSetting.CREATOR).getId());
        Password password = new Password(Password.TYPE_PIN, "1234", 2, "blue");
        password.setId(5L);
        assertEquals(Long.valueOf(5), roundTrip(password, Password.CREATOR).getId());
        Note note = new Note("555", "call back");
        note.setId(6L);
        // A Note's id comes back null after the round trip.
        assertNull(roundTrip(note, Note.CREATOR).getId());
        // Advanced and Caller are checked for equality only.
        roundTrip(new Advanced("title", "description", true), Advanced.CREATOR);
        roundTrip(new Caller("Ann", "555", 9, 12L), Caller.CREATOR);
    }
}
