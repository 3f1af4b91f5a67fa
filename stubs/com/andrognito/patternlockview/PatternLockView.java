// Stand-in for the PatternLockView library (com.andrognito.patternlockview): a 3x3 dot grid the
// finger draws a pattern on.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid fills the view: dot (row, column) sits at the centre of its third of the width and
 * height. Finger down starts a pattern, each dot the finger comes near is added once, lifting the
 * finger completes it (an empty pattern is cleared instead).
 */
public class PatternLockView extends View {
    /**
     * The grid is fixed at three by three here, unlike the library, which takes its dot count from
     * a layout attribute with three as its default.
     */
    public static final int SIZE = 3;

    public static class Dot {
        public final int row;
        public final int column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    private final Dot[][] dots = new Dot[SIZE][SIZE];
    private final List<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int r = 0; r < SIZE; r++) {
            for (int c = 0; c < SIZE; c++) {
                dots[r][c] = new Dot(r, c);
            }
        }
        paint.setStrokeWidth(8f);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    /** Clears the pattern. */
    public void clearPattern() {
        pattern.clear();
        invalidate();
        for (PatternLockViewListener l : listeners) {
            l.onCleared();
        }
    }

    private float centerX(int column) {
        return (column + 0.5f) * getWidth() / SIZE;
    }

    private float centerY(int row) {
        return (row + 0.5f) * getHeight() / SIZE;
    }

    /** The dot within reach of (x, y): within 0.3 of a cell of its centre, else null. */
    private Dot hit(float x, float y) {
        float reach = 0.3f * Math.min(getWidth(), getHeight()) / SIZE;
        for (int r = 0; r < SIZE; r++) {
            for (int c = 0; c < SIZE; c++) {
                float dx = x - centerX(c);
                float dy = y - centerY(r);
                if (dx * dx + dy * dy <= reach * reach) {
                    return dots[r][c];
                }
            }
        }
        return null;
    }

    /**
     * Only the dot under the finger is added here; the library also adds a dot passed over between
     * two dots in a line, which this stub never does.
     */
    private void cross(float x, float y) {
        Dot dot = hit(x, y);
        if (dot != null && !pattern.contains(dot)) {
            pattern.add(dot);
            invalidate();
            for (PatternLockViewListener l : listeners) {
                l.onProgress(new ArrayList<>(pattern));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                for (PatternLockViewListener l : listeners) {
                    l.onStarted();
                }
                cross(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    cross(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                cross(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                cross(event.getX(), event.getY());
                if (pattern.isEmpty()) {
                    clearPattern();
                } else {
                    for (PatternLockViewListener l : listeners) {
                        l.onComplete(new ArrayList<>(pattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 0.1f * Math.min(getWidth(), getHeight()) / SIZE;
        paint.setColor(Color.WHITE);
        for (int i = 1; i < pattern.size(); i++) {
            Dot from = pattern.get(i - 1);
            Dot to = pattern.get(i);
            canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), paint);
        }
        for (int r = 0; r < SIZE; r++) {
            for (int c = 0; c < SIZE; c++) {
                boolean on = pattern.contains(dots[r][c]);
                paint.setColor(on ? Color.WHITE : Color.LTGRAY);
                canvas.drawCircle(centerX(c), centerY(r), on ? radius * 1.5f : radius, paint);
            }
        }
    }
}
