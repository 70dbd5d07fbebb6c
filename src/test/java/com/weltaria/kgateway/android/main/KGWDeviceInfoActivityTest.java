/*
 * Tests the gateway detail screen through one stored gateway. It covers editing the IP through the
 * string editor, reading the gateway's config to open the services provisioning screen, and
 * removing the gateway. The steps depend on each other: the record starts at an address with no
 * listener so the first read fails, and its IP is then moved to the fake gateway so the second
 * read succeeds. editIp stands in for the editor by catching the intent it was started with and
 * feeding back a result.
 */
package com.weltaria.kgateway.android.main;

import static com.weltaria.kgateway.android.FakeGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.weltaria.kgateway.android.FakeGateway;
import com.weltaria.kgateway.android.R;
import com.weltaria.kgateway.android.v2.KGWServicesProvisioningActivity;
import com.weltaria.kgateway.android.v2.ServiceFragment;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KGWDeviceInfoActivityTest {
    private static final String MAC = "a4:c1:38:00:00:51";

    /**
     * The IP row must start CfgEditStringActivity. receiveResult then returns EDIT_STRING_COMPLETE
     * with the new IP, as the editor would on save.
     */
    private static void editIp(KGWDeviceInfoActivity activity, String ip) {
        activity.findViewById(R.id.ll_device_ip_address).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CfgEditStringActivity.class.getName(), editor.getComponent().getClassName());
        shadowOf(activity).receiveResult(editor, CfgEditStringActivity.EDIT_STRING_COMPLETE,
                new Intent().putExtra(CfgEditStringActivity.FIELD_RESULT, ip));
    }

    @Test
    public void editsTheIpConfiguresAndRemovesTheGateway() throws Exception {
        FakeGateway.resetStorage();
        Context context = RuntimeEnvironment.getApplication();
        String closedAddress;
        // A port is bound on loopback and closed at the end of the block, which gives an address
        // with no listener for a read that must fail.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedAddress = "127.0.0.1:" + closed.getLocalPort();
        }
        try (FakeGateway gateway = new FakeGateway()) {
            // Every request gets an MQTT config reply, which the provisioning intent later
            // carries.
            gateway.reply = request -> FakeGateway.config("mqtt");
            GatewayCfgDb db = GatewayCfgDb.shareInstance(context);
            db.addCfg(new GatewayCfgRecord("Lab", MAC, closedAddress));
            Intent intent = new Intent(context, KGWDeviceInfoActivity.class).putExtra(KGWDeviceInfoActivity.DEVICE_MAC_ADDRESS, MAC);
            KGWDeviceInfoActivity activity = Robolectric.buildActivity(KGWDeviceInfoActivity.class, intent).setup().get();
            TextView ip = activity.findViewById(R.id.tv_ipAddress);

            activity.findViewById(R.id.ll_device_config).performClick();
            // Reading the config from the closed address shows the read-failure toast.
            waitFor(() -> context.getString(R.string.read_cfg_data_failed).equals(ShadowToast.getTextOfLatestToast()));

            // 300 is out of the 0 to 255 range of an IPv4 octet, so the edit is refused and the
            // stored "ip" keeps the closed address.
            editIp(activity, "300.1.1.1");
            assertEquals(context.getString(R.string.ip_address_invalid), ShadowToast.getTextOfLatestToast());
            assertEquals(closedAddress, new JSONObject(SharePreferenceMgr.shareInstance(context).getGatewayCfg(MAC)).getString("ip"));

            // A valid IP updates both the shown text and the "ip" field of the stored JSON.
            editIp(activity, "127.0.0.1");
            assertEquals("127.0.0.1", ip.getText().toString());
            assertEquals("127.0.0.1", new JSONObject(SharePreferenceMgr.shareInstance(context).getGatewayCfg(MAC)).getString("ip"));

            // the test's gateway listens on a port of its own
            db.getCfg(MAC).setIp(gateway.address());
            activity.findViewById(R.id.ll_device_config).performClick();
            // The config read runs asynchronously, so the test waits for the next activity to be
            // started.
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent services = shadowOf(activity).getNextStartedActivity();
            assertEquals(KGWServicesProvisioningActivity.class.getName(), services.getComponent().getClassName());
            // The provisioning screen is told to skip its config step and gets the read config,
            // whose "common" object holds protocol "mqtt".
            assertTrue(services.getBooleanExtra(ServiceFragment.SKIP_STEP_CONFIG, false));
            assertEquals("mqtt", new JSONObject(services.getStringExtra(ServiceFragment.KEY_CFG_PARA)).getJSONObject("common").getString("protocol"));

            activity.findViewById(R.id.removeDevice).performClick();
            // Confirming the removal dialog deletes the record asynchronously and sets the result
            // to RESULT_REMOVE_DEVICE.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> db.getCfg(MAC) == null);
            assertEquals(KGWDeviceInfoActivity.RESULT_REMOVE_DEVICE, shadowOf(activity).getResultCode());
        }
    }
}
