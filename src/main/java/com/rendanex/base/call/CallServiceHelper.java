/*
 * Runs a started service whose only job is to hold a phone-state receiver while it lives: onCreate
 * registers it and onDestroy unregisters it. The receiver follows one incoming call through three
 * fields. The first ringing broadcast opens the call screen and resets the answered flag and the
 * number. An off-hook broadcast marks the call answered, and the idle broadcast after a ring sends
 * the call screen a close request and opens the assist screen with the number and an answered or
 * missed type.
 */
package com.rendanex.base.call;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.rendanex.base.AppPreferences;
import com.rendanex.base.ui.assist.CallAssistActivity;
import com.rendanex.base.ui.color.CallActivity;
import com.rendanex.base.ui.view.LockView;

/**
 * The call service: while it runs, a ringing phone opens CallActivity with the current style, and
 * the end of that call closes it and opens CallAssistActivity as ended (answered) or missed.
 */
public class CallServiceHelper extends Service implements LockView.LockViewListener {
    /**
     * Created with the service, so the same instance is registered in onCreate and unregistered in
     * onDestroy.
     */
    private final PhoneStateReceiver phoneReceiver = new PhoneStateReceiver();
    /**
     * True from the first ringing broadcast until the next idle one. It stops repeated ringing
     * broadcasts from opening the screen again, and it makes idle broadcasts outside a ring do
     * nothing.
     */
    private boolean ringing;
    /**
     * Set by any off-hook broadcast and cleared only when a new ring starts. At idle it chooses
     * type 3 (answered) or 4 (missed).
     */
    private boolean answered;
    /**
     * Null until a ringing broadcast carries the incoming-number extra, so it can still be null
     * when it is passed to the assist screen.
     */
    private String number;

    /**
     * Starts the service only when the color option is enabled in preferences; otherwise it does
     * nothing.
     */
    public static void prepareCall(final Context context) {
        if (AppPreferences.getInstance().isColorEnabled()) {
            startCall(context);
        }
    }

    public static void startCall(final Context context) {
        context.startService(new Intent(context, CallServiceHelper.class));
    }

    /**
     * Stopping runs onDestroy, which unregisters the receiver, so calls after that are not
     * tracked.
     */
    public static void stopCall(final Context context){
        context.stopService(new Intent(context, CallServiceHelper.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(phoneReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(phoneReceiver);
        super.onDestroy();
    }

    /**
     * The lock view callbacks are left empty in this service.
     */
    @Override
    public void onUnlockFailed() {

    }

    @Override
    public void onUnlockSucceeded() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and is used only as a started service.
        return null;
    }

    private class PhoneStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                // The screen opens once per call; the number may come only in a later broadcast.
                if (!ringing) {
                    ringing = true;
                    answered = false;
                    number = null;
                    startActivity(new Intent(context, CallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                if (intent.hasExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)) {
                    number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                }
            } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                answered = true;
            } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) && ringing) {
                // Cleared first, so any further idle broadcast for the same call is ignored.
                ringing = false;
                // With SINGLE_TOP, a CallActivity already on top receives this type-3 intent
                // instead of a new copy being stacked.
                startActivity(new Intent(context, CallActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("arg_type", 3));
                // Example: ring, off-hook, idle gives type 3; ring then idle with no off-hook
                // gives type 4.
                startActivity(new Intent(context, CallAssistActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("arg_number", number)
                        .putExtra("arg_type", answered ? 3 : 4));
            }
        }
    }
}
