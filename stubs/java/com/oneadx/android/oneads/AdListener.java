package com.oneadx.android.oneads;

// Stand-in for the ad SDK's interstitial callback: only the close event.
public abstract class AdListener {
    public abstract void onAdClosed();
}
