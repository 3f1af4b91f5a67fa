package com.rendanex.base.core.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.rendanex.base.core.MvpView;
import com.rendanex.base.core.Presenter;
import com.rendanex.base.core.dialog.AlertDialog;
import com.rendanex.colorlock.R;
import com.rendanex.quickads.InterstitialAdManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds its views, hands activity results to the presenter
 * and offers the messages, dialogs and fragment moves the screens share.
 */
public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity implements MvpView {
    /**
     * Each subclass gets its own class name.
     */
    public String tag = getClass().getSimpleName();
    public InterstitialAdManager adManager;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract P getPresenter();

    /**
     * Called at the end of onCreate with the intent's extras and the saved state.
     */
    public abstract void onViewReady(Bundle intentExtras, Bundle savedInstanceState);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // After setContentView, since the bound views are looked up in that layout.
        unbinder = ButterKnife.bind(this);
        // Made before onViewReady, so subclasses can use it there.
        adManager = new InterstitialAdManager(this);
        // Most screens create their presenter in onViewReady, so it may still be null here.
        if (getPresenter() != null) {
            getPresenter().attachView(this);
        }
        // getExtras is null when the intent carries none.
        onViewReady(getIntent().getExtras(), savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screens without a presenter, such as CoverActivity, skip the forwarding.
        if (getPresenter() != null) {
            getPresenter().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Posted, so a subclass's onDestroy can still release bound views, such as its banner.
            new Handler(Looper.getMainLooper()).post(unbinder::unbind);
        }
    }

    public void addFragment(DialogFragment fragment, String tag) {
        // Shown as a dialog under the given tag, which findFragmentByTag can use to find it.
        fragment.show(getSupportFragmentManager(), tag);
    }

    /**
     * Puts the fragment into the container and on the back stack, so popBackStack takes it off.
     */
    public void push(int containerId, Fragment fragment) {
        // add keeps the fragment below in the container; popBackStack removes only this one.
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showSnackbar(String message) {
        // android.R.id.content is the root holding the layout set in onCreate.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        // A null listener makes OK only close the dialog.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.create().show();
    }

    /**
     * Opens this app's page in the system settings, where denied permissions can be granted.
     */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" scheme with this app's name picks its own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    public void onPermissionDenied() {
        showSnackbar(getString(R.string.msg_need_permission));
    }

    /**
     * Called when an interstitial closes; true when it was shown on leaving the screen.
     */
    public void onAdClosed(boolean result) {
    }

    public void confirmExit(boolean exit) {
        // False keeps the screen open.
        if (exit) {
            finish();
        }
    }
}
