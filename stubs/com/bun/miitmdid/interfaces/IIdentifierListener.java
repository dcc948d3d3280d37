// Stand-in for the MSA device-identifier SDK (a device service, not served by any registry): its answer.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
