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
         * The teacher's leave record, with the class master who decides it.
         */
        public static class ListDataBean extends TeacherLeaveListBean.DataBean.ListDataBean {

            private TeacherUserBean teacherUser;

            public TeacherUserBean getTeacherUser() {
                return teacherUser;
            }

            /**
             * The class master who decides the leave.
             */
            public static class TeacherUserBean {

                /**
                 * Only the mobile is mapped, because that is all this entry exposes.
                 */
                private String mobile;

                public String getMobile() {
                    return mobile;
                }
            }
        }
    }
}
