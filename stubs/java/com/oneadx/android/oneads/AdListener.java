// Stand-in for the ad SDK's interstitial callback: only the close event.
package com.oneadx.android.oneads;

public abstract class AdListener {
    public abstract void onAdClosed();
}
