/*
 * Maps a three-level reply: top-level entries with a name and children, each child a named group
 * holding a projectList, and each project a string id and name. Only the leaf ProjectListBean
 * implements Parcelable, so a single project can be stored and rebuilt on its own, without its
 * group or company. It writes id and then name, and reads them back in that same order.
 */
package com.yf.accept.photograph.activitys.home.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.yf.accept.photograph.net.BaseResponseBody;

import java.util.List;

/**
 * Projects grouped by company (tab) and group. ProjectListBean is Parcelable because the chosen
 * project is stored in MMKV under "project_info".
 */
public class ProjectResponseBody2 extends BaseResponseBody {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * name : 公司名称
         * children : [{"name":"分组","projectList":[{"id":"1","name":"项目名称"}]}]
         */
        private String name;
        /**
         * Stays null if an entry has no children key; check it before walking down to the
         * projects.
         */
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private String name;
            /**
             * Stays null for a group without projects; callers must check before iterating.
             */
            private List<ProjectListBean> projectList;

            public String getName() {
                return name;
            }

            public List<ProjectListBean> getProjectList() {
                return projectList;
            }

            /**
             * Only this level can be parcelled, so a restored project carries just its id and
             * name, not the group or company it came from.
             */
            public static class ProjectListBean implements Parcelable {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Must read fields in exactly the order writeToParcel writes them; adding a field
                 * means adding it at the same position in both methods, or stored data will be
                 * read into the wrong fields.
                 */
                protected ProjectListBean(Parcel in) {
                    id = in.readString();
                    name = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(name);
                }

                /**
                 * 0 tells Android that the Parcel holds no file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Android finds this CREATOR field to rebuild the bean from a Parcel; newArray
                 * only allocates an empty array of the requested size.
                 */
                public static final Creator<ProjectListBean> CREATOR = new Creator<ProjectListBean>() {
                    @Override
                    public ProjectListBean createFromParcel(Parcel in) {
                        return new ProjectListBean(in);
                    }

                    @Override
                    public ProjectListBean[] newArray(int size) {
                        return new ProjectListBean[size];
                    }
                };
            }
        }
    }
}
