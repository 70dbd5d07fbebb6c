/*
 * Hosts the MQTT and HTTP service-configuration tabs for one gateway and drives the provisioning
 * flow. Each tab's fragment calls back through ServicesConfigCallback, either to get camera access
 * for QR scanning or to send its settings. Settings go to the gateway at gwIPAddress through
 * CfgDevicePara. On success, or when there is nothing to send, the naming screen opens, and its
 * result code 12 is passed back so this screen closes too. The gateway IP, MAC and configuration
 * JSON come from the launching intent and are forwarded to the fragments and the naming screen.
 */
package com.weltaria.kgateway.android.v2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.weltaria.kgateway.android.R;
import com.weltaria.kgateway.android.main.AppBaseActivity;
import com.weltaria.kgateway.android.network.CfgDevicePara;

import org.json.JSONException;
import org.json.JSONObject;

public class KGWServicesProvisioningActivity extends AppBaseActivity
        implements ServicesConfigCallback {

    private static final String TAG = "KGWServicesProvisioningActivity";

    TabLayout tabLayout;
    ViewPager2 viewPager;
    FragmentServiceAdapter adapterServices;
    /**
     * Read from the intent and forwarded to the naming screen, so both screens hide their step
     * headers together.
     */
    Boolean mSkipStepConfig = false;

    private String gwMacAddress;
    private String gwIPAddress;
    private String gwGatewayPara;
    private JSONObject mGatewayCfgPara;
    /**
     * Indexed by pager position. The order must match createFragment, which puts MQTT at 0 and
     * HTTP at 1.
     */
    private String[] titles = new String[] {"MQTT", "HTTP"};

    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;
    /**
     * Set on each camera request. Permission and scan results are routed to the fragment that
     * asked most recently.
     */
    private ServiceFragment mRequestFragment;
    private ActivityResultLauncher<Intent> mProvisionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_services);
        Intent intent = getIntent();

        gwIPAddress = intent.getStringExtra(ServiceFragment.KEY_GW_IP_ADDRESS);
        gwMacAddress = intent.getStringExtra(ServiceFragment.KEY_GW_MAC_ADDRESS);
        gwGatewayPara = intent.getStringExtra(ServiceFragment.KEY_CFG_PARA);

        mSkipStepConfig = intent.getBooleanExtra(ServiceFragment.SKIP_STEP_CONFIG, false);

        tabLayout = findViewById(R.id.tlServices);
        viewPager = findViewById(R.id.vp2Services);
        adapterServices = new FragmentServiceAdapter(this);
        viewPager.setAdapter(adapterServices);

        if(mSkipStepConfig) {
            View view = findViewById(R.id.ly_services_step_title);
            view.setVisibility(View.GONE);
        }

        // Stays -1 when the protocol is neither mqtt nor http or the JSON can't be read.
        // ViewPager2 clamps -1 to the first tab, so MQTT shows.
        int setUpPosition = -1;
        String gatewayProtocol;
        try {
            mGatewayCfgPara = new JSONObject(gwGatewayPara);
            JSONObject commonObject = mGatewayCfgPara.getJSONObject(ServiceFragment.JSON_FIELD_COMMON_OBJECT);
            gatewayProtocol = commonObject.getString(ServiceFragment.JSON_FIELD_COMMON_PROTOCOL);
            // The match ignores case, so "MQTT" or "Http" also select their tabs.
            if (gatewayProtocol.compareToIgnoreCase("mqtt") == 0) {
                setUpPosition = 0;
            }else if (gatewayProtocol.compareToIgnoreCase("http") == 0) {
                setUpPosition = 1;
            }
        }catch(JSONException e) {
            e.printStackTrace();
        }

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(titles[position]));
        tabLayoutMediator.attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                handleClickTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.setCurrentItem(setUpPosition);

        // Registered in onCreate because the Activity Result API requires registration before the
        // activity starts. Result 12 from the naming screen means the gateway was saved, so this
        // screen also finishes with 12.
        mProvisionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == 12) {
                        setResult(12);
                        finish();
                    }
                });
    }

    @Override
    public boolean requestCameraPermission(ServiceFragment fragment) {
        mRequestFragment = fragment;
        int permissionCode = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permissionCode != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
            }
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // A denial shows a toast; otherwise the fragment that asked starts its QR scan.
            if ((grantResults.length > 0) && (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                toastShow(getString(R.string.qrcode_scan_permit_for_ble_failed));
            }else{
                mRequestFragment.startQRCodeScan();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results are handled. parseActivityResult pulls the scanned text out of
        // the scanner's result intent.
        if (resultCode == Activity.RESULT_OK) {
            String macAddres;
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            String barcode = result.getContents();
            if(barcode != null) {
                Log.e(TAG, "barcode:" + barcode);
                // Two formats are accepted: "MAC:" with at least 12 more characters, keeping the
                // 12 after the prefix, or a bare 12-character code. For example,
                // "MAC:AABBCCDDEEFF" and "AABBCCDDEEFF" both give "AABBCCDDEEFF". Any other text
                // is ignored.
                if(barcode.startsWith("MAC:")) {
                    // "MAC:" is followed by the 12 hex digits of the address
                    macAddres = barcode.length() >= 16 ? barcode.substring(4, 16) : null;
                }else if(barcode.length() == 12){
                    macAddres = barcode;
                }else {
                    macAddres = null;
                }
                if(macAddres != null) {
                    mRequestFragment.addFilterMacAddress(macAddres);
                }
            }
        }
    }

    public class FragmentServiceAdapter extends FragmentStateAdapter {

        private int position;

        public FragmentServiceAdapter(FragmentActivity fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            ServiceFragment fragment;
            this.position = position;
            // Position 0 is MQTT and every other position is HTTP, matching getItemCount of 2 and
            // the titles array.
            if (position == 0) {
                fragment = new MQTTFragment();
            }else{
                fragment = new HTTPFragment();
            }
            // Each fragment is wired back to this activity, so its camera and configuration
            // requests land in the callbacks here.
            fragment.setConfigCallback(KGWServicesProvisioningActivity.this);
            Bundle args = new Bundle();
            args.putString(ServiceFragment.KEY_GW_IP_ADDRESS, gwIPAddress);
            // The IP is always put, while the configuration string is added only when the intent
            // carried one.
            if(gwGatewayPara != null) {
                args.putString(ServiceFragment.KEY_CFG_PARA, gwGatewayPara);
            }
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    /**
     * Passes on the same gateway data and skip flag. It launches through mProvisionLauncher so the
     * naming screen's result reaches the callback registered in onCreate.
     */
    void startGatewayNameConfigActivity() {
        Intent intent = new Intent(KGWServicesProvisioningActivity.this,
                KGWCfgGwNameActivity.class);
        intent.putExtra(ServiceFragment.KEY_GW_IP_ADDRESS, gwIPAddress);
        intent.putExtra(ServiceFragment.KEY_GW_MAC_ADDRESS, gwMacAddress);
        intent.putExtra(ServiceFragment.KEY_CFG_PARA, gwGatewayPara);
        intent.putExtra(ServiceFragment.SKIP_STEP_CONFIG, mSkipStepConfig);

        mProvisionLauncher.launch(intent);
    }

    @Override
    public void startConfigService(ServiceFragment fragment, JSONObject jsonObject) {

        // An empty settings object means there is nothing to send, so the gateway isn't contacted
        // and naming starts directly.
        if(jsonObject.length() == 0) {
            startGatewayNameConfigActivity();
            return;
        }
        CfgDevicePara cfgDevicePara = new CfgDevicePara(this, gwIPAddress, jsonObject);
        // UI work from the command's callback is posted with runOnUiThread, so toasts, dialogs and
        // the next activity start on the main thread.
        cfgDevicePara.execCommand((networkError, response) -> runOnUiThread(() -> {
            if(networkError == null) {
                toastShow(R.string.cfg_data_success);
                startGatewayNameConfigActivity();
            }else {
                // On failure the user stays on this screen, with the error code shown in a dialog,
                // so the settings can be corrected and sent again.
                int errorCode = networkError.getErrorCode();
                String errorMessage = getString(R.string.cfg_data_failed, errorCode);
                dialogShow(getString(R.string.config_error_title), errorMessage);
            }
        }));
    }
    /**
     * Looks up the selected tab's fragment by ViewPager2's tag. A failed lookup or cast is caught
     * and reported with a parse-error toast.
     */
    private void handleClickTab(int position) {
        try {
            // ViewPager2 tags its fragments "f" followed by the item id
            if (position == 0) {
                ServiceFragment mqttFragment;
                mqttFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag("f0");
            }else {
                ServiceFragment httpFragment;
                httpFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag("f1");
            }
        }catch(Exception e) {
            e.printStackTrace();
            toastShow(R.string.parse_cfg_data_failed);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
