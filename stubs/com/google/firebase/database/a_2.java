// Stand-in for Firebase Realtime Database's DataSnapshot, under the name the app calls it: the
// value read from the local folder named by firebase.database.root, converted with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class a_2 {
    private final JsonElement value;

    a_2(JsonElement value) {
        this.value = value;
    }

    /** Whether there is a value at the path. */
    public boolean a() {
        return value != null && !value.isJsonNull();
    }

    public <T> T a(Class<T> type) {
        return new Gson().fromJson(value, type);
    }
}
