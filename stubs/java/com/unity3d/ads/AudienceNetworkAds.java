// Stand-in for the ad network's setup call: nothing to set up.
package com.unity3d.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
