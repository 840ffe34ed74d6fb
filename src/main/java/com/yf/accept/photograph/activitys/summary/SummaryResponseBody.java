/*
 * Maps a reply whose data object wraps a records list of summary entries. Each entry holds a
 * string id, a creation time, project and land names, the author's userName, the contents text and
 * a pingRemarks note. Every field arrives from parsing and is read through getters. setPingRemarks
 * is the one setter, so the note is the only part of an existing record a caller can overwrite.
 */
package com.yf.accept.photograph.activitys.summary;

import com.yf.accept.photograph.net.BaseResponseBody;

import java.util.List;

/**
 * One page of daily summaries.
 */
public class SummaryResponseBody extends BaseResponseBody {

    /**
     * Stays null if the reply has no data object, so callers must check it before calling
     * getRecords.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null, not empty, when the page has no records key.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * id : 1
             * createTime : 2024-01-01 12:00:00
             * projectName : 项目名称
             * landName : 地块名称
             * userName : 张三
             * contents : 小结内容
             * pingRemarks : 批注
             */
            private String id;
            private String createTime;
            private String projectName;
            private String landName;
            private String userName;
            private String contents;
            /**
             * Text written by someone other than the summary's author; it can be replaced on the
             * phone through the setter below.
             */
            private String pingRemarks;

            public String getId() {
                return id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getLandName() {
                return landName;
            }

            public String getUserName() {
                return userName;
            }

            public String getContents() {
                return contents;
            }

            public String getPingRemarks() {
                return pingRemarks;
            }

            public void setPingRemarks(String pingRemarks) {
                this.pingRemarks = pingRemarks;
            }
        }
    }
}
