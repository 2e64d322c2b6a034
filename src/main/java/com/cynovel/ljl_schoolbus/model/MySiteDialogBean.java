/*
 * Bottom-dialog entry for a route stop. The label goes to BaseDialogBean, and the stop's id,
 * alias, route id and arrival flag are kept alongside it as strings. Those field names match the
 * ones in TravelPointArrivedBean.DataBean.PointsBean.
 */
package com.cynovel.ljl_schoolbus.model;

import cn.rallera.cplibrary.util.dialog.bottom.BaseDialogBean;

public class MySiteDialogBean extends BaseDialogBean {

    private String id;

    private String ponitAlias;

    private String routeId;

    private String isArrived;

    /**
     * Leaves id, ponitAlias, routeId and isArrived null; set them afterwards or use the
     * five-argument constructor.
     */
    public MySiteDialogBean(String name) {
        super(name);
    }

    /**
     * The name becomes the base dialog label. The stop's alias is stored separately, so the two
     * can differ.
     */
    public MySiteDialogBean(String name, String id, String ponitAlias, String routeId, String isArrived) {
        super(name);
        this.id = id;
        this.ponitAlias = ponitAlias;
        this.routeId = routeId;
        this.isArrived = isArrived;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPonitAlias() {
        return ponitAlias;
    }

    public void setPonitAlias(String ponitAlias) {
        this.ponitAlias = ponitAlias;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }
}
