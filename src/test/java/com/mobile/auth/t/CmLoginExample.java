/*
 * Prints what the China Mobile provider answers to its three requests d, e and f on a device with
 * a ready SIM and a line number. It then asks d again with the SIM removed.
 */
package com.mobile.auth.t;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.d;

import java.util.function.BiConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Asks the China Mobile provider for a login code, a login token and a verify token: mvn test -Dtest=CmLoginExample */
@RunWith(RobolectricTestRunner.class)
public class CmLoginExample {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs the request through CmLoginTest.ask, which brings up the cellular network. A result is
     * printed through a_2.toString, and a failure by its code and msg.
     */
    private String ask(BiConsumer<RequestCallback<a_2, com.mobile.auth.gatewayauth.manager.base.b>, b> call)
            throws Exception {
        Object answer = CmLoginTest.ask(context, call);
        if (answer instanceof a_2) {
            return "onSuccess " + answer;
        }
        // ask completes only from onSuccess or onFailed, so any answer that is not an a_2 is the
        // failure.
        com.mobile.auth.gatewayauth.manager.base.b error = (com.mobile.auth.gatewayauth.manager.base.b) answer;
        return "onFailed code=" + error.code + " msg=" + error.msg;
    }

    @Test
    public void login() throws Exception {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setLine1Number("13800138000");
        a provider = new a(context, new d(5000));
        // Both vendor keys must be non-empty, or the gateway stub answers code 1001.
        provider.a("300011", "vendor-key");
        provider.a("example");
        System.out.println("d: " + ask(provider::d));
        System.out.println("e: " + ask(provider::e));
        System.out.println("f: " + ask(provider::f));
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        System.out.println("no SIM, d: " + ask(provider::d));
    }
}
