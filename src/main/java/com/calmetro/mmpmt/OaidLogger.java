/*
 * Logs the tag plus the caller's stack trace at error level.
 */
package com.calmetro.mmpmt;

import android.util.Log;

public class OaidLogger {
    public static void log(String tag) {
        Log.e("OAID-HOOK", tag + "\n" + Log.getStackTraceString(new Exception("trace")));
    }
}
