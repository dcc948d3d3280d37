/*
 * Checks HAppLog's tracking calls by the log lines they leave. The GravityEngine and BDConvert
 * stubs log what they are handed, and HAppLog logs under its own tag, so each test calls HAppLog
 * and then looks in ShadowLog for an exact message. Before each test the launcher activity is
 * started, which sets up HAppLog as the app does.
 */
package com.calmetro.mmpmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HAppLogTest {
    @Before
    public void start() {
        // setup() drives MainActivity through onCreate, so HAppLog has its context, activity and
        // init before every test.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Passes when any line logged under the tag equals msg exactly, not by prefix; otherwise
     * fails, listing every line logged under that tag.
     */
    private static void assertLogged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return;
            }
        }
        throw new AssertionError(tag + " did not log " + msg + ": " + ShadowLog.getLogsForTag(tag));
    }

    @Test
    public void launcherInitializesWithTheManifestChannel() {
        assertLogged("GravityEngine", "initialize channel=tt");
        // The GravityEngine stub reports the stage initialize through onFailed, so HAppLog's
        // failure line ends with that stage.
        assertLogged("HAppLog", "initialize failed initialize");
        // The BDConvert stub logs only when the config asks for the launch event, and starts its
        // line with launch and the package name.
        assertTrue(ShadowLog.getLogsForTag("BDConvert").get(0).msg.startsWith("launch com.calmetro.mmpmt"));
    }

    @Test
    public void channelComesFromMetaData() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("tt", HAppLog.getChannel(context));
        // getAppMetaData gives null for a null context, for a null key and for a key that is not
        // in the manifest.
        assertNull(HAppLog.getAppMetaData(null, "ai_channel"));
        assertNull(HAppLog.getAppMetaData(context, null));
        assertNull(HAppLog.getAppMetaData(context, "no_such_key"));
    }

    @Test
    public void videoCreation() {
        HAppLog.ASImgVideo("img", "5", "portrait");
        // The props are compared as one string, so the keys must come in the order HAppLog puts
        // them; image videos send an empty create_type and a false create_samestyle.
        assertLogged("GravityEngine", "track create_video {\"create_model\":\"img\",\"create_seconds\":\"5\","
                + "\"create_type\":\"\",\"create_orientation\":\"portrait\",\"create_samestyle\":false}");
        HAppLog.ASTextVideo("text", "10", "landscape", true);
        assertLogged("GravityEngine", "track create_video {\"create_model\":\"text\",\"create_seconds\":\"10\","
                + "\"create_type\":\"\",\"create_orientation\":\"landscape\",\"create_samestyle\":true}");
        assertLogged("HAppLog", "text   --  10");
    }

    @Test
    public void buyPage() {
        HAppLog.ASGoBuy("vip");
        assertLogged("GravityEngine", "track enter_buypage {\"enter_type\":\"vip\"}");
        assertLogged("HAppLog", "vip");
    }

    @Test
    public void order() {
        HAppLog.ASOder("month", "30");
        assertLogged("HAppLog", "month   --  30");
        HAppLog.logOrder("o1", 30, "month");
        // pay_amount is a JSON number, and pay_reason carries the order id passed first.
        assertLogged("GravityEngine", "track create_order {\"pay_amount\":30,\"pay_method\":\"month\",\"pay_reason\":\"o1\"}");
    }

    @Test
    public void payment() {
        HAppLog.ASPaymentResult("month", "u1", "ok");
        assertLogged("HAppLog", "month   --  u1   -- result  ok");
        HAppLog.logPurchaseSuccess("o1", 30, "month", "wechat");
        assertLogged("GravityEngine", "trackPayEvent amount=30 currency= productType=month orderId=o1 payType=wechat");
    }

    @Test
    public void pointsShort() {
        HAppLog.ASNoPoints("video", "img");
        assertLogged("HAppLog", "video");
    }

    @Test
    public void customEvent() {
        HAppLog.logEvent("share", "{\"to\":\"friend\"}");
        assertLogged("GravityEngine", "track share {\"to\":\"friend\"}");
        HAppLog.logEvent("share", "not json");
        // Props that are not valid JSON are sent as an empty object, and the event is still
        // tracked.
        assertLogged("GravityEngine", "track share {}");
        HAppLog.logEvent("", "{}");
        assertLogged("HAppLog", "logEvent: eventName is empty");
    }
}
