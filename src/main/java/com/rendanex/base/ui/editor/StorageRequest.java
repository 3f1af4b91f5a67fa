/*
 * PermissionRequest handed to showRationale. Its proceed re-issues StoragePermissionKt's request
 * on the fragment, and its cancel does nothing.
 */
package com.rendanex.base.ui.editor;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import permissions.dispatcher.PermissionRequest;

final class StorageRequest implements PermissionRequest {
    /**
     * A weak reference, so a pending request does not keep the fragment alive; proceed does
     * nothing once the fragment has been collected.
     */
    private final WeakReference<ImageBackgroundFragment> targetRef;

    public StorageRequest(@NotNull ImageBackgroundFragment target) {
        this.targetRef = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
        ImageBackgroundFragment fragment = this.targetRef.get();
        if (fragment != null) {
            String[] permissions = StoragePermissionKt.getPermissions();
            fragment.requestPermissions(permissions, StoragePermissionKt.getRequestCode());
        }

    }

    @Override
    public void cancel() {
    }
}
