/*
 * Maps a flat list of projects under the standard envelope, each a string id and a name with
 * getters only. Unlike ProjectResponseBody2, it has no company or group levels and cannot be put
 * into a Parcel.
 */
package com.yf.accept.photograph.activitys.home.data;

import com.yf.accept.photograph.net.BaseResponseBody;

import java.util.List;

/**
 * All projects the user may photograph.
 */
public class ProjectResponseBody extends BaseResponseBody {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id : 1
         * name : 项目名称
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
