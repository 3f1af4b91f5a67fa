// Stand-in for the Play services tasks success listener. Firebase stand-ins call
// onSuccess(result) on the main looper when their work succeeds.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
