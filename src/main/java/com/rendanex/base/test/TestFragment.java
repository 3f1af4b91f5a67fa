package com.rendanex.base.test;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendanex.base.core.ui.DefaultFragment;

/**
 * Fragment whose two view fields are filled in by TestFragment_ViewBinding.
 */
public class TestFragment extends DefaultFragment {
    TextView tv_number;
    RecyclerView mRecyclerView;
}
