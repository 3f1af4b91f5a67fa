// Stand-in for a Firebase Storage download task, under the name the app calls it. It copies
// BUCKET/PATH from the local folder named by the system property firebase.storage.root into the
// destination file; listeners hear the outcome on the main looper.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import c.b.b.a.f.f_2;
import c.b.b.a.f.g_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class A {
    /** Null when the copy succeeded. */
    private final Exception failure;

    A(String path, File destination) {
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

    public A a_8(g_2<c_2.a_2> listener) {
        if (failure == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(new c_2.a_2()));
        }
        return this;
    }

    public A a_7(f_2 listener) {
        if (failure != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(failure));
        }
        return this;
    }
}
