// Stand-in for the ad SDK, an outside ad service that is not rebuilt: it shows no ad, so the
// app's calls to it run.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public static void showAd(Context context) {
    }
}
