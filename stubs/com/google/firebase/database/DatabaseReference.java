// Stand-in for a Firebase Realtime Database reference: reads the value at its path from the local
// folder named by the system property firebase.database.root (p.json as JSON, else the file p as
// a string) and hands it to the listener on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the files once: later changes never reach the listener, unlike Firebase, which calls
     * it again on every change.
     */
    public void addValueEventListener(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String root = System.getProperty("firebase.database.root");
        if (root == null) {
            main.post(() -> listener.onCancelled(new DatabaseError("firebase.database.root is not set")));
            return;
        }
        try {
            File json = new File(root, path + ".json");
            File text = new File(root, path);
            JsonElement value = null;
            if (json.isFile()) {
                value = JsonParser.parseString(read(json));
            } else if (text.isFile()) {
                value = new JsonPrimitive(read(text).trim());
            }
            DataSnapshot snapshot = new DataSnapshot(value);
            main.post(() -> listener.onDataChange(snapshot));
        } catch (Exception e) {
            main.post(() -> listener.onCancelled(new DatabaseError(e.getMessage())));
        }
    }

    private static String read(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toString("UTF-8");
    }
}
