/*
 * Builds a "cert" request carrying a type and a CA file value, which Command stamps with "seq" and
 * sends; a null return here is reported as "make request error".
 */
package com.weltaria.kgateway.android.network;

import android.content.Context;

import org.json.JSONObject;

public class CertManager extends Command {
    String mCertFile;
    Integer mCertType;
    public CertManager(Context context, String ip, int type, String ca_file)
    {
        super(context, ip);
        mCertFile = ca_file;
        mCertType = type;
    }

    @Override
    protected JSONObject makeRequestCommand() {
        JSONObject jsonObject =  new JSONObject();
        try{
            jsonObject.put("msg","cert");
            jsonObject.put("type", mCertType);
            jsonObject.put("ca_file", mCertFile);
        }catch (Exception e){
            return null;
        }
        return jsonObject;
    }
}
