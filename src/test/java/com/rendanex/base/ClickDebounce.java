package com.rendanex.base;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * ButterKnife ignores taps until its re-enable post runs on the main looper; a test that ends right
 * after a tap drops that post, and the flag is static, so later tests call this before tapping.
 */
public final class ClickDebounce {
    private ClickDebounce() {
    }

    public static void reset() throws Exception {
        // The field is private and looked up by name. If ButterKnife renames it, this throws
        // NoSuchFieldException.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A null target because the field is static.
        enabled.setBoolean(null, true);
    }
}
