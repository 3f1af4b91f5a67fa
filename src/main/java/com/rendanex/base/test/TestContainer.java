/*
 * Fragment whose add and pop views, wired in TestContainer_ViewBinding, push a new TestFragment
 * into R.id.container or pop the activity's back stack.
 */
package com.rendanex.base.test;

import com.rendanex.base.core.ui.DefaultFragment;
import com.rendanex.colorlock.R;

public class TestContainer extends DefaultFragment {

    @Override
    public int getLayoutId() {
        return R.layout.test_container;
    }

    void onAdd() {
        getBaseActivity().push(R.id.container, new TestFragment());
    }

    void onPop() {
        getBaseActivity().popBackStack();
    }
}
