// Stand-in for the number-authentication SDK (a sign-in service, not served by any registry): a provider's answer.
package com.mobile.auth.gatewayauth.manager;

public interface RequestCallback<T, E> {
    void onSuccess(T result);

    void onFailed(E error);
}
