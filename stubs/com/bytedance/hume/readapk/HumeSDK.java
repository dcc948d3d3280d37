// Stand-in for the Hume ad channel packaging SDK (not served by any registry): it reads the channel that
// the ad platform packs into a published APK; no channel is packed into an APK built here, so it answers none.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return "";
    }
}
