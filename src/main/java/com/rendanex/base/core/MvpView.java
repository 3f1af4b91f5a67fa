package com.rendanex.base.core;

/**
 * What every screen offers its presenter.
 */
public interface MvpView {
    /**
     * BaseActivity shows this as a short Snackbar over the screen's content.
     */
    void showSnackbar(String message);
}
