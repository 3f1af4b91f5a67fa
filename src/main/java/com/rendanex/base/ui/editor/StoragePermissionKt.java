/*
 * Runs the storage permission flow for ImageBackgroundFragment. checkStoragePermission opens the
 * picker if read and write storage are already granted. Otherwise it requests both under code 5,
 * first going through a rationale when the system asks for one. onStoragePermissionResult handles
 * the answer to that request.
 */
package com.rendanex.base.ui.editor;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionKt {
    private static final int REQUEST_CODE = 5;
    @NotNull
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static final void checkStoragePermission(@NotNull ImageBackgroundFragment fragment) {
        Context context = fragment.requireContext();
        if (PermissionUtils.hasSelfPermissions(context, PERMISSIONS)) {
            fragment.openImagePicker();
        } else {
            // The rationale path calls fragment.showRationale with a StorageRequest, whose proceed
            // issues the same request.
            if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS)) {
                fragment.showRationale(new StorageRequest(fragment));
            } else {
                fragment.requestPermissions(PERMISSIONS, REQUEST_CODE);
            }
        }

    }

    public static final void onStoragePermissionResult(@NotNull ImageBackgroundFragment fragment, int requestCode, @NotNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            // The picker opens only when every result is granted. After a refusal, denial is
            // reported only if the system would no longer show a rationale; otherwise nothing
            // happens.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.openImagePicker();
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS)) {
                    fragment.onStoragePermissionDenied();
                }
            }
        }

    }

    @NotNull
    public static final String[] getPermissions() {
        return PERMISSIONS;
    }

    public static final int getRequestCode() {
        return REQUEST_CODE;
    }
}
