/*
 * Hosts the password setup flow and implements PassSettingCallback for its fragments. On start it
 * loads the Password model and shows InitPassFragment when no password exists, or LoginFragment
 * otherwise; a successful login swaps in InitPassFragment. Entries from InitPassFragment and
 * ConfirmPassFragment both arrive at onPasswordEntered, where passwordStep counts them. The first
 * entry is stored and the confirm screen is shown; the second saves the model and announces the
 * change by broadcast. Back and onDestroy guard against leaving with a type chosen and no
 * password.
 */
package com.rendanex.base.ui.pass;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rendanex.base.call.CallServiceHelper;
import com.rendanex.base.core.Presenter;
import com.rendanex.base.core.dialog.AlertDialog;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.base.model.Password;
import com.rendanex.colorlock.R;

public class PassSettingActivity extends BaseActivity implements PassSettingCallback {

    // 1 after the first entry, 2 after the confirmation
    private int passwordStep = 0;
    private Password password;

    /**
     * True when a type is chosen but the password string is null or empty, e.g. in a fresh setup
     * after onViewReady sets the pattern type and before any entry.
     */
    private boolean isPasswordUnset() {
        return password.getType() != Password.TYPE_NONE && (password.getPassword() == null || password.getPassword().isEmpty());
    }

    /**
     * Puts the fragment into R.id.frmPass, dropping any fragment already there; commit is
     * asynchronous, so the new fragment is not yet shown when this returns.
     */
    private void showFragment(PassFragment fragment) {

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment oldFragment = supportFragmentManager.findFragmentById(R.id.frmPass);
        if (oldFragment != null && oldFragment.isAdded()) {
            transaction.remove(oldFragment);
        }
        transaction.replace(R.id.frmPass, fragment);
        transaction.commit();
    }

    @Override
    public void setPasswordType(int type) {
        // Changes only the in-memory model; it is saved at step 2 or on removal.
        password.setType(type);
    }

    @Override
    public void onViewReady(Bundle savedState, Bundle arguments) {
        password = Password.getPass();
        if (password.getType() == Password.TYPE_NONE) {
            // The init screen gets the none type and picks its widget from that; the model then
            // moves to the pattern type so isPasswordUnset treats the setup as in progress.
            showFragment(InitPassFragment.newInstance(password.getType()));
            password.setType(Password.TYPE_PATTERN);
        } else
            showFragment(LoginFragment.newInstance(password.getType()));
    }

    @Override
    public void confirmExit(boolean onlyInCall) {
        // Finishes only when onlyInCall is true; false is ignored.
        if (onlyInCall)
            finish();
    }

    @Override
    public boolean checkPassword(String password) {
        // The parameter hides the field of the same name. A null entry never matches, and during
        // confirmation the model holds the first entry, so the second entry is compared with it.
        return password != null && password.equals(this.password.getPassword());
    }

    @Override
    public void onPasswordEntered(String pattern) {
        // The increment comes first, so the first call handles step 1. The login path goes through
        // onChangePasswordRequested, which leaves the counter at 0 when InitPassFragment appears.
        // Calls after the second match no case and do nothing.
        passwordStep++;
        switch (passwordStep) {
            case 0: {
                break;
            }
            case 1: {
                // Kept only in memory until the confirmation step saves it.
                password.setPassword(pattern);
                showFragment(ConfirmPassFragment.newInstance(password.getType()));
                break;
            }
            case 2: {
                password.save();
                // Announces the change with the package name plus ".passchanged" as the action.
                sendBroadcast(new Intent(getPackageName() + ".passchanged"));
                CallServiceHelper.prepareCall(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.msg_password_create_success);
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                // Finishes right away when adManager.showAd returns false; otherwise the activity
                // stays open.
                builder.setPositiveButton(android.R.string.ok, v -> {
                    if (!adManager.showAd(100, true)) {
                        finish();
                    }
                });
                builder.create().show();
                break;
            }
        }
    }

    @Override
    public void onPasswordRemoved() {

        // Resets every field to its empty state, including the recovery answer and question index,
        // then saves and sends the same broadcast as for a new password.
        password.setType(Password.TYPE_NONE);
        password.setPassword("");
        password.setAnswer("");
        password.setQuestionIndex(0);
        password.save();
        sendBroadcast(new Intent(getPackageName() + ".passchanged"));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.msg_password_remove_success);
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setPositiveButton(android.R.string.ok, v -> {
            if (!adManager.showAd(100, true)) {
                finish();
            }
        });
        builder.create().show();
    }

    @Override
    public void onChangePasswordRequested() {
        // Passes the saved type so the init screen opens on the widget already in use.
        showFragment(InitPassFragment.newInstance(password.getType()));
    }

    @Override
    public void onBackPressed() {
        // While the password is unset, asks before leaving; the dialog can be cancelled, which
        // keeps the user on this screen.
        if (isPasswordUnset()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.title_password_not_set);
            builder.setMessage(R.string.msg_password_not_set);
            builder.setCancelable(true);
            builder.setCanceledOnTouchOutside(true);
            builder.setPositiveButton(android.R.string.ok, v -> {
                finish();
            });
            builder.create().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {

        // A chosen type with no password is saved back as none, so the stored model never keeps a
        // type without a password string.
        if (isPasswordUnset()) {
            password.setType(Password.TYPE_NONE);
            password.setPassword("");
            password.save();
        }

        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pass_setings;
    }

    @Override
    public Presenter getPresenter() {
        // No presenter is used by this screen.
        return null;
    }
}
