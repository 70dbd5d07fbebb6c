/*
 * Lets the user fetch certificate or key text from a web URL, or paste it, and then upload it to a
 * gateway. It is started with an intent carrying the device IP and a cert file type; if either is
 * missing, it finishes at once. onCreate restores the last URL and text stored for that type. The
 * download button runs downloadCertificateFromWeb, which saves the URL and loads the file text
 * into the editor. The upload menu item runs uploadCertificateToDevice, which saves the text and
 * sends it through CertManager. Both flows share one ProgressDialog and give it a new title before
 * each show.
 */
package com.weltaria.kgateway.android.v2;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weltaria.kgateway.android.DFUDownload.KBException;
import com.weltaria.kgateway.android.DFUDownload.KBHttpDownload;
import com.weltaria.kgateway.android.KBUtility;
import com.weltaria.kgateway.android.R;
import com.weltaria.kgateway.android.Utils;
import com.weltaria.kgateway.android.main.AppBaseActivity;
import com.weltaria.kgateway.android.main.SharePreferenceMgr;
import com.weltaria.kgateway.android.network.CertManager;

import java.io.File;

public class KGWCfgCertificateActivity extends AppBaseActivity implements View.OnClickListener {

    private static String LOG_TAG = "Certificate";

    public static final int UPDATE_CERT_COMPLETE = 1;

    /**
     * Intent extra keys that a caller must set; without them onCreate finishes without showing the
     * layout.
     */
    public static final String DEVICE_IP_ADDRESS = "DEVICE_IP_ADDRESS";
    public static final String DEVICE_CERT_FILE_TYPE = "DEVICE_CERT_FILE_TYPE";

    private TextView mDownloadStatusLabel;
    private EditText mDownloadUrlAddress;

    private EditText mDownloadCertContent;

    private ProgressDialog mProgressDialog;

    private KBHttpDownload certDownload;

    String mIpAddress;

    /**
     * Indexes the per-type stored URL and content and picks the title. It is also passed to
     * CertManager.
     */
    private int mCertFileType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        mIpAddress = intent.getStringExtra(DEVICE_IP_ADDRESS);

        if (mIpAddress == null) {
            finish();
            return;
        }

        // -1 is the default, so it marks a missing extra.
        this.mCertFileType = intent.getIntExtra(DEVICE_CERT_FILE_TYPE, -1);

        if (mCertFileType == -1){
            finish();
            return;
        }


        setContentView(R.layout.activity_beacon_certificate);

        // 0, 1 and 2 each pick a title. Any other non-negative type is accepted but keeps the
        // activity's default title.
        if (mCertFileType == 0)
            setTitle(R.string.certificate_type_ca);
        else if (mCertFileType == 1)
            setTitle(R.string.certificate_type_client_ca);
        else if (mCertFileType == 2)
            setTitle(R.string.certificate_type_client_key);

        mDownloadStatusLabel = findViewById(R.id.textStatusDescription);
        mDownloadUrlAddress= findViewById(R.id.download_address);

        mDownloadCertContent = findViewById(R.id.certificate_content);

        // URL and content are stored per type, so each type reopens with its own last values.
        SharePreferenceMgr sharePreferenceMgr =  SharePreferenceMgr.shareInstance(this);

        String urlAddress = sharePreferenceMgr.getDownloadAddress(mCertFileType);
        mDownloadUrlAddress.setText(urlAddress);

        String certValue = sharePreferenceMgr.getCertValue(mCertFileType);
        mDownloadCertContent.setText(certValue);

        findViewById(R.id.button_download).setOnClickListener(this);


        certDownload = new KBHttpDownload(this);

        // The single dialog is not cancelable, so it stays up until a callback dismisses it. Its
        // initial title is replaced before each use.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setTitle(getString(R.string.DEVICE_CHECK_UPDATE));
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setCancelable(false);
    }

    private void downloadComplete(int resourceID) {

        new AlertDialog.Builder(this)
                .setTitle(R.string.certificate_download_complete)
                .setMessage(resourceID)
                .setPositiveButton(R.string.Dialog_OK, null)
                .show();
    }

    private void downloadComplete(String msg) {

        new AlertDialog.Builder(this)
                .setTitle(R.string.certificate_download_complete)
                .setMessage(msg)
                .setPositiveButton(R.string.Dialog_OK, null)
                .show();
    }


    /**
     * On failure, OK also finishes the activity. On success, OK only closes the dialog.
     */
    private void uploadComplete(int resID, boolean isSuccess) {

        if (!isSuccess) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.certificate_upload_doing)
                    .setMessage(resID)
                    .setPositiveButton(R.string.Dialog_OK, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.certificate_upload_doing)
                    .setMessage(resID)
                    .setPositiveButton(R.string.Dialog_OK, null)
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only the upload item is handled here; every item still goes on to the superclass.
        if (id == R.id.menu_upload) {
            uploadCertificateToDevice();
        }

        return super.onOptionsItemSelected(item);
    }

    private void uploadCertificateToDevice() {

        String certContent = mDownloadCertContent.getText().toString();


        // Text under 50 characters is rejected before anything is saved. Because that counts as a
        // failure, the screen closes after OK.
        if(certContent.length() < 50) {
            uploadComplete(R.string.certificate_content_invalid, false);
            return;
        }

        // Removes carriage returns, so pasted "A\r\nB" is stored and sent as "A\nB".
        certContent = certContent.replace("\r","");

        SharePreferenceMgr sharePreferenceMgr =  SharePreferenceMgr.shareInstance(this);
        // Saved before the upload starts, so the text persists even if the upload fails.
        sharePreferenceMgr.setCertValue(mCertFileType, certContent);


        CertManager certManager = new CertManager(this, mIpAddress,mCertFileType,certContent);


        mProgressDialog.setTitle(getString(R.string.certificate_upload_doing));
        mProgressDialog.show();

        // The result is handled through runOnUiThread, so the dialog and views are touched on the
        // UI thread whatever thread calls back.
        certManager.execCommand((networkError, response) -> runOnUiThread(() -> {

            mProgressDialog.dismiss();

            // Success is judged only by a null networkError; the response is not examined.
            if (networkError == null) {
                uploadComplete(R.string.certificate_upload_success, true);
            } else {
                uploadComplete(R.string.certificate_upload_failed, false);
            }
        }));
    }

    private void downloadCertificateFromWeb() {

        mDownloadStatusLabel.setText(R.string.certificate_start_download);

        String urlAddress = mDownloadUrlAddress.getText().toString();

        // An invalid URL shows a dialog only; nothing is saved or downloaded.
        if(KBUtility.isURLValid(urlAddress) == false) {
            downloadComplete(R.string.certificate_address_invalid);
            return;
        }

        SharePreferenceMgr sharePreferenceMgr =  SharePreferenceMgr.shareInstance(this);
        // The URL is stored before the download, whatever its outcome.
        sharePreferenceMgr.setDownloadAddress(mCertFileType, urlAddress);

        mProgressDialog.setTitle(getString(R.string.certificate_download_doing));
        mProgressDialog.show();

        // 30000 is handed to KBHttpDownload as-is together with the URL.
        certDownload.downLoadURL(urlAddress, 30000, new KBHttpDownload.DownloadCallback() {

            @Override
            public void onDownloadComplete(boolean result, File file, KBException e) {

                if(mProgressDialog.isShowing() == true)
                    mProgressDialog.dismiss();

                if (result) {

                    String certContent = Utils.ReadTxtFile(file);

                    // Only text longer than 500 characters replaces the editor. A 300-character
                    // file still reports success but leaves the earlier text in place.
                    if(certContent.length() > 500)
                        mDownloadCertContent.setText(certContent);

                    mDownloadStatusLabel.setText(R.string.certificate_download_success);
                    downloadComplete(R.string.certificate_download_success);

                } else {
                    mDownloadStatusLabel.setText(R.string.UPDATE_NETWORK_FAIL);

                    // Joins the fixed network-failure text with the exception's localized message,
                    // separated by a space.
                    String errMsg =getString(R.string.UPDATE_NETWORK_FAIL)
                            + " " + e.getLocalizedMessage();

                    downloadComplete(errMsg);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Only the download button registers this listener in the shown code.
        int resourceID = v.getId();

        if (resourceID == R.id.button_download) {
            downloadCertificateFromWeb();
        }

    }
}
