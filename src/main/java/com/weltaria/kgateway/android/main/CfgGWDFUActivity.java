/*
 * Checks the cloud for newer firmware for one saved gateway, then asks the gateway to fetch and
 * install it and polls the gateway until it comes back. onCreate looks up the gateway record by
 * the MAC passed in the intent and starts downloadFirmwareInfo, which picks a target file, size
 * and version and sets mFoundNewVersion. Confirming the update menu item calls updateFirmware, and
 * a good reply to it starts a 10-second poll loop run through mMsgHandler. Each outcome, whether
 * success, failure or already-latest, goes through dfuComplete, which shows a dialog and finishes
 * with OTA_SUCCESS or OTA_FAILED.
 */
package com.weltaria.kgateway.android.main;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weltaria.kgateway.android.DFUDownload.KBException;
import com.weltaria.kgateway.android.DFUDownload.KBFirmwareDownload;
import com.weltaria.kgateway.android.R;
import com.weltaria.kgateway.android.network.Command;
import com.weltaria.kgateway.android.network.ErrorNetwork;
import com.weltaria.kgateway.android.network.GatewayDFU;
import com.weltaria.kgateway.android.network.HelloCommand;
import com.weltaria.kgateway.android.v2.ServiceFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CfgGWDFUActivity  extends  AppBaseActivity {

    private static String LOG_TAG = "CfgNBDFU";
    public static final String DEVICE_MAC_ADDRESS = "DEVICE_MAC_ADDRESS";

    GatewayCfgRecord mGatewayInfo;

    private TextView mUpdateStatusLabel;
    private ProgressBar mProgressBar;
    private TextView mNewVersionLabel;
    private TextView mUpdateNotesLabel;

    /**
     * Set true once the user confirms an update and never reset afterwards, so from then on the
     * update menu item does nothing on this screen.
     */
    private boolean mInDfuState = false;
    /**
     * Divisor for the progress bar when the chosen firmware row has no size field.
     */
    public static int DEFAULT_OTA_FILE_SIZE = 1433600;
    private int mDestFirmwareSize = DEFAULT_OTA_FILE_SIZE;
    private boolean mFoundNewVersion = false;

    private String mDestFirmwareFileName;

    /**
     * Measured from mStartDFUTime and checked only when a poll reply arrives, so the real give-up
     * point can come later by up to one poll interval plus the hello call.
     */
    public static int MAX_DFU_TIME_MS = 120 * 1000; // 2分钟
    private long mStartDFUTime = 0;

    public static String JSON_MSG_FIELD_OTA = "ota";

    /**
     * Result codes that dfuComplete's OK button passes to setResult.
     */
    public static int OTA_SUCCESS = 10;
    public static int OTA_FAILED = 11;
    private KBFirmwareDownload firmwareDownload;

    public static int MSG_CHECK_BEACON_ALIVE = 201;
    private ProgressDialog mProgressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfg_gw_dfu);

        String macAddress = getIntent().getStringExtra(DEVICE_MAC_ADDRESS);
        if (macAddress == null) {
            finish();
            return;
        }


        GatewayCfgDb dbFile = GatewayCfgDb.shareInstance(this);
        mGatewayInfo = dbFile.getCfg(macAddress);
        if (mGatewayInfo == null) {
            finish();
            return;
        }

        mUpdateStatusLabel = findViewById(R.id.textStatusDescription);
        mProgressBar = findViewById(R.id.progressBar);
        mNewVersionLabel = findViewById(R.id.releaseNotesTitle);
        mUpdateNotesLabel = findViewById(R.id.releaseNotes);


        mInDfuState = false;

        firmwareDownload = new KBFirmwareDownload(this);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setTitle(getString(R.string.DEVICE_CHECK_UPDATE));
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        downloadFirmwareInfo();
    }

    /**
     * Built during construction without an explicit Looper, so it posts to the looper of the
     * constructing thread. Only MSG_CHECK_BEACON_ALIVE is acted on, and every message is reported
     * as handled.
     */
    private Handler mMsgHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == MSG_CHECK_BEACON_ALIVE) {
               // Each poll sends a hello to the gateway's IP, and the reply is moved to the UI
               // thread before any view is touched.
               new HelloCommand(CfgGWDFUActivity.this, mGatewayInfo.getIp(), 2500)
                       .execCommand((error, response) -> runOnUiThread(() -> {

                           // A screen that was left polls no more.
                           if (isDestroyed()) {
                               return;
                           }
                           // The timeout is tested before the reply is looked at, so even a good
                           // reply that arrives after 120 s ends as a timeout failure.
                           if (System.currentTimeMillis() - mStartDFUTime > MAX_DFU_TIME_MS) {
                               dfuComplete(getString(R.string.DFU_START_TIMEOUT), false);
                               return;
                           }

                           // A failed hello is taken to mean the gateway is rebooting, and polling
                           // retries every 10 s until the time limit.
                           if (error != null) {
                               Log.e(LOG_TAG, "gateway not response, maybe in reboot, try again later");
                               mMsgHandler.sendEmptyMessageDelayed(MSG_CHECK_BEACON_ALIVE, 10000);
                               return;
                           }

                           try {
                               // An ota field means the gateway is still downloading; a value of
                               // -1 ends the update as a download failure.
                               if (response.has(JSON_MSG_FIELD_OTA)) {
                                   int otaSize = response.getInt(JSON_MSG_FIELD_OTA);
                                   if (otaSize == -1) {
                                     Log.e(LOG_TAG, "gateway download firmware failed");
                                     dfuComplete(getString(R.string.DFU_DESC_DOWN_FILE_FAILED), false);
                                     return;
                                   }
                                   // Progress is the reported amount over the expected size,
                                   // scaled to 90 so that 100 is kept for the version match. For
                                   // example, 716800 of 1433600 gives 0.5 and a bar of 45. Ratios
                                   // at 0, or at or above 1, leave the bar unchanged.
                                   double value = otaSize / (double) mDestFirmwareSize;
                                   if ( 0 < value && 1 > value)
                                   {
                                       mProgressBar.setProgress((int) (90f * value));
                                   }
                                   Log.v(LOG_TAG, "gateway download firmware in progress:"+otaSize);
                                   mMsgHandler.sendEmptyMessageDelayed(MSG_CHECK_BEACON_ALIVE, 10 * 1000);
                               } else {
                                   // With no ota field the gateway is taken as restarted. Success
                                   // needs its reported version to equal the text in
                                   // mNewVersionLabel, which was set from the chosen row's appVer.
                                   String curVer = response.getString(ServiceFragment.JSON_FIELD_SOFT_VER);
                                   if ( 0 == curVer.compareTo(mNewVersionLabel.getText().toString())) {
                                       GatewayCfgDb gatewayDb = GatewayCfgDb.shareInstance(CfgGWDFUActivity.this);
                                       // The stored record is re-read by BSSID, then given the new
                                       // version and a fresh alive time and saved back.
                                       GatewayCfgRecord gatewayRecord = gatewayDb.getCfg(mGatewayInfo.getBssid());
                                       gatewayRecord.setSoftwareVersion(curVer);
                                       gatewayRecord.setAliveTime(System.currentTimeMillis());
                                       gatewayDb.updateCfg(gatewayRecord);
                                       mProgressBar.setProgress(100);
                                       Log.v(LOG_TAG, "gateway update firmware complete");
                                       dfuComplete(getString(R.string.DFU_COMPLETE_SUCCESS), true);
                                   } else {
                                       Log.e(LOG_TAG, "gateway update firmware failed");
                                       dfuComplete(getString(R.string.DFU_DESC_VER_FAILED), false);
                                   }
                               }
                           } catch (JSONException e) {
                               e.printStackTrace();
                               dfuComplete(getString(R.string.parse_cfg_data_failed), false);
                           }
                       }));
            }
            return true;
        }
    });




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending poll. A hello already in flight is stopped by the isDestroyed check in
        // its callback.
        mMsgHandler.removeMessages(MSG_CHECK_BEACON_ALIVE);
    }

    private void updateFirmware() {
        // Built from the download base path plus the file name chosen in downloadFirmwareInfo, so
        // that lookup must have found a version first. The menu reaches here only after
        // mFoundNewVersion is set.
        String filePath = firmwareDownload.getUrlPath() + mDestFirmwareFileName;

        GatewayDFU fwUpdateCommand = new GatewayDFU(this, mGatewayInfo.getIp(), filePath, true);
        fwUpdateCommand.execCommand(new Command.CommandResponse() {
            @Override
            public void onResponse(ErrorNetwork error, JSONObject response) {

                runOnUiThread(() -> {
                    // A good reply only means the gateway accepted the request. The timeout clock
                    // starts here, and the first poll runs 10 s later.
                    if (error == null) {
                        mInDfuState = true;
                        Log.e(LOG_TAG, "gateway update firmware start success");
                        mProgressBar.setProgress(1);
                        mStartDFUTime = System.currentTimeMillis();
                        mUpdateStatusLabel.setText(R.string.UPDATE_FIRMWARE_DOING);
                        mMsgHandler.sendEmptyMessageDelayed(MSG_CHECK_BEACON_ALIVE, 10000);
                    } else {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Log.e(LOG_TAG, "gateway update firmware start failed");
                        mUpdateStatusLabel.setText(R.string.UPDATE_NETWORK_FAIL);
                        dfuComplete(getString(R.string.UPDATE_NETWORK_FAIL), false);
                    }
                });
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.firmware_update, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The item always falls through to super. Confirmation is asked only when no update has
        // been confirmed yet and a newer version was found.
        if (id == R.id.menu_update) {
            if (!mInDfuState) {
                if (mFoundNewVersion) {
                    makeSureUpdateSelection();
                } else {
                    toastShow(getString(R.string.UPDATE_NOT_FOUND_NEW_VERSION));
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }


    private void makeSureUpdateSelection() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.DEVICE_DFU_TITLE)
                .setMessage(R.string.DFU_VERSION_MAKE_SURE)
                .setPositiveButton(R.string.Dialog_OK, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        mProgressBar.setProgress(0);
                        // Set before the request goes out, so a second tap cannot start another
                        // update while the reply is awaited.
                        mInDfuState = true;
                        updateFirmware();
                        mProgressDialog.setTitle(getString(R.string.UPDATE_STARTED));
                        mProgressDialog.show();

                    }
                })
                .setNegativeButton(R.string.Dialog_Cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }


    /**
     * The activity finishes only when the user taps OK, and the success flag picks OTA_SUCCESS or
     * OTA_FAILED.
     */
    private void dfuComplete(String message, boolean success) {

        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        new AlertDialog.Builder(this)
                .setTitle(R.string.DEVICE_DFU_TITLE)
                .setMessage(message)
                .setPositiveButton(R.string.Dialog_OK, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        if (success) {
                            setResult(OTA_SUCCESS);
                        } else {
                            setResult(OTA_FAILED);
                        }
                        finish();
                    }
                }).show();
    }

    private void downloadFirmwareInfo() {

        mProgressDialog.show();
        mUpdateNotesLabel.setText(R.string.DEVICE_CHECK_UPDATE);

        firmwareDownload.downloadFirmwareInfo(mGatewayInfo.getModel(), 10 * 1000, new KBFirmwareDownload.DownloadFirmwareInfoCallback() {
            @Override
            public void onDownloadComplete(boolean success, JSONObject result, KBException error) {

                if (mProgressDialog.isShowing()) {
                    // hide keeps the dialog so the same object can be shown again when the update
                    // starts.
                    mProgressDialog.hide();
                }

                if (!success) {
                    dfuComplete(getString(R.string.UPDATE_NETWORK_FAIL) + " " + error.getMessage(), false);
                } else {
                    if (result == null) {
                        dfuComplete(getString(R.string.NB_network_cloud_server_error), false);
                        return;
                    }

                    try {

                        // The cloud result maps the gateway's hardware version to a list of
                        // firmware rows. A missing key throws JSONException and ends with the
                        // cloud JSON error message.
                        JSONArray rowList = (JSONArray) result.get(mGatewayInfo.getHardwareVersion());
                        // The first character of each version string is dropped and the rest is
                        // parsed as a float. For example, "V1.2" compares as 1.2.
                        String curSoftwareVersion = mGatewayInfo.getSoftwareVersion().substring(1);
                        StringBuilder releaseNotes = new StringBuilder();
                        for (int i = 0; i < rowList.length(); i++) {
                            JSONObject rowObject = (JSONObject) rowList.get(i);


                            String appVer = (String) rowObject.get("appVersion");
                            String httpAppVer = appVer.substring(1);
                            float curSoftwareFloat = Float.parseFloat(curSoftwareVersion);
                            float httpSoftwareFloat = Float.parseFloat(httpAppVer);

                            // Rows at or below the current version are skipped. Notes from each
                            // newer row are appended, one per line.
                            if (!(curSoftwareFloat < httpSoftwareFloat)) {
                                continue;
                            }
                            String appFile = (String) rowObject.get("appFileName");

                            String note = (String) rowObject.get("note");
                            int fileSize = DEFAULT_OTA_FILE_SIZE;
                            if (rowObject.has("size")) {
                                fileSize = rowObject.getInt("size");
                            }

                            releaseNotes = releaseNotes.append(note);
                            releaseNotes = releaseNotes.append("\n");


                            // Only the last row can become the target, and only when it is newer.
                            // If that row is skipped, the loop ends and the gateway is reported as
                            // already up to date. Example: with current 1.2 and rows 1.3 then 1.4,
                            // notes from both are kept and 1.4 is the target.
                            if (i == (rowList.length() - 1)) {
                                mDestFirmwareFileName = appFile;
                                mDestFirmwareSize = fileSize;
                                mUpdateStatusLabel.setText(R.string.UPDATE_FOUND_NEW_VERSION);
                                mNewVersionLabel.setText(appVer);
                                mUpdateNotesLabel.setText(releaseNotes.toString());
                                mFoundNewVersion = true;
                                String message = String.format(getString(R.string.DFU_FOUND_NEW_VERSION), appVer);
                                toastShow(message);

                                return;
                            }
                        }

                        // 当前软件即为最新版本 !!!
                        dfuComplete(getString(R.string.DEVICE_LATEST_VERSION), false);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        dfuComplete(getString(R.string.NB_network_cloud_server_json_error), false);
                    }
                }
            }
        });
    }
}
