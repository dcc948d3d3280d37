// Stand-in for the number-authentication SDK (a sign-in service, not served by any registry): the record of one request.
package com.mobile.auth.gatewayauth.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class MonitorStruct {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putApiParam(String key, String value) {
        values.put("api." + key, value);
    }

    public void setSessionId(String value) {
        values.put("sessionId", value);
    }

    public void setRequestId(String value) {
        values.put("requestId", value);
    }

    public void setStartTime(long value) {
        values.put("startTime", value);
    }

    public void setAction(String value) {
        values.put("action", value);
    }

    public void setVendorKey(String value) {
        values.put("vendorKey", value);
    }

    public void setVendorSubKey(String value) {
        values.put("vendorSubKey", value);
    }

    public void setNetworkType(String value) {
        values.put("networkType", value);
    }

    public void setAccessCode(String value) {
        values.put("accessCode", value);
    }

    public void setPhoneNumber(String value) {
        values.put("phoneNumber", value);
    }

    public void setSuccess(boolean value) {
        values.put("success", value);
    }

    public void setCarrierFailedResultData(String value) {
        values.put("carrierFailedResultData", value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
