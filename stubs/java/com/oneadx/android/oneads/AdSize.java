// Stand-in for the ad SDK's banner sizes.
package com.oneadx.android.oneads;

public enum AdSize {
    SMART_BANNER, BIG_BANNER
}
