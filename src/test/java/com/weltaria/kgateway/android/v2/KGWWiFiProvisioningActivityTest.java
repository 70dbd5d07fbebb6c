package com.weltaria.kgateway.android.v2;

import static com.weltaria.kgateway.android.FakeGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.espressif.iot.esptouch2.provision.EspProvisioningRequest;
import com.weltaria.kgateway.android.FakeGateway;
import com.weltaria.kgateway.android.R;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class KGWWiFiProvisioningActivityTest {

    @BeforeClass
    public static void pointAtLoopback() {
        System.setProperty("esptouch.target", "127.255.255.255");
    }

    private static ActivityController<KGWWiFiProvisioningActivity> start(int deviceCount) {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        android.net.wifi.WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        // Network id 1 makes the activity see a connected Wi-Fi, as in the prepare-step test.
        shadowOf(wifiInfo).setNetworkId(1);
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
        EspProvisioningRequest request = new EspProvisioningRequest.Builder(context)
                .setSSID("LabWiFi".getBytes(StandardCharsets.UTF_8))
                .setBSSID(new byte[] {1, 2, 3, 4, 5, 6})
                .setPassword("secret".getBytes(StandardCharsets.UTF_8))
                .build();
        Intent intent = new Intent(context, KGWWiFiProvisioningActivity.class)
                .putExtra(KGWWiFiProvisioningActivity.KEY_PROVISION_REQUEST, request)
                .putExtra(KGWWiFiProvisioningActivity.KEY_DEVICE_COUNT, deviceCount);
        return Robolectric.buildActivity(KGWWiFiProvisioningActivity.class, intent).setup();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEachAnsweringGatewayAndATapOpensItsServices() throws Exception {
        ActivityController<KGWWiFiProvisioningActivity> controller = null;
        try (FakeGateway gateway = new FakeGateway("127.0.0.21", 80);
             AutoCloseable first = FakeGateway.answerProvisioning("127.0.0.21", "a4:c1:38:00:00:21");
             AutoCloseable second = FakeGateway.answerProvisioning("127.0.0.22", "a4:c1:38:00:00:22")) {
            controller = start(-1);
            KGWWiFiProvisioningActivity activity = controller.get();
            RecyclerView list = activity.findViewById(R.id.recyclerWifiView);
            // Rows are added as answers arrive from the stub's background thread, so the test
            // polls for both.
            waitFor(() -> list.getChildCount() == 2);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            View other = list.findViewHolderForAdapterPosition(1).itemView;
            String mac = text(row, R.id.tv_provision_gw_mac);
            String ip = text(row, R.id.tv_provision_gw_ip);
            // The two answers race, so the row order is not fixed; each row is checked through its
            // IP, and the MAC must belong to that IP.
            assertEquals(ip.equals("127.0.0.21") ? "a4:c1:38:00:00:21" : "a4:c1:38:00:00:22", mac);
            assertEquals(ip.equals("127.0.0.21") ? "127.0.0.22" : "127.0.0.21", text(other, R.id.tv_provision_gw_ip));

            View gatewayRow = ip.equals("127.0.0.21") ? row : other;
            gatewayRow.performClick();
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent services = shadowOf(activity).getNextStartedActivity();
            assertEquals(KGWServicesProvisioningActivity.class.getName(), services.getComponent().getClassName());
            assertEquals("127.0.0.21", services.getStringExtra(ServiceFragment.KEY_GW_IP_ADDRESS));
            assertEquals("a4:c1:38:00:00:21", services.getStringExtra(ServiceFragment.KEY_GW_MAC_ADDRESS));
            // The tap makes the activity ask the gateway for its parameters with a getPara
            // message.
            assertEquals("getPara", gateway.last("getPara").getString("msg"));
            // The services intent carries the getPara reply as the config string, which is why its
            // model is "KGW-1".
            assertEquals("KGW-1", new JSONObject(services.getStringExtra(ServiceFragment.KEY_CFG_PARA)).getString("model"));
        } finally {
            if (controller != null) {
                controller.destroy();
            }
        }
    }

    @Test
    public void theDeviceCountEndsTheRun() throws Exception {
        ActivityController<KGWWiFiProvisioningActivity> controller = null;
        try (AutoCloseable gateway = FakeGateway.answerProvisioning("127.0.0.23", "a4:c1:38:00:00:23")) {
            controller = start(1);
            KGWWiFiProvisioningActivity activity = controller.get();
            View stop = activity.findViewById(R.id.stopBtn);
            // With a count of 1 the run ends after the single answer; a disabled stop button marks
            // the end.
            waitFor(() -> !stop.isEnabled());
            // The progress view is hidden when the run ends, and the list holds exactly the one
            // gateway.
            assertEquals(View.GONE, activity.findViewById(R.id.progressView).getVisibility());
            assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerWifiView)).getAdapter().getItemCount());
        } finally {
            if (controller != null) {
                controller.destroy();
            }
        }
    }

    @Test
    public void aRunWithoutAnswersSaysSoAndLosingTheWifiStopsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<KGWWiFiProvisioningActivity> controller = start(-1);
        KGWWiFiProvisioningActivity activity = controller.get();
        TextView message = activity.findViewById(R.id.messageView);
        // No responder runs in this test, so stopping gives a run without answers. The stub leaves
        // its loop within one resend interval and then calls onStop.
        activity.findViewById(R.id.stopBtn).performClick();
        // The result_none message is set only after the stop completes, hence the wait.
        waitFor(() -> message.getText().toString().equals(context.getString(R.string.esptouch2_provisioning_result_none)));
        // Destroyed before the second start, so two runs never share the screen.
        controller.destroy();

        controller = start(-1);
        KGWWiFiProvisioningActivity second = controller.get();
        TextView secondMessage = second.findViewById(R.id.messageView);
        View stop = second.findViewById(R.id.stopBtn);
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // An empty WifiInfo plus the broadcast makes the Wi-Fi look lost while the run is going.
        shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance());
        context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        waitFor(() -> !stop.isEnabled());
        // Losing the Wi-Fi ends the run with the disconnect message rather than the no-answer one.
        assertEquals(context.getString(R.string.esptouch2_provisioning_wifi_disconnect), secondMessage.getText().toString());
        controller.destroy();
    }
}
