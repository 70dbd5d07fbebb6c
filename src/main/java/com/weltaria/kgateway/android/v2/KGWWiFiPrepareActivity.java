/*
 * Runs two steps inside one activity by swapping the content view: first the prepare layout, then
 * the Wi-Fi layout once location permission is held. The Wi-Fi layout shows the current
 * connection, and its confirm button builds an EspProvisioningRequest from the live connection and
 * the typed password. It then launches KGWWiFiProvisioningActivity for a result. The Wi-Fi fields
 * refresh on resume and on every forwarded broadcast, but only after the Wi-Fi layout exists. The
 * app-wide observer is added in onCreate and removed in onDestroy.
 */
package com.weltaria.kgateway.android.v2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.espressif.iot.esptouch2.provision.EspProvisioningRequest;
import com.espressif.iot.esptouch2.provision.TouchNetUtil;
import com.weltaria.kgateway.android.EspTouchApp;
import com.weltaria.kgateway.android.R;
import com.weltaria.kgateway.android.databinding.ActivityConfigPrepareBinding;
import com.weltaria.kgateway.android.databinding.ActivityConfigWifiSettingBinding;
import com.weltaria.kgateway.android.main.AppBaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * First steps of adding a gateway: the location permission that reading the Wi-Fi's name needs,
 * then the Wi-Fi step, which opens provisioning with the Wi-Fi's name, BSSID and password. Result
 * code 12 from provisioning is passed to the caller and this screen closes.
 */
public class KGWWiFiPrepareActivity extends AppBaseActivity {

    private ActivityConfigPrepareBinding mPrepareBinding;
    /**
     * Null until showWifiStep runs; updateWifiInfo uses this to tell which step is shown.
     */
    private ActivityConfigWifiSettingBinding mWifiBinding;
    private WifiManager mWifiManager;
    private ActivityResultLauncher<String> mPermissionLauncher;
    private ActivityResultLauncher<Intent> mProvisionLauncher;
    // the Wi-Fi step follows the Wi-Fi's changes while it is shown
    private final Observer<String> mBroadcastObserver = message -> updateWifiInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPrepareBinding = ActivityConfigPrepareBinding.inflate(getLayoutInflater());
        setContentView(mPrepareBinding.getRoot());
        // Taken from the application context rather than the activity.
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The grant result is ignored and the permission is checked again; this only updates the
        // description, so the user presses next once more to reach the Wi-Fi step.
        mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                granted -> updatePermissionState());
        mProvisionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Any other result, including a cancel, leaves this screen open on the Wi-Fi step.
            if (result.getResultCode() == 12) {
                setResult(12);
                finish();
            }
        });
        mPrepareBinding.btPrepareNextStep.setOnClickListener(v -> {
            if (isLocationGranted()) {
                showWifiStep();
            } else {
                mPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        });
        updatePermissionState();
        // observeForever is not tied to this activity's lifecycle, so the observer must be removed
        // in onDestroy; otherwise the app-wide LiveData keeps calling into a destroyed screen.
        EspTouchApp.getInstance().observeBroadcastForever(mBroadcastObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the fields when the user returns, for example from the system Wi-Fi settings
        // opened by the change button.
        updateWifiInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EspTouchApp.getInstance().removeBroadcastObserver(mBroadcastObserver);
    }

    private boolean isLocationGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void updatePermissionState() {
        mPrepareBinding.tvLocationPermissionDesc.setText(isLocationGranted()
                ? R.string.location_permission_granted : R.string.location_permission_denied);
    }

    private void showWifiStep() {
        // Replaces the prepare layout, so the next button that called this is no longer on screen.
        mWifiBinding = ActivityConfigWifiSettingBinding.inflate(getLayoutInflater());
        setContentView(mWifiBinding.getRoot());
        mWifiBinding.btChangeWifiSsid.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
        mWifiBinding.btConfirmSetting.setOnClickListener(v -> {
            // Reads the connection when confirm is pressed rather than the shown text, so the
            // request uses the network that is current at that moment.
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            String password = String.valueOf(mWifiBinding.apPasswordEdit.getText());
            // The SSID is sent as the UTF-8 bytes of the unquoted name, and TouchNetUtil turns the
            // colon-separated BSSID text into bytes.
            EspProvisioningRequest request = new EspProvisioningRequest.Builder(getApplicationContext())
                    .setSSID(getSsid(wifiInfo).getBytes(StandardCharsets.UTF_8))
                    .setBSSID(TouchNetUtil.convertBssid2Bytes(wifiInfo.getBSSID()))
                    .setPassword(password.getBytes(StandardCharsets.UTF_8))
                    .build();
            Intent intent = new Intent(this, KGWWiFiProvisioningActivity.class);
            intent.putExtra(KGWWiFiProvisioningActivity.KEY_PROVISION_REQUEST, request);
            mProvisionLauncher.launch(intent);
        });
        updateWifiInfo();
    }

    /**
     * For example, "\"LabWiFi\"" becomes "LabWiFi". A name without quotes is returned as is, and a
     * lone "\"" stays because of the length check.
     */
    private static String getSsid(WifiInfo wifiInfo) {
        String ssid = wifiInfo.getSSID();
        // the system quotes a name that it could decode as UTF-8
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    private void updateWifiInfo() {
        if (mWifiBinding == null) {
            return;
        }
        boolean connected = TouchNetUtil.isWifiConnected(mWifiManager);
        // Provisioning can only start while Wi-Fi is connected.
        mWifiBinding.btConfirmSetting.setEnabled(connected);
        if (!connected) {
            mWifiBinding.apSsidText.setText("");
            mWifiBinding.apBssidLabel.setText("");
            mWifiBinding.ipText.setText("");
            mWifiBinding.messageView.setText(R.string.wifi_not_connected);
            return;
        }
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        int ip = wifiInfo.getIpAddress();
        mWifiBinding.apSsidText.setText(getSsid(wifiInfo));
        mWifiBinding.apBssidLabel.setText(getString(R.string.wifi_bssid, wifiInfo.getBSSID()));
        // Locale.ROOT keeps ASCII digits whatever the device's language.
        mWifiBinding.ipText.setText(getString(R.string.wifi_ip, String.format(Locale.ROOT, "%d.%d.%d.%d",
                ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff)));
        mWifiBinding.messageView.setText("");
    }
}
