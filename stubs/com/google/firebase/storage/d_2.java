// Stand-in for Firebase Storage (FirebaseStorage), under the name the app calls it. The bucket is
// the local folder named by the system property firebase.storage.root: gs://BUCKET/PATH is the
// file BUCKET/PATH under that folder.
package com.google.firebase.storage;

public class d_2 {
    private static final d_2 instance = new d_2();

    public static d_2 c() {
        return instance;
    }

    /** The reference for a gs://BUCKET/PATH url. */
    public i a(String gsUrl) {
        if (!gsUrl.startsWith("gs://")) {
            throw new IllegalArgumentException("Not a gs:// url: " + gsUrl);
        }
        return new i(gsUrl.substring("gs://".length()));
    }
}
