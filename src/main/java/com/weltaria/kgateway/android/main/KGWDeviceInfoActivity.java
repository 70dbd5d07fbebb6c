/*
 * Shows one stored gateway's name, model, versions and IP, found by the MAC address passed in the
 * starting intent. From here the user can edit the IP, start a firmware update, open service
 * configuration or remove the gateway. One result launcher serves both the IP editor and the
 * update screen, and its callback tells them apart by result code. Configuration first reads the
 * gateway's current parameters over the network behind a blocking spinner, and only then opens the
 * provisioning screen. Removal returns RESULT_REMOVE_DEVICE to the caller.
 */
package com.weltaria.kgateway.android.main;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.weltaria.kgateway.android.R;
import com.weltaria.kgateway.android.Utils;
import com.weltaria.kgateway.android.network.GetDevicePara;
import com.weltaria.kgateway.android.v2.KGWServicesProvisioningActivity;
import com.weltaria.kgateway.android.v2.ServiceFragment;

public class KGWDeviceInfoActivity extends AppBaseActivity
{

    /**
     * Result code sent back after a removal. The main list redraws all rows when it receives it.
     */
    public static final  int RESULT_REMOVE_DEVICE = 101;
    /**
     * Intent extra key for the gateway's bssid. It is used both to open this screen and to open
     * the firmware update screen.
     */
    public static final String DEVICE_MAC_ADDRESS = "DEVICE_MAC_ADDRESS";
    private static final String LOG_TAG = "CfgSystemInfo";

    GatewayCfgDb mGwShareDb;
    GatewayCfgRecord mGatewayPara;
    ProgressDialog mProgressDialog;

    private ActivityResultLauncher<Intent> mProvisionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);

        Intent intent = getIntent();
        String deviceMacAddr = intent.getStringExtra(KGWDeviceInfoActivity.DEVICE_MAC_ADDRESS);
        // Without the extra or a matching stored record there is nothing to show, so the screen
        // closes at once.
        if (deviceMacAddr == null)
        {
            finish();
            return;
        }
        mGwShareDb = GatewayCfgDb.shareInstance(this);
        mGatewayPara = mGwShareDb.getCfg(deviceMacAddr);
        if (mGatewayPara == null)
        {
            finish();
            return;
        }
        TextView tvDeviceName = findViewById(R.id.tv_device_name);
        tvDeviceName.setText(mGatewayPara.getName());

        TextView tvDeviceModel = findViewById(R.id.tv_device_model);
        tvDeviceModel.setText(mGatewayPara.getModel());

        TextView tvDeviceHardware = findViewById(R.id.tv_device_hardware);
        tvDeviceHardware.setText(mGatewayPara.getHardwareVersion());

        final TextView tvDeviceSoftware = findViewById(R.id.tv_device_software);
        tvDeviceSoftware.setText(mGatewayPara.getSoftwareVersion());


        final TextView tvIpAddress = findViewById(R.id.tv_ipAddress);
        tvIpAddress.setText(mGatewayPara.getIp());


        this.findViewById(R.id.ll_device_config).setOnClickListener(v -> handleConfigDevice(mGatewayPara));
        // Registered in onCreate, since androidx launchers must be registered before the activity
        // starts.
        mProvisionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result ->
                {
                    if (result.getResultCode() == CfgGWDFUActivity.OTA_SUCCESS)
                    {
                        // Shows whatever software version mGatewayPara holds at this point. This
                        // screen does not ask the gateway for it again.
                        tvDeviceSoftware.setText(mGatewayPara.getSoftwareVersion());
                    }
                    else if(result.getResultCode() == CfgEditStringActivity.EDIT_STRING_COMPLETE)
                    {
                        Intent data = result.getData();
                        if(data != null)
                        {
                            String newIp = data.getStringExtra(CfgEditStringActivity.FIELD_RESULT);
                            // An invalid entry is rejected with a message, and the stored IP is
                            // left unchanged.
                            if(!Utils.isValidIPAddress(newIp))
                            {
                                this.toastShow(R.string.ip_address_invalid);
                                return;
                            }
                            // setIp returns false when the text is unchanged, so the store is
                            // updated only on a real change. The label is refreshed in both cases.
                            if(mGatewayPara.setIp(newIp))
                            {
                                mGwShareDb.updateCfg(mGatewayPara);
                            }
                            tvIpAddress.setText(mGatewayPara.getIp());
                        }
                    }
                });
        this.findViewById(R.id.ll_device_ip_address).setOnClickListener(v->{
            Intent ipAddressIntent = new Intent(this, CfgEditStringActivity.class);
            // The editor opens pre-filled with the current IP.
            ipAddressIntent.putExtra(CfgEditStringActivity.FIELD_DEFAULT_VALUE, mGatewayPara.getIp());
            ipAddressIntent.putExtra(CfgEditStringActivity.FIELD_HINT, getString(R.string.ip_address_hint));
            mProvisionLauncher.launch(ipAddressIntent);
        });
        this.findViewById(R.id.ll_device_ota).setOnClickListener(v ->
        {
            Intent cfgIntent = new Intent(KGWDeviceInfoActivity.this, CfgGWDFUActivity.class);
            // Passes the bssid under the same key that opened this screen.
            cfgIntent.putExtra(KGWDeviceInfoActivity.DEVICE_MAC_ADDRESS, mGatewayPara.getBssid());
            mProvisionLauncher.launch(cfgIntent);
        });
        this.findViewById(R.id.removeDevice).setOnClickListener(view ->  new AlertDialog
                .Builder(this)
                .setTitle(R.string.gw_device_remove)
                .setMessage(R.string.gw_remove_device_makesure)
                .setPositiveButton(R.string.Dialog_OK, (dialog, which) ->
                {
                    // Removal is keyed by the MAC from the intent, which names the same record as
                    // mGatewayPara.
                    GatewayCfgDb.shareInstance(this).removeCfg(deviceMacAddr);
                    this.toastShow(R.string.remove_device_success);
                    // Setting the result before finish lets it reach the main screen's launcher
                    // callback.
                    setResult(RESULT_REMOVE_DEVICE);
                    finish();
                })
                .setNegativeButton(R.string.Dialog_Cancel, null)
                .show());
    }



    /**
     * Reads the gateway's current parameters over the network. On success it opens
     * KGWServicesProvisioningActivity with them and tells that screen to skip its configuration
     * step.
     */
    private void handleConfigDevice(GatewayCfgRecord infoRecord)
    {
        mProgressDialog = new ProgressDialog(KGWDeviceInfoActivity.this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setTitle(getString(R.string.read_parameters));
        mProgressDialog.setIndeterminate(false);
        // The dialog can't be cancelled, so the user must wait for the network reply.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        final String strGatewayIPAddress = infoRecord.getIp();
        final String strGatewayMac = infoRecord.getBssid();

        GetDevicePara getDevicePara = new GetDevicePara(this, strGatewayIPAddress);

        getDevicePara.execCommand((errNet, jsonObject) ->
        {
            // Handling moves to the UI thread because the reply touches the dialog and starts an
            // activity.
            runOnUiThread(() ->
            {
                if (KGWDeviceInfoActivity.this.mProgressDialog.isShowing())
                {
                    KGWDeviceInfoActivity.this.mProgressDialog.dismiss();
                }
                // A network error and an empty reply both count as failure. Only a toast is shown,
                // and the screen stays open.
                if (errNet != null || jsonObject == null)
                {
                    KGWDeviceInfoActivity.this.toastShow(R.string.read_cfg_data_failed);
                }
                else
                {
                    Intent intent = new Intent(KGWDeviceInfoActivity.this, KGWServicesProvisioningActivity.class);
                    intent.putExtra(ServiceFragment.KEY_GW_IP_ADDRESS, strGatewayIPAddress);
                    intent.putExtra(ServiceFragment.KEY_GW_MAC_ADDRESS, strGatewayMac);
                    // The parameters travel as JSON text, because a JSONObject can't be put into
                    // an intent extra directly.
                    intent.putExtra(ServiceFragment.KEY_CFG_PARA, jsonObject.toString());
                    intent.putExtra(ServiceFragment.SKIP_STEP_CONFIG, true);
                    KGWDeviceInfoActivity.this.startActivity(intent);
                }
            });
        });


    }
}
