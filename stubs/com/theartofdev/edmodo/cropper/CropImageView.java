// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): shows an image and crops
// its centred region of a fixed aspect ratio.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/** Loading and cropping run later on the main looper, as posted tasks. */
public class CropImageView extends ImageView {
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /** The cropped image; null when no image was loaded. */
        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private int aspectX;
    private int aspectY;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Decodes the image at the uri and shows it; an unreadable uri leaves no image. */
    public void setImageUriAsync(final Uri uri) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                bitmap = null;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    // Decodes at full size, unlike the library, which subsamples large images to
                    // fit the view.
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    // no image
                }
                setImageBitmap(bitmap);
            }
        });
    }

    /** Fixes the crop's aspect ratio to width : height. */
    public void setAspectRatio(int width, int height) {
        aspectX = width;
        aspectY = height;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    /** Crops the largest centred region of the fixed ratio (the whole image without one). */
    public void getCroppedImageAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap cropped = null;
                if (bitmap != null) {
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    if (aspectX > 0 && aspectY > 0) {
                        if ((long) w * aspectY > (long) h * aspectX) {
                            w = Math.max(1, Math.round((float) h * aspectX / aspectY));
                        } else {
                            h = Math.max(1, Math.round((float) w * aspectY / aspectX));
                        }
                    }
                    cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
                }
                if (listener != null) {
                    listener.onCropImageComplete(CropImageView.this, new CropResult(cropped));
                }
            }
        });
    }
}
