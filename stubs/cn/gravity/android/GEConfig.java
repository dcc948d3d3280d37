// Stand-in for the GravityEngine ad attribution SDK (not served by any registry): its start-up config.
package cn.gravity.android;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class GEConfig {
    final Set<String> ids = new LinkedHashSet<>();

    public static GEConfig getInstance(Context context, String token) {
        return new GEConfig();
    }

    public void enableAndroidId(boolean on) {
        enable("androidId", on);
    }

    public void enableOAID(boolean on) {
        enable("oaid", on);
    }

    public void enableIMEI(boolean on) {
        enable("imei", on);
    }

    public void enableMAC(boolean on) {
        enable("mac", on);
    }

    private void enable(String id, boolean on) {
        if (on) {
            ids.add(id);
        } else {
            ids.remove(id);
        }
    }
}
