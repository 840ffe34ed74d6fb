package com.yf.accept.photograph.activitys.login.data;

import com.yf.accept.photograph.net.BaseResponseBody;

/**
 * Login reply: data is the token, exData.manage is 1 for a manager.
 */
public class LoginResponseBody extends BaseResponseBody {

    private String data;
    private ExDataBean exData;

    public String getData() {
        return data;
    }

    public ExDataBean getExData() {
        return exData;
    }

    public static class ExDataBean {
        /**
         * manage : 0
         */
        private Integer manage;

        public Integer getManage() {
            return manage;
        }
    }
}
