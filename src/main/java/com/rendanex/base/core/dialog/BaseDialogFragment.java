/*
 * Gives dialog fragments the same lifecycle as BaseFragment. onCreateView inflates getLayoutId()
 * with no dialog title, onViewCreated binds the ButterKnife views and then calls onViewReady with
 * the arguments, and onDestroyView unbinds them.
 */
package com.rendanex.base.core.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs: inflates getLayoutId() without a title, binds its views and calls
 * onViewReady.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private Unbinder unbinder;

    public abstract int getLayoutId();

    /**
     * Does nothing by default; subclasses override it to set up their bound views.
     */
    public void onViewReady(View view, Bundle arguments, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is used as a plain fragment rather than shown as a
        // dialog.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        onViewReady(view, getArguments(), savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so the bindings are not released twice.
            unbinder = null;
        }
    }
}
