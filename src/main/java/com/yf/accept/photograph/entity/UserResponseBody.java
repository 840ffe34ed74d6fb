package com.yf.accept.photograph.entity;

import com.yf.accept.photograph.net.BaseResponseBody;

/**
 * The logged-in user of the photograph system. manage is 1 for a manager.
 */
public class UserResponseBody extends BaseResponseBody {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * username : 张三
         * manage : 0
         */
        private String username;
        private int manage;

        public String getUsername() {
            return username;
        }

        public int getManage() {
            return manage;
        }
    }
}
