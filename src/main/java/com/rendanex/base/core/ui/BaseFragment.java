/*
 * Runs the base fragment lifecycle. onCreateView inflates getLayoutId(), and onViewCreated binds
 * the ButterKnife views before it calls onViewReady, so subclasses can already use their bound
 * fields there. onDestroyView releases the bindings, and permission denials are passed on to the
 * hosting BaseActivity.
 */
package com.rendanex.base.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds its views and calls onViewReady.
 */
public abstract class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    private Unbinder unbinder;

    public abstract int getLayoutId();

    /**
     * arguments is getArguments(), which is null when the fragment was created without any.
     */
    public abstract void onViewReady(View view, Bundle arguments, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
            unbinder = null;
        }
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException when the host is not a BaseActivity, and returns null when the
        // fragment is not attached.
        return (BaseActivity) getActivity();
    }

    public void onPermissionDenied() {
        getBaseActivity().onPermissionDenied();
    }
}
