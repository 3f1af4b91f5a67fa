/*
 * Reads the bundled JSON list of other apps with FileUtils and Gson and shows it in a RecyclerView
 * through OtherAppAdapter. Row clicks come in through ItemClickSupport. A click looks up the same
 * list by position and passes the package name to openStore, which InstallClickListener also
 * calls.
 */
package com.rendanex.base.ui.other;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rendanex.base.core.Presenter;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.base.model.OtherApp;
import com.rendanex.base.model.OtherAppWrapper;
import com.rendanex.base.utils.FileUtils;
import com.rendanex.base.utils.ItemClickSupport;
import com.rendanex.colorlock.R;

import java.util.List;

/**
 * Lists the maker's other apps from the bundled res/raw/other_apps JSON; a tap opens the app's
 * store page.
 */
public class OtherAppActivity extends BaseActivity implements ItemClickSupport.OnItemChildClickListener {

    /**
     * The same list the adapter shows, so a click position indexes the right app.
     */
    private List<OtherApp> apps;

    /**
     * Opens the store app's page for the package, or the web page when no store app is installed.
     */
    public static void openStore(Context context, String packageName) {
        // The market scheme reaches an installed store app; when none is installed, startActivity
        // throws ActivityNotFoundException and the web page is opened instead.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_app;
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Bundle persistentState) {
        String json = FileUtils.readRawResource(this, R.raw.other_apps);
        // Gson maps the JSON onto OtherAppWrapper, whose getOtherApp gives the entries.
        apps = new Gson().fromJson(json, OtherAppWrapper.class).getOtherApp();
        RecyclerView recyclerView = findViewById(R.id.rvOtherApp);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new OtherAppAdapter(this, apps));
        // Clicks on views inside a row arrive in onItemChildClick with that row's position.
        ItemClickSupport.addTo(recyclerView).setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(RecyclerView recyclerView, int position, View v) {
        openStore(this, apps.get(position).getPackageName());
    }
}
