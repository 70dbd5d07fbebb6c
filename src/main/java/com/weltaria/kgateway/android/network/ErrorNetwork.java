/*
 * Exception carrying an integer code: either one of the local ERR_ constants for transport and
 * parsing failures, or the nonzero status a device returned.
 */
package com.weltaria.kgateway.android.network;

public class ErrorNetwork extends Exception {
    /**
     * Local codes run from 1536 to 1541; device codes pass through unchanged and may overlap them.
     */
    public static final int ERR_NETWORK_URL = 1536;
    public static final int ERR_NETWORK_TIMEOUT = 1537;
    public static final int ERR_NETWORK_IO = 1538;
    public static final int ERR_NETWORK_UNKNOWN = 1539;
    public static final int ERR_RSP_EMPTY = 1540;
    public static final int ERR_RSP_INVALID = 1541;

    private static final long serialVersionUID = 1L;
    private Integer code;
    private String message;

    public ErrorNetwork(int errCode, String msg) {
        super(msg);
        code = errCode;
        message = msg;
    }

    public int getErrorCode() {
        return code;
    }
}
