/*
 * Builds a "reboot" request holding only "msg"; Command adds "seq", sends it and reports the
 * result through the callback.
 */
package com.weltaria.kgateway.android.network;

import android.content.Context;

import org.json.JSONObject;

public class RebootDevice extends Command {

    public RebootDevice(Context context, String ip)
    {

        super(context, ip);
    }

    @Override
    protected JSONObject makeRequestCommand() {
        JSONObject jsonObject =  new JSONObject();
        try{
            jsonObject.put("msg","reboot");
        }catch (Exception e){
            return null;
        }
        return jsonObject;
    }

}
