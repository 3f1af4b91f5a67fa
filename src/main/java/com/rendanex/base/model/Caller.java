/*
 * Parcelable contact entry with a name, a phone number, an avatar resource id and a contact id,
 * created through Lombok's builder or its all-args constructor.
 */
package com.rendanex.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Builder
@AllArgsConstructor
@Data
public class Caller implements Parcelable {
    private String name;
    private String phoneNUmber;
    private int    avatarRes;
    private long   contactId;

    /**
     * Read order must mirror writeToParcel: two strings, an int, then a long; any reordering
     * shifts values into the wrong fields.
     */
    protected Caller(Parcel in) {
        name = in.readString();
        phoneNUmber = in.readString();
        avatarRes = in.readInt();
        contactId = in.readLong();
    }

    public static final Creator<Caller> CREATOR = new Creator<Caller>() {
        @Override
        public Caller createFromParcel(Parcel in) {
            return new Caller(in);
        }

        @Override
        public Caller[] newArray(int size) {
            return new Caller[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the parcel constructor reads them.
        dest.writeString(name);
        dest.writeString(phoneNUmber);
        dest.writeInt(avatarRes);
        dest.writeLong(contactId);

    }
}
