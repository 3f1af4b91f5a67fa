package com.rendanex.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the current time with a SimpleDateFormat pattern, e.g. "HH:mm".
 */
public class TimeFormatter {

    public static String formatCurrentTime(String pattern) {
        // A new format per call, since SimpleDateFormat is not thread-safe; the device locale is
        // used.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
