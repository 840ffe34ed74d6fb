package com.yf.accept.photograph.activitys.graph.data;

import com.yf.accept.photograph.entity.Node;

/**
 * A search result: the node and the name shown for it.
 */
public class Item {

    private String name;
    private Node node;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }
}
