// Stand-in for Firebase Realtime Database's ValueEventListener: onDataChange receives the value
// read from the local folder (see DatabaseReference), onCancelled an error.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
