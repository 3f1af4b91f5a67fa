/*
 * Gate shown when a password already exists: the user must enter the saved PIN or pattern before
 * changing it. The type argument picks the visible widget, as on the other pass screens. A
 * finished entry is checked through callback.checkPassword against the stored password. A match
 * calls onChangePasswordRequested, which swaps in InitPassFragment. A mismatch shows an error in
 * red on the title, shakes it and clears the input.
 */
package com.rendanex.base.ui.pass;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.rendanex.base.model.Password;
import com.rendanex.colorlock.R;

import java.util.List;

public class LoginFragment extends PassFragment implements PinLockListener, PatternLockViewListener {

    /**
     * Package-private so LoginFragment_ViewBinding can assign these fields after inflation; they
     * are null after unbind.
     */
    PatternLockView patternView;
    PinLockView pinView;
    IndicatorDots indicatorDots;
    TextView tvTitle;

    public static LoginFragment newInstance(int passType) {

        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putInt("arg_pass_type", passType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    // Type 1 shows the PIN pad, any other type the pattern view
    private void updateVisibility(int mPassType) {
        pinView.resetPinLockView();
        patternView.clearPattern();
        if (mPassType == Password.TYPE_PIN) {
            pinView.setVisibility(View.VISIBLE);
            indicatorDots.setVisibility(View.VISIBLE);
            patternView.setVisibility(View.GONE);
        } else {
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
        // The dots are attached before the first reset and the listeners are added after it, so
        // that reset does not reach the handlers below.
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
        // The stored value is compared with equals, so the pattern has to be turned into a string
        // the same way it was at setup.
        String pass = PatternLockUtils.patternToString(patternView, pattern);
        if (validatePassword(pass)) {
            callback.onChangePasswordRequested();
        } else {
            patternView.clearPattern();
        }
    }

    /**
     * Returns true at once on a match; on failure it shows R.string.msg_pass_incorrect in red and
     * shakes the title.
     */
    private boolean validatePassword(String pass) {
        if (callback.checkPassword(pass))
            return true;
        tvTitle.setTextColor(Color.RED);
        tvTitle.setText(R.string.msg_pass_incorrect);
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        tvTitle.startAnimation(shake);
        return false;
    }

    @Override
    public void onComplete(String pin) {
        Log.d(TAG, "onComplete: ");
        if (validatePassword(pin)) {
            callback.onChangePasswordRequested();
        } else {
            pinView.resetPinLockView();
        }
    }
}
