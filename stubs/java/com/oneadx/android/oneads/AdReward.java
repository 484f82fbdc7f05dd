// Stand-in for the ad SDK's rewarded ad: used only as a field type.
package com.oneadx.android.oneads;

public class AdReward {
}
