package com.yf.accept.photograph.activitys.graph.data;

import com.yf.accept.photograph.net.BaseResponseBody;

import java.util.List;

/**
 * Photo items (level 3 nodes) of a stage at one place. photoList holds the photos already stored;
 * photoLists is filled on the phone with the photos to submit.
 */
public class Node3ResponseBody extends BaseResponseBody {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id : 111
         * name : 钢筋绑扎
         * remarks : 备注
         * photoList : ["http://..."]
         */
        private String id;
        private String name;
        private String remarks;
        private List<String> photoList;
        private List<PhotoBean> photoLists;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public List<String> getPhotoList() {
            return photoList;
        }

        public void setPhotoLists(List<PhotoBean> photoLists) {
            this.photoLists = photoLists;
        }
    }

    public static class PhotoBean {
        private String objectName;
        private String picTime;

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public void setPicTime(String picTime) {
            this.picTime = picTime;
        }
    }
}
