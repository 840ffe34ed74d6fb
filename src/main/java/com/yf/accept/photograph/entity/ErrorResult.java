package com.yf.accept.photograph.entity;

/**
 * A failed home request: tag tells which one (HomeViewModel.TAG_*), body is the text to show.
 */
public class ErrorResult {

    private int tag;
    private String body;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
