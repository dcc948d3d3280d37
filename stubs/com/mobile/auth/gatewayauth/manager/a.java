// Stand-in for the number-authentication SDK (a sign-in service, not served by any registry): the base of
// each carrier's provider, holding its context, timeout and vendor keys, and answering its failures.
package com.mobile.auth.gatewayauth.manager;

import android.content.Context;
import android.util.Log;

import com.mobile.auth.gatewayauth.manager.base.b;
import com.mobile.auth.gatewayauth.model.MonitorStruct;
import com.mobile.auth.t.a_2;

public abstract class a {
    protected final Context d_3;
    protected final long c_3;
    protected final String vendorKey;
    protected volatile String[] a_5;

    public a(Context context, d config, String vendorKey, Object extra) {
        d_3 = context;
        c_3 = config.timeout;
        this.vendorKey = vendorKey;
    }

    public void a(String appId, String appKey) {
        a_5 = new String[] {appId, appKey};
    }

    public abstract void a(boolean account);

    protected abstract String b(String firstInitResultCode, String secondInitResultCode);

    public abstract void c();

    public abstract void d(RequestCallback<a_2, b> callback, com.mobile.auth.t.b serviceConfig);

    public abstract void e(RequestCallback<a_2, b> callback, com.mobile.auth.t.b serviceConfig);

    public abstract void f(RequestCallback<a_2, b> callback, com.mobile.auth.t.b serviceConfig);

    protected <T> void a(RequestCallback<T, b> callback, String code, String msg, String carrierData,
            String extra, MonitorStruct monitorStruct, String accessCode) {
        a(code, msg, carrierData, false, extra, monitorStruct);
        callback.onFailed(new b(code, msg));
    }

    protected void a(String code, String msg, String data, boolean success, String extra,
            MonitorStruct monitorStruct) {
        Log.i("GatewayAuth", vendorKey + " code=" + code + " success=" + success + " " + monitorStruct);
    }
}
