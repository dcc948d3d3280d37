// Stand-in for the GravityEngine ad attribution SDK (not served by any registry): it sends nothing and
// logs, under the tag GravityEngine, each event that it is handed.
package cn.gravity.android;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GravityEngineSDK {
    private static final String TAG = "GravityEngine";

    private GravityEngineSDK(GEConfig config) {
        Log.i(TAG, "setupAndStart ids=" + config.ids);
    }

    public static GravityEngineSDK setupAndStart(GEConfig config) {
        return new GravityEngineSDK(config);
    }

    public void initialize(String accessToken, String clientId, String name, String channel,
            InitializeCallback callback, boolean asyncInit) {
        Log.i(TAG, "initialize channel=" + channel);
        try {
            JSONObject props = new JSONObject().put("channel", channel);
            if (TextUtils.isEmpty(accessToken)) {
                callback.onFailed("initialize", props.put("reason", "no access token"));
            } else {
                callback.onSuccess(new JSONObject(), props);
            }
        } catch (JSONException e) {
            callback.onFailed("initialize", new JSONObject());
        }
    }

    public void track(String eventName, JSONObject props) {
        Log.i(TAG, "track " + eventName + " " + props);
    }

    public void trackPayEvent(int amount, String currency, String productType, String orderId, String payType) {
        Log.i(TAG, "trackPayEvent amount=" + amount + " currency=" + currency + " productType=" + productType
                + " orderId=" + orderId + " payType=" + payType);
    }
}
