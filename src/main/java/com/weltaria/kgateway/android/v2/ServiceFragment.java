/*
 * Base fragment for editing a gateway service's settings: it fills shared form sections from a
 * device configuration JSON, checks the user's edits, and returns only the fields that changed.
 * updateConfigPara must run first, because it stores the scan and common objects that
 * getInputConfigJsonObject compares against. Subclasses supply the form binding and the protocol
 * string. initSSLClickEvent wires the SSL controls and keeps the binding and option list that
 * updateConfig2SSLView and getSelectedSslType then use. Expand arrows toggle the form sections,
 * and a QR scan, gated by the callback's camera permission answer, can feed addresses into the MAC
 * filter list.
 */
package com.weltaria.kgateway.android.v2;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.weltaria.kgateway.android.KBUtility;
import com.weltaria.kgateway.android.R;
import com.weltaria.kgateway.android.databinding.FragmentCommonServicesBinding;
import com.weltaria.kgateway.android.databinding.FragmentSslBinding;
import com.weltaria.kgateway.android.main.QRCodeCaptureActivity;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ServiceFragment extends Fragment {
    public static String KEY_CFG_PARA = "KEY_CFG_PARA";
    public static String KEY_GW_MAC_ADDRESS = "KEY_GW_MAC_ADDRESS";
    public static String KEY_GW_IP_ADDRESS = "KEY_DEVICE_IP_ADDRESS";
    public static String SKIP_STEP_CONFIG = "SKIP_STEP_CONFIG";

    /**
     * Assigned by setConfigCallback and called without a null check by the QR button handler, so
     * it must be set before that button can be clicked.
     */
    protected ServicesConfigCallback mConfigCallback;

    /**
     * Becomes true on the first updateConfigPara call and is never reset; it is read through
     * isInitComplete.
     */
    private boolean mInitUIConfigData = false;
    /**
     * These hold the values last loaded by updateConfigPara. getInputConfigJsonObject compares
     * against them, so without a prior load it refuses with the invalid-parameters dialog.
     */
    JSONObject mScanObject = null;
    /**
     * Both objects are assigned together in updateConfigPara, but getInputConfigJsonObject checks
     * only this one for null.
     */
    JSONObject mCommonObject = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentCommonServicesBinding comParaBinding = getCommonServices();
        // Each of the four section headers toggles its content between VISIBLE and GONE and swaps
        // the arrow drawable to match: down when collapsed, up when expanded.
        comParaBinding.includeUploadInterval.ivUploadIntervalExpend.setOnClickListener(v -> {
            if (comParaBinding.includeUploadInterval.llExpandContent.getVisibility() == View.VISIBLE) {
                comParaBinding.includeUploadInterval.llExpandContent.setVisibility(View.GONE);
                comParaBinding.includeUploadInterval.ivUploadIntervalExpend.setBackgroundResource(R.drawable.arrow_down);
            } else {
                comParaBinding.includeUploadInterval.llExpandContent.setVisibility(View.VISIBLE);
                comParaBinding.includeUploadInterval.ivUploadIntervalExpend.setBackgroundResource(R.drawable.arrow_up);
            }
        });

        comParaBinding.includeBleScanPara.ivBleScanExpend.setOnClickListener(v -> {
            if (comParaBinding.includeBleScanPara.llExpandContent.getVisibility() == View.VISIBLE) {
                comParaBinding.includeBleScanPara.llExpandContent.setVisibility(View.GONE);
                comParaBinding.includeBleScanPara.ivBleScanExpend.setBackgroundResource(R.drawable.arrow_down);
            } else {
                comParaBinding.includeBleScanPara.llExpandContent.setVisibility(View.VISIBLE);
                comParaBinding.includeBleScanPara.ivBleScanExpend.setBackgroundResource(R.drawable.arrow_up);
            }
        });

        comParaBinding.includeBleFilter.ivBleFilterExpend.setOnClickListener(v -> {
            if (comParaBinding.includeBleFilter.llExpandContent.getVisibility() == View.VISIBLE) {
                comParaBinding.includeBleFilter.llExpandContent.setVisibility(View.GONE);
                comParaBinding.includeBleFilter.ivBleFilterExpend.setBackgroundResource(R.drawable.arrow_down);
            } else {
                comParaBinding.includeBleFilter.llExpandContent.setVisibility(View.VISIBLE);
                comParaBinding.includeBleFilter.ivBleFilterExpend.setBackgroundResource(R.drawable.arrow_up);
            }
        });

        comParaBinding.includeNtpServer.ivNtpServerExpend.setOnClickListener(v -> {
            if (comParaBinding.includeNtpServer.llExpandContent.getVisibility() == View.VISIBLE) {
                comParaBinding.includeNtpServer.llExpandContent.setVisibility(View.GONE);
                comParaBinding.includeNtpServer.ivNtpServerExpend.setBackgroundResource(R.drawable.arrow_down);
            } else {
                comParaBinding.includeNtpServer.llExpandContent.setVisibility(View.VISIBLE);
                comParaBinding.includeNtpServer.ivNtpServerExpend.setBackgroundResource(R.drawable.arrow_up);
            }
        });

        comParaBinding.includeBleFilter.ivDevQRCodeScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scan starts here only when the callback returns true; otherwise this handler
                // does nothing more.
                if(mConfigCallback.requestCameraPermission(ServiceFragment.this) == true) {
                    startQRCodeScan();
                }
            }
        });
    }

    public void startQRCodeScan() {
        // The integrator is built on the host activity, so the scan result comes back through that
        // activity's result handling rather than this fragment's.
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        integrator.setCaptureActivity(QRCodeCaptureActivity.class);
        integrator.setPrompt(getString(R.string.BEACON_QRCODE_SCANNING));
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setCameraId(0);
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    public void addFilterMacAddress(String mac) {
        // Upper-casing first keeps the duplicate check and the stored list in one case; for
        // example, "aa:bb:cc:dd:ee:ff" becomes "AA:BB:CC:DD:EE:FF".
        mac = mac.toUpperCase(Locale.ROOT);

        FragmentCommonServicesBinding comParaBinding = getCommonServices();
        String currentFilterList = comParaBinding.includeBleFilter.etBleFilterMacList.getText().toString();
        // The check searches the whole field text, and each new entry is appended with a trailing
        // comma, so adding "X" to "A," gives "A,X,".
        if(currentFilterList.contains(mac) == false) {
            currentFilterList += mac + ",";
            comParaBinding.includeBleFilter.etBleFilterMacList.setText(currentFilterList);
        }
    }

    /**
     * Supplies the binding that every form read and write here goes through; it must be ready
     * before onViewCreated, updateConfigPara or getInputConfigJsonObject run.
     */
    abstract FragmentCommonServicesBinding getCommonServices();

    /**
     * The protocol string that is written to the common segment when it differs from the stored
     * protocol.
     */
    abstract String getServicesType();

    public void setConfigCallback(ServicesConfigCallback callback) {
        mConfigCallback = callback;
    }

    public boolean isInitComplete() {
        return mInitUIConfigData;
    }

    /**
     * Linear search for an exact, case-sensitive match that returns the first matching index, or
     * -1 when nothing matches; for example, "B" in {"A","B"} gives 1.
     */
    public int getSelectIndex(String[] items, String selected) {
        for (int i = 0; i < items.length; i++) {
            if (selected.equals(items[i])) {
                return i;
            }
        }
        return -1;
    }

    // SSL type indexes
    public final static int SSL_TYPE_NONE = 0;
    /**
     * Indexes into services_ssl_array as used by updateConfig2SSLView; only CA and self-signed
     * show certificate rows.
     */
    public final static int SSL_TYPE_CA = 1;
    public final static int SSL_TYPE_SELF_SIGNED = 2;
    public final static int SSL_TYPE_WITHOUT_CERT = 3;

    public static String JSON_FIELD_HARD_VER = "hver";
    public static String JSON_FIELD_SOFT_VER = "ver";
    public static String JSON_FIELD_MODEL = "model";

    /**
     * Holds the three count fields below, which updateConfig2SSLView reads as "present" when
     * greater than zero.
     */
    public static String JSON_FIELD_CERT_OBJECT = "cert";

    public static String JSON_FIELD_CERT_CA = "server_crt";
    public static String JSON_FIELD_CLIENT_CA = "client_crt";
    public static String JSON_FIELD_CLIENT_KEY = "client_key";

    public static String JSON_FIELD_BLE_SCAN_OBJECT = "ble";

    public static String JSON_FIELD_BLE_SCAN_WINDOW = "scan_window";

    public static String JSON_FIELD_BLE_SCAN_MIN_RSSI = "flt_rssi";
    public static String JSON_FIELD_BLE_SCAN_REGEX_MAC = "flt_regex_mac";
    public static String JSON_FIELD_BLE_SCAN_REGEX_RAW = "flt_regex_raw";
    public static String JSON_FIELD_BLE_SCAN_MAC_LIST = "flt_mac_list";
    public static String JSON_FIELD_BLE_SCAN_INTERVAL = "scan_itvl";
    public static String JSON_FIELD_BLE_SCAN_PASSIVE = "active_scan";

    public static String JSON_FIELD_COMMON_OBJECT = "common";
    public static String JSON_FIELD_COMMON_UPLOAD_INTERVAL = "upload_itvl";
    public static String JSON_FIELD_COMMON_TIME_SERVER = "time_server";
    public static String JSON_FIELD_COMMON_TIME_ZONE = "time_zone";
    public static String JSON_FIELD_COMMON_PROTOCOL = "protocol";

    protected FragmentSslBinding mSSLBinding;
    /**
     * Static, so it is shared by every instance and replaced each time initSSLClickEvent runs.
     */
    public static String []SSL_TYPE_ARRAY;
    ArrayAdapter<String> sslTypeAdapter;

    /**
     * The int is forwarded as the certificate file type extra; the three rows wired in
     * initSSLClickEvent pass 0, 1 and 2.
     */
    private void startCertActivity(String ip, int type) {
        Intent intent = new Intent(getActivity(), KGWCfgCertificateActivity.class);
        intent.putExtra(KGWCfgCertificateActivity.DEVICE_IP_ADDRESS, ip);
        intent.putExtra(KGWCfgCertificateActivity.DEVICE_CERT_FILE_TYPE, type);
        getActivity().startActivity(intent);
    }

    /**
     * Must be called before getSelectedSslType or updateConfig2SSLView, which both rely on the
     * binding and adapter stored here; ip is captured by the row listeners for the certificate
     * screen.
     */
    protected void initSSLClickEvent(FragmentSslBinding sslBinding,
                                              String ip) {
        mSSLBinding = sslBinding;

        SSL_TYPE_ARRAY = getResources().getStringArray(R.array.services_ssl_array);
        sslTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_drop_down, SSL_TYPE_ARRAY);
        mSSLBinding.etSslType.setAdapter(sslTypeAdapter);

        // 服务器CA证书（点击进入证书页面）
        mSSLBinding.llServerCaCert.setOnClickListener(v -> startCertActivity(ip, 0));

        // 设备证书
        mSSLBinding.llDeviceClientCert.setOnClickListener(v -> startCertActivity(ip, 1));

        // 设备密钥
        mSSLBinding.llDeviceClientKey.setOnClickListener(v -> startCertActivity(ip, 2));

        // SSL 类型菜单
        mSSLBinding.etSslType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passing null leaves the certificate status texts as they are and updates only
                // the selection and row visibility.
                updateConfig2SSLView(position, null);
            }
        });
    }

    /**
     * Maps the dropdown's current text back to its index in SSL_TYPE_ARRAY, giving -1 if the text
     * matches no option.
     */
    protected int getSelectedSslType() {
        return getSelectIndex(SSL_TYPE_ARRAY, mSSLBinding.etSslType.getText().toString());
    }

    protected void updateConfig2SSLView(int sslType, JSONObject certificateObject) {
        // The dropdown text is set only for an index below the adapter count; passing false keeps
        // the change from filtering the dropdown list.
        if (sslType < sslTypeAdapter.getCount()) {
            String selectValue = sslTypeAdapter.getItem(sslType).toString();
            mSSLBinding.etSslType.setText(selectValue, false);
        }

        // A count greater than zero marks that certificate as present; a missing or non-integer
        // field throws, is logged, and leaves the descriptions after it unchanged.
        if (certificateObject != null) {
            try {
                if (certificateObject.getInt(JSON_FIELD_CERT_CA) > 0) {
                    mSSLBinding.tvServerCaDesc.setText(R.string.cert_exist);
                } else {
                    mSSLBinding.tvServerCaDesc.setText(R.string.cert_empty);
                }

                if (certificateObject.getInt(JSON_FIELD_CLIENT_CA) > 0) {
                    mSSLBinding.tvClientCaDesc.setText(R.string.cert_exist);
                } else {
                    mSSLBinding.tvClientCaDesc.setText(R.string.cert_empty);
                }

                if (certificateObject.getInt(JSON_FIELD_CLIENT_KEY) > 0) {
                    mSSLBinding.tvClientKeyDesc.setText(R.string.cert_exist);
                } else {
                    mSSLBinding.tvClientKeyDesc.setText(R.string.cert_empty);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Row visibility by type: CA (1) shows only the server CA row, self-signed (2) shows all
        // three, and none, without-certificate or any other value hides them all.
        if (sslType == SSL_TYPE_CA) {
            mSSLBinding.llServerCaCert.setVisibility(View.VISIBLE);
            mSSLBinding.llDeviceClientCert.setVisibility(View.GONE);
            mSSLBinding.llDeviceClientKey.setVisibility(View.GONE);
        } else if (sslType == SSL_TYPE_SELF_SIGNED) {
            mSSLBinding.llServerCaCert.setVisibility(View.VISIBLE);
            mSSLBinding.llDeviceClientCert.setVisibility(View.VISIBLE);
            mSSLBinding.llDeviceClientKey.setVisibility(View.VISIBLE);
        } else {
            mSSLBinding.llServerCaCert.setVisibility(View.GONE);
            mSSLBinding.llDeviceClientCert.setVisibility(View.GONE);
            mSSLBinding.llDeviceClientKey.setVisibility(View.GONE);
        }
    }

    public void updateConfigPara(JSONObject cfgPara) throws JSONException {
        // Set before any field is read, so isInitComplete returns true even if a later lookup
        // throws.
        mInitUIConfigData = true;

        FragmentCommonServicesBinding comParaBinding = getCommonServices();

        // Any missing key throws JSONException out of this method, after the earlier fields have
        // already been filled.
        mScanObject = cfgPara.getJSONObject(JSON_FIELD_BLE_SCAN_OBJECT);
        comParaBinding.includeBleFilter.etBleFilterMinRssi.setText(String.valueOf(mScanObject.getInt(JSON_FIELD_BLE_SCAN_MIN_RSSI)));
        comParaBinding.includeBleFilter.etBleFilterMacList.setText(mScanObject.getString(JSON_FIELD_BLE_SCAN_MAC_LIST));
        comParaBinding.includeBleFilter.etBleFilterRaw.setText(mScanObject.getString(JSON_FIELD_BLE_SCAN_REGEX_RAW));
        comParaBinding.includeBleFilter.etBleFilterMacRegex.setText(mScanObject.getString(JSON_FIELD_BLE_SCAN_REGEX_MAC));
        comParaBinding.includeBleScanPara.etBleScanInterval.setText(String.valueOf(mScanObject.getInt(JSON_FIELD_BLE_SCAN_INTERVAL)));
        comParaBinding.includeBleScanPara.etBleScanWindow.setText(String.valueOf(mScanObject.getInt(JSON_FIELD_BLE_SCAN_WINDOW)));

        mCommonObject = cfgPara.getJSONObject(JSON_FIELD_COMMON_OBJECT);
        comParaBinding.includeUploadInterval.etUploadInterval.setText(String.valueOf(mCommonObject.getInt(JSON_FIELD_COMMON_UPLOAD_INTERVAL)));
        comParaBinding.includeNtpServer.etNtpServer.setText(mCommonObject.getString(JSON_FIELD_COMMON_TIME_SERVER));
        comParaBinding.includeNtpServer.etNtpZone.setText(mCommonObject.getString(JSON_FIELD_COMMON_TIME_ZONE));
    }

    /**
     * Checks the form and adds to cfgPara only what differs from the loaded values, grouped into
     * ble and common segments. It returns 0 on success, or -1 after showing an error dialog.
     * cfgPara is modified only at the end, so on -1 it is unchanged.
     */
    public int getInputConfigJsonObject(JSONObject cfgPara) throws JSONException {
        FragmentCommonServicesBinding comParaBinding = getCommonServices();

        // mCommonObject is null until updateConfigPara has run, so there is nothing to compare
        // against yet.
        if (mCommonObject == null) {
            dialogShow(R.string.config_error_title, R.string.parse_cfg_data_failed);
            return -1;
        }

        JSONObject commonSegment = new JSONObject();
        String paraString = "";

        String inputProtocol = getServicesType();

        paraString = comParaBinding.includeUploadInterval.etUploadInterval.getText().toString();
        if (KBUtility.isNumber(paraString) == false) {
            dialogShow(R.string.config_error_title, R.string.upload_interval_invalid);
            return -1;
        } else {
            // The accepted range is 1 to 7200: "0" and "7201" are rejected, and "7200" passes.
            if (Integer.parseInt(paraString) <= 0 ||
                    Integer.parseInt(paraString) > 7200) {
                dialogShow(R.string.config_error_title, R.string.upload_interval_invalid);
                return -1;
            }
        }
        int inputUploadInterval = Integer.parseInt(paraString);

        String inputServerString = comParaBinding.includeNtpServer.etNtpServer.getText().toString();
        String inputZoneString = comParaBinding.includeNtpServer.etNtpZone.getText().toString();

        // Each common field is added only when it differs from the loaded value; because the
        // protocol comes from the subclass, a service type that differs from the stored one adds
        // it.
        if (mCommonObject.getString(JSON_FIELD_COMMON_PROTOCOL).compareTo(inputProtocol) != 0) {
            commonSegment.put(JSON_FIELD_COMMON_PROTOCOL, inputProtocol);
        }

        if (mCommonObject.getString(ServiceFragment.JSON_FIELD_COMMON_TIME_SERVER).compareTo(inputServerString) != 0) {
            commonSegment.put(ServiceFragment.JSON_FIELD_COMMON_TIME_SERVER, inputServerString);
        }

        if (mCommonObject.getString(ServiceFragment.JSON_FIELD_COMMON_TIME_ZONE).compareTo(inputZoneString) != 0) {
            commonSegment.put(ServiceFragment.JSON_FIELD_COMMON_TIME_ZONE, inputZoneString);
        }

        // For example, with a stored value of 60, input 60 adds nothing, while input 120 adds
        // upload_itvl 120.
        if (inputUploadInterval != mCommonObject.getInt(ServiceFragment.JSON_FIELD_COMMON_UPLOAD_INTERVAL)) {
            commonSegment.put(JSON_FIELD_COMMON_UPLOAD_INTERVAL, inputUploadInterval);
        }


        JSONObject bleSegment = new JSONObject();
        paraString = comParaBinding.includeBleScanPara.etBleScanInterval.getText().toString();
        // Interval and window both accept 20 to 1000 inclusive, and both are checked before any
        // ble value is compared, so an error stops the method early.
        if (KBUtility.isNumber(paraString) == false ||
                Integer.parseInt(paraString) < 20 ||Integer.parseInt(paraString) > 1000) {
            dialogShow(R.string.config_error_title, R.string.scan_interval_invalid);
            return -1;
        }

        paraString = comParaBinding.includeBleScanPara.etBleScanWindow.getText().toString();
        if (KBUtility.isNumber(paraString) == false ||
                Integer.parseInt(paraString) < 20 ||Integer.parseInt(paraString) > 1000) {
            dialogShow(R.string.config_error_title, R.string.scan_window_invalid);
            return -1;
        }


        paraString = comParaBinding.includeBleFilter.etBleFilterMinRssi.getText().toString();
        // Minimum RSSI accepts -100 to 10 inclusive.
        if (KBUtility.isNumber(paraString) == false ||
                Integer.parseInt(paraString) < -100 || Integer.parseInt(paraString) > 10) {
            dialogShow(R.string.config_error_title, R.string.scan_rssi_invalid);
            return -1;
        }

        int inputMinSignal = Integer.parseInt(paraString);
        if (inputMinSignal != mScanObject.getInt(ServiceFragment.JSON_FIELD_BLE_SCAN_MIN_RSSI)) {
            bleSegment.put(ServiceFragment.JSON_FIELD_BLE_SCAN_MIN_RSSI, inputMinSignal);
        }

        // Re-read from the fields after the range checks above have passed.
        int inputScanInteval = Integer.parseInt(comParaBinding.includeBleScanPara.etBleScanInterval.getText().toString());
        if (inputScanInteval != mScanObject.getInt(ServiceFragment.JSON_FIELD_BLE_SCAN_INTERVAL)) {
            bleSegment.put(ServiceFragment.JSON_FIELD_BLE_SCAN_INTERVAL, inputScanInteval);
        }

        int inputScanWindow = Integer.parseInt(comParaBinding.includeBleScanPara.etBleScanWindow.getText().toString());
        if (inputScanWindow != mScanObject.getInt(ServiceFragment.JSON_FIELD_BLE_SCAN_WINDOW)) {
            bleSegment.put(ServiceFragment.JSON_FIELD_BLE_SCAN_WINDOW, inputScanWindow);
        }

        paraString = comParaBinding.includeBleFilter.etBleFilterMacRegex.getText().toString();
        // The three text filters are compared as exact strings, so any change, even whitespace, is
        // sent.
        if (paraString.compareTo(mScanObject.getString(ServiceFragment.JSON_FIELD_BLE_SCAN_REGEX_MAC)) != 0) {
            bleSegment.put(ServiceFragment.JSON_FIELD_BLE_SCAN_REGEX_MAC, paraString);
        }

        paraString = comParaBinding.includeBleFilter.etBleFilterRaw.getText().toString();
        if (paraString.compareTo(mScanObject.getString(ServiceFragment.JSON_FIELD_BLE_SCAN_REGEX_RAW)) != 0) {
            bleSegment.put(ServiceFragment.JSON_FIELD_BLE_SCAN_REGEX_RAW, paraString);
        }

        paraString = comParaBinding.includeBleFilter.etBleFilterMacList.getText().toString();
        if (paraString.compareTo(mScanObject.getString(ServiceFragment.JSON_FIELD_BLE_SCAN_MAC_LIST)) != 0) {
            bleSegment.put(ServiceFragment.JSON_FIELD_BLE_SCAN_MAC_LIST, paraString);
        }

        // Empty segments are left out, so with no edits cfgPara gains no keys, yet the method
        // still returns 0.
        if (bleSegment.length() > 0) {
            cfgPara.put(ServiceFragment.JSON_FIELD_BLE_SCAN_OBJECT, bleSegment);
        }

        if (commonSegment.length() > 0) {
            cfgPara.put(ServiceFragment.JSON_FIELD_COMMON_OBJECT, commonSegment);
        }

        return 0;
    }

    /**
     * A single OK button with no listener, so pressing it only dismisses the dialog.
     */
    public void dialogShow(String title, String msg) {
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setNegativeButton(R.string.ok,null);
        builder.show();
    }

    /**
     * Same as above, but takes string resource ids.
     */
    public void dialogShow(int titleId, int messageId) {
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        builder.setTitle(titleId);
        builder.setMessage(messageId);
        builder.setNegativeButton(R.string.ok,null);
        builder.show();
    }

    /**
     * Short toast centred on the screen.
     */
    public void toastShow(String msg) {
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * Resource id variant of the toast above.
     */
    public void toastShow(int msgId) {
        Toast toast = Toast.makeText(getActivity(), msgId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
