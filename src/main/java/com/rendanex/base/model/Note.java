/*
 * Persisted note keyed by phone number, stored through SugarRecord and passed around as a
 * Parcelable. save calls getNote to look up an existing row with the same number and reuses its
 * id, so saving again updates that row instead of adding a new one. Only number and content cross
 * a parcel, so the id does not travel with it.
 */
package com.rendanex.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;
import com.orm.dsl.Column;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@Data
public class Note extends SugarRecord implements Parcelable {
    @Column(name = "number")
    private String number;
    @Column(name = "content")
    private String content;

    protected Note(Parcel in) {
        number = in.readString();
        content = in.readString();
    }

    public static final Creator<Note> CREATOR = new Creator<Note>() {
        @Override
        public Note createFromParcel(Parcel in) {
            return new Note(in);
        }

        @Override
        public Note[] newArray(int size) {
            return new Note[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public long save() {
        Note dbNote = getNote(number);
        if (dbNote != null) {
            // Adopting the stored id makes super.save update that row; for example, saving a
            // second note for the same number replaces the earlier content.
            setId(dbNote.getId());
        }
        return super.save();
    }

    // db
    public static Note getNote(String number) {
        // A null number is searched as an empty string; when several rows match, the first one
        // returned is used.
        List<Note> dbRecords = SugarRecord.find(Note.class, "number = ?", number == null ? "" : number);
        if (dbRecords != null && !dbRecords.isEmpty()) {
            return dbRecords.get(0);
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(content);
    }
}
