/*
 * Base for gateway commands: a subclass builds a JSON request body, and execCommand stamps it with
 * a sequence number, runs the exchange on a new thread and reports the outcome through a
 * CommandResponse callback. execTask hands the request to HttpsRequest.sendHttpPost at the IP
 * address plus mUrl with mDefHttpReqTimeoutMS. It then turns transport exceptions, empty bodies,
 * malformed replies and nonzero "code" values into an ErrorNetwork. On success the callback gets a
 * null error and the parsed reply. Request, error and result are instance fields that each run
 * overwrites.
 */
package com.weltaria.kgateway.android.network;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Command {

    //command response call back define.
    public interface CommandResponse {
        public abstract void onResponse(ErrorNetwork errNetwork, JSONObject rspObject);
    }

    private static final String LOG_TAG = "kgwtouch.android.cmd";
    public final static String SEQUENCE = "seq";
    public final static String STATUS = "code";
    public final static String SERVER_API_URL = "/api";

    private JSONObject mMsgRequest;
    /**
     * Static, so numbering is shared by every command in the process: the first request sent gets
     * seq 100 and the next 101, whatever its subclass.
     */
    private static int mMsgSequence = 100;
    protected int mRequestSequence = 0;
    private Context mContext;
    private String mIPAddress;
    protected JSONObject mResultJason;
    protected int mDefHttpReqTimeoutMS = 10 * 1000;
    private CommandResponse mCommandRspCallback;
    protected String mUrl = SERVER_API_URL;
    private ErrorNetwork mErrorInfo;

    public Command(Context con, String ip) {
        mContext = con;
        mIPAddress = ip;
    }


    /**
     * Returns false after calling back on the caller's own thread when the request cannot be
     * built. Returns true once the worker thread has started; the callback then fires later on
     * that thread.
     */
    public boolean execCommand(CommandResponse callback) {
        //make request first

        mErrorInfo = null;
        try {
            mMsgRequest = makeRequestCommand();
            // A subclass signals a build failure by returning null, and no sequence number is used
            // up in that case.
            if (null == mMsgRequest) {
                mErrorInfo = new ErrorNetwork(ErrorNetwork.ERR_NETWORK_UNKNOWN, "make request error");
            }
            else {
                //got request, so we also implement sequence management here
                mRequestSequence = mMsgSequence++;
                // Adds "seq" to the object the subclass returned, so the body sent carries it
                // beside "msg".
                mMsgRequest.put(SEQUENCE, mRequestSequence);
            }
        } catch (Exception ignore) {
            mErrorInfo = new ErrorNetwork(ErrorNetwork.ERR_NETWORK_UNKNOWN, "make request error");
        }

        if (null != mErrorInfo) {
            callback.onResponse(mErrorInfo, null);
            return false;
        }

        mCommandRspCallback = callback;

        Thread t_task = new Thread() {
            public void run() {
                execTask();
                // Runs on the worker thread, not the caller's, with a null error and the parsed
                // reply on success, or an error otherwise.
                mCommandRspCallback.onResponse(mErrorInfo, mResultJason);
            }
        };
        t_task.start();

        return true;
    }

    protected abstract JSONObject makeRequestCommand();

    private void execTask() {
        StringBuilder response = null;
        mErrorInfo = null;
        // Serialized once here, so changes to the request object after this point are not sent.
        String request = mMsgRequest.toString();

        try {
            HttpsRequest httpsClient = new HttpsRequest();

            //send
            response = httpsClient.sendHttpPost(mContext, mIPAddress + mUrl, request, mDefHttpReqTimeoutMS);

        } catch (MalformedURLException urlErr) {
            Log.e(LOG_TAG, "url is malformated." + urlErr.getMessage());
            mErrorInfo = new ErrorNetwork(ErrorNetwork.ERR_NETWORK_URL, urlErr.getMessage());
        } catch (SocketTimeoutException timeoutErr) {
            Log.e(LOG_TAG, "socket timeout." + timeoutErr.getMessage());
            mErrorInfo = new ErrorNetwork(ErrorNetwork.ERR_NETWORK_TIMEOUT, timeoutErr.getMessage());
        } catch (IOException ioErr) {
            mErrorInfo = new ErrorNetwork(ErrorNetwork.ERR_NETWORK_IO, ioErr.getMessage());
        } catch (Exception e) {
            Log.e(LOG_TAG, "other exception." + e.getMessage());
            e.printStackTrace();
            mErrorInfo = new ErrorNetwork(ErrorNetwork.ERR_NETWORK_UNKNOWN, e.getMessage());
        }

        //parse the response.
        //if rsp is not null
        if (response != null && response.length() != 0) {
            try {
                mResultJason = new JSONObject(response.toString());
                // A reply counts as valid only if it has both "code" and "seq"; {"code":0} alone
                // gives ERR_RSP_INVALID.
                if (mResultJason.has(STATUS) && mResultJason.has(SEQUENCE)) {
                    //if code != 0 then is error
                    int rspCode = mResultJason.getInt(STATUS);
                    // {"code":0,"seq":100} succeeds with no error, while {"code":5,"seq":100}
                    // yields an ErrorNetwork whose code is the device's 5.
                    if (rspCode != 0) {
                        mErrorInfo = new ErrorNetwork(rspCode, "device return error");
                    }
                } else {
                    mErrorInfo = new ErrorNetwork(ErrorNetwork.ERR_RSP_INVALID, "response invalid");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mErrorInfo = new ErrorNetwork(ErrorNetwork.ERR_RSP_INVALID, "response invalid");
            }

        } else if (mErrorInfo == null) {
            // A failed exchange keeps its own error; only a completed one can be empty.
            mErrorInfo = new ErrorNetwork(ErrorNetwork.ERR_RSP_EMPTY, "response empty");
        }
    }
}
