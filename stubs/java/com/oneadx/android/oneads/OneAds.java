// Stand-in for the ad SDK's entry point: nothing to set up, init always succeeds at once.
package com.oneadx.android.oneads;

import android.content.Context;

public class OneAds {

    public interface OneAdsListener {
        void onSuccess();

        void onError();
    }

    public static void init(Context context, AdInterstitialNative config, OneAdsListener listener) {
        listener.onSuccess();
    }
}
