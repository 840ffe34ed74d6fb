/*
 * Holds a user's profile fields and role list as Gson maps them from server JSON keys, such as
 * telnum for the phone number and avatar for the avatar. It is Serializable, so it can be put into
 * a Bundle or stored as a whole.
 */
package com.yf.accept.material.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
    @SerializedName("userName")
    private String mUserName;

    @SerializedName("nickName")
    private String mNickName;

    @SerializedName("avatar")
    private String mUserAvatar;

    @SerializedName("telnum")
    private String mUserPhone;

    @SerializedName("corpName")
    private String mCorpName;

    private List<RoleInfo> roleList;

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public String getUserAvatar() {
        return mUserAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        mUserAvatar = userAvatar;
    }

    public String getUserPhone() {
        return mUserPhone;
    }

    public void setUserPhone(String userPhone) {
        mUserPhone = userPhone;
    }

    public String getCorpName() {
        return mCorpName;
    }

    public void setCorpName(String corpName) {
        mCorpName = corpName;
    }

    public List<RoleInfo> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<RoleInfo> roleList) {
        this.roleList = roleList;
    }

    @Override
    public String toString() {
        // Leaves out mCorpName and roleList, so output built from it shows only the name,
        // nickname, avatar and phone.
        return "UserInfo{" +
                "mUserName='" + mUserName + '\'' +
                ", mNickName='" + mNickName + '\'' +
                ", mUserAvatar='" + mUserAvatar + '\'' +
                ", mUserPhone='" + mUserPhone + '\'' +
                '}';
    }
}
