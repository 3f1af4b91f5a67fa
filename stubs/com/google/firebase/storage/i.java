// Stand-in for a Firebase Storage reference (StorageReference), under the name the app calls it:
// BUCKET/PATH under the local folder named by the system property firebase.storage.root.
package com.google.firebase.storage;

import java.io.File;

public class i {
    private final String path;

    i(String path) {
        this.path = path;
    }

    /** Downloads (copies) the referenced file into the given file. */
    public A a(File destination) {
        return new A(path, destination);
    }
}
