/*
 * Stores notification records keyed by notify_key through Sugar ORM, and reads them back as call
 * or message lists, counts, or the record most likely behind the screen turning on. The overridden
 * save looks up a row with the same key and reuses its id. So removeNotify and builder-made
 * instances update that row instead of adding a duplicate.
 */
package com.rendanex.base.model;

import com.orm.dsl.Column;
import com.orm.dsl.Table;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "tbl_notify")
public class Notify extends com.orm.SugarRecord {

    @Column(name = "notify_key")
    private String notifyKey;

    @Column(name = "time")
    private Long time;

    @Column(name = "audio_mode")
    private int audioMode;

    @Column(name = "cat")
    private String cat;

    @Column(name = "removed")
    private boolean isRemoved;

    public static final int TYPE_MESG = 0;
    public static final int TYPE_CALL = 2;

    /**
     * Counts rows treated as calls, which are those with cat "call" or audio_mode 1 (TYPE_CALL -
     * 1). getCallList, whyScreenOn and isCallWaiting use the same test, so changing it in one
     * place splits them.
     */
    public static long countCallNotify() {
        return com.orm.SugarRecord.count(Notify.class, "cat = ? OR audio_mode = ?", new String[]{"call", String.valueOf(TYPE_CALL - 1)});
    }

    public static long countNotify() {
        return com.orm.SugarRecord.count(Notify.class);
    }

    public static void deleteNotify(String key) {
        Notify notify = getNotify(key);
        if (notify != null) notify.delete();
    }

    public static List<Notify> getCallList() {
        return com.orm.SugarRecord.find(Notify.class,
                "cat = ?  OR audio_mode = ?",
                new String[]{"call", String.valueOf(TYPE_CALL - 1)},
                null,
                "time DESC",
                null
        );
    }

    /**
     * Message rows are those with cat "msg" or audio_mode 0 (TYPE_MESG), newest first. A row with
     * cat "call" and audio_mode 0 appears in both this list and the call list.
     */
    public static List<Notify> getMesList() {
        return com.orm.SugarRecord.find(Notify.class,
                "cat = ? OR  audio_mode = ?",
                new String[]{"msg", String.valueOf(TYPE_MESG)},
                null,
                "time DESC",
                null
        );
    }

    /**
     * Returns only the first match, or null when none, so deleteNotify and removeNotify act on
     * that one row only.
     */
    public static Notify getNotify(String key) {
        List<Notify> list = Notify.find(Notify.class, "notify_key = ?", key);
        return list.isEmpty() ? null : (Notify) list.get(0);
    }

    public static void removeNotify(String key) {
        Notify notify = getNotify(key);
        if (notify != null) {
            notify.setRemoved(true);
            notify.save();
        }
    }

    /**
     * timeLess counts milliseconds back from now. For example, with now at 10000 and timeLess
     * 3000, only rows with time at or after 7000 are considered. A matching call row wins over any
     * newer non-call row.
     */
    public static Notify whyScreenOn(long timeLess) {
        //find notifies posted within the given time, newest first
        List<Notify> list = Notify.find(
                Notify.class,
                "time >= ?",
                new String[]{String.valueOf(System.currentTimeMillis() - timeLess)},
                null,
                "time DESC", null);

        //prefer a call
        for (Notify notify : list) {
            if (notify.getAudioMode() == (TYPE_CALL - 1)) return notify;
        }

        //otherwise the newest one
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean isCallWaiting() {
        return (this.cat != null && this.cat.equals("call")) || this.audioMode == (TYPE_CALL - 1);
    }

    @Override
    public long save() {
        Notify notify = getNotify(notifyKey);
        if (notify != null) {
            this.setId(notify.getId());
        }
        return super.save();
    }
}
