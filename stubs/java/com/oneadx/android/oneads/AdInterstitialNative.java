package com.oneadx.android.oneads;

// Stand-in for the ad SDK's config type: holds nothing.
public class AdInterstitialNative {
}
