/*
 * Main dashboard screen: it sends header and button actions to other screens, checks a remote data
 * version on start, and shows warning, rating or app dialogs. When the remote
 * colorlock_data_version exceeds the stored one, it downloads a versioned JSON file from cloud
 * storage into app files. A background task then parses that file, saves each call style as new
 * and records the version only when the import goes through. Back presses don't close the screen
 * here; they lead to a dialog or an ad.
 */
package com.rendanex.base.ui.dash;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.GsonBuilder;

import com.google.firebase.storage.FileDownloadTask;
import com.rendanex.base.AppPreferences;
import com.rendanex.base.call.LockService;
import com.rendanex.base.core.Presenter;
import com.rendanex.base.core.dialog.AlertDialog;
import com.rendanex.base.core.dialog.BaseDialogFragment;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.base.model.CallStyle;
import com.rendanex.base.model.DataWrapper;
import com.rendanex.base.ui.advanced.AdvancedProtectionActivity;
import com.rendanex.base.ui.home.HomeActivity;
import com.rendanex.base.ui.other.OtherAppActivity;
import com.rendanex.base.ui.pass.PassSettingActivity;
import com.rendanex.base.ui.rate.RatingDialog;
import com.rendanex.base.ui.view.HeaderBar;
import com.rendanex.base.utils.FileUtils;
import com.rendanex.base.utils.PermissionUtils;
import com.rendanex.colorlock.R;
import com.rendanex.quickads.banner.Destroyable;

import java.io.File;

public class DashActivity extends BaseActivity implements DashView {

    HeaderBar mHeader;
    View imgWarning;
    Destroyable adsBanner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dash;
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Bundle removedState) {
        mHeader.setListener(new DashHeaderListener(this));
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        long version = remoteConfig.getLong("colorlock_data_version");
        // Example: a remote version of 7 against a stored 5 starts a download of data version 7,
        // while equal versions skip it. The long is narrowed to int for the file name and the
        // stored version.
        if (version > AppPreferences.getInstance().getDataVersion()) {
            downloadDataVersion((int) version);
        }
    }

    @Override
    public void confirmExit(boolean exit) {
        // The dialog can't be cancelled, so the user must pick a button. Only the exit button
        // finishes the activity; the negative button just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setMessage(getString(R.string.msg_confirm_exit));
        builder.setPositiveButton(R.string.title_btn_exit, view -> finish());
        builder.setNegativeButton(R.string.title_btn_no, null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Rating comes first. Otherwise an ad is tried, and OtherAppDialog is shown only when
        // showAd returns false. Super is not called, so this method never finishes the activity
        // itself.
        String tag;
        BaseDialogFragment fragment;
        if (AppPreferences.getInstance().shouldShowRating()) {
            fragment = new RatingDialog();
            tag = RatingDialog.class.getSimpleName();
        } else {
            if (!adManager.showAd(100, 1, true)) {
                fragment = new OtherAppDialog();
                tag = "OtherAppDialog";
            } else {
                return;
            }
        }
        addFragment(fragment, tag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is destroyed only if the binding assigned it.
        if (adsBanner != null) {
            adsBanner.destroy();
        }
    }

    void onSettingClick() {
        Intent intent = new Intent(this, AdvancedProtectionActivity.class);
        startActivity(intent);
    }

    void onRateUsClick() {
        Intent intent = new Intent(this, OtherAppActivity.class);
        startActivity(intent);
    }

    void onPolicyClick() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    void onOtherAppClick() {
        Intent intent = new Intent(this, PassSettingActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The warning shows only when the lock service is running and permissions are missing. In
        // that case the guide dialog is also added on each resume until it has been dismissed
        // once, which sets the tutorial flag.
        boolean b1 = LockService.isRunning;
        boolean b2 = PermissionUtils.isMissingPermissions(this);
        boolean error = b1 && b2;
        imgWarning.setVisibility(!error ? View.GONE : View.VISIBLE);
        if (error && !AppPreferences.getInstance().hasTutorialScreenOff()) {
            addFragment(new GuideDialog(), "DialogGuide");
        }
    }

    /**
     * Runs off the main thread: it reads the downloaded file, parses it leniently into a
     * DataWrapper and stores its call styles.
     */
    private class ImportDataTask extends AsyncTask<Void, Void, Void> {
        private File file;
        private int version;

        public ImportDataTask(File file, int version) {
            this.file = file;
            this.version = version;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String json = FileUtils.readFile(file);
            GsonBuilder gson = new GsonBuilder();
            gson.setLenient();
            DataWrapper wrapper = gson.create().fromJson(json, DataWrapper.class);
            if (wrapper != null) {
                // skip data that needs a newer app version
                if (wrapper.getRequireVersionCode() <= 21 &&
                        wrapper.getCallStyles() != null) {
                    for (CallStyle style : wrapper.getCallStyles()) {
                        Log.d(tag, "doInBackground: " + style.getUrl());
                        style.setStatus(CallStyle.STATUS_NEW);
                        style.save();
                    }
                    // This is set only after the styles are saved, so a skipped import leaves the
                    // old version in place and a later start downloads again.
                    AppPreferences.getInstance().setDataVersion(version);
                }
            }
            return null;
        }
    }

    private File getDataFile(int version) {
        // Each version gets its own file under the app's private files directory, keyed by the
        // version number.
        return FileUtils.getFile(getFilesDir(), "data_version", "" + version, "json");
    }

    private void downloadDataVersion(int version) {
        // The storage object path is built from the same version number used for the local file.
        String realPath = "gs://storage-bucket.example/color_lock_project/color_lock_" + version + ".json";
        Log.d(tag, "downloadDataVersion: " + realPath);
        File file = getDataFile(version);
        FileDownloadTask task = com.google.firebase.storage.FirebaseStorage.getInstance().getReferenceFromUrl(realPath).getFile(file);
        // The import starts only after the download succeeds, and it reads the same File object
        // that was written.
        task.addOnSuccessListener(taskSnapshot -> new ImportDataTask(file, version).execute());
        // On failure the local file is only scheduled for deletion when the VM exits, not removed
        // at once.
        task.addOnFailureListener(e -> file.deleteOnExit());
    }
}
