/*
 * Lets the user pick an image from another app, crop it in a CropImageView sized to the screen's
 * aspect ratio, and save the crop as a JPEG-backed image CallStyle. Clicks on the empty-state
 * container or the reset button go through StoragePermissionKt, which calls openImagePicker once
 * storage permission is held. The picker result loads the image and swaps the empty view for the
 * cropper. The save button starts an async crop; when it completes, the file is written, the style
 * is saved and the host activity finishes. Views are looked up through a per-fragment cache that
 * is cleared when the view is destroyed.
 */
package com.rendanex.base.ui.editor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.rendanex.base.core.ui.BaseFragment;
import com.rendanex.base.model.CallStyle;
import com.rendanex.base.utils.DisplayUtils;
import com.rendanex.base.utils.FileUtils;
import com.rendanex.colorlock.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import permissions.dispatcher.PermissionRequest;

public final class ImageBackgroundFragment extends BaseFragment implements CropImageView.OnCropImageCompleteListener {
    public static final Companion companion = new Companion();
    /**
     * Maps view IDs to views found under getView(). findCachedView creates it on first use, and
     * onDestroyView empties it so no lookups outlive the view they came from.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Uri of the most recently picked image; it is assigned only from a successful picker result.
     */
    private Uri imageUri;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_background;
    }

    public void clearViewCache() {
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * StoragePermissionKt calls this when storage permission is refused and no rationale will be
     * shown; it hands off to the base fragment's denial handling.
     */
    public final void onStoragePermissionDenied() {
        this.onPermissionDenied();
    }

    public final void openImagePicker() {
        // Asks for a single image of any type via GET_CONTENT; onActivityResult matches on request
        // code 1000.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        intent.setType("image/*");

        try {
            this.startActivityForResult(intent, 1000);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // A cancelled pick leaves the current image and views unchanged.
            if (resultCode == Activity.RESULT_OK) {
                // A successful result with no Intent carries no Uri to load, so nothing changes.
                if (data == null) {
                    return;
                }

                this.imageUri = data.getData();
                ((CropImageView) this.findCachedView(R.id.cropImageView)).setImageUriAsync(this.imageUri);
                // Once loading starts, the cropper and reset button are shown and the empty-state
                // container is hidden, so any later pick goes through the reset button.
                this.findCachedView(R.id.cropImageView).setVisibility(View.VISIBLE);
                this.findCachedView(R.id.containerNoData).setVisibility(View.GONE);
                this.findCachedView(R.id.btnReset).setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so StoragePermissionKt can react to its own request code (5) by opening the
        // picker or reporting denial.
        StoragePermissionKt.onStoragePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Locks the crop frame to the screen's width:height ratio, so a 1080x1920 screen gives a 9:16
     * crop. It also registers this fragment to receive the result of getCroppedImageAsync.
     */
    @Override
    public void onViewReady(@NotNull View view, @Nullable Bundle savedInstanceState, @Nullable Bundle arguments) {
        ((CropImageView) this.findCachedView(R.id.cropImageView)).setAspectRatio(DisplayUtils.getScreenWidth(this.getContext()), DisplayUtils.getScreenHeight(this.getContext()));
        ((CropImageView) this.findCachedView(R.id.cropImageView)).setOnCropImageCompleteListener(this);
    }

    @Override
    public void onCropImageComplete(@Nullable CropImageView view, @Nullable CropImageView.CropResult result) {
        try {
            // A null result or null bitmap ends the save silently and leaves the activity open.
            if (result == null || result.getBitmap() == null) {
                return;
            }

            Context context = this.getContext();
            // Each image gets a new "shader" file in the files directory, so earlier image styles
            // keep theirs.
            File file = FileUtils.createFile(context.getFilesDir(), "shader", "jpg");
            // An existing file at that path is removed before writing.
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream fos = new FileOutputStream(file);
            // Encodes the cropped bitmap as JPEG at quality 85 of 100; flush and close run only if
            // compress does not throw.
            result.getBitmap().compress(Bitmap.CompressFormat.JPEG, 85, fos);
            fos.flush();
            fos.close();
            // The same file serves as both the image path and the thumbnail, and isOwner is set to
            // 1. The activity finishes only after save returns.
            CallStyle style = new CallStyle();
            style.type = CallStyle.TYPE_IMAGE;
            style.path = file.getPath();
            style.thumb = file.getPath();
            style.isOwner = 1;
            style.save();
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * StoragePermissionKt calls this when a rationale is due; it shows no explanation and goes
     * straight to the system request through StorageRequest.
     */
    public final void showRationale(@NotNull PermissionRequest request) {
        request.proceed();
    }

    /**
     * Looks a view up under getView() once and reuses the cached result afterwards. With no
     * fragment view it returns null and caches nothing.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View cached = this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            this.viewCache.put(id, cached);
        }

        return cached;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed view hierarchy; after a new view is created,
        // findCachedView looks its views up again.
        this.clearViewCache();
    }

    public final void onDataEmptyClick() {
        StoragePermissionKt.checkStoragePermission(this);
    }

    /**
     * Reset re-runs the same permission-checked pick flow as the empty-state click, replacing the
     * current image with a new choice.
     */
    public final void onResetClick() {
        this.onDataEmptyClick();
    }

    /**
     * Starts an async crop; the result arrives in onCropImageComplete, which writes the file and
     * saves the style.
     */
    public final void onSaveStyle() {
        ((CropImageView) this.findCachedView(R.id.cropImageView)).getCroppedImageAsync();
    }

    // Rethrows checked exceptions from the file writes without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
