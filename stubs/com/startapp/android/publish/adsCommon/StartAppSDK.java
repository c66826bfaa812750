// Stand-in for the ad SDK, an outside ad service that is not rebuilt: it does nothing, so the
// app's calls to it run.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean enabled) {
    }
}
