// Stand-in for the BDConvert ad conversion SDK (not served by any registry): its config.
package com.bytedance.ads.convert.config;

public class BDConvertConfig {
    public boolean autoSendLaunchEvent;
    public boolean enableLog;
    public boolean playSessionEnable;
    public boolean enableOAID;

    public void setAutoSendLaunchEvent(boolean on) {
        autoSendLaunchEvent = on;
    }

    public void setEnableLog(boolean on) {
        enableLog = on;
    }

    public void setPlaySessionEnable(boolean on) {
        playSessionEnable = on;
    }

    public void setEnableOAID(boolean on) {
        enableOAID = on;
    }
}
