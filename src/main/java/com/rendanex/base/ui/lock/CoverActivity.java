/*
 * Full-screen cover activity with no presenter. onViewReady registers a receiver for the
 * package-scoped close broadcast and places an EffFragment in containerCover. The receiver
 * finishes the activity, and onDestroy unregisters it.
 */
package com.rendanex.base.ui.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.rendanex.base.core.Presenter;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.base.ui.efff.EffFragment;
import com.rendanex.colorlock.R;

/**
 * Opened by LockService when the screen comes on: shows the current style's effect until the
 * "closecover" broadcast arrives.
 */
public class CoverActivity extends BaseActivity {

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_cover;
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Bundle persistentState) {
        // The action is this package's name followed by ".closecover".
        registerReceiver(closeReceiver, new IntentFilter(getPackageName() + ".closecover"));
        // replace, not add, so a fragment restored after recreation is swapped out rather than
        // stacked under a new one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerCover, new EffFragment())
                .commit();
    }

    @Override
    protected void onDestroy() {
        // Paired with the registration in onViewReady, so each created cover registers once and
        // unregisters here.
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
