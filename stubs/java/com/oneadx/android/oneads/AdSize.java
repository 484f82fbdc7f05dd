package com.oneadx.android.oneads;

// Stand-in for the ad SDK's banner sizes.
public enum AdSize {
    SMART_BANNER, BIG_BANNER
}
