/*
 * Write-only request body: every field has a setter and none has a getter, so its values are read
 * only when it is serialized into the request. The address, the project and land ids, and the two
 * stage-level ids locate the photos.
 */
package com.yf.accept.photograph.activitys.graph.data;

import java.util.List;

/**
 * Request body for submitting the photos of one stage at one place. buildingId, unitId, floorId
 * and roomId are null for land photos.
 */
public class CoreRequestBody {

    private String address;
    private String projectId;
    private String landId;
    private String projectNodeLv1Id;
    private String projectNodeLv2Id;
    private String buildingId;
    private String unitId;
    private String floorId;
    private String roomId;
    /**
     * Reuses Node3ResponseBody.DataBean items, so the photo entries sent take that class's fields.
     */
    private List<Node3ResponseBody.DataBean> photos;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public void setProjectNodeLv1Id(String projectNodeLv1Id) {
        this.projectNodeLv1Id = projectNodeLv1Id;
    }

    public void setProjectNodeLv2Id(String projectNodeLv2Id) {
        this.projectNodeLv2Id = projectNodeLv2Id;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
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

    public void setPhotos(List<Node3ResponseBody.DataBean> photos) {
        this.photos = photos;
    }
}
