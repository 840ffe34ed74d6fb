package com.yf.accept.photograph.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the location tree shown by CustomExpandableListAdapter; level 3 is a building, 5 a
 * floor, 6 a room.
 */
public class Node implements Serializable {

    private String title;
    private int level;
    private List<Node> childrenList;

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        return level;
    }

    public List<Node> getChildrenList() {
        return childrenList;
    }
}
