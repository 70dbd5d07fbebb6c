/*
 * Walks the Wi-Fi preparation step. The first click on next asks only for fine location. Once that
 * is granted, an empty connection info makes the screen show wifi_not_connected and keep confirm
 * disabled. A network-state broadcast carrying a connected network fills in the SSID and enables
 * confirm. Confirming starts KGWWiFiProvisioningActivity with an EspProvisioningRequest, and that
 * activity's result becomes this activity's result before it finishes.
 */
package com.weltaria.kgateway.android.v2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.espressif.iot.esptouch2.provision.EspProvisioningRequest;
import com.weltaria.kgateway.android.R;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class KGWWiFiPrepareActivityTest {

    @Test
    public void theWifiStepNeedsThePermissionAndAWifiAndOpensProvisioning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // An empty WifiInfo makes the check after the permission grant see no usable network.
        shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance());
        KGWWiFiPrepareActivity activity = Robolectric.buildActivity(KGWWiFiPrepareActivity.class).setup().get();

        activity.findViewById(R.id.bt_prepare_next_step).performClick();
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Same button again, now with the permission granted, so the step goes on to the Wi-Fi
        // check.
        activity.findViewById(R.id.bt_prepare_next_step).performClick();

        TextView message = activity.findViewById(R.id.messageView);
        assertEquals(app.getString(R.string.wifi_not_connected), message.getText().toString());
        assertFalse(activity.findViewById(R.id.bt_confirm_setting).isEnabled());

        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("LabWiFi");
        shadowOf(wifiInfo).setBSSID("a4:c1:38:12:34:56");
        // WifiInfo starts with network id -1, which Android treats as no network, so the id is set
        // to 1 to make the connection count.
        shadowOf(wifiInfo).setNetworkId(1);
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        // The broadcast is handled on the main looper, so the screen updates only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("LabWiFi", ((TextView) activity.findViewById(R.id.apSsidText)).getText().toString());
        assertTrue(activity.findViewById(R.id.bt_confirm_setting).isEnabled());

        ((TextView) activity.findViewById(R.id.apPasswordEdit)).setText("secret");
        activity.findViewById(R.id.bt_confirm_setting).performClick();
        Intent provisioning = shadowOf(activity).getNextStartedActivity();
        EspProvisioningRequest request = provisioning.getParcelableExtra(KGWWiFiProvisioningActivity.KEY_PROVISION_REQUEST);
        assertEquals("LabWiFi", new String(request.ssid, StandardCharsets.UTF_8));
        // The BSSID text becomes six raw bytes, one per hex pair: "a4" becomes 0xa4 and "56"
        // becomes 0x56.
        assertArrayEquals(new byte[] {(byte) 0xa4, (byte) 0xc1, 0x38, 0x12, 0x34, 0x56}, request.bssid);
        assertEquals("secret", new String(request.password, StandardCharsets.UTF_8));

        // Result code 12 with no data is enough; the test expects the same code back and the
        // activity finishing.
        shadowOf(activity).receiveResult(provisioning, 12, null);
        assertEquals(12, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
