package com.rendanex.base.core;

import android.content.Intent;

/**
 * A screen's presenter: it is given its view and the activity results of that screen.
 */
public interface Presenter<V> {
    void attachView(V view);

    /**
     * BaseActivity forwards every result here once its presenter exists.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
