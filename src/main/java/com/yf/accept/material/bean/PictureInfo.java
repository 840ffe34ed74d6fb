/*
 * Holds one picture's data as Gson maps it from server JSON, together with local file paths, and
 * is Serializable so it can travel in a Bundle. Its getters fall back along a chain. The
 * compressed path falls back to the local path. The remote URL getter falls back to the compressed
 * path, so a caller gets whichever location is present.
 */
package com.yf.accept.material.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PictureInfo implements Serializable {
    @SerializedName("id")
    private String mId;
    private String mLocalPath;
    private String mCompressPath;
    private String mRemoteUrl;

    @SerializedName("fileName")
    private String mFileName;

    @SerializedName("objectName")
    private String mObjectName;

    @SerializedName("previewUrl")
    private String mPreviewUrl;

    @SerializedName("fileMbSize")
    private float mFileSize;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public void setLocalPath(String localPath) {
        mLocalPath = localPath;
    }

    public String getCompressPath() {
        // TextUtils.isEmpty treats null and "" alike, so an unset compressed path yields the local
        // path, which may itself be null.
        if(TextUtils.isEmpty(mCompressPath)){
            return getLocalPath();
        }
        return mCompressPath;
    }

    public void setCompressPath(String compressPath) {
        mCompressPath = compressPath;
    }

    public String getRemoteUrl() {
        // Returns previewUrl when it is set. Otherwise it returns the compressed path, and through
        // that the local path, so a picture with no preview URL still gets a location to show.
        if(TextUtils.isEmpty(mPreviewUrl)){
            return getCompressPath();
        }
        return mPreviewUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        mRemoteUrl = remoteUrl;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getObjectName() {
        return mObjectName;
    }

    public void setObjectName(String objectName) {
        mObjectName = objectName;
    }

    public String getPreviewUrl() {
        return mPreviewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        mPreviewUrl = previewUrl;
    }

    public float getFileSize() {
        return mFileSize;
    }

    public void setFileSize(float fileSize) {
        mFileSize = fileSize;
    }

    @Override
    public String toString() {
        return "PictureInfo{" +
                "mId='" + mId + '\'' +
                ", mLocalPath='" + mLocalPath + '\'' +
                ", mCompressPath='" + mCompressPath + '\'' +
                ", mRemoteUrl='" + mRemoteUrl + '\'' +
                ", mFileName='" + mFileName + '\'' +
                ", mObjectName='" + mObjectName + '\'' +
                ", mPreviewUrl='" + mPreviewUrl + '\'' +
                ", mFileSize=" + mFileSize +
                '}';
    }
}
