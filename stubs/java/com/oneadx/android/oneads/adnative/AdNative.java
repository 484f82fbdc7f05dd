// Stand-in for the ad SDK's native ad: no network, no ad content; load reports no fill.
package com.oneadx.android.oneads.adnative;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdNative {

    public interface AdNativeListener {
        void onAdLoaded();

        void onError();
    }

    private final AdNativeListener listener;

    public AdNative(Activity activity, FrameLayout container, AdNativeListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onError();
    }

    public void destroy() {
    }
}
