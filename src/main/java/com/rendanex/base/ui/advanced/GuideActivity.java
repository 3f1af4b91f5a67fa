/*
 * Full-screen guide that titles itself with the app name, shows the passed item's description when
 * one is present, and closes on any tap of its root container. ButterKnife.bind must follow
 * setContentView, because the fields it fills are read right afterwards.
 */
package com.rendanex.base.ui.advanced;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.rendanex.base.model.Advanced;
import com.rendanex.colorlock.R;

public class GuideActivity extends AppCompatActivity {
    AppCompatTextView mTvTitle;
    TextView mTvMessage;
    Switch mSwitchOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        mTvTitle.setText(getString(R.string.guide_title_enable, getString(R.string.app_name)));
        Bundle extras = getIntent().getExtras();
        // Without an arg_advanced extra, the message view keeps its layout's visibility and text.
        if (getIntent() != null && extras != null) {
            Advanced advanced = extras.getParcelable("arg_advanced");
            if (advanced != null) {
                mTvMessage.setText(advanced.getDescription());
                mTvMessage.setVisibility(View.VISIBLE);
            }
        }
        // After 800 ms, SwitchOnRunnable runs on the main thread with this activity.
        new Handler().postDelayed(new SwitchOnRunnable(this), 800);
    }

    void onDismisGuide() {
        finish();
    }

}
