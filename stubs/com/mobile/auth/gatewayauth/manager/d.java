// Stand-in for the number-authentication SDK (a sign-in service, not served by any registry): the config it hands each provider.
package com.mobile.auth.gatewayauth.manager;

public class d {
    final long timeout;

    public d(long timeout) {
        this.timeout = timeout;
    }
}
