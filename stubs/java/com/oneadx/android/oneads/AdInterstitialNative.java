// Stand-in for the ad SDK's config type: holds nothing.
package com.oneadx.android.oneads;

public class AdInterstitialNative {
}
