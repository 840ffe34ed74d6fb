/*
 * Holds the projectId, landId, nodeIdLv2 and buildId values of a request, each with a getter and a
 * setter. buildId is declared after its accessors, which Java allows because field order in a
 * class does not affect access.
 */
package com.yf.accept.photograph.activitys.graph.data;

public class LouRequestBody {
    // "landId": "",
    //  "projectId": "",
    //  "nodeIdLv2": ""
    private String projectId;
    private String landId;
    private String nodeIdLv2;

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    private String buildId;

    public String getLandId() {
        return landId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public String getNodeIdLv2() {
        return nodeIdLv2;
    }

    public void setNodeIdLv2(String nodeIdLv2) {
        this.nodeIdLv2 = nodeIdLv2;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
