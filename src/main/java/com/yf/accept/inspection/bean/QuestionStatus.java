/*
 * Five question states, declared in order from DEFAULT to FINISHED.
 */
package com.yf.accept.inspection.bean;

public enum QuestionStatus {
    DEFAULT,
    START,
    NEED_CHECK,
    CHECKED,
    FINISHED
}
