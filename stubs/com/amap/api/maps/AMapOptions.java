// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served map jar draws through Android
// native libraries that cannot load here, so it is a renderer; this plain replacement only keeps
// what the app sets, so a run can see it.
package com.amap.api.maps;

/**
 * Positions for the map's zoom buttons and logo.
 */
public class AMapOptions {

    public static final int LOGO_POSITION_BOTTOM_LEFT = 0;
    public static final int ZOOM_POSITION_RIGHT_BUTTOM = 2;
}
