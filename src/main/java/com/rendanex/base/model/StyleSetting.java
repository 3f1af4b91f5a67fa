/*
 * Maps a number string to a style id, with rows flagged is_all acting as the default, stored
 * through Sugar ORM and parcelable between components. findStyleId reads these rows. saveAsDefault
 * and saveOrUpdate write them, reusing an existing row's id where one matches.
 */
package com.rendanex.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StyleSetting extends SugarRecord implements Parcelable {

    @SerializedName("number")
    private String number;

    @SerializedName("style_id")
    private long styleId;

    @com.orm.dsl.Column(name = "is_all")
    private boolean isAll;

    /**
     * A null number first takes the styleId of the first is_all row. If no such row exists, it
     * falls through to matching number "", which is also what saveAsDefault stores. Any other
     * number must match exactly, and 0 is returned when nothing matches.
     */
    public static long findStyleId(final String number) {
        if (number == null) {
            List<StyleSetting> list = SugarRecord.find(StyleSetting.class, "is_all=1");
            if (list != null && !list.isEmpty()) {
                return list.get(0).getStyleId();
            }
        }
        final List<StyleSetting> list = SugarRecord.find(StyleSetting.class, "number=?", number == null ? "" : number);
        return list.isEmpty() ? 0 : list.get(0).getStyleId();
    }

    /**
     * The default row gets number "" and isAll true. It reuses the id of the first is_all row, so
     * repeated calls overwrite that row instead of adding new ones.
     */
    public void saveAsDefault() {
        this.number = "";
        this.isAll = true;
        final List<StyleSetting> list = SugarRecord.find(StyleSetting.class, "is_all=1");
        if (!list.isEmpty()) {
            this.setId(list.get(0).getId());
        }
        this.save();
    }

    public void saveOrUpdate() {
        // A row with the same number is updated in place, not duplicated, so one number keeps one
        // style.
        final List<StyleSetting> list = SugarRecord.find(StyleSetting.class, "number = ?", this.number);
        if (list != null && !list.isEmpty()) {
            this.setId(list.get(0).getId());
        }
        this.save();
    }

    protected StyleSetting(final Parcel in) {
        this.setId(in.readLong());
        this.number = in.readString();
        this.styleId = in.readLong();
        this.isAll = in.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(this.getId() == null ? 0L : this.getId());
        dest.writeString(this.number);
        dest.writeLong(this.styleId);
        // The boolean travels as one byte, 1 or 0, matching the readByte check in the parcel
        // constructor.
        dest.writeByte((byte) (this.isAll ? 1 : 0));
    }

    public static final Creator<StyleSetting> CREATOR = new Creator<StyleSetting>() {
        public StyleSetting createFromParcel(final Parcel in) {
            return new StyleSetting(in);
        }

        public StyleSetting[] newArray(final int size) {
            return new StyleSetting[size];
        }
    };
}
