/*
 * Maps the reply behind the manager's history list: the BaseResponseBody envelope plus one data
 * object, whose records list holds the entries. Each record carries ready-made display strings
 * (person, project and land, two stage names, building, unit, floor and room, two kinds of note)
 * and its photos as plain URL strings, so a screen can show a record with no further lookups.
 * getSuccess returns the inherited isSuccess flag under a second getter name. pzRemarks has the
 * only setter, so it is the only record field a caller can replace after parsing.
 */
package com.yf.accept.photograph.activitys.history;

import com.yf.accept.photograph.net.BaseResponseBody;

import java.util.List;

/**
 * One page of photo records for the manager's history screen.
 */
public class HistoryResponseBody extends BaseResponseBody {

    private DataBean data;

    /**
     * No field backs this getter; it always returns the same value as isSuccess().
     */
    public boolean getSuccess() {
        return isSuccess();
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Has no default, so it stays null if the reply has no records field; check it before
         * iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * id : 1
             * createTime : 2024-01-01 12:00:00
             * nickname : 张三
             * projectName, landName : 项目 / 地块
             * projectNodeLv1Name, projectNodeLv2Name : 阶段 / 子阶段
             * buildName, unitName, floorName, roomNo : 楼栋 / 单元 / 楼层 / 户
             * pzRemarks : 批注
             * remarks : 备注
             * photos : ["http://..."]
             */
            private String id;
            /**
             * Kept as the text received; nothing in this class parses it into a date.
             */
            private String createTime;
            private String nickname;
            private String projectName;
            private String landName;
            private String projectNodeLv1Name;
            private String projectNodeLv2Name;
            private String buildName;
            private String unitName;
            private String floorName;
            private String roomNo;
            /**
             * The only field with a setter, so a caller can change the shown note on an existing
             * record without parsing the reply again.
             */
            private String pzRemarks;
            private String remarks;
            /**
             * Plain strings here, unlike the data package's HistoryResponseBody, which wraps each
             * address in an ImgPathBean with a url field.
             */
            private List<String> photos;

            public String getId() {
                return id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getNickname() {
                return nickname;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getLandName() {
                return landName;
            }

            public String getProjectNodeLv1Name() {
                return projectNodeLv1Name;
            }

            public String getProjectNodeLv2Name() {
                return projectNodeLv2Name;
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

            public String getPzRemarks() {
                return pzRemarks;
            }

            public void setPzRemarks(String pzRemarks) {
                this.pzRemarks = pzRemarks;
            }

            public String getRemarks() {
                return remarks;
            }

            public List<String> getPhotos() {
                return photos;
            }
        }
    }
}
