/*
 * Abstract Parcelable base that requires existence and range-increase methods and reports no
 * special parcel contents.
 */
package com.rendanex.base.model;

import android.os.Parcelable;

public abstract class BaseModel implements Parcelable {
    public abstract boolean isExist();

    public abstract void increaseRange();

    @Override
    public int describeContents() {
        return 0;
    }

}
