/*
 * Maps the list of buildings under the standard envelope, each with a string id, a name and an int
 * status.
 */
package com.yf.accept.photograph.activitys.home.data;

import com.yf.accept.photograph.net.BaseResponseBody;

import java.util.List;

/**
 * Buildings of a land with their state.
 */
public class NodesResponseBody extends BaseResponseBody {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id : 1
         * name : 1#楼
         * status : 0 未开始, 1 进行中, 2 已完成
         */
        private String id;
        private String name;
        /**
         * A primitive int, so it stays 0 if the reply leaves it out, and 0 is also the not-started
         * code.
         */
        private int status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }
    }
}
