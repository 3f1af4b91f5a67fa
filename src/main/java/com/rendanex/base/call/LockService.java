/*
 * Runs as an accessibility service that keeps a full-screen overlay lock screen and drives it from
 * screen broadcasts, doing nothing while PermissionUtils.isLockEnabled is false. When the screen
 * turns off, it stops the running effect, inflates the overlay if needed, attaches it through the
 * window manager and broadcasts close-cover. When the screen turns on and PermissionUtils.isLocked
 * is false, it fills the effect container with a video, image or shader view for the current style
 * and opens CoverActivity. A successful unlock tears the overlay down; a failed one shakes the
 * smile view. A notification leading to the splash screen is posted when the service is
 * interrupted or destroyed.
 */
package com.rendanex.base.call;

import android.accessibilityservice.AccessibilityService;
import android.animation.ObjectAnimator;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.core.app.NotificationCompat;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.request.RequestOptions;
import com.orm.SugarRecord;

import com.rendanex.base.AppPreferences;
import com.rendanex.base.utils.FileUtils;
import com.rendanex.base.utils.PermissionUtils;
import com.rendanex.base.model.CallStyle;
import com.rendanex.base.model.StyleSetting;
import com.rendanex.base.render.ShaderView;
import com.rendanex.base.ui.lock.CoverActivity;
import com.rendanex.base.ui.splash.SplashActivity;
import com.rendanex.base.ui.view.LockView;
import com.rendanex.base.ui.view.NotifyView;
import com.rendanex.colorlock.R;

import java.io.File;

/**
 * <p>
 * This class use to do action lock and show view has password screen
 * </p>
 */

public class LockService extends AccessibilityService implements LockView.LockViewListener {

    static final String TAG = LockService.class.getSimpleName();
    /**
     * Set true on creation, on each accessibility event and on start, and false on interrupt and
     * destroy. Being static, it can be read without a reference to the service.
     */
    public static boolean isRunning;

    /**
     * These child views are looked up inside rootView by initRootView and set back to null by
     * resetViews.
     */
    private LockView lockView;
    private NotifyView notifyView;
    /**
     * Inflated by initRootView and dropped by resetViews, so a new overlay is inflated on the
     * screen-off after each unlock.
     */
    private View rootView;
    /**
     * Package-visible so RotationAnimListener can clear its selected state and rotate it back.
     */
    View smileView;
    /**
     * Window parameters for the overlay, built lazily together with rootView; needsInit checks
     * both.
     */
    private WindowManager.LayoutParams layoutParams;
    private ScreenStateReceiver screenReceiver;
    private AppActionReceiver appReceiver;

    /**
     * Adds one full-size child to the effect container, chosen by style type: a looping video, an
     * image center-cropped by Glide, or otherwise a shader view. A null style gives the bundled
     * test shader, and a style of any other type has its path read as shader source. Returns at
     * once before rootView exists.
     */
    private void startEffect(CallStyle callStyle) {
        if (rootView == null) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = createFullScreenParams();
        RelativeLayout containerEff = rootView.findViewById(R.id.containerEff);
        if (callStyle != null && callStyle.getType() == CallStyle.TYPE_VIDEO) {

            VideoView videoView = new VideoView(this);
            videoView.setId(R.id.video_view_lock);
            containerEff.addView(videoView, layoutParams);

            // A missing video file falls back to the bundled default video resource.
            File file = new File(callStyle.getPath());
            if (file.exists()) {
                videoView.setVideoPath(callStyle.getPath());
            } else {
                videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.default_video));
            }

            // Looping and crop-to-fit scaling can be set only on the prepared player, so they are
            // applied here before playback starts.
            videoView.setOnPreparedListener(player -> {
                player.setLooping(true);
                player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                player.start();
            });
        } else if (callStyle != null && callStyle.getType() == CallStyle.TYPE_IMAGE) {
            ImageView imgView = new ImageView(this);
            imgView.setId(R.id.img_view_lock);
            containerEff.addView(imgView, layoutParams);

            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop();
            com.bumptech.glide.Glide.with(this)
                    .load(callStyle.path)
                    .apply(requestOptions)
                    .into(imgView);

        } else {
            ShaderView shaderView = new ShaderView(this);
            shaderView.setId(R.id.shader_view_lock);
            containerEff.addView(shaderView, layoutParams);

            String shaderCode;
            if (callStyle != null) {
                File file = new File(callStyle.getPath());
                Log.d(TAG, "startEffect: " + callStyle.getPath() +" - " + callStyle.getId());
                shaderCode = FileUtils.readFile(file);
            } else {
                shaderCode = FileUtils.readRawResource(getBaseContext(), R.raw.test);
            }
            // The shader quality from preferences goes along with the source.
            shaderView.setShader(shaderCode, AppPreferences.getInstance().getShaderQuality());
        }
    }

    /**
     * Loads the current style into the effect container, refreshes the notification state and sets
     * this service as the lock listener again, undoing stopEffect. It does not clear the container
     * first, so it relies on the screen-off path having called stopEffect; otherwise effect views
     * would stack.
     */
    private void refreshCover() {
        CallStyle callStyle = findCurrentStyle();
        startEffect(callStyle);
        if (notifyView != null) {
            notifyView.refreshNotifyState();
        }
        if (lockView != null) {
            lockView.setListener(this);
        }
    }

    /**
     * Adds the overlay only when it is not attached yet, so repeated screen-off broadcasts do not
     * add the same view twice.
     */
    private void attachRootView() {
        Log.d(TAG, "attachRootView: ");
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && !ViewCompat.isAttachedToWindow(rootView)) {
            Log.d(TAG, "attachRootView: add");
            wm.addView(rootView, layoutParams);
        }
    }

    /**
     * The four rules pin the child to every edge of the container so it fills it.
     */
    private RelativeLayout.LayoutParams createFullScreenParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        return layoutParams;
    }

    /**
     * Builds a full-screen overlay window that uses the application overlay type from API 26 (O)
     * on and the phone type before that. It takes no focus, shows over the keyguard and asks to
     * dismiss it.
     */
    private WindowManager.LayoutParams createWindowParams() {
        WindowManager.LayoutParams window = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |         //Never be focusable because we do not need user interact with
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | //Setup make layout same status bar
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | //Receive outside touch
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, //Dismiss key guard
                PixelFormat.RGBA_8888);

        return window;
    }

    /**
     * Clears the effect and removes the listener, so no unlock callbacks arrive until refreshCover
     * sets it again.
     */
    private void stopEffect() {
        clearEffect();
        if (lockView != null) {
            lockView.setListener(null);
        }
    }


    /**
     * Removes the overlay at once, and only if it is attached.
     */
    private void detachRootView() {
        Log.d(TAG, "dettachRootView: ");

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && ViewCompat.isAttachedToWindow(rootView)) {
            if (rootView != null) {
                Log.d(TAG, "dettachRootView: remove");
                wm.removeViewImmediate(rootView);
            }

        }
    }

    /**
     * Inflates the overlay and looks up its children only when rootView is null, and builds the
     * window parameters only when they are missing, so calling it again changes nothing that
     * exists.
     */
    private void initRootView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_call_video, null, false);
            lockView = rootView.findViewById(R.id.lockView);
            smileView = rootView.findViewById(R.id.imgSmile);
            notifyView = rootView.findViewById(R.id.notifyView);
        }

        if (layoutParams == null) {
            layoutParams = createWindowParams();
        }
    }

    private boolean needsInit() {
        return rootView == null || layoutParams == null;
    }

    /**
     * Reads the saved style id. An id above zero is loaded from the database; anything else
     * returns null, which makes startEffect use the default shader.
     */
    private CallStyle findCurrentStyle() {
        long styleId = StyleSetting.findStyleId(null);
        if (styleId > 0) {
            return SugarRecord.findById(CallStyle.class, Long.valueOf(styleId));
        }

        return null;
    }

    /**
     * Drops every overlay reference so the next screen-off inflates a fresh view through needsInit
     * and initRootView. It runs after detachRootView, because detaching needs rootView.
     */
    private void resetViews() {
        if (rootView != null) {
            rootView.clearFocus();
        }
        rootView = null;
        layoutParams = null;

        if (lockView != null) {
            lockView.clearFocus();
        }
        lockView = null;

        if (smileView != null) {
            smileView.clearFocus();
            smileView.clearAnimation();
        }
        smileView = null;

        if (notifyView != null) {
            notifyView.clearFocus();
        }
        notifyView = null;

    }

    /**
     * Posts a high-priority notification that opens the splash screen once and cancels itself on
     * tap. On API 26 and later, the channel is created the first time and reused after that. The
     * fixed id means a new post replaces the previous one.
     */
    private void showNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel nChannel = nm.getNotificationChannel("default_channel_id");
            if (nChannel == null) {
                nChannel = new NotificationChannel("default_channel_id",
                        "Default Channel", NotificationManager.IMPORTANCE_DEFAULT);
                // Configure the notification channel.
                nChannel.setLightColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorAccent));
                nChannel.enableVibration(true);
                nm.createNotificationChannel(nChannel);
            }
        }


        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(this, 0,
                        new Intent(this, SplashActivity.class),
                        PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(this, "default_channel_id");
        builder = builder.setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_push_warning)
                .setContentText(getText(R.string.msg_need_your_attend))
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(0);
        nm.notify(11010, builder.build());

    }


    /**
     * Pauses the shader and stops video playback before removing the container's children. Returns
     * early when there is no overlay or no container.
     */
    private void clearEffect() {
        if (rootView == null) {
            return;
        }
        final ViewGroup container = rootView.findViewById(R.id.containerEff);
        if (container == null) {
            return;
        }

        //clear shader
        ShaderView shaderView = container.findViewById(R.id.shader_view_lock);
        if (shaderView != null) {
            shaderView.onPause();
        }

        VideoView videoView = container.findViewById(R.id.video_view_lock);
        if (videoView != null) {
            videoView.stopPlayback();
        }
        container.removeAllViews();
    }


    /**
     * Runs only when the smile view is attached. It marks the view selected and swings it about
     * its vertical axis from -30 to 30 degrees: two repeats in reverse mode make three runs (-30
     * to 30, 30 to -30, -30 to 30). RotationAnimListener then takes it from 30 back to 0.
     */
    @Override
    public void onUnlockFailed() {
        if (smileView != null) {
            if (ViewCompat.isAttachedToWindow(smileView)) {
                smileView.setSelected(true);
                final ObjectAnimator animator = ObjectAnimator.ofFloat(smileView, "rotationY", -30f, 30f);
                animator.setRepeatCount(2);
                animator.setRepeatMode(ObjectAnimator.REVERSE);
                animator.addListener(new RotationAnimListener(this, animator));
                animator.start();
            }
        }
    }

    /**
     * The order matters: effect views are stopped while rootView still exists, then the window is
     * removed, then the references are nulled. The close-cover broadcast is the same one sent on
     * screen-off.
     */
    @Override
    public void onUnlockSucceeded() {
        clearEffect();
        detachRootView();
        resetViews();
        sendBroadcast(new Intent(getPackageName() + ".closecover"));
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        isRunning = true;
    }

    /**
     * Registers both receivers and then inflates the overlay; the overlay is not attached until
     * the screen next turns off.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        screenReceiver = new ScreenStateReceiver();
        IntentFilter screenActions = new IntentFilter();
        screenActions.addAction(Intent.ACTION_SCREEN_OFF);
        screenActions.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenReceiver, screenActions);

        appReceiver = new AppActionReceiver();
        IntentFilter appActions = new IntentFilter();
        appActions.addAction(getPackageName() + ".passchanged");
        appActions.addAction(getPackageName() + ".notifyupdate");
        registerReceiver(appReceiver, appActions);

        initRootView();
    }

    /**
     * An exception from any step in the try is logged, and it skips the steps after it. The
     * notification is still posted and super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        isRunning = false;
        try {
            detachRootView();
            resetViews();
            unregisterReceiver(screenReceiver);
            unregisterReceiver(appReceiver);
        } catch (Exception ignored) {
            Log.d(TAG, "onDestroy: " + ignored.toString());
        }
        showNotification();
        super.onDestroy();
    }

    @Override
    public void onInterrupt() {
        isRunning = false;
        showNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isRunning = true;
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Handles the two app actions registered in onCreate. Any action other than the literal
     * notify-update string, pass-changed included, makes the lock view reload its lock type.
     */
    private class AppActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            Log.d(TAG, "onReceive: app action " + intent.getAction());
            String action = intent.getAction();
            switch (action) {
                case "com.rendanex.colorlock.notifyupdate":
                    if (notifyView != null) {
                        notifyView.refreshNotifyState();
                    }
                    break;
                default:
                    if (lockView != null) {
                        lockView.updateLockType();
                    }
            }
        }
    }

    private class ScreenStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: screen ");
            if (!PermissionUtils.isLockEnabled(context)) {
                return;
            }
            if (intent == null || intent.getAction() == null) {
                return;
            }

            String action = intent.getAction();
            // Screen off: the overlay is prepared and shown while the display is dark, and it is
            // re-inflated if an unlock reset it.
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {

                stopEffect();
                if (needsInit()) {
                    initRootView();
                }
                attachRootView();
                sendBroadcast(new Intent(getPackageName() + ".closecover"));
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // Screen on: the effect starts and the cover opens only when isLocked returns
                // false. Otherwise the container stays empty and the lock view has no listener.
                boolean isLocked = PermissionUtils.isLocked(LockService.this);
                if (!isLocked) {
                    refreshCover();
                    Intent coverIntent = new Intent(context, CoverActivity.class);
                    coverIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(coverIntent);
                }

            }

        }
    }

}
