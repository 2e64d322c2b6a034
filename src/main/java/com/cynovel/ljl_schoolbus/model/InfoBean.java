/*
 * Read-only response for the user-info call. data carries the user's mobile and telephone numbers
 * and avatar. It also holds a SchoolInfoBean with the school, class and class master's name, phone
 * and address, and a MemberBean with both parents. Every type has getters only, so values come
 * solely from the parsed response.
 */
package com.cynovel.ljl_schoolbus.model;

import com.cynovel.ljl_schoolbus.net.base.BaseResponse;

/**
 * 用户信息: contact numbers, avatar, school info and, for a child, the parents (member).
 */
public class InfoBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * mobile and tel are separate strings, so leading zeros and symbols are kept as received.
         */
        private String mobile;
        private String tel;
        private String userImg;
        private SchoolInfoBean schoolInfo;
        /**
         * Null for a teacher.
         */
        private MemberBean member;

        public String getMobile() {
            return mobile;
        }

        public String getTel() {
            return tel;
        }

        public String getUserImg() {
            return userImg;
        }

        public SchoolInfoBean getSchoolInfo() {
            return schoolInfo;
        }

        public MemberBean getMember() {
            return member;
        }

        /**
         * School name, class and the class master's contact details, all as strings.
         */
        public static class SchoolInfoBean {

            private String schoolName;
            private String gradesClass;
            private String classMaster;
            private String classMasterPhone;
            private String classMasterAddress;

            public String getSchoolName() {
                return schoolName;
            }

            public String getGradesClass() {
                return gradesClass;
            }

            public String getClassMaster() {
                return classMaster;
            }

            public String getClassMasterPhone() {
                return classMasterPhone;
            }

            public String getClassMasterAddress() {
                return classMasterAddress;
            }
        }

        /**
         * Each parent appears twice: id and name as plain fields, and an avatar through fatherInfo
         * or motherInfo.
         */
        public static class MemberBean {

            private String fatherId;
            private String fatherName;
            private String motherId;
            private String motherName;
            private ParentInfoBean fatherInfo;
            private ParentInfoBean motherInfo;

            public String getFatherId() {
                return fatherId;
            }

            public String getFatherName() {
                return fatherName;
            }

            public String getMotherId() {
                return motherId;
            }

            public String getMotherName() {
                return motherName;
            }

            public ParentInfoBean getFatherInfo() {
                return fatherInfo;
            }

            public ParentInfoBean getMotherInfo() {
                return motherInfo;
            }
        }

        /**
         * One type serves both parents; only the avatar is kept.
         */
        public static class ParentInfoBean {

            private String userImg;

            public String getUserImg() {
                return userImg;
            }
        }
    }
}
