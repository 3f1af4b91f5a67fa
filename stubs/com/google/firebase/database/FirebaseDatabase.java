// Stand-in for Firebase Realtime Database. The database is the local folder named by the system
// property firebase.database.root: the value at path p is the JSON in p.json under it, or else the
// text of the file p (as a string).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
