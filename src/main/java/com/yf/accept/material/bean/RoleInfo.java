/*
 * A role reduced to its code, with no setter, so only deserialization fills it.
 */
package com.yf.accept.material.bean;

import java.io.Serializable;

public class RoleInfo implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }
}
