package com.rendanex.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendanex.base.model.Notify;
import com.rendanex.colorlock.R;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

/**
 * Shows a shaking call or message icon and an unread badge, chosen from the recent notification
 * state.
 */
public final class NotifyView extends RelativeLayout {
    private final String TAG = "NotifyView";
    private HashMap _$_findViewCache;
    private Animation shakeAnimation;

    public NotifyView(@Nullable Context context) {
        this(context, null);
    }

    public NotifyView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 1);
    }

    public NotifyView(@Nullable Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.view_notify, this, true);
        loadShakeAnimation();
    }

    private final void loadShakeAnimation() {
        this.shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.notify_shake);
    }

    private final void startCallAnimation() {
        Log.d(this.TAG, ":startAnimCall ");
        // The animation is reloaded if it is missing, so startAnimation never receives null.
        if (this.shakeAnimation == null) {
            loadShakeAnimation();
        }
        // The call and message containers are mutually exclusive here: showing one hides the
        // other.
        SquareLayout squareLayout = (SquareLayout) _$_findCachedViewById(R.id.containerCall);
        squareLayout.setVisibility(0);
        SquareLayout squareLayout2 = (SquareLayout) _$_findCachedViewById(R.id.containerMsg);
        squareLayout2.setVisibility(8);
        ((ImageView) _$_findCachedViewById(R.id.imgCall)).startAnimation(this.shakeAnimation);
    }

    private final void startMessageAnimation() {
        Log.d(this.TAG, ": startAnimMsg");
        if (this.shakeAnimation == null) {
            loadShakeAnimation();
        }
        SquareLayout squareLayout = (SquareLayout) _$_findCachedViewById(R.id.containerCall);
        squareLayout.setVisibility(8);
        SquareLayout squareLayout2 = (SquareLayout) _$_findCachedViewById(R.id.containerMsg);
        squareLayout2.setVisibility(0);
        ((ImageView) _$_findCachedViewById(R.id.imgMsg)).startAnimation(this.shakeAnimation);
    }

    /**
     * The cache is created lazily and keyed by view id. A null result is stored and looked up
     * again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void refreshNotifyState() {
        // Notify.whyScreenOn receives a 5000 ms window. A null result means the screen did not
        // turn on for a notification, so only the badge state is shown.
        Notify whyScreenOn = Notify.whyScreenOn(5000L);
        if (whyScreenOn == null) {
            SquareLayout squareLayout = (SquareLayout) _$_findCachedViewById(R.id.containerMsg);
            squareLayout.setVisibility(8);
            SquareLayout squareLayout2 = (SquareLayout) _$_findCachedViewById(R.id.containerCall);
            squareLayout2.setVisibility(8);
            updateBadge(Notify.countNotify());
        } else if (whyScreenOn.isCallWaiting()) {
            startCallAnimation();
        } else {
            // The badge is updated before the animation. startMessageAnimation shows the message
            // container anyway, even when the count is 0.
            updateBadge(Notify.countNotify());
            startMessageAnimation();
        }
    }

    public final void updateBadge(long j) {
        Log.d(this.TAG, ": updateBadge" + j);
        // Counts of zero or less hide both the badge and the message container.
        if (j > 0) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.tvBadge);
            textView.setVisibility(0);
            SquareLayout squareLayout = (SquareLayout) _$_findCachedViewById(R.id.containerMsg);
            squareLayout.setVisibility(0);
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.tvBadge);
            // Counts from 1 to 9 are shown as the digit, and anything above 9 becomes "+". For
            // example, 12 is shown as "+".
            textView2.setText(j > 9 ? "+" : String.valueOf(j));
            return;
        }
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.tvBadge);
        textView3.setVisibility(8);
        SquareLayout squareLayout2 = (SquareLayout) _$_findCachedViewById(R.id.containerMsg);
        squareLayout2.setVisibility(8);
    }
}
