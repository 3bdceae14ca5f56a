// Stands in for Google Play services Maps' PolylineOptions (play-services-maps). Geodesic, caps and
// joints only change how a line is drawn, and the stand-in map draws none.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    float width = 10.0f;
    int color = 0xff000000;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        return this;
    }

    public PolylineOptions startCap(ButtCap cap) {
        return this;
    }

    public PolylineOptions endCap(ButtCap cap) {
        return this;
    }

    public PolylineOptions jointType(int jointType) {
        return this;
    }
}
