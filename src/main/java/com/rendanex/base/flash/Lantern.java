/*
 * Lifecycle observer that, on the ON_DESTROY event, cancels a pending handler callback, releases a
 * held resource and drops its weak reference to the activity.
 */
package com.rendanex.base.flash;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

public class Lantern implements LifecycleObserver {
    private   Handler  handler;
    private   Runnable cleanupTask;
    private   Releasable releasable;
    private WeakReference<AppCompatActivity>       activityRef;

    /**
     * Each step is null-guarded, so cleanup does nothing harmful when the handler or the resource
     * was never set.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void cleanup() {
        if (handler != null) {
            handler.removeCallbacks(cleanupTask);
        }
        if (releasable != null) {
            releasable.release();
        }
        activityRef = null;
    }

}
