/*
 * A title bar with a title text and three image buttons, set up from XML attributes and passing
 * button clicks to one optional listener. The two-argument constructor inflates the layout and
 * binds it with ButterKnife, which fills the title and button fields and routes clicks. The left
 * button reaches onMenuClick, the first right button onLeft1Click and the second onLeft2Click.
 * Each of these does nothing while no listener is set. An icon id of 0 hides the matching button.
 */
package com.rendanex.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.rendanex.colorlock.R;

public class HeaderBar extends RelativeLayout {
    private HeaderBarListener listener;
    AppCompatImageButton mImgBtnLeft;
    AppCompatImageButton mImgBtnRight1;
    AppCompatImageButton mImgBtnRight2;
    AppCompatTextView mTvTitle;

    public interface HeaderBarListener {
        void onLeft1Click2(View view);

        void onLeft2Click2();

        void onMenuClick2();
    }

    /**
     * Gives every callback an empty body, so a subclass overrides only the callbacks it needs.
     */
    public static abstract class HeaderBarListenerAdapter implements HeaderBarListener {
        @Override
        public void onMenuClick2() {
        }

        @Override
        public void onLeft1Click2(View view) {
        }

        @Override
        public void onLeft2Click2() {
        }
    }

    /**
     * Only the two-argument constructor inflates and binds, so the title and icon setters need a
     * bar built by that constructor.
     */
    public HeaderBar(Context context) {
        super(context);
    }

    public HeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Binding must come before the setters below, since they write through the fields
        // ButterKnife assigns.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.view_header_bar, this, true));
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HeaderBar);
        // Attributes are read by their position in the HeaderBar styleable. A missing icon
        // attribute yields 0, which later hides that button.
        String headTitle = a.getString(3);
        int leftIcon = a.getResourceId(0, 0);
        int right1Icon = a.getResourceId(1, 0);
        int right2Icon = a.getResourceId(2, 0);
        a.recycle();
        // Without a title attribute the text from the layout is left as it is.
        if (headTitle != null) {
            setHeaderTitle(headTitle);
        }
        setLeftIcon(leftIcon);
        setRight1Icon(right1Icon);
        setRight2Icon(right2Icon);
    }

    void onMenuClick() {
        if (this.listener != null) {
            this.listener.onMenuClick2();
        }
    }

    void onLeft1Click(View clicked) {
        if (this.listener != null) {
            this.listener.onLeft1Click2(clicked);
        }
    }

    void onLeft2Click() {
        if (this.listener != null) {
            this.listener.onLeft2Click2();
        }
    }

    public void setListener(HeaderBarListener listener) {
        this.listener = listener;
    }

    public void setHeaderTitle(String tile) {
        this.mTvTitle.setText(tile);
    }

    /**
     * An id of 0 means no icon, and GONE removes the button from layout so it takes no space. Any
     * other id is set as the image and the button is shown again, even if it was hidden earlier.
     */
    public void setLeftIcon(int icon) {
        if (icon == 0) {
            this.mImgBtnLeft.setVisibility(View.GONE);
            return;
        }
        this.mImgBtnLeft.setImageResource(icon);
        this.mImgBtnLeft.setVisibility(View.VISIBLE);
    }

    public void setRight1Icon(int icon) {
        if (icon == 0) {
            this.mImgBtnRight1.setVisibility(View.GONE);
            return;
        }
        this.mImgBtnRight1.setImageResource(icon);
        this.mImgBtnRight1.setVisibility(View.VISIBLE);
    }

    public void setRight2Icon(int icon) {
        if (icon == 0) {
            this.mImgBtnRight2.setVisibility(View.GONE);
            return;
        }
        this.mImgBtnRight2.setImageResource(icon);
        this.mImgBtnRight2.setVisibility(View.VISIBLE);
    }
}
