// Stand-in for Firebase Realtime Database's DatabaseError: why the value could not be read from
// the local folder named by firebase.database.root.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
