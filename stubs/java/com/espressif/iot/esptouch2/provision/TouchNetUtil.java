// Stand-in for the EspTouch v2 library's class of the same name (the library is not served): a
// small replacement with only the members that the app calls.
package com.espressif.iot.esptouch2.provision;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class TouchNetUtil {

    public static boolean isWifiConnected(WifiManager wifiManager) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo != null && wifiInfo.getNetworkId() != -1;
    }

    // "aa:bb:cc:dd:ee:ff" to its six bytes
    public static byte[] convertBssid2Bytes(String bssid) {
        String[] parts = bssid.split(":");
        byte[] result = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return result;
    }
}
