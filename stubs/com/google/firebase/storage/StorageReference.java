// Stand-in for a Firebase Storage reference: BUCKET/PATH under the local folder named by the
// system property firebase.storage.root.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /** Downloads (copies) the referenced file into the given file. */
    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(path, destination);
    }
}
