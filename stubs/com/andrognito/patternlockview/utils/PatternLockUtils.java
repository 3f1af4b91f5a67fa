// Stand-in for the PatternLockView library (com.andrognito.patternlockview): pattern to string.
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternLockUtils {
    private PatternLockUtils() {
    }

    /** Each dot as its number in the grid (row * size + column, 0-8 on a 3x3 grid), in order. */
    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        StringBuilder sb = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            // The view is ignored and the size is fixed at 3 here; the library takes it from the
            // view's dot count.
            sb.append(dot.row * PatternLockView.SIZE + dot.column);
        }
        return sb.toString();
    }
}
