/*
 * Maps the reply for one photo item's history: the BaseResponseBody envelope, an exData flag next
 * to data, and a list of records. Each record holds display strings for the stages and the place,
 * the author's nickName, a remarkList of Remarks entries that pair a username with its note, and
 * an imgPath list of ImgPathBean objects that each wrap one url. Remarks is declared at the outer
 * level rather than inside DataBean, and it has setters, so an entry can be made on the phone as
 * well as parsed from the reply.
 */
package com.yf.accept.photograph.activitys.history.data;

import com.yf.accept.photograph.net.BaseResponseBody;

import java.util.List;

/**
 * Photo records of one photo item at one place. exData is true when the user may annotate.
 */
public class HistoryResponseBody extends BaseResponseBody {

    /**
     * Sits at the top level, next to data, so it describes the whole reply rather than one record;
     * as a primitive it stays false if the reply never sets it.
     */
    private boolean exData;
    private List<DataBean> data;

    public boolean isExData() {
        return exData;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id : 1
         * projectNodeLv1Name, projectNodeLv2Name : 阶段 / 子阶段
         * createTime : 2024-01-01 12:00:00
         * projectName, landName : 项目 / 地块
         * buildName, unitName, floorName, roomNo : 楼栋 / 单元 / 楼层 / 户
         * remarks : 备注
         * nickName : 张三
         * remarkList : [{"username":"李四","remarks":"批注"}]
         * imgPath : [{"url":"http://..."}]
         */
        private String id;
        private String projectNodeLv1Name;
        private String projectNodeLv2Name;
        private String createTime;
        private String projectName;
        private String landName;
        private String buildName;
        private String unitName;
        private String floorName;
        private String roomNo;
        private String remarks;
        /**
         * Spelled nickName here but nickname in the manager-history bean; each name has to match
         * the key of its own reply exactly.
         */
        private String nickName;
        /**
         * Stays null, not empty, when the reply has no remarkList; callers must check before
         * iterating.
         */
        private List<Remarks> remarkList;
        /**
         * Each entry is an object holding a url string, not a bare string, so read the address
         * through getUrl().
         */
        private List<ImgPathBean> imgPath;

        public String getId() {
            return id;
        }

        public String getProjectNodeLv1Name() {
            return projectNodeLv1Name;
        }

        public String getProjectNodeLv2Name() {
            return projectNodeLv2Name;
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

        public String getBuildName() {
            return buildName;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getFloorName() {
            return floorName;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getNickName() {
            return nickName;
        }

        public List<Remarks> getRemarkList() {
            return remarkList;
        }

        public List<ImgPathBean> getImgPath() {
            return imgPath;
        }

        public static class ImgPathBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * Being outside DataBean, it can be created as HistoryResponseBody.Remarks without a record,
     * and its setters let it be filled in on the phone.
     */
    public static class Remarks {
        private String username;
        private String remarks;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
