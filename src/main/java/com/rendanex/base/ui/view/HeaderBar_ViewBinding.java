/*
 * ButterKnife binding for HeaderBar. The constructor finds the title and the three buttons in the
 * source view, writes them into the HeaderBar's fields and gives each button its own debouncing
 * click listener. The left button calls onMenuClick, the first right button onLeft1Click and the
 * second onLeft2Click. The button views are kept here so that unbind can detach their listeners
 * and clear every field it set.
 */
package com.rendanex.base.ui.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.colorlock.R;

public class HeaderBar_ViewBinding implements Unbinder {
    private HeaderBar target;
    private View imgBtnLeftView;
    private View imgBtnRight1View;
    private View imgBtnRight2View;

    public HeaderBar_ViewBinding(HeaderBar target, View source) {
        this.target = target;
        // The findRequired calls throw if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.img_btn_left, "field 'mImgBtnLeft' and method 'onMenuClick'");
        target.mImgBtnLeft = Utils.castView(view, R.id.img_btn_left, "field 'mImgBtnLeft'", AppCompatImageButton.class);
        this.imgBtnLeftView = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled.
        view.setOnClickListener(new MenuClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_btn_right1, "field 'mImgBtnRight1' and method 'onLeft1Click'");
        target.mImgBtnRight1 = Utils.castView(view, R.id.img_btn_right1, "field 'mImgBtnRight1'", AppCompatImageButton.class);
        this.imgBtnRight1View = view;
        view.setOnClickListener(new Right1ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_btn_right2, "field 'mImgBtnRight2' and method 'onLeft2Click'");
        target.mImgBtnRight2 = Utils.castView(view, R.id.img_btn_right2, "field 'mImgBtnRight2'", AppCompatImageButton.class);
        this.imgBtnRight2View = view;
        view.setOnClickListener(new Right2ClickListener(this, target));
    }

    @Override
    public void unbind() {
        HeaderBar target = this.target;
        // unbind may run only once. The first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mImgBtnLeft = null;
        target.mImgBtnRight1 = null;
        target.mImgBtnRight2 = null;

        imgBtnLeftView.setOnClickListener(null);
        imgBtnLeftView = null;
        imgBtnRight1View.setOnClickListener(null);
        imgBtnRight1View = null;
        imgBtnRight2View.setOnClickListener(null);
        imgBtnRight2View = null;
    }
}
