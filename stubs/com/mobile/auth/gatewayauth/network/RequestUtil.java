// Stand-in for the number-authentication SDK (a sign-in service, not served by any registry): the China Mobile
// gateway, answered here from the device's own line number, with a new token for each request.
package com.mobile.auth.gatewayauth.network;

import android.content.Context;
import android.net.Network;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.utils.AESUtils;

import java.util.UUID;

import org.json.JSONObject;

public class RequestUtil {
    /** Where the gateway puts its result code, and the key the number is encrypted with: those the provider reads. */
    private static final String CODE = "";
    private static final String MOBILE_KEY = "";
    static final String NO_VENDOR_KEYS = "1001";
    static final String NO_NUMBER = "1002";

    public static String getCmOpeatorMsg(Context context, String[] vendorKeys, Network network) throws Exception {
        JSONObject answer = new JSONObject();
        if (vendorKeys == null || TextUtils.isEmpty(vendorKeys[0]) || TextUtils.isEmpty(vendorKeys[1])) {
            return answer.put(CODE, NO_VENDOR_KEYS).toString();
        }
        String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        if (TextUtils.isEmpty(number)) {
            return answer.put(CODE, NO_NUMBER).toString();
        }
        return answer.put(CODE, "0000")
                .put("token", UUID.randomUUID().toString())
                .put("mobile", AESUtils.encryptByOpeator(MOBILE_KEY, number))
                .toString();
    }
}
