package com.yf.accept.photograph.net;

/**
 * Envelope of every photograph reply: code (200 = ok), message and success.
 */
public class BaseResponseBody {

    /**
     * code : 200
     * message : 操作成功
     * success : true
     */
    private int code;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
