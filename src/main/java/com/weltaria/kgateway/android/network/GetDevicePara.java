/*
 * Builds a "getPara" request holding only "msg"; the device's parameters come back as the reply
 * object handed to the CommandResponse callback.
 */
package com.weltaria.kgateway.android.network;

import android.content.Context;

import org.json.JSONObject;

public class GetDevicePara extends Command {

    public GetDevicePara(Context context, String ip)
    {

        super(context, ip);
    }

    @Override
    protected JSONObject makeRequestCommand() {
        JSONObject jsonObject =  new JSONObject();
        try{
            jsonObject.put("msg","getPara");
        }catch (Exception e){
            return null;
        }
        return jsonObject;
    }

}
