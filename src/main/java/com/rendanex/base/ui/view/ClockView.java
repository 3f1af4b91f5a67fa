/*
 * Shows the current time and date in an inflated layout and keeps them current while the view sits
 * in a window. Attaching posts the tick runnable after 10 ms. Each tick, run by ClockTicker, calls
 * refreshTime and then posts the same runnable again one second later, so updates continue until
 * detaching removes the pending callback. The two text views are looked up once and then kept in a
 * map keyed by id.
 */
package com.rendanex.base.ui.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.rendanex.colorlock.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

import org.jetbrains.annotations.Nullable;

public final class ClockView extends RelativeLayout {
    private HashMap<Integer, View> viewCache;
    /**
     * Built once in the constructor and reposted by each tick as the same instance, which is what
     * lets removeCallbacks on detach cancel the pending tick.
     */
    private Runnable tickRunnable;

    // Gives ClockTicker access to the private runnable.
    public static final Runnable getTickRunnable(ClockView clockView) {
        return clockView.tickRunnable;
    }

    public ClockView(@Nullable Context context) {
        this(context, null);
    }

    public ClockView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 1);
    }

    public ClockView(@Nullable Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Attaches the inflated layout to this view, so tvTime and tvDate become children that
        // findViewById can reach.
        LayoutInflater.from(context).inflate(R.layout.view_clock, this, true);
        this.tickRunnable = new ClockTicker(this);
    }

    private final void updateTime() {
        Calendar now = Calendar.getInstance(Locale.getDefault());
        AutofitTextView timeView = (AutofitTextView) findCachedViewById(R.id.tvTime);
        // HH gives a 24-hour clock whatever the device's 12/24-hour setting, so 2:05 in the
        // afternoon shows as 14:05.
        timeView.setText(DateFormat.format("HH:mm", now).toString());
        AutofitTextView dateView = (AutofitTextView) findCachedViewById(R.id.tvDate);
        // Abbreviated weekday, day of month without a leading zero, then abbreviated month.
        dateView.setText(DateFormat.format("EEE, d MMM", now).toString());
        Log.d("ClockView", ": updateTime >>> " + timeView.getText());
    }

    // Gives ClockTicker access to the private update.
    public static final void refreshTime(ClockView clockView) {
        clockView.updateTime();
    }

    /**
     * The map is created on first use. The first lookup of an id calls findViewById and stores the
     * result, and later lookups return the stored view. A null result is also stored, but get then
     * returns null again, so that id is searched anew on every call.
     */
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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getHandler returns a handler only once the view is attached, which is why the first tick
        // is posted here and not in the constructor; the short delay starts the clock almost at
        // once.
        getHandler().postDelayed(this.tickRunnable, 10);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // Removes any pending tick so the repost chain ends. A failure here is only logged, so
            // the superclass detach still runs.
            getHandler().removeCallbacks(this.tickRunnable);
        } catch (Exception e) {
            Log.d("ClockView", ":err ", e);
        }
        super.onDetachedFromWindow();
    }
}
