/*
 * A task record that extends TaskBase with the list of questions it contains; toString prints only
 * that list.
 */
package com.yf.accept.inspection.bean;

import java.util.List;

public class TaskInfo extends TaskBase {

    private List<TaskQuestion> detailList;


    public List<TaskQuestion> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<TaskQuestion> detailList) {
        this.detailList = detailList;
    }

    @Override
    public String toString() {
        return "TaskInfo{" +
                "detailList=" + detailList +
                '}';
    }
}
