/*
 * Static checks of runtime permissions, secure settings and keyguard state for the lock and call
 * features. Each method queries the system afresh and keeps no state. isMissingPermissions
 * combines the overlay, accessibility and notification-listener checks, and the call and contacts
 * checks share one granted-permission test.
 */
package com.rendanex.base.utils;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.rendanex.base.AppPreferences;
import com.rendanex.base.call.LockService;

/**
 * Checks of the permissions and system settings the lock and call screens depend on.
 */
public class PermissionUtils {

    public static boolean canDrawOverlays(Context context) {
        // Below API 23 there is no runtime overlay setting, so the result is true there without
        // asking Settings.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * True when LockService is among the enabled accessibility services.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        // The setting is a colon-separated list of flattened component names, such as
        // "pkg/.A:pkg/.B"; it can be null, which counts as not enabled.
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (services == null) {
            return false;
        }
        ComponentName lockService = new ComponentName(context, LockService.class);
        for (String service : TextUtils.split(services, ":")) {
            // Comparing parsed ComponentNames rather than strings matches both the short
            // "pkg/.Cls" and the full "pkg/pkg.Cls" forms; an entry without a slash parses to null
            // and never matches.
            if (lockService.equals(ComponentName.unflattenFromString(service))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        // Only the package name is compared, so any enabled listener service of this app counts.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * True when any of overlay, accessibility or notification access is off.
     */
    public static boolean isMissingPermissions(Context context) {
        return !canDrawOverlays(context) || !isAccessibilityEnabled(context)
                || !isNotificationListenerEnabled(context);
    }

    public static boolean hasCallPermissions(Context context) {
        return isGranted(context, Manifest.permission.CALL_PHONE)
                && isGranted(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean hasContactsPermission(Context context) {
        return isGranted(context, Manifest.permission.READ_CONTACTS);
    }

    /**
     * The lock follows the colour switch of the advanced screen.
     */
    public static boolean isLockEnabled(Context context) {
        return AppPreferences.getInstance().isColorEnabled();
    }

    public static boolean isLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager counts as unlocked.
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
