// Stand-in for the number-authentication SDK (a sign-in service, not served by any registry): a provider's failure.
package com.mobile.auth.gatewayauth.manager.base;

public class b {
    public final String code;
    public final String msg;

    public b(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
