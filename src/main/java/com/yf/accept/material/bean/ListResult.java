/*
 * Wraps one page of a paged JSON reply: records fills the generic list, and total, size, current
 * and pages carry the paging numbers.
 */
package com.yf.accept.material.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson only knows the element type T if the caller passes a full parameterized type, for example
 * new TypeToken<ListResult<AcceptInfo>>(){}.getType(). Parsing with the raw class alone produces
 * generic maps instead of AcceptInfo objects.
 */
public class ListResult<T> implements Serializable {
    @SerializedName("records")
    private List<T> mList;
    @SerializedName("total")
    private int mTotal;
    @SerializedName("size")
    private int mSize;
    @SerializedName("current")
    private int mCurrent;
    /**
     * Stored exactly as sent, with nothing here deriving it from total and size. For example,
     * total 45 with size 10 reads as 5 pages only if the server sends 5.
     */
    @SerializedName("pages")
    private int mPages;

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> mList) {
        this.mList = mList;
    }

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        this.mTotal = total;
    }

    public int getSize() {
        return mSize;
    }

    public void setSize(int size) {
        this.mSize = size;
    }

    public int getCurrent() {
        return mCurrent;
    }

    public void setCurrent(int current) {
        this.mCurrent = current;
    }

    public int getPages() {
        return mPages;
    }

    public void setPages(int pages) {
        this.mPages = pages;
    }

    @Override
    public String toString() {
        return "ListResult{" +
                "mList=" + mList +
                ", mTotal=" + mTotal +
                ", mSize=" + mSize +
                ", mCurrent=" + mCurrent +
                ", mPages=" + mPages +
                '}';
    }
}
