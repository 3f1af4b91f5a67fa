// Stand-in for Firebase Realtime Database's DatabaseError, under the name the app calls it: why
// the value could not be read from the local folder named by firebase.database.root.
package com.google.firebase.database;

public class b_2 {
    private final String message;

    b_2(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
