/*
 * Entry screen for choosing and entering a new PIN or pattern, also shown after a successful login
 * so the password can be changed. Two image buttons pick the type: each one resets both widgets,
 * swaps which widget is visible, marks the chosen button as selected and passes the new type to
 * the activity through setPasswordType. A finished entry goes straight to
 * callback.onPasswordEntered with no check here. A remove button opens a confirmation dialog, and
 * its positive answer reaches onPasswordRemoved through InitPassRemoveListener.
 */
package com.rendanex.base.ui.pass;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.rendanex.base.core.dialog.AlertDialog;
import com.rendanex.base.model.Password;
import com.rendanex.colorlock.R;

import java.util.List;

public class InitPassFragment extends PassFragment implements PinLockListener, PatternLockViewListener {

    /**
     * Assigned by InitPassFragment_ViewBinding, which also routes clicks on the two images and on
     * the remove button to the click methods below.
     */
    ImageView imgPattern;
    ImageView imgPinLock;
    PatternLockView patternView;
    PinLockView pinView;
    IndicatorDots indicatorDots;

    public static InitPassFragment newInstance(int passType) {

        InitPassFragment fragment = new InitPassFragment();
        Bundle args = new Bundle();
        args.putInt("arg_pass_type", passType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_init_pass;
    }

    // Type 1 shows the PIN pad, any other type the pattern view
    private void updateVisibility(int mPassType) {
        pinView.resetPinLockView();
        patternView.clearPattern();
        if (mPassType == Password.TYPE_PIN) {
            // Selection state highlights the button of the active type, and the other button is
            // deselected so only one looks chosen.
            imgPinLock.setSelected(true);
            imgPattern.setSelected(false);
            pinView.setVisibility(View.VISIBLE);
            indicatorDots.setVisibility(View.VISIBLE);
            patternView.setVisibility(View.GONE);
        } else {
            imgPinLock.setSelected(false);
            imgPattern.setSelected(true);
            pinView.setVisibility(View.GONE);
            indicatorDots.setVisibility(View.GONE);
            patternView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewReady(View rootView, Bundle arguments, Bundle savedState) {
        // This starting value is used only when there are no arguments; with arguments, a missing
        // key falls back to Password.TYPE_PATTERN.
        int mPassType = 2;
        if (arguments != null)
            mPassType = arguments.getInt("arg_pass_type", Password.TYPE_PATTERN);
        // Listeners are added after the first reset, so that reset does not reach the handlers;
        // later type switches do reset with the listeners in place.
        pinView.attachIndicatorDots(indicatorDots);
        updateVisibility(mPassType);
        pinView.setPinLockListener(this);
        patternView.addPatternLockListener(this);
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
        Log.d(TAG, "onPinChange: ");
    }

    @Override
    public void onCleared() {
        Log.d(TAG, "onCleared: ");
    }

    @Override
    public void onStarted() {
        Log.d(TAG, "onStarted: ");
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> progressPattern) {
        Log.d(TAG, "onProgress: ");
    }

    @Override
    public void onEmpty() {
        Log.d(TAG, "onEmpty: ");
    }

    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        Log.d(TAG, "onComplete: ");
        // No validation here: every completed pattern is turned into a string, and the activity
        // counts it as the first or the second entry.
        callback.onPasswordEntered(PatternLockUtils.patternToString(patternView, pattern));
    }

    @Override
    public void onComplete(String pin) {
        Log.d(TAG, "onComplete: ");
        // The PIN is forwarded unchecked, just as the pattern is.
        callback.onPasswordEntered(pin);
    }

    /**
     * Reached through RemovePassButtonListener; nothing is removed until the dialog's positive
     * button is pressed, and the negative button has a null listener.
     */
    void onRemovePassClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.title_remove_pass);
        builder.setMessage(R.string.msg_remove_pass);
        builder.setPositiveButton(android.R.string.yes, new InitPassRemoveListener(this));
        builder.setNegativeButton(android.R.string.no, null);
        builder.create().show();
    }

    void onPinLockClick() {
        // The view is updated first and the activity's Password type next, so a PIN entered
        // afterwards is stored with the PIN type.
        updateVisibility(Password.TYPE_PIN);
        callback.setPasswordType(Password.TYPE_PIN);
    }

    void onPatternClick() {
        // Same order as the PIN switch: both widgets are cleared before the model takes the
        // pattern type.
        updateVisibility(Password.TYPE_PATTERN);
        callback.setPasswordType(Password.TYPE_PATTERN);
    }
}
