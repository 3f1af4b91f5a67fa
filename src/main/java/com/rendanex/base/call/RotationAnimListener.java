/*
 * Returns the smile view to rest after the shake started by LockService.onUnlockFailed. When the
 * shake ends, it reads the last animated angle, clears the selected state and animates the
 * rotation from that angle back to zero. Only the end callback does any work.
 */
package com.rendanex.base.call;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Log;

 class RotationAnimListener implements Animator.AnimatorListener {
    final ObjectAnimator animator;
    final LockService service;

    RotationAnimListener(LockService service, ObjectAnimator animator) {
        super();
        this.service = service;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Reads the value from the stored animator, not from the callback argument. After the
        // three-run shake from -30 to 30 this is 30, so the return goes from 30 to 0.
        float cur = (float) animator.getAnimatedValue();
        Log.d(LockService.TAG, "onAnimationEnd: " + cur);
        if (service.smileView != null) {
            service.smileView.setSelected(false);
            ObjectAnimator
                    .ofFloat(service.smileView, "rotationY", cur, 0f)
                    .start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
