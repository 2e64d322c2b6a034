package com.cynovel.ljl_schoolbus.model;

import com.cynovel.ljl_schoolbus.net.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 站点上车人数: the children of one stop with their boarding state on today's trip.
 */
public class GetTravelPointUserBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String xcUserId;
        /**
         * "1" on board, "0" not.
         */
        private String isPosition;
        /**
         * The time the child got off; empty while not off.
         */
        private String stopEndTime;
        private UserInfoBean userInfo;

        public String getXcUserId() {
            return xcUserId;
        }

        public String getIsPosition() {
            return isPosition;
        }

        public String getStopEndTime() {
            return stopEndTime;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * Serializable with its nested types: it travels as the "dataBean" extra.
         */
        public static class UserInfoBean implements Serializable {

            private String userName;
            private String userSex;
            private String userImg;
            private String urgentName;
            private String urgentTel;
            private String coAddress;
            private SchoolInfoBean schoolInfo;
            private MemberBean member;

            public String getUserName() {
                return userName;
            }

            public String getUserSex() {
                return userSex;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getUrgentName() {
                return urgentName;
            }

            public String getUrgentTel() {
                return urgentTel;
            }

            public String getCoAddress() {
                return coAddress;
            }

            public SchoolInfoBean getSchoolInfo() {
                return schoolInfo;
            }

            public MemberBean getMember() {
                return member;
            }

            public static class SchoolInfoBean implements Serializable {

                private String gradesClass;

                public String getGradesClass() {
                    return gradesClass;
                }
            }

            public static class MemberBean implements Serializable {

                private FatherInfoBean fatherInfo;

                public FatherInfoBean getFatherInfo() {
                    return fatherInfo;
                }
            }

            public static class FatherInfoBean implements Serializable {

                private String userName;
                private String mobile;

                public String getUserName() {
                    return userName;
                }

                public String getMobile() {
                    return mobile;
                }
            }
        }
    }
}
