// Stand-in for Firebase Realtime Database's DataSnapshot: the value read from the local folder
// named by firebase.database.root, converted with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** Whether there is a value at the path. */
    public boolean exists() {
        return value != null && !value.isJsonNull();
    }

    public <T> T getValue(Class<T> type) {
        return new Gson().fromJson(value, type);
    }
}
