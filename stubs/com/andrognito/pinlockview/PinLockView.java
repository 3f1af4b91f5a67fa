// Stand-in for the PinLockView library (com.andrognito.pinlockview): a keypad for a four-digit PIN.
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

/**
 * Children 0-8 are the keys 1-9, child 9 is 0 and child 10 the delete key (rows 1 2 3 / 4 5 6 /
 * 7 8 9 / _ 0 del). The fourth digit completes the PIN; further digits are ignored until resetPinLockView().
 */
public class PinLockView extends GridLayout implements View.OnClickListener {
    /**
     * The PIN length is fixed at four here, while the library reads it from a layout attribute
     * with four as its default.
     */
    static final int PIN_LENGTH = 4;

    private String pin = "";
    private PinLockListener listener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (int i = 0; i < 9; i++) {
            addKey(String.valueOf(i + 1), i / 3, i % 3);
        }
        addKey("0", 3, 1);
        addKey(null, 3, 2);
    }

    private void addKey(String digit, int row, int column) {
        Button key = new Button(getContext());
        key.setText(digit != null ? digit : "\u232b");
        key.setTag(digit);
        key.setOnClickListener(this);
        addView(key, new LayoutParams(spec(row), spec(column)));
    }

    @Override
    public void onClick(View key) {
        String digit = (String) key.getTag();
        if (digit == null) {
            if (pin.isEmpty()) {
                return;
            }
            pin = pin.substring(0, pin.length() - 1);
        } else {
            if (pin.length() == PIN_LENGTH) {
                return;
            }
            pin = pin + digit;
        }
        if (indicatorDots != null) {
            indicatorDots.update(pin.length());
        }
        if (listener == null) {
            return;
        }
        if (pin.isEmpty()) {
            listener.onEmpty();
            return;
        }
        listener.onPinChange(pin.length(), pin);
        if (pin.length() == PIN_LENGTH) {
            listener.onComplete(pin);
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
        indicatorDots.update(pin.length());
    }

    /** Clears the digits typed so far. */
    public void resetPinLockView() {
        pin = "";
        if (indicatorDots != null) {
            indicatorDots.update(0);
        }
    }
}
