// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the served map jar draws through Android
// native libraries that cannot load here, so it is a renderer; this plain replacement only keeps
// what the app sets, so a run can see it.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain view in place of the map; owns the one AMap and takes the host's lifecycle calls.
 */
public class MapView extends FrameLayout {

    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the SDK's MapView creates its map in this call.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Releases the map: its markers are gone. */
    public void onDestroy() {
        map.getMapScreenMarkers().clear();
    }
}
