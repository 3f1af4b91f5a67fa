/*
 * Runs the storage permission flow for StyleEditorActivity under request code 6.
 * requestStoragePermission calls onStorageReady at once if read and write storage are held.
 * Otherwise it requests both, going through showRationale first when the system wants an
 * explanation. handleStoragePermissionResult answers the system result, and StylePermissionRequest
 * lets the rationale step continue to the same request.
 */
package com.rendanex.base.ui.editor;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StyleEditorPermissions {
    private static final String[] PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    static void requestStoragePermission(StyleEditorActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.onStorageReady();
            return;
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            activity.showRationale(new StylePermissionRequest(activity));
            return;
        }
        ActivityCompat.requestPermissions(activity, PERMISSIONS, 6);
    }

    static void handleStoragePermissionResult(StyleEditorActivity activity,
                                              int requestCode,
                                              int[] grantResults) {
        if (requestCode != 6) {
            return;
        }
        // Every requested permission must be granted to continue. After a refusal, denial is
        // reported only when no rationale would be shown; otherwise the activity gets no callback.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.onStorageReady();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            activity.onStoragePermissionDenied();
        }
    }

    private static final class StylePermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a pending rationale does not keep a finished activity alive;
         * proceed then does nothing.
         */
        private final WeakReference<StyleEditorActivity> activityRef;

        private StylePermissionRequest(StyleEditorActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            StyleEditorActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 6);
        }

        @Override
        public void cancel() {
        }
    }
}
