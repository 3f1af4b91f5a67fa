/*
 * Stores a single lock setting (type, password, question index and answer) as a Sugar ORM row, and
 * passes it between components as a Parcelable.
 */
package com.rendanex.base.model;

import android.os.Parcel;
import android.os.Parcelable;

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
public class Password extends SugarRecord implements Parcelable {

    private int type;
    private String password;
    private int questionIndex;
    private String answer;

    public static final int TYPE_NONE = 0;
    public static final int TYPE_PIN = 1;
    public static final int TYPE_PATTERN = 2;

    /**
     * With no saved row, returns an unsaved instance of type TYPE_NONE with null password and
     * answer and question index 0, so callers never get null.
     */
    public static Password getPass() {
        List<Password> list = SugarRecord.listAll(Password.class);
        if (list == null || list.isEmpty()) {
            return Password.builder().type(TYPE_NONE).build();
        }
        return list.get(0);
    }

    @Override
    public long save() {
        // Reusing the first row's id makes every save overwrite that row, keeping the table at one
        // setting.
        List<Password> list = SugarRecord.listAll(Password.class);
        if (list != null && !list.isEmpty()) {
            this.setId(list.get(0).getId());
        }
        return super.save();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value.
     */
    protected Password(Parcel in) {
        setId(in.readLong());
        type = in.readInt();
        password = in.readString();
        questionIndex = in.readInt();
        answer = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id is written as 0, so an unsaved instance comes back with id 0, not null.
        dest.writeLong(this.getId() == null ? 0L : this.getId());
        dest.writeInt(type);
        dest.writeString(password);
        dest.writeInt(questionIndex);
        dest.writeString(answer);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Password> CREATOR = new Parcelable.Creator<Password>() {
        @Override
        public Password createFromParcel(Parcel in) {
            return new Password(in);
        }

        @Override
        public Password[] newArray(int size) {
            return new Password[size];
        }
    };
}
