// Stand-in for Firebase Storage. The bucket is the local folder named by the system property
// firebase.storage.root: gs://BUCKET/PATH is the file BUCKET/PATH under that folder.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    /** The reference for a gs://BUCKET/PATH url. */
    public StorageReference getReferenceFromUrl(String gsUrl) {
        if (!gsUrl.startsWith("gs://")) {
            throw new IllegalArgumentException("Not a gs:// url: " + gsUrl);
        }
        return new StorageReference(gsUrl.substring("gs://".length()));
    }
}
