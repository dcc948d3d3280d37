package com.mobile.auth.t;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.d;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

/** Asks the China Mobile provider for a login code, a login token and a verify token: mvn test -Dtest=CmLoginExample */
@RunWith(RobolectricTestRunner.class)
public class CmLoginExample {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
    private final ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);

    private String ask(BiConsumer<RequestCallback<a_2, com.mobile.auth.gatewayauth.manager.base.b>, b> call)
            throws Exception {
        CompletableFuture<String> answer = new CompletableFuture<>();
        call.accept(new RequestCallback<a_2, com.mobile.auth.gatewayauth.manager.base.b>() {
            @Override
            public void onSuccess(a_2 result) {
                answer.complete("onSuccess " + result);
            }

            @Override
            public void onFailed(com.mobile.auth.gatewayauth.manager.base.b error) {
                answer.complete("onFailed code=" + error.code + " msg=" + error.msg);
            }
        }, new b("request-1", "session-1"));
        // The device brings up the cellular network that the provider asked for.
        for (ConnectivityManager.NetworkCallback network : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            connectivity.unregisterNetworkCallback(network);
            network.onAvailable(ShadowNetwork.newInstance(1));
        }
        return answer.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void login() throws Exception {
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setLine1Number("13800138000");
        a provider = new a(context, new d(5000));
        provider.a("300011", "vendor-key");
        provider.a("example");
        System.out.println("d: " + ask(provider::d));
        System.out.println("e: " + ask(provider::e));
        System.out.println("f: " + ask(provider::f));
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        System.out.println("no SIM, d: " + ask(provider::d));
    }
}
