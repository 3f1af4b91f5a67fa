/*
 * Shows why the screen came on: a shaking call icon for a waiting call, or a shaking message icon
 * with a count badge. refreshNotifyState asks Notify.whyScreenOn for the cause and takes one of
 * three paths. startCallAnimation and startMessageAnimation each show one container and hide the
 * other, while updateBadge shows or hides the message container by count. Child views are looked
 * up once and kept in a map.
 */
package com.rendanex.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendanex.base.model.Notify;
import com.rendanex.colorlock.R;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class NotifyView extends RelativeLayout {
    private final String TAG = "NotifyView";
    private HashMap<Integer, View> viewCache;
    /**
     * One animation instance is shared by both icons, and it is loaded again on demand if it is
     * null.
     */
    private Animation shakeAnimation;

    public NotifyView(@Nullable Context context) {
        this(context, null);
    }

    public NotifyView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 1);
    }

    public NotifyView(@Nullable Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_notify, this, true);
        loadShakeAnimation();
    }

    private final void loadShakeAnimation() {
        this.shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.notify_shake);
    }

    private final void startCallAnimation() {
        Log.d(this.TAG, ":startAnimCall ");
        if (this.shakeAnimation == null) {
            loadShakeAnimation();
        }
        findCachedViewById(R.id.containerCall).setVisibility(View.VISIBLE);
        findCachedViewById(R.id.containerMsg).setVisibility(View.GONE);
        findCachedViewById(R.id.imgCall).startAnimation(this.shakeAnimation);
    }

    private final void startMessageAnimation() {
        Log.d(this.TAG, ": startAnimMsg");
        if (this.shakeAnimation == null) {
            loadShakeAnimation();
        }
        findCachedViewById(R.id.containerCall).setVisibility(View.GONE);
        findCachedViewById(R.id.containerMsg).setVisibility(View.VISIBLE);
        findCachedViewById(R.id.imgMsg).startAnimation(this.shakeAnimation);
    }

    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * With no cause, both containers are hidden and then the badge is updated, which shows the
     * message container again if the count is above zero. A waiting call shows only the call
     * container and leaves the badge untouched.
     */
    public final void refreshNotifyState() {
        Notify whyScreenOn = Notify.whyScreenOn(5000L);
        if (whyScreenOn == null) {
            findCachedViewById(R.id.containerMsg).setVisibility(View.GONE);
            findCachedViewById(R.id.containerCall).setVisibility(View.GONE);
            updateBadge(Notify.countNotify());
        } else if (whyScreenOn.isCallWaiting()) {
            startCallAnimation();
        } else {
            // The badge is set first because updateBadge hides the message container when the
            // count is 0, and startMessageAnimation then makes it visible again.
            updateBadge(Notify.countNotify());
            startMessageAnimation();
        }
    }

    public final void updateBadge(long count) {
        Log.d(this.TAG, ": updateBadge" + count);
        // A count of zero or less hides both the badge and the message container.
        if (count > 0) {
            findCachedViewById(R.id.tvBadge).setVisibility(View.VISIBLE);
            findCachedViewById(R.id.containerMsg).setVisibility(View.VISIBLE);
            TextView badge = (TextView) findCachedViewById(R.id.tvBadge);
            // Counts above 9 show only "+": 12 shows "+", while 7 shows "7".
            badge.setText(count > 9 ? "+" : String.valueOf(count));
            return;
        }
        findCachedViewById(R.id.tvBadge).setVisibility(View.GONE);
        findCachedViewById(R.id.containerMsg).setVisibility(View.GONE);
    }
}
