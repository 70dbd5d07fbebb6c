/*
 * Runs EspTouch v2 provisioning and lists each device that answers; when the user picks one, it
 * reads that device's parameters over the network and opens the services screen with them.
 * onCreate starts the EspProvisioner with the request from the intent. ProvisionListener appends
 * each result to mStations on the UI thread, and StationAdapter renders that same list, which is
 * only ever appended to. Provisioning is stopped by a Wi-Fi loss, the stop button, a row click,
 * reaching the expected device count or an error. The provisioner is released on destroy and on
 * back, and a result code of 12 from the services screen is passed back to this activity's caller.
 */
package com.weltaria.kgateway.android.v2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.espressif.iot.esptouch2.provision.EspProvisioner;
import com.espressif.iot.esptouch2.provision.EspProvisioningListener;
import com.espressif.iot.esptouch2.provision.EspProvisioningRequest;
import com.espressif.iot.esptouch2.provision.EspProvisioningResult;
import com.espressif.iot.esptouch2.provision.TouchNetUtil;
import com.weltaria.kgateway.android.EspTouchApp;
import com.weltaria.kgateway.android.R;
import com.weltaria.kgateway.android.databinding.ActivityConfigSelectWifiBinding;
import com.weltaria.kgateway.android.main.AppBaseActivity;
import com.weltaria.kgateway.android.network.Command;
import com.weltaria.kgateway.android.network.ErrorNetwork;
import com.weltaria.kgateway.android.network.GetDevicePara;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class KGWWiFiProvisioningActivity extends AppBaseActivity {

    private static final String TAG = "EspProvisioningActivity";

    public static final String KEY_PROVISION_REQUEST = "provision_request";

    public static final String KEY_DEVICE_COUNT = "device_count";

    public static final String KEY_PROVISION = "provision";

    private ActivityConfigSelectWifiBinding mBinding;
    private List<EspProvisioningResult> mStations;
    private StationAdapter mStationAdapter;
    private EspProvisioner mProvisioner;
    private WifiManager mWifiManager;
    /**
     * Set when Wi-Fi drops during provisioning, so that onStop keeps the disconnect message
     * instead of replacing it with the no-result message.
     */
    private boolean mWifiFailed = false;
    /**
     * Holds the start time in milliseconds until onStop, then the elapsed duration; e.g. a start
     * at 1000 and a stop at 4500 leave 3500.
     */
    private long mTime;
    /**
     * Number of devices to wait for. The default of -1, used when the extra is missing, or any
     * value of 0 or less means no limit, so provisioning runs until something else stops it.
     */
    private int mWillProvisioningCount = -1;
    // monitor event of the wifi connection status
    private Observer<String> mBroadcastObserver;
    private ActivityResultLauncher<Intent> mProvisionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityConfigSelectWifiBinding.inflate(getLayoutInflater());
        View parentView = mBinding.getRoot();
        setContentView(parentView);
        Intent intent = getIntent();
        EspProvisioningRequest provisioningRequest = intent.getParcelableExtra(KEY_PROVISION_REQUEST);
        mWillProvisioningCount = intent.getIntExtra(KEY_DEVICE_COUNT, -1);
        mProvisioner = new EspProvisioner(getApplicationContext());

        RecyclerView recyclerView = findViewById(R.id.recyclerWifiView);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        mStations = new ArrayList<>();
        mStationAdapter = new StationAdapter();
        recyclerView.setAdapter(mStationAdapter);
        mStationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Provisioning is stopped before the picked gateway is queried, so no new rows
                // arrive while the parameter read and the next screen run.
                KGWWiFiProvisioningActivity.this.mProvisioner.stopProvisioning();

                EspProvisioningResult station = mStations.get(position);
                startGetParamsFromGateway(station);
            }
        });

        // Only result code 12 from the services screen is forwarded to this activity's caller, and
        // this screen then closes; any other code leaves the list open for another pick.
        mProvisionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == 12) {
                setResult(12);
                finish();
            }
        });

        mBinding.stopBtn.setOnClickListener(v -> {
            // disable the button immediately
            v.setEnabled(false);
            mProvisioner.stopProvisioning();
        });

        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Runs for every broadcast message and acts only if provisioning is running and Wi-Fi is
        // no longer connected; the message text itself is not read.
        mBroadcastObserver = message -> {
            if (TouchNetUtil.isWifiConnected(mWifiManager) || !mProvisioner.isProvisioning()) {
                return;
            }
            mWifiFailed = true;
            mBinding.messageView.setText(getString(R.string.esptouch2_provisioning_wifi_disconnect));
            mProvisioner.stopProvisioning();
        };

        // Registered without a lifecycle owner, so the matching removal in onDestroy is what
        // detaches it.
        EspTouchApp.getInstance().observeBroadcastForever(mBroadcastObserver);

        // Start time for the duration logged in ProvisionListener.onStop.
        mTime = System.currentTimeMillis();
        mProvisioner.startProvisioning(provisioningRequest, new ProvisionListener());
    }

    private void startGetParamsFromGateway(EspProvisioningResult station) {
        // The dialog cannot be cancelled, so it covers the screen until the response callback
        // dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(getString(R.string.read_parameters));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        String ipAddress = station.address.getHostAddress();

        GetDevicePara getDevicePara = new GetDevicePara(this, ipAddress);
        getDevicePara.execCommand(new Command.CommandResponse() {
            @Override
            public void onResponse(ErrorNetwork errorNetwork, JSONObject jsonMsg) {
                // The response is handled on the UI thread because it dismisses the dialog, shows
                // a toast or starts an activity.
                runOnUiThread(() -> {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    // A null error counts as success even when jsonMsg is null; the services
                    // screen is then opened without KEY_CFG_PARA.
                    if (errorNetwork == null) {
                        Intent intent = new Intent(KGWWiFiProvisioningActivity.this, KGWServicesProvisioningActivity.class);
                        intent.putExtra(ServiceFragment.KEY_GW_IP_ADDRESS, station.address.getHostAddress());
                        intent.putExtra(ServiceFragment.KEY_GW_MAC_ADDRESS, station.bssid);

                        if (jsonMsg != null)
                            intent.putExtra(ServiceFragment.KEY_CFG_PARA, jsonMsg.toString());

                        // Launched through mProvisionLauncher so that its result code reaches the
                        // callback registered in onCreate.
                        mProvisionLauncher.launch(intent);
                    } else {
                        toastShow(R.string.read_cfg_data_failed);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EspTouchApp.getInstance().removeBroadcastObserver(mBroadcastObserver);
        mProvisioner.stopProvisioning();
        mProvisioner.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mProvisioner.stopProvisioning();
        mProvisioner.close();
    }

    /**
     * Receives provisioner events; UI changes are posted with runOnUiThread, while mTime and the
     * stop calls are handled directly in the callback.
     */
    private class ProvisionListener implements EspProvisioningListener {

        @Override
        public void onStart() {
            Log.d(TAG, "ProvisionListener onStart: ");
        }

        @Override
        public void onResponse(EspProvisioningResult result) {
            final String bssid = result.bssid;
            final String ipAddress = result.address.getHostAddress();

            Log.d(TAG, "ProvisionListener onResponse: " + bssid + " " + ipAddress);
            runOnUiThread(() -> {
                mStations.add(result);
                mStationAdapter.notifyItemInserted(mStations.size() - 1);
                // Example: with a device count of 2, the second response stops provisioning; a
                // count of -1 never triggers this.
                if (mWillProvisioningCount > 0 && mStations.size() >= mWillProvisioningCount)
                    mProvisioner.stopProvisioning();
            });
        }

        @Override
        public void onStop() {
            Log.d(TAG, "ProvisionListener onStop: ");
            runOnUiThread(() -> {
                // The none-found message appears only when no device answered and the Wi-Fi
                // observer has not already written its disconnect message.
                if (!mWifiFailed && mStations.isEmpty())
                    mBinding.messageView.setText(R.string.esptouch2_provisioning_result_none);

                mBinding.stopBtn.setEnabled(false);
                mBinding.progressView.setVisibility(View.GONE);
            });

            mTime = System.currentTimeMillis() - mTime;
            Log.e(TAG, "Provisioning task cost " + mTime);
        }

        @Override
        public void onError(Exception e) {
            Log.w(TAG, "ProvisionListener onError: ", e);
            // An error stops provisioning and replaces messageView's text with the exception's
            // localized message.
            mProvisioner.stopProvisioning();

            runOnUiThread(() -> {
                String message = getString(R.string.esptouch2_provisioning_result_exception, e.getLocalizedMessage());
                mBinding.messageView.setText(message);
            });
        }
    }

    private static class StationHolder extends RecyclerView.ViewHolder {

        TextView textMacAddress;
        TextView textIpAddress;

        StationHolder(View itemView) {
            super(itemView);

            textMacAddress = itemView.findViewById(R.id.tv_provision_gw_mac);
            textIpAddress = itemView.findViewById(R.id.tv_provision_gw_ip);
        }
    }

    private interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Renders mStations directly, so the item count and each bound row follow the same list the
     * listener appends to.
     */
    private class StationAdapter extends RecyclerView.Adapter<StationHolder> {
        OnItemClickListener listener;

        @NonNull
        @Override
        public StationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
            View view = inflater.inflate(R.layout.item_provision_gateway_list, parent, false);
            return new StationHolder(view);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull StationHolder holder, int position) {

            // The click uses the position captured at bind time, which stays valid because rows
            // are only appended, never removed or moved; onCreate sets the listener before
            // provisioning starts.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });

            EspProvisioningResult station = mStations.get(position);
            holder.textMacAddress.setText(station.bssid);
            holder.textIpAddress.setText(station.address.getHostAddress());
        }

        @Override
        public int getItemCount() {
            return mStations.size();
        }
    }
}
