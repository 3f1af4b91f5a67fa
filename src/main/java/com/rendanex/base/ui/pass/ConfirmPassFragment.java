/*
 * Second screen of password setup: it asks for the PIN or pattern again and accepts the entry only
 * when the host activity reports a match. Both input widgets are in the layout, and the pass type
 * from the arguments decides which one is visible. A finished entry becomes a string that is
 * checked through callback.checkPassword, which the activity compares with the first entry it
 * stored. A match goes on to callback.onPasswordEntered. A mismatch turns the title red, shakes it
 * and clears the widget for another try.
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

public class ConfirmPassFragment extends PassFragment implements PinLockListener, PatternLockViewListener {
    /**
     * Package-private so ConfirmPassFragment_ViewBinding can assign these fields once the layout
     * is inflated; they are null again after unbind.
     */
    PatternLockView patternView;
    PinLockView pinView;
    IndicatorDots indicatorDots;
    TextView tvTitle;

    /**
     * Stores the type under "arg_pass_type", the key that onViewReady reads back.
     */
    public static ConfirmPassFragment newInstance(int passType) {
        ConfirmPassFragment fragment = new ConfirmPassFragment();
        Bundle args = new Bundle();
        args.putInt("arg_pass_type", passType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirm_pass;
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
        // The dots are attached before updateVisibility resets the PIN view, and both listeners
        // are added afterwards, so that first reset and clear are not delivered to this fragment's
        // handlers.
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
        // The dots become a string through PatternLockUtils, so patterns and PINs share the same
        // checkPassword and onPasswordEntered path.
        String pass = PatternLockUtils.patternToString(patternView, pattern);
        if (validatePassword(pass)) {
            callback.onPasswordEntered(pass);
        } else {
            patternView.clearPattern();
        }
    }

    /**
     * Returns true at once on a match, with no UI change; on a mismatch it shows
     * R.string.msg_pass_not_match in red and plays R.anim.shake before returning false.
     */
    private boolean validatePassword(String pass) {
        if (callback.checkPassword(pass))
            return true;
        tvTitle.setTextColor(Color.RED);
        tvTitle.setText(R.string.msg_pass_not_match);
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        tvTitle.startAnimation(shake);
        return false;
    }

    @Override
    public void onComplete(String pin) {
        Log.d(TAG, "onComplete: ");
        if (validatePassword(pin)) {
            callback.onPasswordEntered(pin);
        } else {
            pinView.resetPinLockView();
        }
    }
}
