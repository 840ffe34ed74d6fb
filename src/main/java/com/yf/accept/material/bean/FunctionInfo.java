/*
 * Describes one function entry read from JSON: a code, a title, a remote uri taken from the key
 * uri, and a token name and value pair. Each accessor stores or returns its field unchanged.
 */
package com.yf.accept.material.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FunctionInfo implements Serializable {
    @SerializedName("code")
    private String mCode;
    @SerializedName("title")
    private String mTitle;
    /**
     * The JSON key is uri; setRemoteUri names its parameter url but writes this same field.
     */
    @SerializedName("uri")
    private String mRemoteUri;
    @SerializedName("tokenName")
    private String mTokenName;
    @SerializedName("tokenValue")
    private String mTokenValue;

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getRemoteUri() {
        return mRemoteUri;
    }

    public void setRemoteUri(String url) {
        this.mRemoteUri = url;
    }

    public String getTokenName() {
        return mTokenName;
    }

    public void setTokenName(String tokenName) {
        this.mTokenName = tokenName;
    }

    public String getTokenValue() {
        return mTokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.mTokenValue = tokenValue;
    }

    @Override
    public String toString() {
        // Includes every field, the token value among them, so any log that prints this object
        // also prints the token as it is.
        return "FunctionInfo{" +
                "mCode='" + mCode + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mRemoteUri='" + mRemoteUri + '\'' +
                ", mTokenName='" + mTokenName + '\'' +
                ", mTokenValue='" + mTokenValue + '\'' +
                '}';
    }
}
