package com.yf.accept.photograph.activitys.login.data;

/**
 * Login request: the phone number as username and the SMS code as password.
 */
public class LoginRequestBody {

    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
