package com.rendanex.base.call;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.rendanex.base.ui.view.LockView;

/**
 * All of its methods are empty. The start, prepare and stop calls return at once with no effect.
 */
public class CallServiceHelper extends Service implements LockView.LockViewListener {
    public static void prepareCall(final Context context) {
    }

    public static void startCall(final Context context) {
    }

    public static void stopCall(final Context context){
    }

    @Override
    public void onUnlockFailed() {

    }

    @Override
    public void onUnlockSucceeded() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so binding to this service is not supported.
        return null;
    }
}
