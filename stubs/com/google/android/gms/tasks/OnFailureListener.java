// Stand-in for the Play services tasks failure listener. Firebase stand-ins call onFailure(e) on
// the main looper when their work fails.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
