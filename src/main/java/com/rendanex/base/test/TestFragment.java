/*
 * Fragment showing the test_fragment layout; TestFragment_ViewBinding assigns its number text and
 * recycler view and nulls them again on unbind.
 */
package com.rendanex.base.test;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendanex.base.core.ui.DefaultFragment;
import com.rendanex.colorlock.R;

public class TestFragment extends DefaultFragment {
    TextView tv_number;
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.test_fragment;
    }
}
