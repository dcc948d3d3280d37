/*
 * Tests the China Mobile login provider against the stubbed gateway on a Robolectric device. Each
 * test starts from a ready SIM with a line number and set vendor keys. The ask helpers pass a
 * callback that completes a future, play the device's side on every network request the provider
 * made, and wait for the answer.
 */
package com.mobile.auth.t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class CmLoginTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test, so each test gets its own provider with a
     * 5000 ms timeout.
     */
    private final a provider = new a(context, new d(5000));

    @Before
    public void device() {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        // The gateway stub answers from this line number, and the success test expects it back as
        // the result's number.
        shadowOf(telephony).setLine1Number("13800138000");
        provider.a("300011", "vendor-key");
        // This value comes back as the result's value field.
        provider.a("kept value");
    }

    /** Asks the provider, brings up the cellular network it asked for as the device does, and returns its answer. */
    static Object ask(Context context, BiConsumer<RequestCallback<a_2, com.mobile.auth.gatewayauth.manager.base.b>, b> call)
            throws Exception {
        // The default device answers the cellular request by making network 1 available.
        return ask(context, call, network -> network.onAvailable(ShadowNetwork.newInstance(1)));
    }

    /** Asks the provider, does to each network request what the device does, and returns its answer. */
    static Object ask(Context context, BiConsumer<RequestCallback<a_2, com.mobile.auth.gatewayauth.manager.base.b>, b> call,
            Consumer<ConnectivityManager.NetworkCallback> device) throws Exception {
        // Completes with an a_2 from onSuccess or a b from onFailed, whichever the provider calls
        // first; complete ignores any later call.
        CompletableFuture<Object> answer = new CompletableFuture<>();
        call.accept(new RequestCallback<a_2, com.mobile.auth.gatewayauth.manager.base.b>() {
            @Override
            public void onSuccess(a_2 result) {
                answer.complete(result);
            }

            @Override
            public void onFailed(com.mobile.auth.gatewayauth.manager.base.b error) {
                answer.complete(error);
            }
        }, new b("request-1", "session-1"));
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // Iterates over a copy, since the provider unregisters its callback when it answers, which
        // can happen while this loop runs.
        for (ConnectivityManager.NetworkCallback network : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            device.accept(network);
        }
        // Throws TimeoutException if the provider has not answered within 5 seconds.
        return answer.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void tokenRequestAnswersTheDeviceNumber() throws Exception {
        long before = System.currentTimeMillis();
        a_2 result = (a_2) ask(context, provider::d);
        assertEquals("13800138000", result.number);
        assertFalse(result.token.isEmpty());
        assertEquals("中国移动认证服务条款", result.protocolName);
        assertEquals("https://wap.cmpassport.com/resources/html/contract.html", result.protocolUrl);
        assertEquals("kept value", result.value);
        // The token expires at least 270000 ms, or 4.5 minutes, after the moment taken before the
        // request.
        assertTrue(result.expiresAt >= before + 270000);
    }

    @Test
    public void cellularRequestIsReleasedOnceItAnswers() throws Exception {
        ask(context, provider::d);
        // An empty callback list means the provider unregistered its cellular network request
        // after answering.
        assertTrue(shadowOf(context.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void noCellularNetworkFails() throws Exception {
        assertTrue(ask(context, provider::d, ConnectivityManager.NetworkCallback::onUnavailable)
                instanceof com.mobile.auth.gatewayauth.manager.base.b);
    }

    @Test
    public void noSimFails() throws Exception {
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertTrue(ask(context, provider::d) instanceof com.mobile.auth.gatewayauth.manager.base.b);
    }

    @Test
    public void noVendorKeysFailsWithTheGatewayCode() throws Exception {
        provider.a(null, null);
        // Null keys make the gateway stub answer 1001, and the provider passes that through as the
        // failure code.
        assertEquals("1001", ((com.mobile.auth.gatewayauth.manager.base.b) ask(context, provider::d)).code);
    }

    @Test
    public void initResultCodesAreMapped() {
        // 1003 maps to -10006 and 10002 to an empty code, 2000 gives back the second code, and a
        // null first code gives null.
        assertEquals("-10006", provider.b("1003", "x"));
        assertEquals("", provider.b("10002", "x"));
        assertEquals("x", provider.b("2000", "x"));
        assertNull(provider.b(null, "x"));
    }
}
