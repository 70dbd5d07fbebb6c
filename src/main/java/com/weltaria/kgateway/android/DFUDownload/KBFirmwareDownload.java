package com.weltaria.kgateway.android.DFUDownload;

import android.content.Context;

import com.weltaria.kgateway.android.R;
import com.weltaria.kgateway.android.Utils;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a model's release list, "<model>.json", from the update server. The server's root URL is
 * the system property "kgw.update.url".
 */
public class KBFirmwareDownload {

    public interface DownloadFirmwareInfoCallback {
        void onDownloadComplete(boolean success, JSONObject result, KBException error);
    }

    private final Context mContext;

    public KBFirmwareDownload(Context context) {
        mContext = context;
    }

    public String getUrlPath() {
        return System.getProperty("kgw.update.url", "https://firmware.kgateway.invalid/gateway/");
    }

    /**
     * Calls back on the main thread with the release list; with success and no list when the
     * server has none for the model.
     */
    public void downloadFirmwareInfo(String model, int timeoutMs, DownloadFirmwareInfoCallback callback) {
        new KBHttpDownload(mContext).downLoadURL(getUrlPath() + model + ".json", timeoutMs, (result, file, e) -> {
            if (!result) {
                if (e.subErrorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    callback.onDownloadComplete(true, null, null);
                } else {
                    callback.onDownloadComplete(false, null, e);
                }
                return;
            }
            try {
                callback.onDownloadComplete(true, new JSONObject(Utils.ReadTxtFile(file)), null);
            } catch (JSONException jsonErr) {
                callback.onDownloadComplete(false, null, new KBException(KBException.JSON_FILE_INVALID,
                        mContext.getString(R.string.NB_network_cloud_server_json_error)));
            }
        });
    }
}
