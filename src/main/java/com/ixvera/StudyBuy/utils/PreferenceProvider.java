/*
 * Stores user and session fields as strings in one preferences file, plus a boolean flag for
 * privacy consent. The getter and setter for the same field use the same key.
 */
package com.ixvera.StudyBuy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的用户信息（SharedPreferences）
 */
public class PreferenceProvider {

    private final SharedPreferences mPreferences;

    public PreferenceProvider(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        mPreferences = context.getSharedPreferences("studybuy", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // A key that was never written reads back as "", not null.
        return mPreferences.getString(key, "");
    }

    private void set(String key, String value) {
        // apply() updates memory at once and writes the file in the background, so a read right
        // after sees the new value.
        mPreferences.edit().putString(key, value).apply();
    }

    public String getUId() {
        return get("uid");
    }

    public void setUId(String uid) {
        set("uid", uid);
    }

    public String getToken() {
        return get("token");
    }

    public void setToken(String token) {
        set("token", token);
    }

    public String getPhoto() {
        return get("photo");
    }

    public void setPhoto(String photo) {
        set("photo", photo);
    }

    public String getHxName() {
        return get("hxName");
    }

    public void setHxName(String hxName) {
        set("hxName", hxName);
    }

    public String getHxPwd() {
        return get("hxPwd");
    }

    public void setHxPwd(String hxPwd) {
        set("hxPwd", hxPwd);
    }

    public void setMobile(String mobile) {
        set("mobile", mobile);
    }

    public void setUserName(String userName) {
        set("userName", userName);
    }

    public void setUserType(String userType) {
        set("userType", userType);
    }

    public void setShopId(String shopId) {
        set("shopId", shopId);
    }

    public void setIdNumber(String idNumber) {
        set("idNumber", idNumber);
    }

    public void setRealName(String realName) {
        set("realName", realName);
    }

    public void setIMUserName(String imUserName) {
        set("imUserName", imUserName);
    }

    /**
     * 是否已同意过隐私政策（首次安装为 false）
     */
    public boolean getPrivacyAgreed() {
        // The consent flag is stored under "isFirstInstall", and both reading and writing must
        // keep this same key.
        return mPreferences.getBoolean("isFirstInstall", false);
    }

    public void setPrivacyAgreed(boolean agreed) {
        mPreferences.edit().putBoolean("isFirstInstall", agreed).apply();
    }
}
