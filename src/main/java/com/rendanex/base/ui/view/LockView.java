/*
 * Unlock control that shows a slider, a PIN pad or a pattern grid depending on the stored password
 * type, and reports the outcome to one optional listener. Every constructor inflates the layout,
 * registers this view with all three controls and calls updateLockType, which reloads the Password
 * and sets visibility. A finished PIN or pattern is compared with the stored password string,
 * reported as success or failure, and then the control is reset. Completing the slider always
 * reports success.
 */
package com.rendanex.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.andrognito.pinlockview.PinLockListener;
import com.rendanex.base.model.Password;
import com.rendanex.colorlock.R;
import com.ncorti.slidetoact.SlideToActView;

import java.util.List;

public class LockView extends RelativeLayout implements com.andrognito.patternlockview.listener.PatternLockViewListener, PinLockListener, SlideToActView.OnSlideCompleteListener {
    private LockViewListener listener;
    /**
     * Replaced on each updateLockType call, and checkPassword reads it, so comparisons use
     * whatever was loaded last.
     */
    private Password password;
    private PatternLockView patternView;
    private PinLockView pinView;
    private SlideToActView slideView;
    private IndicatorDots indicatorDots;

    public interface LockViewListener {
        void onUnlockFailed();

        void onUnlockSucceeded();
    }

    public LockView(Context context) {
        super(context);
        initViews(context);
    }

    public LockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public LockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated with this view as an attached parent, so the lookups below search the new
        // children.
        View view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.layout_lock_control, this, true);
        this.pinView = view.findViewById(R.id.pinView);
        this.patternView = view.findViewById(R.id.patternView);
        this.slideView = view.findViewById(R.id.slide);
        this.indicatorDots = view.findViewById(R.id.pinIndicator);
        this.pinView.setPinLockListener(this);
        // The dots follow how many digits have been entered so far.
        this.pinView.attachIndicatorDots(this.indicatorDots);
        this.patternView.addPatternLockListener(this);
        this.slideView.setOnSlideCompleteListener(this);
        updateLockType();
    }

    /**
     * Success needs both strings non-null and equal. A null entry or no stored password counts as
     * failure.
     */
    private boolean checkPassword(String password) {
        return password != null && this.password.getPassword() != null && password.equals(this.password.getPassword());
    }

    // Shows only the control that matches the stored lock type: 0 slide, 1 PIN, 2 pattern.
    public void updateLockType() {
        this.password = Password.getPass();
        // A type that matches no case returns without changing any visibility.
        switch (this.password.getType()) {
            case Password.TYPE_NONE:
                this.indicatorDots.setVisibility(View.GONE);
                this.patternView.setVisibility(View.GONE);
                this.pinView.setVisibility(View.GONE);
                this.slideView.setVisibility(View.VISIBLE);
                return;
            case Password.TYPE_PIN:
                this.indicatorDots.setVisibility(View.VISIBLE);
                this.patternView.setVisibility(View.GONE);
                this.pinView.setVisibility(View.VISIBLE);
                // The PIN and pattern cases break to the shared line after the switch, which hides
                // the slider. The none case hides it never.
                break;
            case Password.TYPE_PATTERN:
                this.indicatorDots.setVisibility(View.GONE);
                this.patternView.setVisibility(View.VISIBLE);
                this.pinView.setVisibility(View.GONE);
                break;
            default:
                return;
        }
        this.slideView.setVisibility(View.GONE);
    }

    @Override
    public void onComplete(List<PatternLockView.Dot> list) {
        // The chosen dots are turned into a string by the library helper and then checked just
        // like a PIN.
        if (checkPassword(com.andrognito.patternlockview.utils.PatternLockUtils.patternToString(this.patternView, list))) {
            if (this.listener != null) {
                this.listener.onUnlockSucceeded();
            }
        } else if (this.listener != null) {
            this.listener.onUnlockFailed();
        }
        // Cleared after every attempt, right or wrong, so the next attempt starts from an empty
        // grid.
        this.patternView.clearPattern();
    }

    /**
     * The other pattern callbacks do nothing here.
     */
    @Override
    public void onProgress(List<PatternLockView.Dot> list) {
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
    }

    @Override
    public void onComplete(String pin) {
        if (checkPassword(pin)) {
            if (this.listener != null) {
                this.listener.onUnlockSucceeded();
            }
        } else if (this.listener != null) {
            this.listener.onUnlockFailed();
        }
        // Reset after every attempt, so a wrong PIN must be typed again from the first digit.
        this.pinView.resetPinLockView();
    }

    @Override
    public void onSlideComplete(SlideToActView view) {
        // The slider is put back before the listener is told. No password is checked for this
        // control.
        this.slideView.resetSlider();
        if (this.listener != null) {
            this.listener.onUnlockSucceeded();
        }
    }

    public void setListener(LockViewListener listener) {
        this.listener = listener;
    }
}
