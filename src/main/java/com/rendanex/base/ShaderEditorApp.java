package com.rendanex.base;

import android.app.Application;

import com.orm.SugarContext;
import com.rendanex.base.render.ShaderView;

/**
 * The application: starts the Sugar database and the preferences, and holds the renderer through
 * which textures are given to every ShaderView.
 */
public class ShaderEditorApp extends Application {
    public static final ShaderView.ShaderRenderer shaderRenderer = new ShaderView.ShaderRenderer();

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so screens can use the database and
        // AppPreferences.getInstance().
        SugarContext.init(this);
        AppPreferences.init(this);
    }
}
