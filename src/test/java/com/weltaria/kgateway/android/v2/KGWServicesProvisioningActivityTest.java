/*
 * Tests the services screen, a ViewPager2 whose tab 0 holds the MQTT form (btnMqttCfg) and tab 1
 * the HTTP form (btnHttpConfig). Each tab is a ServiceFragment opened with the gateway's address,
 * its MAC and a JSON config string. openWith builds the activity, switches tab and waits for the
 * fragment and its view. type sets a field, and click performs a click and then idles the main
 * looper so that posted work has run before any assertion. Each test then inspects the last
 * "config" request the FakeGateway recorded, or the latest dialog or toast when input is refused;
 * a refusal must leave no config request on the gateway.
 */
package com.weltaria.kgateway.android.v2;

import static com.weltaria.kgateway.android.FakeGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.weltaria.kgateway.android.FakeGateway;
import com.weltaria.kgateway.android.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KGWServicesProvisioningActivityTest {
    private final Context mContext = RuntimeEnvironment.getApplication();
    /**
     * Replaced by every openWith call, so after a second open the tests read the newer activity's
     * started intents.
     */
    private KGWServicesProvisioningActivity mActivity;

    private ServiceFragment open(FakeGateway gateway, String protocol, int tab) throws Exception {
        return openWith(gateway, FakeGateway.config(protocol), tab);
    }

    /**
     * Takes the config string as-is so tests can pass a config with a section removed, or text
     * that is not JSON at all.
     */
    private ServiceFragment openWith(FakeGateway gateway, String config, int tab) throws Exception {
        Intent intent = new Intent(mContext, KGWServicesProvisioningActivity.class)
                .putExtra(ServiceFragment.KEY_GW_IP_ADDRESS, gateway.address())
                .putExtra(ServiceFragment.KEY_GW_MAC_ADDRESS, "a4:c1:38:00:00:31")
                .putExtra(ServiceFragment.KEY_CFG_PARA, config);
        mActivity = Robolectric.buildActivity(KGWServicesProvisioningActivity.class, intent).setup().get();
        ((ViewPager2) mActivity.findViewById(R.id.vp2Services)).setCurrentItem(tab, false);
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which by
        // default is the position. The fragment for tab 1 is therefore "f1", and it is created
        // after setCurrentItem returns, hence the wait.
        waitFor(() -> mActivity.getSupportFragmentManager().findFragmentByTag("f" + tab) != null);
        ServiceFragment fragment = (ServiceFragment) mActivity.getSupportFragmentManager().findFragmentByTag("f" + tab);
        // Finding the fragment does not mean its view exists yet; requireView in type and click
        // would throw without this wait.
        waitFor(() -> fragment.getView() != null);
        return fragment;
    }

    private static void type(ServiceFragment fragment, int id, String text) {
        ((TextView) fragment.requireView().findViewById(id)).setText(text);
    }

    private static void click(ServiceFragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
        // Idling runs whatever the click posted to the main thread, such as showing a dialog or
        // toast, before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no dialog has been shown, so a missing dialog fails the assertEquals
        // with a readable message instead of a NullPointerException.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void mqttSendsOnlyTheChangedFieldsAndOpensTheNamingStep() throws Exception {
        try (FakeGateway gateway = new FakeGateway()) {
            // The activity is opened with an "http" config but saved from the MQTT tab, so the
            // protocol change itself must be sent.
            ServiceFragment mqtt = open(gateway, "http", 0);
            type(mqtt, R.id.etMqttHost, "broker.lab.local");
            type(mqtt, R.id.etMqttPort, "8883");
            click(mqtt, R.id.btnMqttCfg);
            // Starting the naming activity is the sign that the gateway accepted the config, so
            // the test waits for it before reading the request.
            waitFor(() -> shadowOf(mActivity).peekNextStartedActivity() != null);

            JSONObject sent = gateway.last("config");
            assertEquals("broker.lab.local", sent.getJSONObject("mqtt").getString("mhost"));
            assertEquals(8883, sent.getJSONObject("mqtt").getInt("mport"));
            // Only host and port were typed, so the mqtt object must hold exactly those two keys:
            // unchanged MQTT settings are not sent.
            assertEquals(2, sent.getJSONObject("mqtt").length());
            // Compared with the mqtt-opened test below, whose common object lacks "protocol", this
            // shows the protocol is sent only when it differs from the config that was read.
            assertEquals("{\"protocol\":\"mqtt\"}", sent.getJSONObject("common").toString());
            // The request has four top-level keys in all. The test pins down only mqtt and common.
            assertEquals(4, sent.length());
            Intent naming = shadowOf(mActivity).getNextStartedActivity();
            assertEquals(KGWCfgGwNameActivity.class.getName(), naming.getComponent().getClassName());
            // The naming step receives the gateway address, which KGWCfgGwNameActivityTest relies
            // on in its own intent.
            assertEquals(gateway.address(), naming.getStringExtra(ServiceFragment.KEY_GW_IP_ADDRESS));
        }
    }

    @Test
    public void commonSettingsAreSentUnderCommonAndBleAndTheirSectionsCollapse() throws Exception {
        try (FakeGateway gateway = new FakeGateway()) {
            ServiceFragment mqtt = open(gateway, "mqtt", 0);
            // The expandable content of the NTP section, reached through the common-services
            // binding; it starts out expanded.
            View content = mqtt.getCommonServices().includeNtpServer.llExpandContent;
            // The helper's click collapses it to GONE.
            click(mqtt, R.id.ivNtpServerExpend);
            assertEquals(View.GONE, content.getVisibility());
            // The second toggle goes through the binding directly without idling the looper, yet
            // the content is already VISIBLE. The expand toggle therefore acts synchronously.
            mqtt.getCommonServices().includeNtpServer.ivNtpServerExpend.performClick();
            assertEquals(View.VISIBLE, content.getVisibility());

            type(mqtt, R.id.etUploadInterval, "30");
            type(mqtt, R.id.etNtpServer, "ntp.lab.local");
            type(mqtt, R.id.etBleFilterMinRssi, "-70");
            type(mqtt, R.id.etBleScanWindow, "50");
            click(mqtt, R.id.btnMqttCfg);
            waitFor(() -> gateway.last("config") != null);

            JSONObject sent = gateway.last("config");
            // These strings depend on key order; Android's JSONObject keeps insertion order.
            // Because the config was already "mqtt", no "protocol" key appears, and upload_itvl
            // goes out as the number 30, not as text.
            assertEquals("{\"time_server\":\"ntp.lab.local\",\"upload_itvl\":30}", sent.getJSONObject("common").toString());
            // The BLE settings typed on the MQTT tab go into their own "ble" object as numbers,
            // for example "-70" becomes -70.
            assertEquals("{\"flt_rssi\":-70,\"scan_window\":50}", sent.getJSONObject("ble").toString());
        }
    }

    @Test
    public void httpSendsTheHttpObjectWithItsProtocol() throws Exception {
        try (FakeGateway gateway = new FakeGateway()) {
            // Opened from an "mqtt" config on the HTTP tab, so the common object is expected to
            // switch protocol to "http".
            ServiceFragment http = open(gateway, "mqtt", 1);
            type(http, R.id.etUrlAddress, "http://collector.lab.local:8080/ble");
            ((TextView) http.requireView().findViewById(R.id.cbHttpSimplePassword)).performClick();
            type(http, R.id.etHttpName, "lab");
            type(http, R.id.etHttpPassword, "pw");
            click(http, R.id.btnHttpConfig);
            waitFor(() -> gateway.last("config") != null);

            JSONObject sent = gateway.last("config");
            // JSONObject.toString escapes "/" as "\/", hence the escaped URL. hssl is 0 because
            // the SSL type was left as opened.
            assertEquals("{\"hurl\":\"http:\\/\\/collector.lab.local:8080\\/ble\",\"hssl\":0,\"auth_type\":1,\"hname\":\"lab\",\"hpassword\":\"pw\"}",
                    sent.getJSONObject("http").toString());
            assertEquals("http", sent.getJSONObject("common").getString("protocol"));
        }
    }

    @Test
    public void mqttRefusesEachInvalidFieldWithItsDialog() throws Exception {
        // Each row holds a field id, a value that must be refused, and the string resource of the
        // dialog expected for it. "99999999999" does not fit in an int, so an overflowing number
        // must also give the dialog rather than an exception. Empty client id and response topic,
        // and non-numeric RSSI "x", are refused as well.
        Object[][] refused = {
                {R.id.etUploadInterval, "0", R.string.upload_interval_invalid},
                {R.id.etUploadInterval, "7201", R.string.upload_interval_invalid},
                {R.id.etUploadInterval, "99999999999", R.string.upload_interval_invalid},
                {R.id.etBleScanInterval, "19", R.string.scan_interval_invalid},
                {R.id.etBleScanWindow, "1001", R.string.scan_window_invalid},
                {R.id.etBleFilterMinRssi, "-101", R.string.scan_rssi_invalid},
                {R.id.etBleFilterMinRssi, "x", R.string.scan_rssi_invalid},
                {R.id.etMqttHost, "mq.io", R.string.mqtt_host_name_invalid},
                {R.id.etMqttPort, "70000", R.string.mqtt_port_invalid},
                {R.id.etMqttPort, "0", R.string.mqtt_port_invalid},
                {R.id.etMqttClientID, "", R.string.mqtt_client_id_invalid},
                {R.id.etQosKeepAliveInterval, "29", R.string.mqtt_keep_alive_invalid},
                {R.id.etMqttRspTopic, "", R.string.mqtt_topic_len_invalid},
        };
        try (FakeGateway gateway = new FakeGateway()) {
            ServiceFragment mqtt = open(gateway, "mqtt", 0);
            for (Object[] row : refused) {
                TextView field = mqtt.requireView().findViewById((Integer) row[0]);
                // The field's valid text is saved and put back at the end of each pass, so every
                // click has exactly one bad field.
                CharSequence good = field.getText().toString();
                field.setText((String) row[1]);
                click(mqtt, R.id.btnMqttCfg);
                // The failure message names the value and the field's hint, so a failing row can
                // be told apart from the others.
                assertEquals(row[1] + " in " + field.getHint(), mContext.getString((Integer) row[2]), dialogMessage());
                field.setText(good);
            }
            // None of the refused clicks may have sent a config.
            assertNull(gateway.last("config"));
        }
    }

    @Test
    public void settingsThatWereNotReadAreRefusedWithTheirDialog() throws Exception {
        try (FakeGateway gateway = new FakeGateway()) {
            JSONObject config = new JSONObject(FakeGateway.config("mqtt"));
            // Without the "mqtt" section in the config that was read, saving must fail even though
            // every MQTT field is typed with a valid value.
            config.remove("mqtt");
            ServiceFragment mqtt = openWith(gateway, config.toString(), 0);
            Object[][] typed = {{R.id.etMqttHost, "broker.lab.local"}, {R.id.etMqttPort, "1883"}, {R.id.etMqttClientID, "kgw-1"},
                    {R.id.etQosKeepAliveInterval, "60"}, {R.id.etMqttPubTopic, "p"}, {R.id.etMqttSubTopic, "s"}, {R.id.etMqttRspTopic, "r"}};
            for (Object[] field : typed) {
                type(mqtt, (Integer) field[0], (String) field[1]);
            }
            click(mqtt, R.id.btnMqttCfg);
            // The failure shows the same parse_cfg_data_failed dialog that the HTTP tab gives
            // below for a config that is not JSON.
            assertEquals(mContext.getString(R.string.parse_cfg_data_failed), dialogMessage());

            // This opens a second activity, replacing mActivity, with a config that is not JSON at
            // all. Only the upload interval is typed before saving.
            ServiceFragment http = openWith(gateway, "not json", 1);
            type(http, R.id.etUploadInterval, "10");
            click(http, R.id.btnHttpConfig);
            assertEquals(mContext.getString(R.string.parse_cfg_data_failed), dialogMessage());
            // Neither refused save may have reached the gateway.
            assertNull(gateway.last("config"));
        }
    }

    @Test
    public void httpRefusesBadUrlsAndSslMismatches() throws Exception {
        try (FakeGateway gateway = new FakeGateway()) {
            ServiceFragment http = open(gateway, "http", 1);
            // SSL choices come from the resource array; the first is used with plain http and the
            // second with https, in line with the refusals below.
            String[] sslTypes = mContext.getResources().getStringArray(R.array.services_ssl_array);
            // An ftp URL is refused as invalid, an https URL with the first SSL type as missing
            // SSL, and an http URL with the second SSL type as SSL it cannot use.
            Object[][] refused = {
                    {"ftp://example.com", sslTypes[0], R.string.invalid_url_address},
                    {"https://example.com/up", sslTypes[0], R.string.https_url_must_using_ssl},
                    {"http://example.com/up", sslTypes[1], R.string.http_url_cannot_using_ssl},
            };
            for (Object[] row : refused) {
                type(http, R.id.etUrlAddress, (String) row[0]);
                ((AutoCompleteTextView) http.requireView().findViewById(R.id.etSslType)).setText((String) row[1], false);
                click(http, R.id.btnHttpConfig);
                // URL refusals on this tab come as toasts, unlike the MQTT tab's dialogs.
                assertEquals((String) row[0], mContext.getString((Integer) row[2]), ShadowToast.getTextOfLatestToast());
            }
            assertNull(gateway.last("config"));
        }
    }

    @Test
    public void aGatewaysErrorCodeIsShownAndTheScreenStays() throws Exception {
        try (FakeGateway gateway = new FakeGateway()) {
            // Every request is answered with code 5 and the request's own seq echoed back.
            gateway.reply = request -> "{\"code\":5,\"seq\":" + request.optInt("seq") + "}";
            ServiceFragment mqtt = open(gateway, "mqtt", 0);
            type(mqtt, R.id.etMqttHost, "broker.lab.local");
            click(mqtt, R.id.btnMqttCfg);
            // The error dialog is formatted with the gateway's code, here 5, and appears only
            // after the reply, hence the wait.
            waitFor(() -> mContext.getString(R.string.cfg_data_failed, 5).equals(dialogMessage()));
            // A failed save must not move on to the naming step.
            assertNull(shadowOf(mActivity).peekNextStartedActivity());
        }
    }

    @Test
    public void aScannedMacLandsInTheFilterListOnce() throws Exception {
        try (FakeGateway gateway = new FakeGateway()) {
            // With the camera permission already granted, tapping the scan icon starts the QR
            // capture activity directly.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            ServiceFragment mqtt = open(gateway, "mqtt", 0);
            click(mqtt, R.id.ivDevQRCodeScan);
            Intent scan = shadowOf(mActivity).getNextStartedActivity();
            assertEquals("com.weltaria.kgateway.android.main.QRCodeCaptureActivity", scan.getComponent().getClassName());
            TextView macList = mqtt.requireView().findViewById(R.id.etBleFilterMacList);
            // The same MAC code is delivered twice and a code without the "MAC:" prefix once. Each
            // result is delivered and the looper idled in turn.
            for (String code : new String[] {"MAC:AABBCCDDEEFF", "MAC:AABBCCDDEEFF", "HELLO"}) {
                shadowOf(mActivity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The prefix is stripped, the duplicate is not appended, "HELLO" is ignored, and each
            // entry ends with a comma.
            assertEquals("AABBCCDDEEFF,", macList.getText().toString());
        }
    }
}
