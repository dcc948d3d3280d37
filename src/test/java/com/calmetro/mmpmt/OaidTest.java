/*
 * Checks that XdpOaidHelper returns null until an OAID has been read and then keeps it, and that
 * OaidLogger writes its message with a stack trace under OAID-HOOK.
 */
package com.calmetro.mmpmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OaidTest {
    @Test
    public void oaidIsNullWithoutContextThenFoundAndKept() {
        assertNull(XdpOaidHelper.getOaid(null));
        String oaid = XdpOaidHelper.getOaid(RuntimeEnvironment.getApplication());
        assertNotNull(oaid);
        // A later call without a context still returns the OAID found before.
        assertEquals(oaid, XdpOaidHelper.getOaid(null));
    }

    @Test
    public void loggerLogsTagAndTrace() {
        OaidLogger.log("read oaid");
        String msg = ShadowLog.getLogsForTag("OAID-HOOK").get(0).msg;
        // The trace comes from an Exception with the message trace, so its frames include
        // OaidLogger.log.
        assertTrue(msg.startsWith("read oaid\njava.lang.Exception: trace"));
        assertTrue(msg.contains("at com.calmetro.mmpmt.OaidLogger.log"));
    }
}
