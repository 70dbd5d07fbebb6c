/*
 * Drives the gateway-naming screen against a FakeGateway. Clicking complete with the name field
 * untouched must raise only the invalid-name toast. With a name typed, the same click opens a
 * confirmation dialog, and its positive button leads to a "reboot" request on the fake gateway.
 * The test then reads the stored record back through GatewayCfgDb and expects the typed name, the
 * gateway's address, the model and versions the fake gateway supplies, and result code 12 on the
 * activity.
 */
package com.weltaria.kgateway.android.v2;

import static com.weltaria.kgateway.android.FakeGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.weltaria.kgateway.android.FakeGateway;
import com.weltaria.kgateway.android.R;
import com.weltaria.kgateway.android.main.GatewayCfgDb;
import com.weltaria.kgateway.android.main.GatewayCfgRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KGWCfgGwNameActivityTest {

    @Test
    public void aNamedGatewayIsStoredAndRebootedAndTheFlowEnds() throws Exception {
        FakeGateway.resetStorage();
        Context context = RuntimeEnvironment.getApplication();
        try (FakeGateway gateway = new FakeGateway()) {
            Intent intent = new Intent(context, KGWCfgGwNameActivity.class)
                    .putExtra(ServiceFragment.KEY_GW_IP_ADDRESS, gateway.address())
                    .putExtra(ServiceFragment.KEY_GW_MAC_ADDRESS, "A4:C1:38:00:00:41")
                    .putExtra(ServiceFragment.KEY_CFG_PARA, FakeGateway.config("mqtt"));
            KGWCfgGwNameActivity activity = Robolectric.buildActivity(KGWCfgGwNameActivity.class, intent).setup().get();

            activity.findViewById(R.id.btCompleteConfigName).performClick();
            assertEquals(context.getString(R.string.gateway_name_invalid), ShadowToast.getTextOfLatestToast());
            // No confirmation dialog may exist at this point, so a refused name never reaches the
            // store-and-reboot path.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());

            ((TextView) activity.findViewById(R.id.tiGatewayName)).setText("Lab");
            activity.findViewById(R.id.btCompleteConfigName).performClick();
            // The confirmation dialog's positive button is what starts storing and rebooting. The
            // reboot request is awaited with waitFor rather than asserted at once, because the
            // click alone does not ensure it has reached the gateway.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> gateway.last("reboot") != null);

            // The MAC went in upper case as "A4:C1:38:00:00:41" but is looked up as
            // "a4:c1:38:00:00:41", so the lookup only succeeds if the activity lower-cases the
            // BSSID before storing it.
            GatewayCfgRecord record = GatewayCfgDb.shareInstance(context).getCfg("a4:c1:38:00:00:41");
            assertEquals("Lab", record.getName());
            assertEquals("a4:c1:38:00:00:41", record.getBssid());
            assertEquals(gateway.address(), record.getIp());
            assertEquals("KGW-1", record.getModel());
            assertEquals("1.0", record.getHardwareVersion());
            assertEquals("v1.0", record.getSoftwareVersion());
            // Result code 12 is the same code KGWWiFiPrepareActivityTest feeds back from
            // provisioning and expects that step to pass on as its own result.
            assertEquals(12, shadowOf(activity).getResultCode());
        }
    }
}
