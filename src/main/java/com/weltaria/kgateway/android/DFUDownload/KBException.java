package com.weltaria.kgateway.android.DFUDownload;

/**
 * Checked exception with a numeric code: JSON_FILE_INVALID or DOWNLOAD_FAILED (whose sub-code is the
 * HTTP status, 0 when the server gave none).
 */
public class KBException extends Exception {
    public static final int JSON_FILE_INVALID = 1;
    public static final int DOWNLOAD_FAILED = 2;

    public int errorCode;
    public int subErrorCode;

    public KBException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        // No sub-code was given, so 0 stands for none.
        this.subErrorCode = 0;
    }

    public KBException(int errorCode, int subErrorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
    }
}
