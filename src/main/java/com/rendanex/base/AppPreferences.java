/*
 * Stores the app's settings in one private SharedPreferences file and gives each key a typed
 * getter and setter. ShaderEditorApp calls init once, and after that any code reaches the single
 * instance through getInstance. The install time and the never-show-rate flag together decide
 * whether the rating prompt is due, and postponeInstallTime resets that clock.
 */
package com.rendanex.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences; set up by ShaderEditorApp before any screen runs.
 */
public class AppPreferences {
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    /**
     * Null until init runs, and getInstance returns it as is, so a caller that runs before init
     * gets null.
     */
    private static AppPreferences instance;

    private final SharedPreferences prefs;

    private AppPreferences(Context context) {
        prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is kept, so the singleton holds no activity alive.
        instance = new AppPreferences(context.getApplicationContext());
    }

    public static AppPreferences getInstance() {
        return instance;
    }

    public long getInstallAt() {
        // Returns 0 when never set, which makes shouldShowRating treat the install as long past
        // and the prompt as due at once.
        return prefs.getLong("install_at", 0);
    }

    public void setInstallAt(long installAt) {
        // apply writes in the background, but a get right after it already sees the new value.
        prefs.edit().putLong("install_at", installAt).apply();
    }

    public int getDataVersion() {
        return prefs.getInt("data_version", 0);
    }

    public void setDataVersion(int dataVersion) {
        prefs.edit().putInt("data_version", dataVersion).apply();
    }

    public boolean hasTutorialScreenOff() {
        return prefs.getBoolean("tutorial_screen_off", false);
    }

    public void setTutorialScreenOff(boolean off) {
        prefs.edit().putBoolean("tutorial_screen_off", off).apply();
    }

    public float getShaderQuality() {
        return prefs.getFloat("shader_quality", 0.3f);
    }

    public void setShaderQuality(float quality) {
        prefs.edit().putFloat("shader_quality", quality).apply();
    }

    public void setNeverShowRate(boolean never) {
        prefs.edit().putBoolean("never_show_rate", never).apply();
    }

    public boolean isColorEnabled() {
        return prefs.getBoolean("color_enabled", true);
    }

    public void setColorEnabled(boolean enabled) {
        prefs.edit().putBoolean("color_enabled", enabled).apply();
    }

    /**
     * True unless the user declined, once a day has passed since installAt.
     */
    public boolean shouldShowRating() {
        return !prefs.getBoolean("never_show_rate", false)
                && System.currentTimeMillis() - getInstallAt() >= DAY_MILLIS;
    }

    /**
     * Restarts the one-day wait before the rating prompt.
     */
    public void postponeInstallTime() {
        setInstallAt(System.currentTimeMillis());
    }
}
