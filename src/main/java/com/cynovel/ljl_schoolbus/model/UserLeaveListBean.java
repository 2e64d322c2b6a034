package com.cynovel.ljl_schoolbus.model;

import com.cynovel.ljl_schoolbus.net.base.BaseResponse;

import java.util.List;

/**
 * 学生请假列表: one page of the child's own leaves in one state.
 */
public class UserLeaveListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pageSize;
        private List<ListDataBean> listData;

        public int getPageSize() {
            return pageSize;
        }

        public List<ListDataBean> getListData() {
            return listData;
        }

        /**
         * state "0" waiting, "1" agreed, "2" refused; leaveType and leaveTimeType are the codes of
         * MySystemUtil.
         */
        public static class ListDataBean {

            private String state;
            private String leaveType;
            private String leaveTimeType;
            private String leaveStartTime;
            private String leaveEndTime;
            private String leaveMake;
            private AppendForUserBean appendForUser;
            private TeacherUserBean teacherUser;

            public String getState() {
                return state;
            }

            public String getLeaveType() {
                return leaveType;
            }

            public String getLeaveTimeType() {
                return leaveTimeType;
            }

            public String getLeaveStartTime() {
                return leaveStartTime;
            }

            public String getLeaveEndTime() {
                return leaveEndTime;
            }

            public String getLeaveMake() {
                return leaveMake;
            }

            public AppendForUserBean getAppendForUser() {
                return appendForUser;
            }

            public TeacherUserBean getTeacherUser() {
                return teacherUser;
            }

            /**
             * The child the leave is for.
             */
            public static class AppendForUserBean {

                private String userName;
                private String mobile;

                public String getUserName() {
                    return userName;
                }

                public String getMobile() {
                    return mobile;
                }
            }

            /**
             * The class master who decides the leave.
             */
            public static class TeacherUserBean {

                private String mobile;

                public String getMobile() {
                    return mobile;
                }
            }
        }
    }
}
