/*
 * Lets the user name a gateway after its services are configured. It reads the gateway's IP, MAC
 * and configuration JSON from the launching intent, and prefills the name from any record stored
 * under that MAC. When the user confirms, it saves a new record, asks the gateway to reboot and
 * finishes with result code 12. The JSON is parsed once in onCreate and read again only when the
 * record is built, so a parse failure closes the screen before the button can be pressed.
 */
package com.weltaria.kgateway.android.v2;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.weltaria.kgateway.android.R;
import com.weltaria.kgateway.android.main.AppBaseActivity;
import com.weltaria.kgateway.android.main.GatewayCfgDb;
import com.weltaria.kgateway.android.main.GatewayCfgRecord;
import com.weltaria.kgateway.android.network.RebootDevice;

import org.json.JSONException;
import org.json.JSONObject;

public class KGWCfgGwNameActivity extends AppBaseActivity {

    private String gwMacAddress;
    private String gwIPAddress;
    private TextInputEditText txtGatewayName;
    private JSONObject mGatewayCfgPara;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfg_name);
        Intent intent = getIntent();

        gwIPAddress = intent.getStringExtra(ServiceFragment.KEY_GW_IP_ADDRESS);
        gwMacAddress = intent.getStringExtra(ServiceFragment.KEY_GW_MAC_ADDRESS);
        String gwGatewayPara = intent.getStringExtra(ServiceFragment.KEY_CFG_PARA);
        try {
            // Malformed JSON ends the activity at once, because mGatewayCfgPara is needed later to
            // fill in the record's model and versions.
            mGatewayCfgPara = new JSONObject(gwGatewayPara);
        }catch(JSONException e) {
            e.printStackTrace();
            toastShow(R.string.config_data_unknown);
            finish();
            return;
        }
        View view;
        txtGatewayName = findViewById(R.id.tiGatewayName);
        GatewayCfgDb gatewayCfgDb = GatewayCfgDb.shareInstance(this);
        GatewayCfgRecord cfg = gatewayCfgDb.getCfg(gwMacAddress);
        // getCfg returns null for a gateway with no stored record; the name field is then left
        // empty for the user to fill.
        if(cfg != null) {
            txtGatewayName.setText(cfg.getName());
        }

        TextView txtGatewayIPlabel = findViewById(R.id.tvGatewayIpLabel);
        String gatewayIPAddressText = getString(R.string.config_gateway_name_ip, gwIPAddress);
        txtGatewayIPlabel.setText(gatewayIPAddressText);
        TextView txtGatewayMaclabel = findViewById(R.id.tvGatewayMacLabel);
        String gatewayMacAddressText = getString(R.string.config_gateway_name_mac, gwMacAddress);
        txtGatewayMaclabel.setText(gatewayMacAddressText);

        // Defaults to false, so the step header shows unless the caller asks to hide it.
        boolean skipStepConfig = intent.getBooleanExtra(ServiceFragment.SKIP_STEP_CONFIG, false);
        if(skipStepConfig) {
            view = findViewById(R.id.ly_cfg_name_step);
            view.setVisibility(View.GONE);
        }

        view = findViewById(R.id.btCompleteConfigName);
        view.setOnClickListener(v -> {
            String gwName = txtGatewayName.getText().toString();
            // Only an empty name is rejected; a name of spaces still passes.
            if (! (gwName.length() > 0)) {
                toastShow(R.string.gateway_name_invalid);
                return;
            }
            int title = R.string.cfg_name_reboot_device;
            int message = R.string.cfg_name_reboot_description;
            makeSureModifyDevice(gwName, title, message);
        });
    }

    /**
     * Nothing is saved and no reboot is sent until the user confirms; Cancel only dismisses the
     * dialog.
     */
    public void makeSureModifyDevice(String gatewayName, int title, int message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            GatewayCfgRecord cfg = new GatewayCfgRecord(gatewayName, gwMacAddress, gwIPAddress);
            // The setters run only after all three getString calls succeed, so one missing field
            // leaves model and both versions unset; the record is still saved with name, MAC and
            // IP.
            try {
                String model = mGatewayCfgPara.getString(ServiceFragment.JSON_FIELD_MODEL);
                String softwareVersion = mGatewayCfgPara.getString(ServiceFragment.JSON_FIELD_SOFT_VER);
                String hardwareVersion = mGatewayCfgPara.getString(ServiceFragment.JSON_FIELD_HARD_VER);
                cfg.setModel(model);
                cfg.setSoftwareVersion(softwareVersion);
                cfg.setHardwareVersion(hardwareVersion);
            }catch(Exception e) {
                e.printStackTrace();
            }
            GatewayCfgDb.shareInstance(this).addCfg(cfg);

            // The reboot runs asynchronously and the activity finishes without waiting. Result 12
            // tells the provisioning screen to close as well.
            rebootDevice();
            setResult(12);
            finish();
        });
        builder.show();
    }
    private void rebootDevice() {
        RebootDevice rebootDeviceCommand = new RebootDevice(this, gwIPAddress);
        rebootDeviceCommand.execCommand((networkError, response) -> runOnUiThread(() -> {
            // Only success is reported; a failed reboot shows nothing, and the record has already
            // been saved.
            if (networkError == null) {
                toastShow(R.string.reboot_device_success);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
