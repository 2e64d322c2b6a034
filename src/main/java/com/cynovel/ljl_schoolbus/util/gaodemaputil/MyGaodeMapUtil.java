/*
 * Returns the AMap controller of a MapView, failing fast with a NullPointerException whose message
 * names the problem when the view is null.
 */
package com.cynovel.ljl_schoolbus.util.gaodemaputil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

/**
 * 描    述:高德地图
 */

public class MyGaodeMapUtil {

    public static AMap getAmap(MapView mapView){
        if (mapView == null){
            throw new NullPointerException("MapView对象为null");
        }

        return mapView.getMap();
    }

}
