package com.yf.accept.photograph.activitys.graph.data;

/**
 * Request body for adding a daily summary of a land.
 */
public class AddSummaryRequestBody {

    private String landId;
    private String content;

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
