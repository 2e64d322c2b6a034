/*
 * Response model for a route's stops. BaseResponse carries the status and message, data holds the
 * route's id and alias, and points lists each stop with its coordinates, order and arrival flag.
 * Each stop in turn lists the people tied to it in travelUserOrderList. Numbers and flags are
 * stored as strings throughout. The getters return the stored objects themselves, so edits to a
 * returned list change this bean.
 */
package com.cynovel.ljl_schoolbus.model;

import com.cynovel.ljl_schoolbus.net.base.BaseResponse;

import java.util.List;

public class TravelPointArrivedBean extends BaseResponse {

    /**
     * data : {"id":"1","routeAlias":"第一站次","points":[]}
     */

    private DataBean data;

    /**
     * Null until set, so check it before reading id, routeAlias or points.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Route level of the payload; the sample above has an empty points list, so code must cope
     * with zero stops as well as null.
     */
    public static class DataBean {
        /**
         * id : 1
         * routeAlias : 第一站次
         * points : []
         */

        private String id;
        private String routeAlias;
        /**
         * May be null or empty; with the sample data, loops over it run zero times.
         */
        private List<PointsBean> points;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRouteAlias() {
            return routeAlias;
        }

        public void setRouteAlias(String routeAlias) {
            this.routeAlias = routeAlias;
        }

        public List<PointsBean> getPoints() {
            return points;
        }

        public void setPoints(List<PointsBean> points) {
            this.points = points;
        }

        public static class PointsBean {

            /**
             * The only boolean in the stop; it starts false and changes only through setSelect,
             * never from the string fields.
             */
            private boolean isSelect;

            /**
             * 路线站点id
             * id
             */

            private String id;
            /**
             * 站点名称
             * ponitAlias
             */

            private String ponitAlias;
            /**
             * 到达顺序
             * orderIn
             */

            private String orderIn;
            /**
             * 路线Id
             * routeId
             */

            private String routeId;
            /**
             * 纬度
             */

            private String pointX;
            /**
             * 经纬度
             * pointY
             */

            private String pointY;

            /**
             * 是否已到标识：1：是 0：否
             * isArrived
             */
            private String isArrived;


            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }


            /**
             * Null until set; a stop may have no entries at all.
             */
            private List<TravelUserOrderListBean> travelUserOrderList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Coordinates are text; Double.parseDouble throws NumberFormatException on malformed
             * text and NullPointerException on null.
             */
            public String getPointX() {
                return pointX;
            }

            public void setPointX(String pointX) {
                this.pointX = pointX;
            }

            public String getPointY() {
                return pointY;
            }

            public void setPointY(String pointY) {
                this.pointY = pointY;
            }

            public String getPonitAlias() {
                return ponitAlias;
            }

            public void setPonitAlias(String ponitAlias) {
                this.ponitAlias = ponitAlias;
            }

            /**
             * Returns the arrival order as text; compare it as a number, since as strings "10"
             * sorts before "2".
             */
            public String getOrderIn() {
                return orderIn;
            }

            public void setOrderIn(String orderIn) {
                this.orderIn = orderIn;
            }

            public String getRouteId() {
                return routeId;
            }

            public void setRouteId(String routeId) {
                this.routeId = routeId;
            }

            /**
             * Returns the flag as text, so test it with "1".equals(...) rather than ==, which also
             * handles null.
             */
            public String getIsArrived() {
                return isArrived;
            }

            public void setIsArrived(String isArrived) {
                this.isArrived = isArrived;
            }

            public List<TravelUserOrderListBean> getTravelUserOrderList() {
                return travelUserOrderList;
            }

            public void setTravelUserOrderList(List<TravelUserOrderListBean> travelUserOrderList) {
                this.travelUserOrderList = travelUserOrderList;
            }

            /**
             * One person's entry at a stop; its leave and boarding flags are strings as well.
             */
            public static class TravelUserOrderListBean {
                /**
                 * id
                 * travelPointId
                 * xcUserId : 输送人员ID
                 * isLeave : 是否离校 1需要到站 0不需要  离校状态
                 * isPosition : 是否上车 1是  0不是
                 * positionTime : 上车时间
                 * stopEndTime : 修改时间
                 */

                private String id;
                private String travelPointId;
                private String xcUserId;
                private String isLeave;
                private String isPosition;
                /**
                 * Typed Object, so callers must check the runtime type before casting this or
                 * stopEndTime.
                 */
                private Object positionTime;
                private Object stopEndTime;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTravelPointId() {
                    return travelPointId;
                }

                public void setTravelPointId(String travelPointId) {
                    this.travelPointId = travelPointId;
                }

                public String getXcUserId() {
                    return xcUserId;
                }

                public void setXcUserId(String xcUserId) {
                    this.xcUserId = xcUserId;
                }

                public String getIsLeave() {
                    return isLeave;
                }

                public void setIsLeave(String isLeave) {
                    this.isLeave = isLeave;
                }

                /**
                 * Text flag; compare with equals, since == checks references rather than content.
                 */
                public String getIsPosition() {
                    return isPosition;
                }

                public void setIsPosition(String isPosition) {
                    this.isPosition = isPosition;
                }

                public Object getPositionTime() {
                    return positionTime;
                }

                public void setPositionTime(Object positionTime) {
                    this.positionTime = positionTime;
                }

                public Object getStopEndTime() {
                    return stopEndTime;
                }

                public void setStopEndTime(Object stopEndTime) {
                    this.stopEndTime = stopEndTime;
                }
            }
        }
    }
}
