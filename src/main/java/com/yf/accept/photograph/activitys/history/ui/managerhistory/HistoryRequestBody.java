/*
 * Request bean for the manager's history list, filled only through setters: land, a start and end
 * date, lastId and two node ids. A field that is never set stays null, which is not the same value
 * as the empty string that stands for no filter, so a caller must set every field it wants sent as
 * "".
 */
package com.yf.accept.photograph.activitys.history.ui.managerhistory;

/**
 * Filter of the manager's history query; "" means no filter.
 */
public class HistoryRequestBody {

    private String landId;
    private String startDate;
    private String endDate;
    private String lastId;
    private String nodeId1;
    private String nodeId2;

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setNodeId1(String nodeId1) {
        this.nodeId1 = nodeId1;
    }

    public void setNodeId2(String nodeId2) {
        this.nodeId2 = nodeId2;
    }
}
