/*
 * Describes one material line with a plan id, a name and a float quantity; the fields have no
 * annotations, so JSON keys must match the field names.
 */
package com.yf.accept.material.bean;

import java.io.Serializable;

public class MaterialInfo implements Serializable {
    private String rawName;
    private String rawPlanId;
    private float totalNum;

    /**
     * Leaves rawName null, and the int quantity widens to float, so 3 is stored as 3.0.
     */
    public MaterialInfo(String rawPlanID, int totalNum) {
        this.rawPlanId = rawPlanID;
        this.totalNum = totalNum;
    }

    public MaterialInfo(String rawPlanId, String rawName, float totalNum) {
        this.rawPlanId = rawPlanId;
        this.rawName = rawName;
        this.totalNum = totalNum;
    }

    public String getRawPlanId() {
        return rawPlanId;
    }

    public void setRawPlanId(String rawPlanId) {
        this.rawPlanId = rawPlanId;
    }

    public String getRawName() {
        return rawName;
    }

    public void setRawName(String rawName) {
        this.rawName = rawName;
    }

    public float getTotalNum() {
        return totalNum;
    }

    /**
     * Takes an int even though the field and getter use float, so a fractional amount such as 2.5
     * can be stored only through the three-argument constructor.
     */
    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
