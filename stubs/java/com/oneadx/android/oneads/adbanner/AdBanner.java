// Stand-in for the ad SDK's banner: no network, no ad content; load reports no fill.
package com.oneadx.android.oneads.adbanner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.oneadx.android.oneads.AdSize;

public class AdBanner {

    public interface AdBannerListener {
        void onAdLoaded();

        void onError();
    }

    private final AdBannerListener listener;

    public AdBanner(Activity activity, FrameLayout container, AdBannerListener listener) {
        this.listener = listener;
    }

    public void setAdSize(AdSize size) {
    }

    public void load() {
        listener.onError();
    }

    public void destroy() {
    }
}
