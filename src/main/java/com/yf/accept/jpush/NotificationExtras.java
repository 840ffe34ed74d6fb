/*
 * A plain holder for three string fields, with one getter and setter per field and no validation.
 */
package com.yf.accept.jpush;

public class NotificationExtras {

    /**
     * Kept as a raw string, so any parsing into a time or duration is left to the caller.
     */
    private String expireIn;
    private String examineId;
    private String audio;

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getExamineId() {
        return examineId;
    }

    public void setExamineId(String examineId) {
        this.examineId = examineId;
    }

    public String getExpireIn() {
        return expireIn;
    }

    public void setExpireIn(String expireIn) {
        this.expireIn = expireIn;
    }
}
