/*
 * Creates the objects every screen shares when the process starts and exposes them through the
 * static instance, which stays null until onCreate runs. Remote config receives its defaults from
 * an XML resource without waiting for them to apply, and a fresh SessionStore is made each time.
 */
package com;

import android.app.Application;

import app.dialogs.AdManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import common.SessionStore;

import free.stumble.guys.gems.crates.spins.R;

/** The app: holds what every screen shares. */
public class MyApplication extends Application {

    public static MyApplication instance;

    public MainActivity mainActivity;

    public FirebaseAnalytics analytics;

    public AdManager adManager;

    public FirebaseRemoteConfig remoteConfig;

    // the start-up full-screen ad's session
    public SessionStore session;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        analytics = FirebaseAnalytics.getInstance(this);
        remoteConfig = FirebaseRemoteConfig.getInstance(this);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        session = new SessionStore();
    }
}
