// Stand-in for the GravityEngine ad attribution SDK (not served by any registry): the initialize answer.
package cn.gravity.android;

import org.json.JSONObject;

public interface InitializeCallback {
    void onSuccess(JSONObject deviceVerify, JSONObject registerProps);

    void onFailed(String stage, JSONObject reason);
}
