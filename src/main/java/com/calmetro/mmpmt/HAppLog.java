/*
 * Static helper that starts several analytics and attribution SDKs and forwards app events to
 * them. Callers must set CTX, and ACT for the BDConvert setup, before init(). init passes them to
 * each SDK, stores the started Gravity engine in GRAVITY, resolves a channel and then runs initJl.
 * Event methods build a JSONObject for GRAVITY.track and/or a HashMap for
 * MobclickAgent.onEventObject, so any method that touches GRAVITY depends on init having run
 * first.
 */
package com.calmetro.mmpmt;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import cn.gravity.android.GEConfig;
import cn.gravity.android.GravityEngineSDK;
import cn.gravity.android.InitializeCallback;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.bytedance.hume.readapk.HumeSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HAppLog {
    /**
     * Null until init() runs setupAndStart. Each event method that uses it catches the exception
     * thrown when it is still null.
     */
    public static GravityEngineSDK GRAVITY;
    private static final String TAG = "HAppLog";
    /**
     * Set by the caller before init(); every Umeng call in the event methods also reads it.
     */
    public static Context CTX;
    public static Activity ACT;
    private static final String ACCESS_TOKEN = "";

    public static void init() {
        HumeSDK.getChannel(CTX);
        UMConfigure.init(CTX, ACCESS_TOKEN,"Umeng", UMConfigure.DEVICE_TYPE_PHONE,"");

        // The four enable flags are set on this config before setupAndStart, because the engine is
        // created from this config object.
        GEConfig config = GEConfig.getInstance(CTX, ACCESS_TOKEN);
        config.enableAndroidId(true);
        config.enableOAID(true);
        config.enableIMEI(true);
        config.enableMAC(true);
        GRAVITY = GravityEngineSDK.setupAndStart(config);

        // Falls back to "tt" when neither Hume nor the manifest gives a non-blank value. For
        // example, Hume returns "" and there is no ai_channel meta-data, so getChannel yields null
        // and "tt" is sent.
        String channel = getChannel(CTX);
        if (channel == null || channel.trim().equals("")) {
            channel = "tt";
        }
        // Both callbacks only log the outcome. Nothing here reacts to a failure, and GRAVITY stays
        // assigned either way.
        GRAVITY.initialize(ACCESS_TOKEN, null, null, channel, new InitializeCallback() {
            @Override
            public void onSuccess(JSONObject deviceVerify, JSONObject registerProps) {
                Log.d(TAG, "initialize success");
            }

            @Override
            public void onFailed(String stage, JSONObject reason) {
                Log.d(TAG, "initialize failed " + stage);
            }
        }, true);

        // BDConvert setup runs last and receives ACT exactly as the caller set it.
        initJl(CTX,ACT);
    }
    private static void initJl(Context context, Activity activity)
    {
        BDConvertConfig config = new BDConvertConfig();
        config.setAutoSendLaunchEvent(true);
        config.setEnableLog(false);
        config.setPlaySessionEnable(true);
        config.setEnableOAID(true);
        BDConvert.INSTANCE.init(context, config, activity);
    }
    /**
     * Hume's channel wins when it is non-null and non-empty; otherwise the ai_channel manifest
     * meta-data is used, which may itself be null.
     */
    public static String getChannel(Context context) {
        String channel = HumeSDK.getChannel(context);
        if (channel != null && !channel.equals("")) {
            return channel;
        } else {
            return getAppMetaData(context, "ai_channel");
        }
    }

    /**
     * Returns null for a null context or key, an unknown package, a missing metaData bundle or an
     * absent key. Bundle.getString also gives null when the stored value is not a String, for
     * example a numeric meta-data value.
     */
    public static String getAppMetaData(Context ctx, String key) {
        if (ctx == null || key == null) {
            return null;
        }
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        return applicationInfo.metaData.getString(key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "AAAACould not read meta-data from manifest.", e);
        }
        return null;
    }

    public static void logUseImage() {

    }

    public static void logUseText() {

    }


    //创建视频埋点
    public static void ASImgVideo(String model, String seconds , String orientation) {
        // Sends one event to two backends. Gravity gets create_video with create_samestyle fixed
        // to false, and Umeng gets model under type plus seconds. Both share one catch, so the
        // Umeng call is skipped if the Gravity track throws.
        try {
            JSONObject props = new JSONObject();
            props.put("create_model", model);
            props.put("create_seconds", seconds);
            props.put("create_type", "");
            props.put("create_orientation", orientation);
            props.put("create_samestyle", false);
            GRAVITY.track("create_video", props);

            Map<String, Object> map = new HashMap<>();
            map.put("type", model);
            map.put("seconds", seconds);
            MobclickAgent.onEventObject(CTX, "", map);
            Log.e(TAG, model+"   --  "+seconds);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, ""+e.getMessage());
        }
    }

    //创建视频相应参数
    public static void ASTextVideo(String model, String seconds , String orientation,boolean study) {
        // Same as ASImgVideo except that create_samestyle carries the study flag.
        try {
            JSONObject props = new JSONObject();
            props.put("create_model", model);
            props.put("create_seconds", seconds);
            props.put("create_type", "");
            props.put("create_orientation", orientation);
            props.put("create_samestyle", study);
            GRAVITY.track("create_video", props);

            Map<String, Object> map = new HashMap<>();
            map.put("type", model);
            map.put("seconds", seconds);
            MobclickAgent.onEventObject(CTX, "", map);
            Log.e(TAG, model+"   --  "+seconds);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, ""+e.getMessage());
        }
    }

    //下订单埋点
    public static void ASOder(String model, String price){
            // Umeng only and without a try/catch, so anything MobclickAgent throws reaches the
            // caller. The price argument is stored under the pid key.
            Map<String, Object> map = new HashMap<>();
            map.put("type", model);
            map.put("pid", price);
            MobclickAgent.onEventObject(CTX, "ev_order", map);
        Log.e(TAG, model+"   --  "+price);

    }

    /**
     * Umeng only, with no exception handling. The arguments are mapped status to type, tuid to pid
     * and type to status before ev_buystatus is sent.
     */
    public static void ASPaymentResult(String status,String tuid,String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", status);
        map.put("pid", tuid);
        map.put("status", type);
        MobclickAgent.onEventObject(CTX, "ev_buystatus", map);
        Log.e(TAG, status+"   --  "+tuid+"   -- result  "+type);
    }

    /**
     * Sends the same type value to both backends: as enter_type for Gravity and as type for Umeng.
     */
    public static void ASGoBuy(String type) {
        try {
            JSONObject props = new JSONObject();
            props.put("enter_type", type);
            GRAVITY.track("enter_buypage", props);
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            MobclickAgent.onEventObject(CTX, "ev_buypage", map);
            Log.e(TAG, type);
        } catch (Exception e) {
            Log.e(TAG, ""+e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Umeng only: type and model are sent under ev_sc_unreach, and exceptions propagate to the
     * caller.
     */
    public static void ASNoPoints(String type,String model){
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("model", model);
        MobclickAgent.onEventObject(CTX, "ev_sc_unreach", map);
        Log.e(TAG, type);

    }
    /**
     * Gravity only: the int price goes under pay_amount, productType under pay_method and orderId
     * under pay_reason of create_order.
     */
    public static void logOrder(String orderId, int price, String productType) {
        try {
            JSONObject props = new JSONObject();
            props.put("pay_amount", price);
            props.put("pay_method", productType);
            props.put("pay_reason", orderId);
            GRAVITY.track("create_order", props);
            Log.e(TAG, orderId+"- -- "+price);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "logOrder ex:" + e.getMessage());
        }
    }
    /**
     * Arguments are forwarded to trackPayEvent in the order price, a constant, productType,
     * orderId, payType. A failure is only printed, not sent to Log.
     */
    public static void logPurchaseSuccess(String orderId, int price, String productType, String payType) {
        try {
            GRAVITY.trackPayEvent(price, "", productType, orderId, payType);
            Log.e(TAG, orderId+"- -- "+price);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty name returns without tracking. An empty or unparsable paramsJson still
     * tracks the event with an empty property object; for example, logEvent("share", "{bad")
     * tracks share with {}.
     */
    public static void logEvent(String eventName, String paramsJson) {
        try {
            if (TextUtils.isEmpty(eventName)) {
                Log.e(TAG, "logEvent: eventName is empty");
                return;
            }
            JSONObject props;
            if (TextUtils.isEmpty(paramsJson)) {
                props = new JSONObject();
            } else {
                try {
                    props = new JSONObject(paramsJson);
                } catch (JSONException e) {
                    Log.e(TAG, "logEvent: invalid json, ex=" + e.getMessage());
                    props = new JSONObject();
                }
            }
            GRAVITY.track(eventName, props);
            Log.d(TAG, "logEvent: " + eventName + " -> " + props.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "logEvent ex:" + e.getMessage());
        }
    }
}
