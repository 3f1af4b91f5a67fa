/*
 * Gson target for a response that carries a required version code and, under the data key, a list
 * of call styles.
 */
package com.rendanex.base.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataWrapper {
    @SerializedName("require_version")
    int requireVersionCode;
    @SerializedName("data")
    List<CallStyle> callStyles;

    public List<CallStyle> getCallStyles() {
        return callStyles;
    }

    public int getRequireVersionCode() {
        return requireVersionCode;
    }
}
