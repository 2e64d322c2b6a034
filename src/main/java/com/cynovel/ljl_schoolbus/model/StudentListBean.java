/*
 * Read-only response for one page of students. data holds the page size and listData. Each
 * ListDataBean carries a student's name, sex, avatar, birthday, createDate, emergency contact,
 * address, class, and the father's name and mobile. The nested types are Serializable so that a
 * whole record can travel as an intent extra.
 */
package com.cynovel.ljl_schoolbus.model;

import com.cynovel.ljl_schoolbus.net.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 学生列表: one page of the class's students.
 */
public class StudentListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The page size asked for (10); a shorter listData is the last page.
         */
        private int pageSize;
        /**
         * Shorter than pageSize only on the last page; 23 students at size 10 arrive as 10, 10 and
         * 3.
         */
        private List<ListDataBean> listData;

        public int getPageSize() {
            return pageSize;
        }

        public List<ListDataBean> getListData() {
            return listData;
        }

        /**
         * Serializable with its nested types: it travels as the "listDataBean" extra.
         */
        public static class ListDataBean implements Serializable {

            private String userName;
            private String userSex;
            private String userImg;
            private String birthday;
            /**
             * yyyy-MM-dd HH:mm:ss
             */
            private String createDate;
            private String urgentName;
            private String urgentTel;
            private String coAddress;
            /**
             * Serialised with the record, so its type must be Serializable too.
             */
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

            public String getBirthday() {
                return birthday;
            }

            public String getCreateDate() {
                return createDate;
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

            /**
             * Serializable because writing a ListDataBean writes this field too; a
             * non-serializable type here would make passing the record as an extra throw
             * NotSerializableException.
             */
            public static class SchoolInfoBean implements Serializable {

                /**
                 * Only the class is kept from the school record.
                 */
                private String gradesClass;

                public String getGradesClass() {
                    return gradesClass;
                }
            }

            /**
             * Serializable for the same reason as SchoolInfoBean; only the father's info is kept.
             */
            public static class MemberBean implements Serializable {

                private FatherInfoBean fatherInfo;

                public FatherInfoBean getFatherInfo() {
                    return fatherInfo;
                }
            }

            /**
             * The father's name and mobile; Serializable because MemberBean holds it.
             */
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
