// Stand-in for the ad SDK's interstitial: no network, no ad content; show closes at once.
package com.oneadx.android.oneads;

import android.app.Activity;

public class AdInterstitial {

    public AdInterstitial(Activity activity) {
    }

    public void load() {
    }

    public void show(AdListener listener) {
        listener.onAdClosed();
    }

    public void showSplashAd(AdListener listener) {
        listener.onAdClosed();
    }

    public void destroy() {
    }
}
