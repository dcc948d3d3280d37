// Stand-in for the number-authentication SDK (a sign-in service, not served by any registry): the service
// config of one request, as the SDK hands it to a provider.
package com.mobile.auth.t;

public class b {
    private final String requestId;
    private final String sessionId;

    public b(String requestId, String sessionId) {
        this.requestId = requestId;
        this.sessionId = sessionId;
    }

    public String b() {
        return requestId;
    }

    public String c() {
        return sessionId;
    }
}
