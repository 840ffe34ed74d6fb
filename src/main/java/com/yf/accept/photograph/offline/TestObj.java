/*
 * Tree-shaped holder: a name plus a child list of the same type. The list stays null until it is
 * set.
 */
package com.yf.accept.photograph.offline;

import java.util.List;

public class TestObj {
    private String name;
    private List<TestObj> testObjList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TestObj> getTestObjList() {
        return testObjList;
    }

    public void setTestObjList(List<TestObj> testObjList) {
        this.testObjList = testObjList;
    }
}
