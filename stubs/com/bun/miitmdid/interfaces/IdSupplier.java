// Stand-in for the MSA device-identifier SDK (a device service, not served by any registry): the IDs it found.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
