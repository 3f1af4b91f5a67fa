// Stand-in for Firebase Realtime Database's ValueEventListener, under the name the app calls it:
// a(a_2) receives the value read from the local folder (see DatabaseReference), a(b_2) an error.
package com.google.firebase.database;

public interface r {
    void a(a_2 dataSnapshot);

    void a(b_2 databaseError);
}
