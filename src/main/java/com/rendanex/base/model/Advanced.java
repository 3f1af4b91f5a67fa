/*
 * Parcelable value holding a title, a description and a done flag, with a Lombok-generated
 * builder, constructors and accessors.
 */
package com.rendanex.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@Data
public class Advanced implements Parcelable {
    private String title;
    private String description;
    private boolean isDone;

    /**
     * Reads fields in the same order writeToParcel writes them; isDone comes back from one byte,
     * where any nonzero value means true.
     */
    protected Advanced(Parcel in) {
        title = in.readString();
        description = in.readString();
        isDone = in.readByte() != 0;
    }

    public static final Creator<Advanced> CREATOR = new Creator<Advanced>() {
        @Override
        public Advanced createFromParcel(Parcel in) {
            return new Advanced(in);
        }

        @Override
        public Advanced[] newArray(int size) {
            return new Advanced[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        // The boolean travels as one byte, 1 for true and 0 for false, matching the readByte in
        // the parcel constructor.
        dest.writeByte((byte) (isDone ? 1 : 0));
    }
}
