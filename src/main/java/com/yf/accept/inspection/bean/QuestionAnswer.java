/*
 * One answer to an inspection question, built in a single constructor call from the question id,
 * its pictures, a result code and remarks.
 */
package com.yf.accept.inspection.bean;

import com.yf.accept.material.bean.PictureInfo;

import java.io.Serializable;
import java.util.List;

public class QuestionAnswer implements Serializable {

    private String id;

    private List<PictureInfo> imageList;

    /**
     * Declared as Integer rather than int, so it can be null when no result was chosen.
     */
    private Integer result;

    private String questionRemarks;

    public QuestionAnswer(String id, List<PictureInfo> imageList, Integer result, String questionRemarks) {
        this.id = id;
        this.imageList = imageList;
        this.result = result;
        this.questionRemarks = questionRemarks;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<PictureInfo> getImageList() {
        return imageList;
    }

    public void setImageList(List<PictureInfo> imageList) {
        this.imageList = imageList;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }


}
