package com.oneadx.android.oneads;

// Stand-in for the ad SDK's rewarded ad: used only as a field type.
public class AdReward {
}
