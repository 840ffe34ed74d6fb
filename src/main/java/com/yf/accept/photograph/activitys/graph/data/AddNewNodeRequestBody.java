/*
 * Holds the fields sent when adding a new tree node: project, land, lastId, the new node's id and
 * name, and a maximum level. Most fields can only be set here; only maxLevel and lastId can be
 * read back.
 */
package com.yf.accept.photograph.activitys.graph.data;

public class AddNewNodeRequestBody {

    /**
     * projectId : string
     * landId : string
     * lastId : string
     * nodeId : string
     * nodeName : string
     */
    private int maxLevel;
    private String projectId;
    private String landId;
    private String lastId;
    private String nodeId;
    private String nodeName;

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }
}
