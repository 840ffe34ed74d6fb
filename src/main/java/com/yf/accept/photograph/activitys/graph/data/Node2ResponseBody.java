/*
 * Reply holding a list of top-level stages, each with its own child stages. After parsing, only
 * the name of a top-level item can be changed; everything else is read-only.
 */
package com.yf.accept.photograph.activitys.graph.data;

import com.yf.accept.photograph.net.BaseResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * Two-level stage tree. Serializable, because it is handed to StageActivity in a Bundle.
 */
public class Node2ResponseBody extends BaseResponseBody implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * id : 1
         * name : 主体结构
         * status : 0 (2 = 已完成)
         * children : [{"id":"11","name":"钢筋","status":0}]
         */
        private String id;
        private String name;
        /**
         * The sample above gives 2 as 已完成; this class itself does not interpret the value.
         */
        private int status;
        private List<ChildrenBean> children;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The only setter in the tree, so the display name of a top-level stage can be replaced
         * after parsing.
         */
        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Leaf stages carry id, name and status but no children of their own, which keeps the tree
         * at two levels.
         */
        public static class ChildrenBean implements Serializable {
            private String id;
            private String name;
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
}
