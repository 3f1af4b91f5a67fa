// Stand-in for Firebase Remote Config. Defaults come from an XML resource
// (<defaultsMap><entry><key/><value/></entry>...); the "server" is the local .properties file
// (key=value) named by the system property firebase.remoteconfig.file. Fetched values count
// only after activateFetched() activates them; callbacks are posted on the main looper.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Properties active = new Properties();
    private Properties fetched;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Loads the defaults from the given XML resource. */
    public void setDefaults(int xmlResId) {
        XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(xmlResId);
        try {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG && parser.getName().equals("key")) {
                    key = parser.nextText();
                } else if (event == XmlResourceParser.START_TAG && parser.getName().equals("value")) {
                    value = parser.nextText();
                } else if (event == XmlResourceParser.END_TAG && parser.getName().equals("entry")) {
                    defaults.put(key, value);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            parser.close();
        }
    }

    /** Reads the "server" values; addOnSuccessListener on the result hears of success only. */
    public Fetch fetch(long cacheExpirationSeconds) {
        // cacheExpirationSeconds is ignored and every call rereads the file, unlike Firebase,
        // which keeps using cached values younger than that.
        Properties values = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("firebase.remoteconfig.file"))) {
            values.load(in);
        } catch (Exception e) {
            // No file set or it cannot be read: the fetch fails and the defaults stay in use.
            return new Fetch(false);
        }
        fetched = values;
        return new Fetch(true);
    }

    /** Makes the fetched values the active ones. */
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return true;
    }

    /** The active value for key, else its default, as a long; 0 when there is neither. */
    public long getLong(String key) {
        String value = active.getProperty(key, defaults.get(key));
        return value == null ? 0L : Long.parseLong(value.trim());
    }

    public static class Fetch {
        private final boolean succeeded;

        Fetch(boolean succeeded) {
            this.succeeded = succeeded;
        }

        public Fetch addOnSuccessListener(OnSuccessListener<Void> listener) {
            if (succeeded) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(null));
            }
            return this;
        }
    }
}
