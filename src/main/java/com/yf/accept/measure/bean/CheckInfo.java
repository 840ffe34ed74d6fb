/*
 * Serializable check item holding a name and a list of entered values, with mCount tracking how
 * many values there should be. The constructor pre-fills the list with mCount empty strings.
 * getCount re-syncs the count to the list's actual size whenever a list is present.
 */
package com.yf.accept.measure.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckInfo implements Serializable {
    private String name;//检查项内容
    private List<String> dataList;//检查数据
    private int mCount;//维护此数量来确定dataList中个数

    public CheckInfo(String name, int mCount) {
        this.name = name;
        this.mCount = mCount;
        // With a count of zero or less, no list is created, e.g. new CheckInfo("a",
        // 0).getDataList() returns null.
        if (mCount <= 0) {
            return;
        }
        this.dataList = new ArrayList<>();
        for (int i = 0; i < mCount; i++) {
            this.dataList.add("");
        }
    }

    private int index;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    /**
     * Example: built with a count of 3, then setDataList is called with 5 entries; getCount stores
     * and returns 5. With a null list, the stored count is returned unchanged.
     */
    public int getCount() {
        //mCount与dataList的长度不一致时，以dataList的长度为准
        if (null != dataList && dataList.size() != mCount) {
            mCount = dataList.size();
        }
        return mCount;
    }

    /**
     * The list is not resized here; if a list exists, the next getCount replaces this value with
     * the list's size.
     */
    public void setCount(int count) {
        mCount = count;
    }

    @Override
    public String toString() {
        // The name is printed under the label "title" and the list under "mInputContent".
        return "CheckInfo{" +
            "title='" + name + '\'' +
            ", mInputContent=" + dataList +
            ", mCount=" + mCount +
            '}';
    }
}
