/*
 * Routes a runtime permission result for AdvancedProtectionActivity by request code: 0 is
 * answer-phone, 1 is call, 2 is camera and 3 is contacts. When verifyPermissions accepts
 * grantResults, the matching granted callback runs. Otherwise the matching permission array
 * decides whether a rationale is due, and the activity's denied callback runs only when none is
 * due. The denied callbacks call openAppSettings; for contacts this happens only from the second
 * denial on.
 */
package com.rendanex.base.ui.advanced;

import android.Manifest;

final class PermissionResultHandler {
    /**
     * Each array lists the permissions whose rationale state is checked when the request with the
     * matching code is denied.
     */
    private static final String[] answerPhonePermissions = new String[]{
            Manifest.permission.ANSWER_PHONE_CALLS};
    private static final String[] callPermissions = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
    private static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    private static final String[] contactsPermissions = new String[]{Manifest.permission.READ_CONTACTS};
    private static final String[] overlayPermissions = new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW};

    static void handlePermissionResult(AdvancedProtectionActivity activity, int requestCode, int[] grantResults) {
        // Unknown request codes fall through the switch with no effect.
        switch (requestCode) {
            case 0:
                // The granted callbacks for codes 0, 1 and 3 re-read permission state and refresh
                // the list, while the one for code 2 does nothing.
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onAnswerPhonePermissionGranted();
                } else {
                    boolean showReason = permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, answerPhonePermissions);
                    // When a rationale is due, the result is dropped: no callback runs, so nothing
                    // on screen changes.
                    if (showReason) {
                    } else {
                        activity.onAnswerPhonePermissionDenied();
                    }
                }
                break;
            case 1:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onCallPermissionGranted();
                } else {
                    boolean showReason = permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, callPermissions);
                    if (showReason) {
                    } else {
                        activity.onCallPermissionDenied();
                    }
                }
                break;
            case 2:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onCameraPermissionGranted();
                } else {
                    boolean showReason = permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions);
                    if (showReason) {
                    } else {
                        activity.onCameraPermissionDenied();
                    }
                }
                break;
            case 3:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onContactsPermissionGranted();
                } else {
                    boolean showReason = permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, contactsPermissions);
                    if (showReason) {
                    } else {
                        activity.onContactsPermissionDenied();
                    }
                }
                break;
        }
    }
}
