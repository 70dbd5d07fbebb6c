// Stand-in for the EspTouch v2 library's class of the same name (the library is not served): a
// small replacement with only the members that the app calls.
package com.espressif.iot.esptouch2.provision;

import java.net.InetAddress;

/**
 * One gateway that answered: the address it answered from and the BSSID it reported.
 */
public class EspProvisioningResult {
    public final InetAddress address;
    public final String bssid;

    public EspProvisioningResult(InetAddress address, String bssid) {
        this.address = address;
        this.bssid = bssid;
    }
}
