/*
 * Read-only login response: data holds the token, the travel id and a UserBean for the signed-in
 * account. Every value is a string exposed through getters only.
 */
package com.cynovel.ljl_schoolbus.model;

import com.cynovel.ljl_schoolbus.net.base.BaseResponse;

/**
 * 登陆: the token, the current travel id and the signed-in user (type "0" parent, signed in as
 * the child; "1" teacher).
 */
public class LoginBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        /**
         * The travel id comes with the login, beside the token, not inside the user record.
         */
        private String travelId;

        private UserBean user;

        public String getToken() {
            return token;
        }

        public String getTravelId() {
            return travelId;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            /**
             * The account's id, separate from its login account name.
             */
            private String id;
            private String account;
            private String mobile;
            private String tel;
            /**
             * A string, so checks compare against "0" or "1" with equals, not ==.
             */
            private String type;
            private String userName;
            /**
             * "2" means female.
             */
            private String userSex;
            /**
             * The avatar of the signed-in account, kept as a string.
             */
            private String userImg;

            public String getId() {
                return id;
            }

            public String getAccount() {
                return account;
            }

            public String getMobile() {
                return mobile;
            }

            public String getTel() {
                return tel;
            }

            public String getType() {
                return type;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserSex() {
                return userSex;
            }

            public String getUserImg() {
                return userImg;
            }
        }
    }
}
