// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served map jar draws through Android
// native libraries that cannot load here, so it is a renderer; this plain replacement only keeps
// what the app sets, so a run can see it.
package com.amap.api.maps.model;

import java.util.List;

/**
 * A marker added to the map, with the options it was added with.
 */
public class Marker {

    private final MarkerOptions options;
    private final List<Marker> map;

    public Marker(MarkerOptions options, List<Marker> map) {
        this.options = options;
        this.map = map;
    }

    /** Takes the marker off the map. */
    public void remove() {
        map.remove(this);
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }
}
