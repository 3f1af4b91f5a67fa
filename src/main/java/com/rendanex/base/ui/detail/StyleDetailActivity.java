/*
 * Screen that previews one call style and lets the user apply it. onViewReady takes the style from
 * saved state and shows the video, image or shader view according to its type. It then downloads
 * the style file from Firebase Storage, or, if the file already exists locally, shows it after a
 * delay. Listener and runnable classes call back into package-private members such as
 * mProgressBar, style, showButtons and showStyleFile. Applying saves the style as default; if
 * permissions are missing it sends the user to AdvancedProtectionActivity, and otherwise it shows
 * the save prompt.
 */
package com.rendanex.base.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.PinLockView;
import com.google.firebase.storage.FileDownloadTask;
import com.rendanex.base.AppPreferences;
import com.rendanex.base.call.CallServiceHelper;
import com.rendanex.base.core.dialog.AlertDialog;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.base.model.CallStyle;
import com.rendanex.base.model.Password;
import com.rendanex.base.model.StyleSetting;
import com.rendanex.base.render.ShaderView;
import com.rendanex.base.ui.advanced.AdvancedProtectionActivity;
import com.rendanex.base.utils.FileUtils;
import com.rendanex.base.utils.PermissionUtils;
import com.rendanex.colorlock.R;

import java.io.File;

public class StyleDetailActivity extends BaseActivity<StyleDetailPresenter> implements StyleDetailView,
        QualitySettingDialog.OnQualitySettingListener {

    /**
     * View fields are assigned by StyleDetailActivity_ViewBinding and set back to null by its
     * unbind.
     */
    ImageView imgView;
    VideoView videoView;
    ShaderView mShaderView;
    Button mBtnApply;
    ProgressBar mProgressBar;
    View mContainerBtn;
    ImageButton imgBtnQuality;
    PatternLockView patternView;
    PinLockView pinView;

    private StyleDetailPresenter presenter;
    /**
     * The style being previewed. onViewReady reads it from state key "arg_style" when state is
     * present, and the download and delete listeners read and save it.
     */
    CallStyle style;

    /**
     * Slides the button container into view; it is called once the style content is ready or the
     * download has finished.
     */
    final void showButtons() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        mContainerBtn.startAnimation(anim);
        mContainerBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Image styles return without downloading. Other types get a new file in the app files
     * directory, with extension mp4 for video and glsl otherwise, and the Storage reference at
     * style.getUrl() is fetched into that file.
     */
    private void startDownload() {
        if (style.getType() == CallStyle.TYPE_IMAGE) {
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        try {
            File file = FileUtils.createFile(style.getType() == CallStyle.TYPE_VIDEO ? getFilesDir() : getFilesDir(),
                    "eff", style.getType() == CallStyle.TYPE_VIDEO ? "mp4" : "glsl");
            Log.d(tag, "startDownLoadCode: " + file.getPath() + " - " + style.getId());
            FileDownloadTask task = com.google.firebase.storage.FirebaseStorage.getInstance().getReferenceFromUrl(style.getUrl()).getFile(file);
            task.addOnSuccessListener(new DownloadSuccessListener(this, file));
            task.addOnFailureListener(new DownloadFailureListener(this));
        } catch (Exception ex) {
            // Any exception while creating the file or the task takes the same failure path, so
            // the spinner is hidden and the message is shown.
            new DownloadFailureListener(this).onFailure(ex);
        }
    }

    /**
     * A video starts playing right away; any other type is displayed and the buttons are revealed.
     */
    void handleDownloadedFile(File file) {
        if (style.getType() == CallStyle.TYPE_VIDEO) {
            playVideo(file.getPath());
        } else {
            showStyleFile(file.getPath());
            showButtons();
        }
    }

    /**
     * Clears any input from both lock views, then shows the PIN view when mode is
     * Password.TYPE_PIN and the pattern view for every other mode.
     */
    private void showLockView(int mode) {
        pinView.resetPinLockView();
        patternView.clearPattern();
        if (mode == Password.TYPE_PIN) {
            pinView.setVisibility(View.VISIBLE);
            patternView.setVisibility(View.GONE);
        } else {
            pinView.setVisibility(View.GONE);
            patternView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Image styles load style.path through Glide instead of using filePath; shader styles are
     * applied 200 ms later through ShowStaticStyleRunnable.
     */
    void showStyleFile(String filePath) {
        if (style.getType() == CallStyle.TYPE_VIDEO) {
            playVideo(filePath);
        } else if (style.getType() == CallStyle.TYPE_IMAGE) {
            com.bumptech.glide.Glide.with(this)
                    .load(style.path)
                    .apply(new com.bumptech.glide.request.RequestOptions().centerCrop())
                    .into(imgView);
        } else {
            new Handler().postDelayed(new ShowStaticStyleRunnable(this, filePath), 200);
        }
    }

    /**
     * An empty path does nothing. If the file is missing, a dialog that ignores outside touches
     * offers to delete the style through DeleteStyleListener. Otherwise playback begins in
     * VideoPreparedListener once the player is prepared.
     */
    private void playVideo(String path) {
        Log.d(tag, "startVideo: " + path);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (new File(path).exists()) {
            videoView.setVideoPath(path);
            videoView.setOnPreparedListener(new VideoPreparedListener(this));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCanceledOnTouchOutside(false);
            builder.setMessage(getString(R.string.msg_video_deleted));
            builder.setPositiveButton(R.string.title_btn_delete, new DeleteStyleListener(this));
            builder.create().show();
        }
    }

    public void openAdvancedProtection() {
        // StyleDetailPresenterImpl.onActivityResult checks for request code 1001 and then shows
        // the save prompt.
        startActivityForResult(new Intent(this, AdvancedProtectionActivity.class), 1001);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public StyleDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onViewReady(Bundle state, Bundle outState) {
        // The presenter is created here, so getPresenter returns null until onViewReady has run.
        this.presenter = new StyleDetailPresenterImpl();
        this.presenter.attachView(this);
        // When state is null, style must already have been set, because the code below
        // dereferences it.
        if (state != null) {
            this.style = (CallStyle) state.getParcelable("arg_style");
        }
        // The lock view shown matches the type of the saved password.
        showLockView(Password.getPass().getType());
        // Only shader styles, those that are neither video nor image, show the quality button and
        // the ShaderView.
        if (style.getType() == CallStyle.TYPE_VIDEO) {
            mShaderView.setVisibility(View.GONE);
            imgView.setVisibility(View.GONE);
            imgBtnQuality.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
        } else if (style.getType() == CallStyle.TYPE_IMAGE) {
            imgBtnQuality.setVisibility(View.GONE);
            mShaderView.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            imgView.setVisibility(View.VISIBLE);
        } else {
            imgBtnQuality.setVisibility(View.VISIBLE);
            mShaderView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            imgView.setVisibility(View.GONE);
        }
        // An existing local file is shown after 1000 ms with the spinner visible in the meantime;
        // a missing file starts a download instead.
        File file = new File(style.getPath());
        if (!file.exists()) {
            startDownload();
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new ShowDownloadedStyleRunnable(this, file), 1000);
        }
    }

    @Override
    public void onAdClosed(boolean result) {
        Log.d(tag, "onAdsClose: ");
        // The screen finishes only when the ad callback reports true.
        if (result) {
            finish();
        }
    }

    @Override
    public void onQualitySettingChanged() {
        Log.d(tag, "onQualitySettingChanged: ");
        // Rereads the style file and resets the shader so that the quality just saved in
        // AppPreferences takes effect.
        mShaderView.setShader(FileUtils.readFile(new File(style.getPath())),
                AppPreferences.getInstance().getShaderQuality());
    }

    void onApplyClick() {
        // The style is saved as default before the permission check, so it is stored even when
        // permissions turn out to be missing.
        StyleSetting.builder().styleId(style.getId()).build().saveAsDefault();
        if (PermissionUtils.isMissingPermissions(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.title_grant_permission));
            builder.setCanceledOnTouchOutside(false);
            builder.setMessage(getString(R.string.msg_grant_permission));
            builder.setPositiveButton(R.string.title_btn_setting_permission, new OpenSettingsListener(this));
            builder.create().show();
        } else {
            showSavePrompt();
        }
    }

    void onQualityClick() {
        // Adds QualitySettingDialog, tagged with its class name; the dialog reports back through
        // onQualitySettingChanged.
        addFragment(QualitySettingDialog.newInstance(), QualitySettingDialog.class.getSimpleName());
    }

    @Override
    public void showSavePrompt() {
        // Does nothing while permissions are still missing. Otherwise it prepares the call service
        // and shows a dialog that cannot be cancelled, whose OK button is handled by
        // BackPressListener.
        if (!PermissionUtils.isMissingPermissions(this)) {
            CallServiceHelper.prepareCall(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            builder.setMessage(R.string.msg_save_style);
            builder.setPositiveButton(android.R.string.ok, new BackPressListener(this));
            builder.create().show();
        }
    }
}
