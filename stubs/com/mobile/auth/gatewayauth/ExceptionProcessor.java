// Stand-in for the number-authentication SDK (a sign-in service, not served by any registry): logs what the providers catch.
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class ExceptionProcessor {
    public static void processException(Throwable e) {
        Log.e("GatewayAuth", "exception", e);
    }
}
