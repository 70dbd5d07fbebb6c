/*
 * Sends a caller-supplied configuration object as a "config" request.
 */
package com.weltaria.kgateway.android.network;

import android.content.Context;

import org.json.JSONObject;

public class CfgDevicePara extends Command {
    JSONObject mCfgPara;
    public CfgDevicePara(Context context, String ip, JSONObject para)
    {
        super(context, ip);
        mCfgPara = para;
    }

    @Override
    protected JSONObject makeRequestCommand() {
        try{
            // Writes into the caller's own object, which gains "msg" here and "seq" in Command; an
            // existing "msg" key is replaced.
            mCfgPara.put("msg","config");
        }catch (Exception e){
            return null;
        }
        return mCfgPara;
    }

}
