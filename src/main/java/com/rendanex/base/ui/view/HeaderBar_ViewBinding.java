package com.rendanex.base.ui.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.rendanex.colorlock.R;

/**
 * Binds the header's views and attaches click listeners.
 */
public class HeaderBar_ViewBinding implements Unbinder {
    private HeaderBar target;
    private View imgBtnLeftView;
    private View imgBtnRight1View;
    private View imgBtnRight2View;

    public HeaderBar_ViewBinding(HeaderBar target, View source) {
        this.target = target;
        target.mTvTitle = c_2.b(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
        // The left button dispatches to onMenuClick, and the right buttons dispatch to
        // onLeft1Click and onLeft2Click. The method names do not match the button positions.
        View view = c_2.a(source, R.id.img_btn_left, "field 'mImgBtnLeft' and method 'onMenuClick'");
        target.mImgBtnLeft = c_2.a(view, R.id.img_btn_left, "field 'mImgBtnLeft'", AppCompatImageButton.class);
        // The bound views are kept here alongside the fields set on the target.
        this.imgBtnLeftView = view;
        view.setOnClickListener(new MenuClickListener(this, target));
        view = c_2.a(source, R.id.img_btn_right1, "field 'mImgBtnRight1' and method 'onLeft1Click'");
        target.mImgBtnRight1 = c_2.a(view, R.id.img_btn_right1, "field 'mImgBtnRight1'", AppCompatImageButton.class);
        this.imgBtnRight1View = view;
        view.setOnClickListener(new Right1ClickListener(this, target));
        view = c_2.a(source, R.id.img_btn_right2, "field 'mImgBtnRight2' and method 'onLeft2Click'");
        target.mImgBtnRight2 = c_2.a(view, R.id.img_btn_right2, "field 'mImgBtnRight2'", AppCompatImageButton.class);
        this.imgBtnRight2View = view;
        view.setOnClickListener(new Right2ClickListener(this, target));
    }
}
