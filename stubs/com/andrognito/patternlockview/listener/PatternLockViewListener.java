// Stand-in for the PatternLockView library (com.andrognito.patternlockview): the pattern listener.
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternLockViewListener {
    /** A new pattern was started (finger down). */
    void onStarted();

    /** The pattern grew by a dot; the dots so far. */
    void onProgress(List<PatternLockView.Dot> progressPattern);

    /** The finger was lifted; the finished pattern. */
    void onComplete(List<PatternLockView.Dot> pattern);

    /** The pattern was cleared. */
    void onCleared();
}
