/*
 * Gets the device OAID from MSA's MdidSdkHelper and turns its asynchronous listener into a
 * blocking call. getOaidSync starts the SDK with this singleton as listener and waits, up to a
 * timeout, on a CountDownLatch that OnSupport releases. A non-empty OAID stays in mOaid and is
 * returned directly by later calls. Every failure path returns null.
 */
package com.calmetro.mmpmt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 基于移动安全联盟 MSA (MdidSdkHelper) 的 OAID 获取器.
 */
public class XdpOaidHelper implements IIdentifierListener {

    private static final String TAG = "XdpOaidHelperAAA";

    /** 等待 SDK 回调的最长时间（毫秒） */
    private static final long DEFAULT_TIMEOUT_MS = 1500L;

    /**
     * The constructor is private, so every caller shares this instance's cached OAID and latch.
     */
    private static final XdpOaidHelper sInstance = new XdpOaidHelper();

    public static XdpOaidHelper getInstance() {
        return sInstance;
    }

    /** 便捷方法：同步获取一次 OAID，可能为 null */
    public static String getOaid(Context context) {
        String oaid = getInstance().getOaidSync(context, DEFAULT_TIMEOUT_MS);
        Log.e("",""+oaid);
        return oaid;
    }

    /**
     * Written in OnSupport and read in getOaidSync, which may run on different threads, hence
     * volatile.
     */
    private volatile String mOaid;
    private volatile boolean mSupport;
    private CountDownLatch mLatch;

    private XdpOaidHelper() {
    }

    /**
     * 同步获取 OAID.
     *
     * @param context 任意 Context（内部会用 applicationContext）
     * @param timeoutMs 等待 MSA SDK 回调的最长时间
     * @return OAID 字符串，失败返回 null
     */
    public String getOaidSync(Context context, long timeoutMs) {
        if (!TextUtils.isEmpty(mOaid)) {
            return mOaid;
        }

        // 重新请求前重置状态
        mOaid = null;
        mSupport = false;
        // Each request gets a new latch, because a CountDownLatch cannot be reset once counted
        // down.
        mLatch = new CountDownLatch(1);

        int code;
        try {
            code = MdidSdkHelper.InitSdk(context.getApplicationContext(), true, this);
            Log.i(TAG, "InitSdk return code = " + code);
        } catch (Throwable e) {
            Log.e(TAG, "InitSdk exception", e);
            return null;
        }

        try {
            // After a timeout or interrupt the flags are still checked, so a missing callback
            // leaves mSupport false and gives null. A callback that arrives later still stores its
            // OAID, which the next call returns from the cache check.
            if (!mLatch.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                Log.w(TAG, "wait OAID timeout, code = " + code);
            }
        } catch (InterruptedException e) {
            Log.w(TAG, "wait OAID interrupted", e);
        }

        if (!mSupport) {
            return null;
        }
        if (TextUtils.isEmpty(mOaid) || "".equals(mOaid)) {
            return null;
        }
        return mOaid;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        try {
            if (idSupplier == null) {
                mSupport = false;
                Log.w(TAG, "OnSupport: supplier is null");
                return;
            }
            mSupport = isSupport && idSupplier.isSupported();
            mOaid = idSupplier.getOAID();
            Log.i(TAG, "OnSupport isSupport=" + isSupport
                    + ", supplierSupported=" + idSupplier.isSupported()
                    + ", oaid=" + mOaid);
        } catch (Throwable e) {
            Log.e(TAG, "OnSupport exception", e);
        } finally {
            // Runs in finally so the waiting caller is released on every path, including the
            // null-supplier return and a thrown exception.
            if (mLatch != null) {
                mLatch.countDown();
            }
        }
    }
}
