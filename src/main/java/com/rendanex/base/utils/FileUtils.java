package com.rendanex.base.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Names files in the app's folders and reads text files and raw resources; a read that fails
 * gives null.
 */
public class FileUtils {

    /**
     * The last time stamp handed out, shared by all dirs and names.
     */
    private static long lastTime;

    /**
     * A new file on each call: the name and the current time, or a later time where that file is
     * taken, e.g. eff_1700000000000.glsl.
     */
    public static synchronized File createFile(File dir, String name, String extension) {
        File file;
        do {
            // Strictly rising even in the same millisecond or if the clock goes back: two calls at
            // 1700000000000 give _1700000000000 and _1700000000001.
            lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
            file = new File(dir, name + "_" + lastTime + "." + extension);
        } while (file.exists());
        return file;
    }

    /**
     * One file per version, e.g. data_version_5.json.
     */
    public static File getFile(File dir, String name, String version, String extension) {
        return new File(dir, name + "_" + version + "." + extension);
    }

    public static String readFile(File file) {
        try {
            // A missing file throws FileNotFoundException, an IOException, so it also gives null.
            return read(new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    public static String readRawResource(Context context, int resId) {
        try {
            return read(context.getResources().openRawResource(resId));
        } catch (Exception e) {
            return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Decoded once after the whole read, so a multi-byte character split across reads
            // stays whole.
            return out.toString("UTF-8");
        } finally {
            // Closed even when a read fails.
            in.close();
        }
    }
}
