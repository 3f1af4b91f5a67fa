/*
 * Call style record that SugarRecord persists, Gson fills from JSON names, and components pass to
 * each other as a Parcelable. insert saves only when no stored row has the same url. loadStyle
 * filters by type and returns the newest ids first. The parcel constructor and writeToParcel must
 * keep the same field order, with the id first.
 */
package com.rendanex.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.query.Condition;
import com.orm.query.Select;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@Data
public class CallStyle extends SugarRecord implements Parcelable {
    /**
     * Type codes are compared with the type column; loadStyle treats 1 and 2 as exact matches and
     * anything else, including 0, as the fallback case.
     */
    public static int    TYPE_VIDEO = 1;
    public static int    TYPE_IMAGE = 2;
    public static int    TYPE_SHADER = 0;
    public static int    STATUS_NEW = 1;
    public static int    STATUS_OWNER = 2;

    @SerializedName("url")
    public String url;
    public String path;
    public int    status;
    @SerializedName("type")
    public int    type;
    @SerializedName("thumb")
    public String thumb;
    /**
     * Kept as an int flag; isOwner() counts only the value 1 as owned.
     */
    public int    isOwner;
    protected CallStyle(Parcel in) {
        // The id is restored first, matching writeToParcel, where a null id was written as 0.
        setId(in.readLong());
        path = in.readString();
        url = in.readString();
        status = in.readInt();
        type = in.readInt();
        thumb = in.readString();
        isOwner = in.readInt();
    }

    /**
     * Returns the new row id from save, or 0 when a row with the same url already exists; a null
     * url is searched as an empty string.
     */
    public long insert() {
        List<CallStyle> dbRecords = SugarRecord.find(CallStyle.class, "url = ?", url == null ? "" : url);
        if (dbRecords == null || dbRecords.isEmpty()) {
            return super.save();
        } else {
            return 0;
        }

    }

    public static CallStyle getStyle(long id) {
        return findById(CallStyle.class, id);
    }

    public static List<CallStyle> loadStyle(int type) {
        Select queryBuilder;
        // Image and video need an exact match; for example, type 0 takes the else branch.
        if (type == TYPE_IMAGE || type == TYPE_VIDEO) {
            queryBuilder = Select.from(CallStyle.class)
                    .where(Condition.prop("type").eq(type));
        } else {
            // other types also match rows whose type is null or empty
            queryBuilder = Select.from(CallStyle.class)
                    .whereOr(Condition.prop("type").eq(type), Condition.prop("type").isNull(), Condition.prop("type").eq((Object) ""));
        }
        // Highest id first.
        queryBuilder.orderBy("id desc");
        return queryBuilder.list();
    }

    /**
     * Checks the whole table for any video-type row and does not depend on this instance's fields.
     */
    public boolean isExistVideoStyle() {
        List<CallStyle> dbRecords = SugarRecord.find(CallStyle.class, "type=?", String.valueOf(TYPE_VIDEO));
        return dbRecords != null && !dbRecords.isEmpty();
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public boolean isOwner() {
        return isOwner == 1;
    }

    public static final Creator<CallStyle> CREATOR = new Creator<CallStyle>() {
        @Override
        public CallStyle createFromParcel(Parcel in) {
            return new CallStyle(in);
        }

        @Override
        public CallStyle[] newArray(int size) {
            return new CallStyle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The SugarRecord id can be null before the first save, so 0 is written in its place.
        dest.writeLong(getId() == null ? 0 : getId());
        dest.writeString(path);
        dest.writeString(url);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeString(thumb);
        dest.writeInt(isOwner);
    }
}
