package com.yf.accept.photograph.activitys.graph.data;

import com.yf.accept.photograph.net.BaseResponseBody;

import java.util.List;

/**
 * Reply to a batch upload: one entry per uploaded file.
 */
public class UpImageResponseBody extends BaseResponseBody {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * attachment : http://... (URL to show)
         * objectName : 2024/01/01/xxx.jpeg
         * fileName : 1700000000000.jpeg (the uploaded name)
         */
        private String attachment;
        private String objectName;
        private String fileName;

        public String getAttachment() {
            return attachment;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
