/*
 * Builds a "hello" request that uses a caller-chosen timeout.
 */
package com.weltaria.kgateway.android.network;

import android.content.Context;

import org.json.JSONObject;

public class HelloCommand extends Command {

    /**
     * The timeout, in milliseconds, replaces Command's 10-second default after super runs, so
     * execTask uses it for the send.
     */
    public HelloCommand(Context context, String ip, int timeoutMS) {

        super(context, ip);
        //define timeout
        mDefHttpReqTimeoutMS = timeoutMS;
    }

    @Override
    protected JSONObject makeRequestCommand() {
        JSONObject jsonObject =  new JSONObject();
        try{
            jsonObject.put("msg","hello");
        }catch (Exception e){
            return null;
        }
        return jsonObject;
    }
}
