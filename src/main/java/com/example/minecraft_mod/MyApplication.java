/*
 * Runs once when the app process starts, before any activity is created, and initializes the
 * networking library, the Audience Network ads SDK and Flurry analytics with logging enabled.
 */
package com.example.minecraft_mod;

import android.app.Application;

import com.androidnetworking.AndroidNetworking;
import com.flurry.android.FlurryAgent;
import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidNetworking.initialize(this);
        AudienceNetworkAds.initialize(this);
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, "YOUR_FLURRY_API_KEY");
    }
}
