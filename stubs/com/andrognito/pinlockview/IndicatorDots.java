// Stand-in for the PinLockView library (com.andrognito.pinlockview): a row of dots showing how
// many PIN digits are in.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** One child view per digit; the first n are selected and filled while n digits are in. */
public class IndicatorDots extends LinearLayout {
    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < PinLockView.PIN_LENGTH; i++) {
            View dot = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setStroke(2, Color.WHITE);
            dot.setBackground(shape);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(dot, lp);
        }
        update(0);
    }

    void update(int count) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            dot.setSelected(i < count);
            ((GradientDrawable) dot.getBackground()).setColor(i < count ? Color.WHITE : Color.TRANSPARENT);
        }
    }
}
