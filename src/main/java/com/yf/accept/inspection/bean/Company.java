/*
 * Read-only holder of a node's id, code, name and child nodes; with getters only, Java
 * serialization of a node carries its whole subtree along.
 */
package com.yf.accept.inspection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 厂站树的节点，子节点为同一类型
 */
public class Company implements Serializable {

    private String id;

    private String code;

    private String name;

    private List<Company> children;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<Company> getChildren() {
        return children;
    }
}
