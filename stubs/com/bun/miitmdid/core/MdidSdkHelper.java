// Stand-in for the MSA device-identifier SDK (a device service, not served by any registry): the device's
// OAID is made once, a random UUID kept in the app's SharedPreferences, and handed to the listener from a
// background thread, as the device service answers.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("msa_oaid", Context.MODE_PRIVATE);
        new Thread(() -> {
            String oaid;
            synchronized (MdidSdkHelper.class) {
                oaid = prefs.getString("oaid", null);
                if (oaid == null) {
                    oaid = UUID.randomUUID().toString();
                    prefs.edit().putString("oaid", oaid).commit();
                }
            }
            String found = oaid;
            listener.OnSupport(true, new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return true;
                }

                @Override
                public String getOAID() {
                    return found;
                }
            });
        }, "msa-oaid").start();
        return 0;
    }
}
