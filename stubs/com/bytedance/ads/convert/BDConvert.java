// Stand-in for the BDConvert ad conversion SDK (not served by any registry): it sends nothing and
// logs, under the tag BDConvert, the launch event when the config asks for it.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.ads.convert.config.BDConvertConfig;

public enum BDConvert {
    INSTANCE;

    public void init(Context context, BDConvertConfig config, Activity activity) {
        if (config.autoSendLaunchEvent) {
            Log.i("BDConvert", "launch " + context.getPackageName() + " activity=" + activity.getLocalClassName()
                    + " oaid=" + config.enableOAID + " playSession=" + config.playSessionEnable);
        }
    }
}
