// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served map jar draws through Android
// native libraries that cannot load here, so it is a renderer; this plain replacement only keeps
// what the app sets, so a run can see it.
package com.amap.api.maps.model;

/**
 * An icon for the map, named by its drawable resource id.
 */
public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
