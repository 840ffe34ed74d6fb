/*
 * Holds the token name and value read from the JSON keys tokenName and tokenValue. Unlike the
 * other classes in this package, it does not implement Serializable.
 */
package com.yf.accept.material.bean;

import com.google.gson.annotations.SerializedName;

public class OuterLoginResult {
    @SerializedName("tokenName")
    private String mTokenName;
    @SerializedName("tokenValue")
    private String mTokenValue;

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
        // Prints both the token name and the full token value.
        return "OuterLoginResult{" +
                "mTokenName='" + mTokenName + '\'' +
                ", mTokenValue='" + mTokenValue + '\'' +
                '}';
    }
}
