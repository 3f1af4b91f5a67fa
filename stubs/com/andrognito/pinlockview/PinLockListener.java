// Stand-in for the PinLockView library (com.andrognito.pinlockview): the PIN pad listener.
package com.andrognito.pinlockview;

public interface PinLockListener {
    /** All digits are in. */
    void onComplete(String pin);

    /** The last digit was deleted. */
    void onEmpty();

    /** A digit was added or deleted; the length and digits so far. */
    void onPinChange(int pinLength, String intermediatePin);
}
