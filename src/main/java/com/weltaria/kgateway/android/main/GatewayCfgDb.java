/*
 * Keeps saved gateway configurations both in memory and in shared preferences, through one shared
 * instance. Records sit in a map keyed by MAC, while a JSON array of the same MACs keeps their
 * order for lookups by position. Preferences hold that array plus one JSON string per record. The
 * constructor rebuilds both from preferences, and adds, updates and removes write their changes
 * back as they are made.
 */
package com.weltaria.kgateway.android.main;

import android.content.Context;

import com.weltaria.kgateway.android.KBUtility;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GatewayCfgDb {
    private static final String LOG_TAG = "CfgHistoryRecordFileMgr";

    private static GatewayCfgDb shareDBCfg = null;
    private JSONArray mGatewayMacList = new JSONArray();
    private HashMap<String, GatewayCfgRecord> mGatewayRecords = new HashMap<>(10);
    private Context mCtx;

    static private SharePreferenceMgr mSharePref;

    /**
     * The context given on the first call is the one kept for the life of the instance; later
     * contexts are ignored.
     */
    public static GatewayCfgDb shareInstance(Context context) {
        if (shareDBCfg == null) {
            shareDBCfg = new GatewayCfgDb(context);
        }
        return shareDBCfg;
    }

    private GatewayCfgDb(Context context) {
        mCtx = context;
        mSharePref = SharePreferenceMgr.shareInstance(mCtx);

        // 恢复已存储数据
        String strGatewayList = mSharePref.getGatewayList();
        if (strGatewayList != null) {
            try {
                JSONArray tmpList = new JSONArray(strGatewayList);

                // Entries that are not valid MACs, have no stored record, or repeat an earlier MAC
                // are skipped. A JSONException stops the loading but keeps the records already
                // read.
                for (int i = 0; i < tmpList.length(); i++) {

                    String itemString = tmpList.getString(i);
                    if (!KBUtility.isMacAddressValid(itemString)) {
                        continue;
                    }

                    String strRecordCfg = mSharePref.getGatewayCfg(itemString);
                    if ((strRecordCfg == null) || (mGatewayRecords.get(itemString) != null)) {
                        continue;
                    }

                    JSONObject jsonObject = new JSONObject(strRecordCfg);
                    GatewayCfgRecord record = GatewayCfgRecord.fromObject(jsonObject);
                    mGatewayRecords.put(itemString, record);
                    mGatewayMacList.put(itemString);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            mGatewayMacList = new JSONArray();
        }
    }

    public int getSize() {
        return mGatewayMacList.length();
    }

    public GatewayCfgRecord getCfg(int position) {

        try {
            // An out-of-range position makes getString throw; this is caught and null is returned.
            String item = mGatewayMacList.getString(position);
            return mGatewayRecords.get(item);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    public GatewayCfgRecord getCfg(String macAddress) {
        // The argument is lowercased before it is used as the map key, so a stored key matches
        // only if it is also lowercase.
        String key = macAddress.toLowerCase(Locale.ROOT);
        return mGatewayRecords.get(key);
    }

    public void addCfg(GatewayCfgRecord record) {

        // A known record is replaced and its stored string rewritten. The MAC list is left
        // unchanged, so it gains no duplicate.
        if (getCfg(record.getBssid()) != null) {
            mGatewayRecords.put(record.getBssid(), record);

            mSharePref.saveGatewayCfg(record.getBssid(), record.toObject().toString());
            return;
        }

        // A new record is appended to the end of the list, and both the record and the list are
        // saved.
        mGatewayRecords.put(record.getBssid(), record);
        mGatewayMacList.put(record.getBssid());

        mSharePref.saveGatewayCfg(record.getBssid(), record.toObject().toString());
        mSharePref.saveGatewayList(mGatewayMacList.toString());
    }

    public boolean updateCfg(GatewayCfgRecord record) {

        // Unlike addCfg, this never adds a record. It returns false for an unknown BSSID and
        // writes nothing.
        if (getCfg(record.getBssid()) != null) {
            mGatewayRecords.put(record.getBssid(), record);

            mSharePref.saveGatewayCfg(record.getBssid(), record.toObject().toString());
            return true;
        }
        return false;
    }

    public void removeCfg(int position) {

        // Positions past the end are ignored. After a removal, later entries shift down by one,
        // and only the list is re-saved.
        if (position >= mGatewayMacList.length()) {
            return;
        }

        try {
            String item = mGatewayMacList.getString(position);
            mGatewayRecords.remove(item);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        mGatewayMacList.remove(position);
        mSharePref.saveGatewayList(mGatewayMacList.toString());
        return;
    }


    public void removeCfg(String mac) {

        String lowerCaseMac = mac.toLowerCase(Locale.ROOT);

        // The lowercased argument is compared with each stored MAC. The first match is removed
        // from both the list and the map and the list is saved; with no match, nothing changes.
        for (int i = 0; i < mGatewayMacList.length(); i++) {
            try {
                String item = mGatewayMacList.getString(i);
                if (lowerCaseMac.compareTo(item) == 0) {
                    mGatewayMacList.remove(i);
                    mGatewayRecords.remove(lowerCaseMac);
                    mSharePref.saveGatewayList(mGatewayMacList.toString());
                    return;
                }

            } catch (Exception e) {
                e.printStackTrace();

            }

        }

    }

}
