package com.yf.accept.material.bean;

/**
 * The envelope without its payload, read to check an answer's code.
 */
public class CommonResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
