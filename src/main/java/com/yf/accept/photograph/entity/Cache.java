/*
 * Plain mutable holder for five pairs of string IDs and names: lou1 to lou4, plus node2. Each
 * field is read and written only through its own getter and setter. There is no validation, no
 * default value and no link between pairs, so every field stays null until it is set.
 */
package com.yf.accept.photograph.entity;

public class Cache {
    /**
     * Fields come in ID/name pairs, but nothing keeps an ID and its name in step, so a caller that
     * changes one should set the other as well.
     */
    private String lou1ID;
    private String lou1Name;
    private String lou2ID;
    private String lou2Name;
    private String lou3ID;
    private String lou3Name;
    private String lou4ID;
    private String lou4Name;
    /**
     * The node2 pair sits apart from the numbered lou pairs and has no accessor that ties it to
     * them.
     */
    private String node2ID;
    private String node2Name;


    public String getLou1Name() {
        return lou1Name;
    }

    public void setLou1Name(String lou1Name) {
        this.lou1Name = lou1Name;
    }

    public String getLou1ID() {
        return lou1ID;
    }

    public void setLou1ID(String lou1ID) {
        this.lou1ID = lou1ID;
    }

    public String getLou2Name() {
        return lou2Name;
    }

    public void setLou2Name(String lou2Name) {
        this.lou2Name = lou2Name;
    }

    public String getLou2ID() {
        return lou2ID;
    }

    public void setLou2ID(String lou2ID) {
        this.lou2ID = lou2ID;
    }

    public String getLou3Name() {
        return lou3Name;
    }

    public void setLou3Name(String lou3Name) {
        this.lou3Name = lou3Name;
    }

    public String getLou3ID() {
        return lou3ID;
    }

    public void setLou3ID(String lou3ID) {
        this.lou3ID = lou3ID;
    }

    public String getLou4Name() {
        return lou4Name;
    }

    public void setLou4Name(String lou4Name) {
        this.lou4Name = lou4Name;
    }

    public String getLou4ID() {
        return lou4ID;
    }

    public void setLou4ID(String lou4ID) {
        this.lou4ID = lou4ID;
    }

    public String getNode2Name() {
        return node2Name;
    }

    public void setNode2Name(String node2Name) {
        this.node2Name = node2Name;
    }

    public String getNode2ID() {
        return node2ID;
    }

    public void setNode2ID(String node2ID) {
        this.node2ID = node2ID;
    }
}
