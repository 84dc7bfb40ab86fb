/*
 * Holds the login response: a token string and a nested user record, exposed through plain getters
 * and setters. Every user field is a String, including the id and the video flag, so callers
 * compare text, not numbers.
 */
package com.ixvera.StudyBuy.ui.login.bean;

/**
 * 登录返回：token 和用户信息
 */
public class LoginBean {

    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * User record nested in the response. Any field that is never set stays null.
     */
    public static class UserBean {
        private String id;
        private String mobile;
        private String avatar;
        private String nickname;
        private String hxId;
        private String hxPassword;
        /** "1" 可以看视频，"0" 须先在商场下单并确认收货 */
        private String videoPermissions;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHxId() {
            return hxId;
        }

        public void setHxId(String hxId) {
            this.hxId = hxId;
        }

        public String getHxPassword() {
            return hxPassword;
        }

        public void setHxPassword(String hxPassword) {
            this.hxPassword = hxPassword;
        }

        /**
         * Returns the raw string, so callers compare it with "1" or "0" as text. A null value
         * matches neither.
         */
        public String getVideoPermissions() {
            return videoPermissions;
        }
    }
}
