/*
 * Keeps gateway settings as strings in one private SharedPreferences file, reached through a
 * single lazily created instance. shareInstance must be called first, because it stores the
 * Context that every read and write uses to open that file. Each value has a save and get pair
 * with its own key scheme: a fixed key for the gateway list, a prefix plus SSID for route keys, a
 * caller-chosen key for configs, and an index suffix for download addresses and certificates.
 * Writes use apply, so later reads in this process see them at once while the disk write finishes
 * in the background.
 */
package com.weltaria.kgateway.android.main;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceMgr {

    /**
     * Name of the single preferences file every method opens; all keys below live in it and share
     * one namespace.
     */
    static final private String SETTING_INFO = "SETTING_INFO";
    static final private String GATEWAY_CFG = "GATEWAY_CFG";
    static final private String GATEWAY_CFG_LIST = "GATEWAY_CFG_LIST";
    /**
     * Joined directly to the SSID, with no separator, to form each route key's storage key.
     */
    static final private String GATEWAY_SSID_PREFEX = "GATEWAY_SSID_PREFEX";

    static private SharePreferenceMgr sPrefMgr = null;
    private Context mContext;

    /**
     * only allow to create instance by this fun.
     *
     * @param context it will be used to initalize share preference.
     * @return instance of the class.
     */
    public synchronized static SharePreferenceMgr shareInstance(Context context) {
        // Only the first call's context is kept; later calls return the same instance and ignore
        // their argument. Being synchronized keeps two threads from creating two instances.
        if (null == sPrefMgr) {
            sPrefMgr = new SharePreferenceMgr();
            sPrefMgr.initSetting(context);
        }
        return sPrefMgr;
    }

    private SharePreferenceMgr() {
    }

    /**
     * Public, so calling it again swaps the context used by all later reads and writes.
     */
    public void initSetting(Context context) {
        mContext = context;
    }

    //save gateway cfg list string.
    public void saveGatewayList(String cfgListStr) {
        SharedPreferences settings = mContext.getSharedPreferences(SETTING_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(GATEWAY_CFG_LIST, cfgListStr);
        editor.apply();
    }

    //get gateway cfg list string
    public String getGatewayList() {
        SharedPreferences settings = mContext.getSharedPreferences(SETTING_INFO, Context.MODE_PRIVATE);
        // Returns null, not an empty string, when no list has been saved.
        return settings.getString(GATEWAY_CFG_LIST, null);
    }

    //save route key to shared preference
    public void saveRouteKey(String ssid_name, String routekey) {
        SharedPreferences settings = mContext.getSharedPreferences(SETTING_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // For SSID "Home" the key is "GATEWAY_SSID_PREFEXHome"; a later save for the same SSID
        // overwrites it.
        editor.putString(GATEWAY_SSID_PREFEX + ssid_name, routekey);
        editor.apply();
    }

    //get route key from shared preference
    public String getRouteKey(String ssid_name) {

        SharedPreferences settings = mContext.getSharedPreferences(SETTING_INFO, Context.MODE_PRIVATE);
        return settings.getString(GATEWAY_SSID_PREFEX + ssid_name, null);

    }

    //save record in share preferences under the given key.
    public void saveGatewayCfg(String key, String cfgstr) {
        SharedPreferences settings = mContext.getSharedPreferences(SETTING_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The key is used as given, so a key equal to another method's key, such as "cert_url0",
        // overwrites that entry.
        editor.putString(key, cfgstr);
        editor.apply();
    }

    //get record via key.
    public String getGatewayCfg(String key){
        SharedPreferences settings = mContext.getSharedPreferences(SETTING_INFO, Context.MODE_PRIVATE);
        return settings.getString(key, null);
    }

    //set download address.
    public void setDownloadAddress(int index, String address) {
        SharedPreferences settings = mContext.getSharedPreferences(SETTING_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Index 2 is stored under "cert_url2"; any int, negatives included, forms a key.
        editor.putString("cert_url"+index, address);
        editor.apply();

    }

    //read download address
    public String getDownloadAddress(int index) {
        SharedPreferences settings = mContext.getSharedPreferences(SETTING_INFO, Context.MODE_PRIVATE);
        // Unlike the gateway getters, a missing address yields "" rather than null.
        return settings.getString("cert_url"+index, "");
    }

    //save download certs
    public void setCertValue(int index, String certValue) {

        SharedPreferences settings = mContext.getSharedPreferences(SETTING_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("cert_ca"+index, certValue);
        editor.apply();
    }

    //get download certs
    public String getCertValue(int index) {

        SharedPreferences settings = mContext.getSharedPreferences(SETTING_INFO, Context.MODE_PRIVATE);
        // A missing certificate also yields "", so an unsaved slot reads the same as an empty
        // saved one.
        return settings.getString("cert_ca"+index, "");
    }

}
