/*
 * First home tab, listing the styles that CallStyle.loadStyle returns for argument 0.
 */
package com.rendanex.base.ui.home;

import com.rendanex.base.model.CallStyle;

import java.util.List;

public class ColorfulStyleFragment extends BaseStyleFragment {


    @Override
    public List<CallStyle> loadStyles() {
        return CallStyle.loadStyle(0);
    }
}
