/*
 * Runs once at process start: it publishes itself in the static instance field and creates the
 * shared AppPreferences before any screen runs.
 */
package com.landenix.like4like;

import android.app.Application;

import unnamed.AppPreferences;

/**
 * The application, named in the manifest. It opens the app's preferences before any screen starts.
 */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // ApiClient.getInstance reads App.instance for the base URL, so this must be set before
        // any request.
        instance = this;
        AppPreferences.instance = new AppPreferences(this);
    }
}
