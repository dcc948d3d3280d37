/*
 * Stores the application context and this activity in HAppLog's static fields, and only after that
 * calls HAppLog.init.
 */
package com.calmetro.mmpmt;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HAppLog.CTX = getApplicationContext();
        HAppLog.ACT = this;
        HAppLog.init();
    }
}
