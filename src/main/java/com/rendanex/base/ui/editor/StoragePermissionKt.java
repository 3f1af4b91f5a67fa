package com.rendanex.base.ui.editor;

import android.content.Context;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import permissions.dispatcher.PermissionUtils;

/**
 * Storage permission flow for the image fragment under request code 5.
 */
public final class StoragePermissionKt {
    private static final int REQUEST_CODE = 5;
    @NotNull
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static final void checkStoragePermission(@NotNull ImageBackgroundFragment $this$onStorageReadyWithPermissionCheck) {
        Context context = $this$onStorageReadyWithPermissionCheck.requireContext();

        String[] permissions = PERMISSIONS;
        String[] permissionsCopy = Arrays.copyOf(permissions, permissions.length);
        // If granted, opens the picker at once; otherwise shows a rationale, or asks directly if
        // none is due.
        if (PermissionUtils.hasSelfPermissions(context, permissionsCopy)) {
            $this$onStorageReadyWithPermissionCheck.openImagePicker();
        } else {
            String[] rationalePermissions = PERMISSIONS;
            if (PermissionUtils.shouldShowRequestPermissionRationale($this$onStorageReadyWithPermissionCheck, Arrays.copyOf(rationalePermissions, rationalePermissions.length))) {
                $this$onStorageReadyWithPermissionCheck.showRationale(new StorageRequest($this$onStorageReadyWithPermissionCheck));
            } else {
                $this$onStorageReadyWithPermissionCheck.requestPermissions(PERMISSIONS, REQUEST_CODE);
            }
        }

    }

    public static final void onStoragePermissionResult(@NotNull ImageBackgroundFragment $this$onRequestPermissionsResult, int requestCode, @NotNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            // The picker opens only when every permission was granted.
            int[] results = Arrays.copyOf(grantResults, grantResults.length);
            if (PermissionUtils.verifyPermissions(results)) {
                $this$onRequestPermissionsResult.openImagePicker();
            } else {
                String[] permissions = PERMISSIONS;
                String[] permissionsCopy = Arrays.copyOf(permissions, permissions.length);
                // Reports denial only when no rationale is due, which covers the "don't ask again"
                // case.
                if (!PermissionUtils.shouldShowRequestPermissionRationale($this$onRequestPermissionsResult, permissionsCopy)) {
                    $this$onRequestPermissionsResult.onStoragePermissionDenied();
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
