/*
 * Request bean with setters only: a caller fills in the place ids, from project down to room, and
 * the level 3 node id, and whatever serializes it reads the fields. A field that is never set
 * stays null, and the class does not check that any id is present.
 */
package com.yf.accept.photograph.activitys.history.data;

/**
 * Query for the photo history of one photo item (level 3 node) at one place.
 */
public class HistoryRequestBody {

    private String projectId;
    private String landId;
    private String buildId;
    private String unitId;
    private String floorId;
    private String roomId;
    private String nodeIdLv3;

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setNodeIdLv3(String nodeIdLv3) {
        this.nodeIdLv3 = nodeIdLv3;
    }
}
