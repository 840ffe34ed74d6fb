/*
 * Tree node for a stage list that nests child stages and carries a name, a part name, a union id
 * and two counts. Equality and hashing follow the union id when one is set.
 */
package com.yf.accept.stage.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class StageInfo implements Serializable {
    private String id;
    private String name;
    private String unionId;
    private String partName;
    private int surveyNum;
    private int pointsNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public int getSurveyNum() {
        return surveyNum;
    }

    public void setSurveyNum(int surveyNum) {
        this.surveyNum = surveyNum;
    }

    public int getPointsNum() {
        return pointsNum;
    }

    public void setPointsNum(int pointsNum) {
        this.pointsNum = pointsNum;
    }

    public List<StageInfo> getChildren() {
        return children;
    }

    public void setChildren(List<StageInfo> children) {
        this.children = children;
    }

    /**
     * Stays null until set; the getter returns the stored list itself.
     */
    private List<StageInfo> children;

    // Items with a unionId compare by it; otherwise identity equality applies
    @Override
    public boolean equals(Object obj) {
        // An instance with an empty or null unionId equals only itself, even compared with another
        // instance that has the same name and id.
        if (TextUtils.isEmpty(unionId)) return super.equals(obj);
        if (obj instanceof StageInfo) {
            return unionId.equals(((StageInfo) obj).getUnionId());
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Matches equals: stages sharing unionId u1 both hash as u1.hashCode(), so a HashSet or a
        // contains lookup treats them as one entry whatever their other fields.
        if (TextUtils.isEmpty(unionId)) return super.hashCode();
        return unionId.hashCode();
    }
}
