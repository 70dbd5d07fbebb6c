/*
 * Builds an "upgrade" request carrying the URL to fetch from and a flag for keeping configuration,
 * sent through Command's execCommand.
 */
package com.weltaria.kgateway.android.network;

import android.content.Context;

import org.json.JSONObject;

public class GatewayDFU extends Command {
    String mUrlPath;
    Integer mKeepConfig;
    public GatewayDFU(Context context, String ip, String address, boolean keep)
    {
        super(context, ip);
        mUrlPath = address;
        // The boolean is sent in "keep" as 1 or 0, so the JSON holds a number rather than true or
        // false.
        if(keep){
            mKeepConfig = 1;
        }
        else{
            mKeepConfig = 0;
        }

    }

    @Override
    protected JSONObject makeRequestCommand() {
        JSONObject jsonObject =  new JSONObject();
        try{
            jsonObject.put("msg","upgrade");
            jsonObject.put("url", mUrlPath);
            jsonObject.put("keep", mKeepConfig);
        }catch (Exception e){
            return null;
        }
        return jsonObject;
    }
}
