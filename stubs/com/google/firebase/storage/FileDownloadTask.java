// Stand-in for a Firebase Storage download task. It copies BUCKET/PATH from the local folder named
// by the system property firebase.storage.root into the destination file; listeners hear the
// outcome on the main looper.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileDownloadTask {
    /** Handed to success listeners after a download; the app reads nothing from it. */
    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }

    /** Null when the copy succeeded. */
    private final Exception failure;

    FileDownloadTask(String path, File destination) {
        // The copy runs at once on the calling thread, unlike Firebase, which downloads in the
        // background.
        failure = copy(path, destination);
    }

    private static Exception copy(String path, File destination) {
        String root = System.getProperty("firebase.storage.root");
        if (root == null) {
            return new FileNotFoundException("firebase.storage.root is not set");
        }
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(new File(root, path));
             OutputStream out = new FileOutputStream(destination)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<TaskSnapshot> listener) {
        if (failure == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(new TaskSnapshot()));
        }
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        if (failure != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(failure));
        }
        return this;
    }
}
