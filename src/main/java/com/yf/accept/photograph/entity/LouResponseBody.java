/*
 * Maps a recursive tree: each DataBean holds a string id, name and level plus a children list of
 * its own type, so every depth is read by the same class. parentData and singleChildren do not
 * come from the reply; a caller sets them through their setters to link nodes after parsing. Only
 * id and name can also be changed after parsing, through their setters.
 */
package com.yf.accept.photograph.entity;

import com.yf.accept.photograph.net.BaseResponseBody;

import java.util.List;

/**
 * Location tree of a land: building, unit, floor, room. parentData and singleChildren are set on
 * the phone to link a picked node to its parents.
 */
public class LouResponseBody extends BaseResponseBody {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id : 1
         * name : 1#楼
         * level : 1
         * children : [...]
         */
        private String id;
        private String name;
        /**
         * A string, not a number, so any check against it must compare string values such as "1".
         */
        private String level;
        /**
         * Stays null at a node whose reply has no children key; code that walks the tree must
         * check before iterating.
         */
        private List<DataBean> children;
        /**
         * transient keeps both links out of Java serialization; parentData points back up the
         * tree, so serializing it would revisit nodes already reached through children.
         */
        private transient DataBean parentData;
        private transient DataBean singleChildren;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLevel() {
            return level;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public DataBean getParentData() {
            return parentData;
        }

        public void setParentData(DataBean parentData) {
            this.parentData = parentData;
        }

        public DataBean getSingleChildren() {
            return singleChildren;
        }

        public void setSingleChildren(DataBean singleChildren) {
            this.singleChildren = singleChildren;
        }
    }
}
