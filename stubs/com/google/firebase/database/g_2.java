// Stand-in for Firebase Realtime Database (FirebaseDatabase), under the name the app calls it.
// The database is the local folder named by the system property firebase.database.root: the
// value at path p is the JSON in p.json under it, or else the text of the file p (as a string).
package com.google.firebase.database;

public class g_2 {
    private static final g_2 instance = new g_2();

    public static g_2 a() {
        return instance;
    }

    public DatabaseReference a(String path) {
        return new DatabaseReference(path);
    }
}
