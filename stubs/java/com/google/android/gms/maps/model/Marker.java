// Stands in for Google Play services Maps' Marker (play-services-maps): a marker kept by the stand-in
// GoogleMap. getIcon lets a host read the icon back.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> shown;
    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;

    public Marker(List<Marker> shown, MarkerOptions options) {
        this.shown = shown;
        position = options.position;
        title = options.title;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void remove() {
        shown.remove(this);
    }
}
