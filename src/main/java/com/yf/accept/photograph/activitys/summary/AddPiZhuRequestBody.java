/*
 * Request body that pairs a summary record's id with the annotation text sent for it.
 */
package com.yf.accept.photograph.activitys.summary;

public class AddPiZhuRequestBody {

    public String id;
    public String content;
}
