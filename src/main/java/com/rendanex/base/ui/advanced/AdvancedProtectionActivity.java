/*
 * Settings screen listing the advanced permission steps, together with a shader-quality seek bar
 * and a color on/off switch. onViewReady creates the presenter, attaches itself and builds the
 * adapter over the presenter's list, then fills that list from a resource array of
 * title/description pairs. Row taps go to the presenter, which calls back into the request methods
 * or showGuide here. onResume recomputes every row's done flag from live permission state. Runtime
 * permission results are routed through PermissionResultHandler to the granted and denied
 * callbacks below.
 */
package com.rendanex.base.ui.advanced;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendanex.base.AppPreferences;
import com.rendanex.base.call.CallServiceHelper;
import com.rendanex.base.call.LockService;
import com.rendanex.base.core.dialog.AlertDialog;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.base.model.Advanced;
import com.rendanex.base.utils.ItemClickSupport;
import com.rendanex.base.utils.PermissionUtils;
import com.rendanex.colorlock.R;
import com.rendanex.quickads.banner.Destroyable;

public class AdvancedProtectionActivity extends BaseActivity<AdvancedPresenter> implements ItemClickSupport.OnItemChildClickListener,
        AdvancedView {

    RecyclerView mRecyclerView;
    SeekBar mSeekQuality;
    Switch mSwitch;
    Destroyable adsBanner;
    TextView mTvStatus;
    private AdvancedAdapter adapter;
    private AdvancedPresenter presenter;
    /**
     * Lets the first contacts denial pass silently; only later denials call openAppSettings.
     */
    private boolean firstContactAsk = true;

    private void loadAdvancedItems() {
        // The array alternates title and description, so each pair makes one item, and the length
        // - 1 bound skips an odd trailing entry. For example, 7 entries give i = 0, 2 and 4, which
        // is 3 items.
        String[] items = getResources().getStringArray(R.array.advanced_list);
        for (int i = 0; i < items.length - 1; i += 2) {
            Advanced advanced = Advanced.builder().title(items[i]).description(items[i + 1]).build();
            // checkAdvancedState(-1) hits no case and returns false, so every item starts not done
            // until onResume recomputes it by index.
            advanced.setDone(checkAdvancedState(-1));
            // The adapter holds this same list, so the new items show once it is notified.
            presenter.getAdvancedItems().add(advanced);
        }
    }

    private void setupQualitySeekBar() {
        // Quality is stored in tenths and progress is zero-based, so 0.5 maps to (int)(5.0) - 1 =
        // 4, the inverse of QualitySeekListener's (progress + 1) / 10.
        mSeekQuality.setProgress((int) (AppPreferences.getInstance().getShaderQuality() * 10) - 1);
        mSeekQuality.setOnSeekBarChangeListener(new QualitySeekListener(this));
    }

    private void setupRecyclerView() {
        adapter = new AdvancedAdapter(this, presenter.getAdvancedItems());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        ItemClickSupport.addTo(mRecyclerView).setOnItemChildClickListener(this);
    }

    /**
     * Maps a row index to its live state: 0 is overlay permission, 1 is the lock service running
     * with accessibility enabled, and 2 is the notification listener. Any other index gives false.
     */
    private boolean checkAdvancedState(int position) {
        switch (position) {
            case 0:
                return PermissionUtils.canDrawOverlays(this);
            case 2:
                return PermissionUtils.isNotificationListenerEnabled(this);
            case 1:
                return LockService.isRunning && PermissionUtils.isAccessibilityEnabled(this);
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void onAnswerPhonePermissionGranted() {
        // The next onResume recomputes every row's done flag, replacing what the permission
        // callbacks set.
        presenter.getAdvancedItems().get(0).setDone(PermissionUtils.isNotificationListenerEnabled(this));
        adapter.notifyDataSetChanged();
    }

    public void onCallPermissionGranted() {
        presenter.getAdvancedItems().get(1).setDone(PermissionUtils.hasCallPermissions(this));
        adapter.notifyDataSetChanged();
    }

    public void onCameraPermissionGranted() {

    }

    public void onContactsPermissionGranted() {
        Log.d(tag, "onContactReady: ");
        presenter.getAdvancedItems().get(2).setDone(PermissionUtils.hasCallPermissions(this));
        adapter.notifyDataSetChanged();
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void onAnswerPhonePermissionDenied() {
        openAppSettings();
    }

    public void onCallPermissionDenied() {
        openAppSettings();
    }

    public void onCameraPermissionDenied() {
        openAppSettings();
    }

    public void onContactsPermissionDenied() {
        Log.d(tag, "showNeverAskForContact: ");
        if (!firstContactAsk) {
            openAppSettings();
        }
        firstContactAsk = false;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Bundle intentExtras) {
        // The presenter must exist and have this view attached before the adapter takes its item
        // list and before any row can be tapped.
        presenter = new AdvancedPresenterImpl();
        presenter.attachView(this);
        setupRecyclerView();
        loadAdvancedItems();
        setupQualitySeekBar();
        // The switch and status text start from the saved color preference, and the listener is
        // attached afterwards so that this initial setChecked does not trigger it.
        mSwitch.setChecked(AppPreferences.getInstance().isColorEnabled());
        mTvStatus.setText(getString(mSwitch.isChecked() ? R.string.title_color_enable : R.string.title_color_disable));
        mSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            // With permissions missing, the switch still toggles visually, but the preference,
            // status text and call service stay as they were.
            if (PermissionUtils.isMissingPermissions(this)) {
                showSnackbar(getString(R.string.msg_need_permission));
            } else {
                mTvStatus.setText(getString(checked ? R.string.title_color_enable : R.string.title_color_disable));
                AppPreferences.getInstance().setColorEnabled(checked);
                if (checked) {
                    CallServiceHelper.startCall(this);
                } else {
                    CallServiceHelper.stopCall(this);
                }
            }
        });
    }

    @Override
    public void onItemChildClick(RecyclerView recyclerView, int position, View v) {
        Log.d(tag, "onItemClicked: " + position);
        // The presenter picks the action from the row index; positions above 2 do nothing there.
        presenter.performAction(position);
    }

    @Override
    public void showGuide(Advanced advanced) {
        Log.d(tag, "showGuide: " + advanced.getTitle());
        Intent intent = new Intent(this, GuideActivity.class);
        // The item is passed as a parcelable extra under arg_advanced, the key that GuideActivity
        // reads.
        intent.putExtra("arg_advanced", advanced);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void requestOverlayPermission() {
        Log.d(tag, "requestDrawOver: ");
        // Does nothing when overlay permission is already granted. Otherwise it opens this app's
        // overlay settings page, and falls back to its app details page if no activity handles
        // that action.
        if (!PermissionUtils.canDrawOverlays(this)) {
            try {
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }
    }

    @Override
    public void requestNotificationListenerPermission() {
        Log.d(tag, "requestNotifyListener: ");
        try {
            // If opening the notification listener settings fails in any way, it tries the app
            // details page, and if that also fails it shows the error message in a snackbar.
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            startActivity(intent);
        } catch (Exception e) {
            try {
                startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName())));
            } catch (Exception ex) {
                showSnackbar(ex.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner field is nulled when the view binding is unbound, hence the check.
        if (adsBanner != null) {
            adsBanner.destroy();
        }
    }

    void onQualityInfoClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_info_quality);
        builder.setMessage(R.string.msg_info_quality);
        // Tapping outside dismisses this info dialog, unlike the reboot dialog in onResume.
        builder.setCanceledOnTouchOutside(true);
        builder.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The handler maps request codes 0 to 3 to answer-phone, call, camera and contacts results
        // and ignores any other code.
        PermissionResultHandler.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each row's done flag is recomputed by index, so changes made in system settings show on
        // return.
        for (int i = 0; i < presenter.getAdvancedItems().size(); i++) {
            presenter.getAdvancedItems().get(i).setDone(checkAdvancedState(i));
        }
        adapter.notifyDataSetChanged();
        // Runs only when no permission is missing. A running lock service gets a success toast,
        // falling back to a snackbar if Toasty throws; otherwise a reboot dialog appears that a
        // tap outside cannot dismiss.
        if (!PermissionUtils.isMissingPermissions(this)) {
            if (LockService.isRunning) {
                try {
                    es.dmoral.toasty.Toasty.success(this, R.string.msg_lock_ready, Toast.LENGTH_SHORT, true).show();
                } catch (Exception e) {
                    showSnackbar(getString(R.string.msg_lock_ready));
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.title_reboot);
                builder.setMessage(R.string.msg_reboot);
                builder.setCanceledOnTouchOutside(false);
                builder.create().show();
            }
        }
    }

    @Override
    public AdvancedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void requestAccessibilityPermission() {
        startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advanced_protect;
    }

}
